/*
 * Shows the filtered points of interest on a Google map centred on fixed coordinates instead of a
 * chosen point. onCreate reads the filter settings and starts DownloadPoi. The task posts the
 * filters to the server, keeps the response in ausgabestring and calls ausgeben on the UI thread.
 * ausgeben adds one icon marker per POI that has an icon and records each marker's ID in
 * markerMap. A tap on an info window opens Details with that ID.
 */
package com.garvavel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class livemapwithoutlocation extends FragmentActivity {
	private GoogleMap mMap;
	/**
	 * No code in this class assigns aktuellLongitude or aktuellLatitude, so both are still null
	 * when DownloadPoi builds its position parameters.
	 */
	private String ausgabestring,aktuellLongitude,aktuellLatitude,poiIcon, varAll, varBarr, varHund, varNet, varKredit, poiID,poiName;


	private JSONArray jsonArray = null;
	List<PoiRowItem> rowItems;
	private HashMap<Marker, String> markerMap = new HashMap<Marker, String>(); 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.livemap);

		SharedPreferences mypreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The filter values are read as strings with the same keys and defaults as in UmgebungMap:
		// "1" for showing all, "0" for each single filter.
		varAll = mypreferences.getString("AlleAnzeigen", "1");
		varBarr = mypreferences.getString("Barrierefrei", "0");
		varHund = mypreferences.getString("HundeErlaubt", "0");
		varNet = mypreferences.getString("InternetVorhanden", "0");
		varKredit = mypreferences.getString("Bargeldlos", "0");

		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			mMap.setMyLocationEnabled(true);
			DownloadPoi downloadPoi = new DownloadPoi();
			downloadPoi.execute();
		}
		
		

		

	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	protected void ausgeben() {
		Log.i("ausgabe", "ausgeben()");
		// The camera is moved to constant coordinates at zoom 13 before parsing, so it is placed
		// even if the response does not parse.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(46.925883, 15.872498), 13));
		ausgabestring = ausgabestring.trim();
		// After trimming, the first character is cut off, so the array must start at the second
		// character. An empty trimmed response throws StringIndexOutOfBoundsException, which the
		// catch here does not handle.
		ausgabestring = ausgabestring.substring(1);
		rowItems = new ArrayList<PoiRowItem>();
		Log.i("ausgabe", "vor try");
		try {
			jsonArray = new JSONArray(ausgabestring);
			// looping through All Pois
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// Storing each json item in variable
				double lati = Double.parseDouble(jsonObj.getString("POI_LAT"));
				double longi = Double.parseDouble(jsonObj.getString("POI_LONG"));
				poiID = jsonObj.getString("POI_ID");
				poiName = jsonObj.getString("POI_NAME");
				poiIcon = jsonObj.getString("POI_ICON");
				// Wie auf der LiveMap bekommt ein Ziel ohne Icon keinen Marker
				if (poiIcon.equals("")) {
					// The entry is skipped before the log call, so POIs without an icon are
					// neither logged nor put in markerMap.
					continue;
				}
				// The four-character file ending is removed, so "bar.png" becomes "bar", and that
				// name is resolved as a drawable of this package.
				poiIcon = poiIcon.substring(0, poiIcon.length() - 4);
				Log.i("ausgabe", poiID);

				// Adding value HashMap key => value
				// Map POI Marker zeichnen:
				Marker marker = mMap.addMarker(new MarkerOptions()
				.position(new LatLng(lati, longi))
				.title(poiName)
				.icon(BitmapDescriptorFactory.fromResource(getResources()
						.getIdentifier(poiIcon, "drawable", getPackageName()))));
				// The marker is stored with its POI ID, so the info-window click can find the ID
				// again.
				markerMap.put(marker, poiID);
				}
				// The listener is set only after the loop has finished without a JSONException. A
				// click sends the marker's ID to Details under "selected".
				mMap.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {
					
					@Override
					public void onInfoWindowClick(Marker marker) {
						String aktuelleID = markerMap.get(marker);
						Intent myIntent = new Intent();
						myIntent.setClassName(getPackageName(), getPackageName()+ ".Details");
						myIntent.putExtra("selected", aktuelleID);
						startActivity(myIntent);
						
					}
				});
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}
	}

	public void goToHome(View view) {
		Intent home = new Intent();
		home.setClassName(getPackageName(), getPackageName() + ".MainActivity");
		startActivity(home);
	}

	public void goBack(View view) {
		onBackPressed();
	}

	private class DownloadPoi extends AsyncTask<String, Void, String> {
		/**
		 * The progress dialog here belongs to the task, opened in onPreExecute and closed in
		 * onPostExecute.
		 */
		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... urls) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(getString(R.string.phpURL) + "poidrive.php");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);
				nameValuePairs.add(new BasicNameValuePair(
						"varMeineLongitude", aktuellLongitude));
				nameValuePairs.add(new BasicNameValuePair(
						"varMeineLatitude", aktuellLatitude));
				nameValuePairs.add(new BasicNameValuePair("varAll", varAll));
				nameValuePairs.add(new BasicNameValuePair("varBarr", varBarr));
				nameValuePairs.add(new BasicNameValuePair("varHund", varHund));
				nameValuePairs.add(new BasicNameValuePair("varNet", varNet));
				nameValuePairs.add(new BasicNameValuePair("varKredit",
						varKredit));

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				BufferedReader rd = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = "";
				while ((line = rd.readLine()) != null) {
					// Each line read overwrites the previous one, so only the last line of the
					// body reaches ausgeben.
					ausgabestring = line;
				}
			} catch (Exception e) {
				// Any exception returns null, so onPostExecute shows "Connection Error" and skips
				// ausgeben.
				return null;
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			return ausgabestring;


		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(livemapwithoutlocation.this,
					getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissing first closes the dialog on both the error path and the success path.
			progressDialog.dismiss();
			// Fehlermeldung auf dem UI-Thread anzeigen
			if (result == null) {
				Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				return;
			}
			ausgeben();
		}
	}

}
