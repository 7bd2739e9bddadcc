/*
 * Array adapter that draws each DownloadsRowItem as a download_list_item row showing only the
 * item's text. Recycled rows reuse the ViewHolder kept in their tag.
 */
package com.garvavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class DownloadsListViewAdapter extends ArrayAdapter<DownloadsRowItem> {

	Context context;

	public DownloadsListViewAdapter(Context context, int resourceId,
			List<DownloadsRowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	private class ViewHolder {
		TextView txtTitle;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		DownloadsRowItem rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.download_list_item, null);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView.findViewById(R.id.downloadtitle);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// The row shows only the text; the item's link, which its toString returns, never reaches
		// the view.
		holder.txtTitle.setText(rowItem.getText());

		return convertView;
	}
}
