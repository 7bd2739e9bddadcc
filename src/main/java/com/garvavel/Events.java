/*
 * Lists events. onCreate starts DownloadWebPageTask, which GETs events.php and keeps the last line
 * of the reply. On success, ausgeben parses that JSON array into EventsRowItem objects and binds
 * them to the ListView through EventsListViewAdapter. Tapping a row opens EventDetails and passes
 * that row's item in the "selected" extra.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

public class Events extends Activity implements AdapterView.OnItemClickListener {
	ListView listView;
	/**
	 * Rebuilt in ausgeben. Rows are shown from this same list, so list positions in onItemClick
	 * index it directly.
	 */
	List<EventsRowItem> rowItems;
	private String ausgabestring;
	private JSONArray jsonArray;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.events);


		new DownloadWebPageTask().execute();
	}

	protected void onPause() {
		overridePendingTransition( R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	protected void ausgeben(){
		rowItems = new ArrayList<EventsRowItem>();
		try
		{
			jsonArray = new JSONArray(ausgabestring);
			// Each element becomes one row, in array order.
			for (int i =0; i < jsonArray.length();i++)
			{
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// Same conversion as in EventDetails: the first ten characters of kal_1, as
				// YYYY?MM?DD, become DD.MM.YYYY.
				String Jahr = jsonObj.getString("kal_1").substring(0, 4);
				String Monat = jsonObj.getString("kal_1").substring(5, 7);
				String Tag = jsonObj.getString("kal_1").substring(8, 10);
				String Datum  = Tag + "." + Monat + "." + Jahr;
				// Passes kal_4, id, the converted date and dat_7, in that order.
				EventsRowItem item = new EventsRowItem(jsonObj.getString("kal_4"),
						jsonObj.getString("id"),
						Datum,
						jsonObj.getString("dat_7"));
				rowItems.add(item);
			}
		}
		catch (JSONException e)
		{
			// A parse error ends the loop, but rows added so far remain and are still shown.
			Log.e("log_tag", "Error parsing data " + e.toString());
		}
		// The adapter is bound even after a parse error, possibly with an empty list.
		listView = (ListView) findViewById(R.id.list);
		EventsListViewAdapter adapter = new EventsListViewAdapter(this,
				R.layout.events_list_item, rowItems);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
	}
	private class DownloadWebPageTask extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(Void... params) {

			HttpClient client = new DefaultHttpClient();
			// A plain GET with no parameters to the kalenderurl resource plus events.php.
			HttpGet request = new HttpGet(getString(R.string.kalenderurl)  +"events.php");
			try {
				HttpResponse response = client.execute(request);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line = "";

				// Every line is logged, but only the last is kept.
				while ( (line = rd.readLine()) != null){
					Log.i("ausgabe", line);
					ausgabestring = line;
				}

			} catch (IOException e) {
				e.printStackTrace();
				// A failed read may have stopped before the last line, which alone holds the array.
				ausgabestring = null;
			} finally {
				client.getConnectionManager().shutdown();
			}
			return ausgabestring;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Events.this,
					getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// A null result comes only from the IOException branch; the list is then left
			// unfilled.
			if (result == null) {
				Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				return;
			}
			ausgeben();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), this.getPackageName() + ".EventDetails");
		// The item's string form becomes the "selected" extra, which EventDetails posts as
		// varEventID.
		intent.putExtra("selected", rowItems.get(position).toString());
		startActivity(intent);
	}

	/**
	 * Starts MainActivity by a class name built from the package name.
	 */
	public void goToHome(View view){
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), this.getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view){
		onBackPressed();
	}

}
