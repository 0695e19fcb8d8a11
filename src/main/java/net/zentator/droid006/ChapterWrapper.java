/*
 * Caches one row's chapter title view, looking it up by id on the first request and returning the
 * stored view afterwards.
 */
package net.zentator.droid006;

import android.view.View;
import android.widget.TextView;

public class ChapterWrapper {
	private View base;
	private TextView chapter;
	
	public ChapterWrapper(View base) {
		this.base = base;
	}
	
	public TextView getChapter() {
		if (chapter == null) {
			chapter = base.findViewById(R.id.chapter_title);
		}
		return chapter;
	}
	
}
