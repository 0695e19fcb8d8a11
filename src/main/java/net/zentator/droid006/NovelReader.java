package net.zentator.droid006;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shows one page of a chapter's file, as opened from a bookmark: the extras CHAPTER, EP_FILE_DIR
 * and PAGE that Bookmarks puts.
 */
public class NovelReader extends Activity {

	/**
	 * Characters on one page. Pages count from 0.
	 */
	static final int PAGE_SIZE = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novel_reader);

		Chapter chapter = (Chapter) getIntent().getSerializableExtra("CHAPTER");
		String epFileDir = getIntent().getStringExtra("EP_FILE_DIR");
		int page = getIntent().getIntExtra("PAGE", 0);

		ChapterWrapper wrapper = new ChapterWrapper(findViewById(android.R.id.content));
		wrapper.getChapter().setText(chapter.getTitle());

		TextView pageText = findViewById(R.id.page_text);
		try {
			File file = new File(epFileDir, chapter.getEpFilename());
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			// Pages count from 0, so page 1 starts at character 1000. A start past the end makes
			// substring throw, and that page shows read_failed like a missing file.
			int start = page * PAGE_SIZE;
			// Math.min shortens the last page: a 1500-character file shows 500 characters on page
			// 1.
			pageText.setText(text.substring(start, Math.min(text.length(), start + PAGE_SIZE)));
		} catch (Exception e) {
			pageText.setText(R.string.read_failed);
		}
	}
}
