/*
 * Robolectric tests that drive the launcher Bookmarks activity against the real database. Each
 * test inserts rows through NovelDbData, launches, then waits for the background loader to post
 * its result to the main looper. Only after that does it inspect row views built from the list
 * adapter, the tip text and the table itself. The tests cover the 20-newest limit and its order,
 * the empty and failed-load tips, opening NovelReader at a bookmarked page, deletion and cancel.
 */
package net.zentator.droid006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Opens and closes a helper for every insert. Each row uses chapter.txt as its file and "Title
	 * " plus the text as its title, which the reader test later sees as the chapter title. addTime
	 * sets the list order, with the larger value shown first.
	 */
	private void addBookmark(String text, String epFileDir, int page, long addTime) {
		ContentValues values = new ContentValues();
		values.put(BookDbColumns.BOOKMARK, text);
		values.put(BookDbColumns.TITLE, "Title " + text);
		values.put(BookDbColumns.EP_FILE, "chapter.txt");
		values.put(BookDbColumns.EP_FILE_DIR, epFileDir);
		values.put(BookDbColumns.PAGE, page);
		values.put(BookDbColumns.ADD_TIME, addTime);
		NovelDbData db = new NovelDbData(context);
		db.getWritableDatabase().insert(BookDbColumns.TABLE_NAME_BOOKMARK, null, values);
		db.close();
	}

	/** Starts the launcher activity and waits until its loader thread has posted to the UI. */
	private Bookmarks launch() throws InterruptedException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Checks that the manifest's launcher entry for this package resolves to Bookmarks, so the
		// test starts the same screen a user would.
		String name = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
		assertEquals(Bookmarks.class.getName(), name);
		Bookmarks activity = Robolectric.buildActivity(Bookmarks.class, launcher).setup().get();
		// While the main looper has nothing queued, the loader has not posted yet, so this sleeps
		// 10 ms at a time for at most about 5 seconds. The following idle() then runs the posted
		// update.
		for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private View row(Bookmarks activity, int position) {
		ListAdapter adapter = activity.bookmarksList.getAdapter();
		// Passing no convertView builds a fresh row, so the checks do not depend on the ListView
		// having laid out its children.
		return adapter.getView(position, null, activity.bookmarksList);
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherListsTheTwentyNewestBookmarks() throws Exception {
		// Add times run from 0 to 24, so newest first puts mark 24 at position 0. Position 19 is
		// then 24 - 19 = mark 5, and marks 0 to 4 are cut by the limit of 20.
		for (int i = 0; i < 25; i++) {
			addBookmark("mark " + i, "/nowhere", 0, i);
		}
		Bookmarks activity = launch();

		assertEquals(View.GONE, activity.loadingBookmarksTip.getVisibility());
		assertEquals(20, activity.bookmarksList.getAdapter().getCount());
		View first = row(activity, 0);
		assertEquals("mark 24", text(first, R.id.bookmark));
		assertEquals(context.getString(R.string.delete), text(first, R.id.delete_bookmark));
		assertEquals("mark 5", text(row(activity, 19), R.id.bookmark));

		// The loader closes its cursor, so it must not be left for the activity to requery on return.
		assertTrue(shadowOf(activity).getManagedCursors().isEmpty());
	}

	@Test
	public void emptyTableAndFailedQueryShowTheirTexts() throws Exception {
		assertEquals(context.getString(R.string.no_bookmarks), launch().loadingBookmarksTip.getText().toString());

		SQLiteDatabase db = new NovelDbData(context).getWritableDatabase();
		// With the table gone the loader's query throws, which must show the failure text instead
		// of the empty text.
		db.execSQL("DROP TABLE " + BookDbColumns.TABLE_NAME_BOOKMARK);
		db.close();
		assertEquals(context.getString(R.string.load_bookmarks_failed),
				launch().loadingBookmarksTip.getText().toString());
	}

	@Test
	public void tappingABookmarkOpensTheReaderAtItsPage() throws Exception {
		File dir = Files.createTempDirectory("book").toFile();
		// Page 1 starts at 1 * 1000 = 1000 and ends at min(1011, 2000) = 1011, so the reader must
		// show exactly "second page".
		String chapter = "a".repeat(NovelReader.PAGE_SIZE) + "second page";
		Files.write(new File(dir, "chapter.txt").toPath(), chapter.getBytes(StandardCharsets.UTF_8));
		addBookmark("mark", dir.getPath(), 1, 1);
		Bookmarks activity = launch();

		row(activity, 0).findViewById(R.id.bookmark).performClick();
		assertTrue(activity.isFinishing());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(NovelReader.class.getName(), opened.getComponent().getClassName());
		NovelReader reader = Robolectric.buildActivity(NovelReader.class, opened).setup().get();
		assertEquals("Title mark", text(reader.getWindow().getDecorView(), R.id.chapter_title));
		assertEquals("second page", text(reader.getWindow().getDecorView(), R.id.page_text));

		// The same intent with a directory that does not exist makes the file read throw, so the
		// reader falls back to read_failed.
		opened.putExtra("EP_FILE_DIR", new File(dir, "missing").getPath());
		reader = Robolectric.buildActivity(NovelReader.class, opened).setup().get();
		assertEquals(context.getString(R.string.read_failed), text(reader.getWindow().getDecorView(), R.id.page_text));
	}

	@Test
	public void deleteRemovesTheRowFromTableAndList() throws Exception {
		addBookmark("old", "/nowhere", 0, 1);
		addBookmark("new", "/nowhere", 0, 2);
		Bookmarks activity = launch();

		// Row 0 is "new" (add time 2), so deleting it must leave only "old" in both the list and
		// the table.
		row(activity, 0).findViewById(R.id.delete_bookmark).performClick();
		assertEquals(1, activity.bookmarksList.getAdapter().getCount());
		assertEquals("old", text(row(activity, 0), R.id.bookmark));
		SQLiteDatabase db = new NovelDbData(context).getReadableDatabase();
		assertEquals(1, DatabaseUtils.queryNumEntries(db, BookDbColumns.TABLE_NAME_BOOKMARK));

		// Removing the last row must bring the tip back with the empty-table text.
		row(activity, 0).findViewById(R.id.delete_bookmark).performClick();
		assertEquals(0, DatabaseUtils.queryNumEntries(db, BookDbColumns.TABLE_NAME_BOOKMARK));
		assertEquals(View.VISIBLE, activity.loadingBookmarksTip.getVisibility());
		assertEquals(context.getString(R.string.no_bookmarks), activity.loadingBookmarksTip.getText().toString());
	}

	@Test
	public void cancelFinishesTheScreen() throws Exception {
		Bookmarks activity = launch();
		activity.cancel.performClick();
		assertTrue(activity.isFinishing());
	}
}
