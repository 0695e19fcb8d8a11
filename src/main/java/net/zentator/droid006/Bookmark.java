/*
 * Plain holder for one bookmark row: its row id, display text, chapter title, chapter file, file
 * directory and page. Bookmarks fills it from the database and reads it back when opening or
 * deleting a bookmark.
 */
package net.zentator.droid006;

public class Bookmark {
	
	private int id;
	private String bookmarkText;
	private String title;
	private String epFile;
	private String epFileDir;
	private int page;
	
	public Bookmark() {
	}

	public Bookmark(int id, String bookmarkText, String title, String epFile, String epFileDir, int page) {
		super();
		this.id = id;
		this.bookmarkText = bookmarkText;
		this.title = title;
		this.epFile = epFile;
		this.epFileDir = epFileDir;
		this.page = page;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}	
	
	public String getBookmarkText() {
		return bookmarkText;
	}
	public void setBookmarkText(String bookmarkText) {
		this.bookmarkText = bookmarkText;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEpFile() {
		return epFile;
	}
	
	public void setEpFile(String epFile) {
		this.epFile = epFile;
	}

	public int getPage() {
		return page;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	/**
	 * Equality rests only on the row id, so Bookmarks' list removal drops the entry with the same
	 * id even if its other fields differ.
	 */
	@Override
	public boolean equals(Object o) {
		Bookmark bk = (Bookmark) o;
		return this.id == bk.getId();		
	}

	/**
	 * Adds the id to the text's hash, so bookmarkText must be non-null whenever a hash is taken.
	 */
	@Override
	public int hashCode() {
		return getId() + bookmarkText.hashCode();
	}

	public String getEpFileDir() {
		return epFileDir;
	}

	public void setEpFileDir(String epFileDir) {
		this.epFileDir = epFileDir;
	}
}
