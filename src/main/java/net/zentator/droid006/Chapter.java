/*
 * Serializable pair of a chapter title and its file name, passed to the reader inside an Intent
 * extra. Identity depends only on the file name: two chapters with equal file names are equal
 * whatever their titles.
 */
package net.zentator.droid006;

import java.io.Serializable;

public class Chapter  implements Serializable {

	private static final long serialVersionUID = -2993888809999992283L;

	private String title;
	private String epFilename;
	
	public Chapter(String title, String epFilename) {
		this.title = title;
		this.epFilename = epFilename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getEpFilename() {
		return epFilename;
	}

	public void setEpFilename(String epFilename) {
		this.epFilename = epFilename;
	}

	@Override
	public int hashCode() {
		// Without a file name it falls back to the identity hash, matching equals, where a chapter
		// with a null file name equals only itself.
		return epFilename != null ? epFilename.hashCode() : super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		Chapter other = (Chapter) obj;
		
		if (epFilename != null && epFilename.equals(other.getEpFilename())) {
			return true;
		}
		else {
			return false;
		}
		
	}
}
