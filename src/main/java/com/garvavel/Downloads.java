/*
 * Lists download entries. onCreate starts DownloadWebPageTask, which fetches downloads.php and
 * stores the last response line in ausgabestring. onPostExecute then calls ausgeben, which parses
 * that JSON array into row items and attaches the list adapter and click listener. A tap opens the
 * string form of the tapped row item as a URI with ACTION_VIEW.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Downloads extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Shared between the background task, which writes it, and ausgeben, which reads it on the UI
	 * thread.
	 */
	String ausgabestring;
	private JSONArray jsonArray;
	ListView listView;
	List<DownloadsRowItem> rowItems;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.downloads);
		DownloadWebPageTask task = new DownloadWebPageTask();
		task.execute();
	}

	// ***************************** onPause() activity animation
	// *******************************************************************
	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	// **************************************** DownloadWebPageTask extends AsyncTask
	// ***************************************************************************
	private class DownloadWebPageTask extends AsyncTask<Void, Void, String> {

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(Void... params) {
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(getString(R.string.phpURL) + "downloads.php");
			try {
				HttpResponse response = client.execute(request);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String data;
				// Every line is logged, but only the last one is kept, so the array must arrive on
				// a single line.
				while ((data = rd.readLine()) != null) {
					Log.i("ausgabe", data);
					ausgabestring = data;
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A failed read may have stopped before the last line, which alone holds the array.
				ausgabestring = null;
			} finally {
				client.getConnectionManager().shutdown();
			}

			// This returns null when the request fails.
			return ausgabestring;
		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(Downloads.this, getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String data) {
			// ausgeben runs before the dialog is dismissed and reads the field, not data.
			ausgeben();
			progressDialog.dismiss();
		}
	}

	// ***************************************ausgabe 2********************************************************
	protected void ausgeben() {

		// Null here means the request failed or never produced a line.
		if (ausgabestring == null) {
			Log.i("ausgabe", "ist nixi da");
			Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
			return;
		}

		// The list is created before parsing, so with an answer the adapter is always set. A parse
		// error keeps the rows that were added before it.
		rowItems = new ArrayList<DownloadsRowItem>();

		try {
			jsonArray = new JSONArray(ausgabestring);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);

				DownloadsRowItem item = new DownloadsRowItem(jsonObj.getString("DL_TEXT_D"), jsonObj.getString("DL_LINK_ANDROID"));
				rowItems.add(item);
			}

		} catch (JSONException e) {

			Log.e("log_tag", "Error parsing data " + e.toString());
		}

		// The listener is attached only here, so taps cannot reach onItemClick before rowItems
		// exists.
		listView = (ListView) findViewById(R.id.list);
		DownloadsListViewAdapter adapter = new DownloadsListViewAdapter(this, R.layout.download_list_item, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Rows whose string form is empty are ignored instead of launching an empty URI.
		if (!rowItems.get(position).toString().equals("")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(rowItems.get(position).toString()));
			startActivity(intent);
		}
	}

	// ********************************* goToHome, goBack ***********************************************************
	public void goToHome(View view) {
		Intent intent = new Intent();
		// The target activity is looked up by class name at run time, built from the package name.
		intent.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view) {
		onBackPressed();
	}
}
