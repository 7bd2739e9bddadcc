/*
 * Holds an event's name, date and place for display, plus an id that only toString exposes, so
 * reading the item as a string gives the id.
 */
package com.garvavel;

public class EventsRowItem {
	private String event;
	private String id;
	private String datum;
	private String ort;

	public EventsRowItem(String event, String id, String datum, String ort) {
		this.event = event;
		this.id = id;
		this.datum = datum;
		this.ort = ort;
	}

	public String getEvent() {
		return event;
	}

	public String getDatum() {
		return datum;
	}

	public String getOrt() {
		return ort;
	}

	@Override
	public String toString() {
		return id;
	}
}
