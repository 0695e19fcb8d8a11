/*
 * Screen that lists up to 20 saved bookmarks and lets the user open or delete one. onCreate starts
 * a background thread that reads the bookmark table into the shared list and then posts a message
 * to the handler, which builds the adapter on the UI thread. Taps on a row's text or delete button
 * come back to onClick through the adapter, each view carrying its Bookmark as a tag. onStop
 * clears the run flag and onDestroy closes the database helper.
 */
package net.zentator.droid006;

import static net.zentator.droid006.BookDbColumns.ADD_TIME;
import static net.zentator.droid006.BookDbColumns.BOOKMARK;
import static net.zentator.droid006.BookDbColumns.EP_FILE;
import static net.zentator.droid006.BookDbColumns.EP_FILE_DIR;
import static net.zentator.droid006.BookDbColumns.PAGE;
import static net.zentator.droid006.BookDbColumns.TABLE_NAME_BOOKMARK;
import static net.zentator.droid006.BookDbColumns.TITLE;
import static net.zentator.droid006.BookDbColumns._ID;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Bookmarks extends Activity implements OnClickListener {

	/**
	 * Message codes the loader thread posts to the handler; the handler checks for exactly these
	 * two values.
	 */
	private static final int LOAD_BOOKMARKS_OK = 4;
	private static final int LOAD_BOOKMARKS_FAILED = 5;
	
	TextView loadingBookmarksTip;
	ListView bookmarksList;
	ImageView cancel;
	ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
	private NovelDbData novelDb;
	private Thread bookmarkThread;
	/**
	 * Set true just before the loader thread starts; the thread reads it once at the start, so
	 * clearing it in onStop only skips a load that has not yet begun.
	 */
	private boolean isRunable = false;
	
	/**
	 * Runs on the thread that created the activity, so the view changes made here happen on the UI
	 * thread rather than on the loader thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case LOAD_BOOKMARKS_OK:
					showBookmarks();
					break;
				
				case LOAD_BOOKMARKS_FAILED:
					loadingBookmarksTip.setText(R.string.load_bookmarks_failed);
					break;
			}
		}		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.bookmarks);
		
		loadingBookmarksTip = findViewById(R.id.loading_bookmarks);
		bookmarksList = findViewById(R.id.bookmarks_list);
		cancel = findViewById(R.id.cancel);
		cancel.setOnClickListener(this);	
		
		novelDb = new NovelDbData(this);
		
		loadBookmarks();
	}

	private void loadBookmarks() {
		bookmarkThread = new Thread(new Runnable() {
			public void run() {		
				// If the flag is already false, nothing is queried and no message is sent, so the
				// loading tip keeps its initial text.
				boolean runable = isRunable;		
				try {
					if (runable) {
						SQLiteDatabase db = novelDb.getReadableDatabase();
						String[] from = {_ID, BOOKMARK, TITLE, EP_FILE, EP_FILE_DIR, PAGE};
						String orderBy = ADD_TIME + " DESC";
						String limit = "20";
						// The positional reads below rely on the order of the from array: 0 id, 1
						// bookmark text, 2 title, 3 file, 4 directory, 5 page.
						Cursor cursor = db.query(TABLE_NAME_BOOKMARK, from, null, null, null, null, orderBy, limit);
						
						while(cursor.moveToNext()) {
							int id = cursor.getInt(0);
							String bookmarkText = cursor.getString(1);
							String title = cursor.getString(2);
							String epFile = cursor.getString(3);
							String epFileDir = cursor.getString(4);
							int page = cursor.getInt(5);
							
							Bookmark bk = new Bookmark(id, bookmarkText, title, epFile, epFileDir, page);
							bookmarks.add(bk);
						}
						
						cursor.close();
						handler.sendMessage(handler.obtainMessage(LOAD_BOOKMARKS_OK));
					}
				} catch (Throwable e) {
					handler.sendMessage(handler.obtainMessage(LOAD_BOOKMARKS_FAILED));
				}
				
			}
		});
		
		// Must be set before start so the new thread's single read sees true.
		isRunable = true;
		bookmarkThread.start();
	}

	private void showBookmarks() {
		// An empty result keeps the tip view visible with the no-bookmarks text and leaves the
		// list without an adapter.
		if(bookmarks.size() < 1) {
			loadingBookmarksTip.setText(R.string.no_bookmarks);
		} else {
			loadingBookmarksTip.setVisibility(View.GONE);
			
			BookmarksAdapter bookmarkAdapter = new BookmarksAdapter(this, bookmarks);
			bookmarksList.setAdapter(bookmarkAdapter);
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				finish();
				break;
		
			// Rebuilds the reading position from the tagged Bookmark: a Chapter made from its
			// title and file, plus its directory and page, flagged as coming from a bookmark.
			// Finishing this screen keeps it off the back stack behind the reader.
			case R.id.bookmark: {
				Bookmark bk = (Bookmark) v.getTag();
				Intent it = new Intent(this, NovelReader.class);
				Chapter cp = new Chapter(bk.getTitle(), bk.getEpFile());
				it.putExtra("CHAPTER", cp);
				it.putExtra("EP_FILE_DIR", bk.getEpFileDir());
				it.putExtra("PAGE", bk.getPage());
				it.putExtra("IS_FROM_BOOKMARK", true);
				finish();
				startActivity(it);
				break;
			}
			
			case R.id.delete_bookmark:
				Bookmark bk = (Bookmark) v.getTag();
				deleteBookmark(bk);

				// A fresh adapter over the same list redraws the rows after the removal; when the
				// last one is gone, the tip view hidden by showBookmarks is shown again with the
				// empty text.
				BookmarksAdapter bookmarkAdapter = new BookmarksAdapter(this, bookmarks);
				bookmarksList.setAdapter(bookmarkAdapter);
				
				if (bookmarks.size() < 1) {
					loadingBookmarksTip.setText(R.string.no_bookmarks);
					loadingBookmarksTip.setVisibility(View.VISIBLE);
				}
				
			   	break;
		}
	}

	/**
	 * Deletes the row by its id; a database error is swallowed and the item is still removed from
	 * the list, matched by id through Bookmark.equals.
	 */
	private void deleteBookmark(Bookmark bk) {
		try {
			SQLiteDatabase db = novelDb.getWritableDatabase();
			String where = _ID + "=?";
			String[] whereArgs = {String.valueOf(bk.getId())};
			db.delete(TABLE_NAME_BOOKMARK, where, whereArgs);
		} catch (Throwable e) {
		}
		bookmarks.remove(bk);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		isRunable = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
		novelDb.close();
	}

}
