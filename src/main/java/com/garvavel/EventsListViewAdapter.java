/*
 * ArrayAdapter that fills each events_list_item row with the date, event and place from an
 * EventsRowItem. Inflated row views are reused, and their TextViews are cached in a ViewHolder
 * stored as the view's tag.
 */
package com.garvavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class EventsListViewAdapter extends ArrayAdapter<EventsRowItem> {

	Context context;

	public EventsListViewAdapter(Context context, int resourceId,
			List<EventsRowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	/**
	 * Caches the three TextViews so a recycled row skips findViewById.
	 */
	private class ViewHolder {
		TextView txtDatum;
		TextView txtEvent;
		TextView txtOrt;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		EventsRowItem rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// No recycled view to reuse, so a new row is inflated and its holder is attached through
		// setTag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.events_list_item, null);
			holder = new ViewHolder();
			holder.txtDatum = (TextView) convertView.findViewById(R.id.datum);
			holder.txtEvent = (TextView) convertView.findViewById(R.id.event);
			holder.txtOrt = (TextView) convertView.findViewById(R.id.ort);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Always overwrites all three texts, so a recycled row shows no leftover values.
		holder.txtDatum.setText(rowItem.getDatum());
		holder.txtEvent.setText(rowItem.getEvent());
		holder.txtOrt.setText(rowItem.getOrt());

		return convertView;
	}
}
