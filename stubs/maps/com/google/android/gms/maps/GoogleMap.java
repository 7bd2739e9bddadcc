/*
 * Stand-in for Google Maps' GoogleMap: keeps the camera and the markers; SupportMapFragment
 * shows the markers.
 */
package com.google.android.gms.maps;

import android.widget.ArrayAdapter;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	final List<Marker> markers = new ArrayList<Marker>();
	ArrayAdapter<Marker> adapter;
	OnInfoWindowClickListener infoWindowClickListener;
	private CameraPosition camera = new CameraPosition(null, 2);

	/** The stand-in draws no map, so it has no location dot to show. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		return marker;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}
}
