/*
 * Stand-in for Google Maps' SupportMapFragment (Google Play services can't be had here).
 * It draws no map: its view lists each marker's title (with its icon) as a row, and tapping a
 * row calls the map's info-window listener with that marker.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		map.adapter = new ArrayAdapter<Marker>(getActivity(), android.R.layout.simple_list_item_1, map.markers) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				Marker marker = getItem(position);
				row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon() == null ? 0 : marker.getIcon().resourceId, 0, 0, 0);
				return row;
			}
		};
		list.setAdapter(map.adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (map.infoWindowClickListener != null) {
					map.infoWindowClickListener.onInfoWindowClick(map.markers.get(position));
				}
			}
		});
		return list;
	}
}
