/*
 * Turns each Bookmark into a bookmark_row view, reusing recycled rows through a BookmarkWrapper
 * stored as the row's tag. The hosting Activity must also implement OnClickListener, because both
 * the text and the delete button are wired to it, with the row's Bookmark set as each view's tag
 * so the listener can tell which one was tapped.
 */
package net.zentator.droid006;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class BookmarksAdapter extends ArrayAdapter<Bookmark> {
	private Activity context;
	private ArrayList<Bookmark> bookmarks;
	private BookmarkWrapper wrapper;

	public BookmarksAdapter(Context context, ArrayList<Bookmark> bookmarks) {		
		super(context, R.layout.bookmark_row, bookmarks);
		// The cast fails at construction if the given context is not an Activity.
		this.context = (Activity) context;
		this.bookmarks = bookmarks;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		
		if (row == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			row = inflater.inflate(R.layout.bookmark_row, parent, false);
			// New rows get their wrapper as a tag, which the else branch reads back, so every
			// convertView handed in must be a row this adapter created.
			wrapper = new BookmarkWrapper(row);
			row.setTag(wrapper);
		} else {
			wrapper = (BookmarkWrapper) row.getTag();
		}
		
		TextView bookmark = wrapper.getBookmark();
		bookmark.setText(bookmarks.get(position).getBookmarkText());
		bookmark.setTag(bookmarks.get(position));
		bookmark.setOnClickListener((OnClickListener) context);
		
		Button deleteButton = wrapper.getDeleteButton();
		deleteButton.setTag(bookmarks.get(position));
		deleteButton.setOnClickListener((OnClickListener) context);

		return row;
	}

}
