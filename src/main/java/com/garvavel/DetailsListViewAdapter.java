/*
 * Array adapter that draws each DetailRowItem as a detail_list_item row, taking the icon from the
 * item's image id and the title from its text. Recycled rows reuse the ViewHolder stored in their
 * tag.
 */
package com.garvavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class DetailsListViewAdapter extends ArrayAdapter<DetailRowItem> {

	Context context;

	public DetailsListViewAdapter(Context context, int resourceId,
			List<DetailRowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	private class ViewHolder {
		ImageView imageView;
		TextView txtTitle;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		DetailRowItem rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A row is inflated only when the list offers no recycled view, and the holder keeps both
		// findViewById results so a reused row skips the lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.detail_list_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.imageView.setImageResource(rowItem.getImageId());
		holder.txtTitle.setText(rowItem.getText());

		return convertView;
	}
}
