/*
 * Opens the app's SQLite database file through SQLiteOpenHelper and, when that file is first
 * created, builds its one bookmark table.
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

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates the bookmark table that Bookmarks reads and deletes from.
 */
public class NovelDbData extends SQLiteOpenHelper {

	static final String DATABASE_NAME = "novel.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * The null argument selects the default cursor factory. Creating the helper does not open the
	 * file; that waits for the first getWritableDatabase or getReadableDatabase call, as the tests
	 * make.
	 */
	public NovelDbData(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the helper finds no database yet. The autoincrement id keys each row, and
		// PAGE and ADD_TIME are stored as integers while the other columns hold text.
		db.execSQL("CREATE TABLE " + TABLE_NAME_BOOKMARK + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ BOOKMARK + " TEXT, " + TITLE + " TEXT, " + EP_FILE + " TEXT, " + EP_FILE_DIR + " TEXT, "
				+ PAGE + " INTEGER, " + ADD_TIME + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
