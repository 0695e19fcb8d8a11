/*
 * Holds one inflated bookmark row and looks up its text view and delete button by id on first
 * request, caching each so a recycled row skips repeated lookups.
 */
package net.zentator.droid006;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class BookmarkWrapper {

	private View base;
	private TextView bookmark;
	private Button deleteButton;
	
	public BookmarkWrapper(View base) {
		this.base = base;
	}
	
	public TextView getBookmark() {
		if (bookmark == null) {
			bookmark = base.findViewById(R.id.bookmark);
		}
		return bookmark;
	}
	
	public Button getDeleteButton() {
		if (deleteButton == null) {
			deleteButton = base.findViewById(R.id.delete_bookmark);
		}
		return deleteButton;
	}
}
