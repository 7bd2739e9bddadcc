/*
 * Stand-in for Google Maps' Marker: its row in the stand-in map shows its title.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	@Override
	public String toString() {
		return options.title;
	}
}
