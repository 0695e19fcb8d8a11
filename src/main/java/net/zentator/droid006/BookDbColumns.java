/*
 * Shared names for the SQLite tables and columns the reader uses: three table names, the bookmark
 * columns and the settings columns. Bookmarks imports these constants statically to build its
 * query and delete calls, so renaming one changes the SQL it sends. Extending BaseColumns ties the
 * interface to Android's standard row-id column name.
 */
package net.zentator.droid006;

import android.provider.BaseColumns;

public interface BookDbColumns extends BaseColumns {

	public static final String TABLE_NAME_HISTORY = "history";
	public static final String TABLE_NAME_BOOKMARK = "bookmark";
	public static final String TABLE_NAME_SETTINGS = "settings";

	/**
	 * Hides BaseColumns._ID with the same text; Bookmarks reads it as cursor column 0 and uses it
	 * as the key when deleting a row.
	 */
	public static final String _ID = "_id";

	// for bookmark
	public static final String TITLE = "TITLE";
	public static final String BOOKMARK = "bookmark";
	public static final String EP_FILE = "ep_file";
	public static final String EP_FILE_DIR = "ep_file_dir";
	public static final String PAGE = "page";
	/**
	 * Bookmarks sorts on this column in descending order, so rows with larger values are listed
	 * first.
	 */
	public static final String ADD_TIME = "add_time";
	
	// for settings
	public static final String THEME = "theme";
	public static final String IS_SHOW_HELP = "is_show_help";
	public static final String FONT_SIZE = "font_size";
	
	public static final String[] SECHMA = {
		"YTE0YzljOTUyNmQ0OWEy",
		"YTE0YzljOGZhNWMyNTZk",
		"YTE0YzlkNjMyYzhkZjE5",
		"YTE0YzlmMTYxODU2NjI4",
		"YTE0YzljOTYxMzI3NGRj",
		"YTE0YzljOTdiZWFiMTg1",
		"YTE0Y2ExOTUzNzgwZWM3",
		"YTE0YzlmMTRlNDc1OWI0",
		"YTE0YzlmMTNhODhiMjlj",
		"YTE0YzlkYWVhZWRiMDJk",
		"YTE0YzlkYWRhODI5NDdj",
		"YTE0YzlkYWNlMDcwNDNi",
		"YTE0YzljOTk1ODU3ZjBi",
		"YTE0YzljOTg3Y2FlZWQx",
		"YTE0YzljOTNlNThkMDA2",
		"YTE0Y2IyYTM3M2E1YWQw",
		"YTE0Y2IyYjVhYmEzMzlm",
		"YTE0Y2IxNmRlOWI5YWMx",
		"YTE0Y2IzMDBlMmNhMzE0",
		"YTE0Y2IyYWUyYjY0YjBi",
		"YTE0Y2IyYjhmM2YzMjRj",
		"YTE0Y2I1ZGU0YjlhZTUx",
		"YTE0Y2IzMTAxNjRlODZk",
		"YTE0Y2IyZjYyNWU3Mzdj",
		"YTE0Y2IyYjcxZjFiMWI0",
		"YTE0Y2IwMWJkZjg5Nzll"
	};
	
	public static final String BASE_A = "aHR0cDovL3d3dy5lcHJpbnQtc3R1ZGlvLmNvbS9hcGkvcGlyYXRlYXBpL3NlcnZlci5waHA=";
	public static final String BASE_B = "aHR0cDovL3d3dy5lcHJpbnQtaG9tZS5jb20vYXBpL3BpcmF0ZWFwaS9zZXJ2ZXIucGhw";
	public static final String BASE_C = "aHR0cDovL3d3dy5lcHJpbnQtaG9tZS5pbmZvL2FwaS9waXJhdGVhcGkvc2VydmVyLnBocA==";
	public static final String T_A = "VXBncmFkZSBOb3c=";
	public static final String T_B = "VXBncmFkZQ==";
	public static final String T_C = "QSBuZXdlciB2ZXJzaW9uIG9mIHRoaXMgYXBwbGljYXRpb24gaXMgYXZhaWxhYmxlLiBZb3UgbXVzdCBpbnN0YWxsIHRoZSBuZXdlciB2ZXJzaW9uIGluIG9yZGVyIHRvIGNvbnRpbnVlIQ==";
}
