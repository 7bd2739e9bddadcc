/*
 * Array adapter that shows each PoiRowItem as a poi_list_item row with its name and its distance
 * text. Recycled rows reuse the ViewHolder kept in their tag.
 */
package com.garvavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PoiListViewAdapter extends ArrayAdapter<PoiRowItem> {

	Context context;

	public PoiListViewAdapter(Context context, int resourceId,
			List<PoiRowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	private class ViewHolder {
		TextView txtName;
		TextView txtEntfernung;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		PoiRowItem rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.poi_list_item, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.title);
			holder.txtEntfernung = (TextView) convertView.findViewById(R.id.entfernung);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.txtName.setText(rowItem.getName());
		// The distance string is shown exactly as the item holds it; no unit or rounding is added
		// here.
		holder.txtEntfernung.setText(rowItem.getEntfernung());

		return convertView;
	}
}
