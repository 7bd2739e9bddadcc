/*
 * Holds a place's name and distance text for its list row, plus an id that toString returns, so
 * the item's string form identifies the place.
 */
package com.garvavel;

public class PoiRowItem {
	private String name;
	private String id;
	private String entfernung;
	private String premium;

	public PoiRowItem(String name, String id, String entfernung, String premium) {
		this.name = name;
		this.id = id;
		this.entfernung = entfernung;
		this.premium = premium;
	}

	public String getName() {
		return name;
	}

	public String getEntfernung() {
		return entfernung;
	}

	@Override
	public String toString() {
		return id;
	}
}
