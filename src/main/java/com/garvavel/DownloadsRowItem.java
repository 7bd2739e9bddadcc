/*
 * Holds a download's display text and its link; toString yields the link, not the text.
 */
package com.garvavel;

public class DownloadsRowItem {
	private String text;
	private String link;

	public DownloadsRowItem(String text, String link) {
		this.text = text;
		this.link = link;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return link;
	}
}
