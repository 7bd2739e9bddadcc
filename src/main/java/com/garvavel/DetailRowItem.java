/*
 * Holds one detail list row: a drawable resource id and a text, both set only by the constructor.
 */
package com.garvavel;

public class DetailRowItem {
	private int imageId;
	private String text;

	public DetailRowItem(int imageId, String text) {
		this.imageId = imageId;
		this.text = text;
	}

	public int getImageId() {
		return imageId;
	}

	public String getText() {
		return text;
	}
}
