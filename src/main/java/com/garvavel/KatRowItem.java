/*
 * Holds a category's icon resource id and title for its list row, plus a category id that toString
 * returns, so the item's string form is the id, not the title.
 */
package com.garvavel;

public class KatRowItem {
	private int imageId;
	private String title;
	private String katId;

	public KatRowItem(int imageId, String title, String katId) {
		this.imageId = imageId;
		this.title = title;
		this.katId = katId;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return katId;
	}
}
