package com.garvavel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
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

/**
 * In dieser Klasse wird die LiveMap angezeigt.
 * @category Categories
 */
public class LiveMap extends FragmentActivity implements LocationListener {

	/**
	 * Die HashMap die die Marker zu den POI-IDs zuordnet.
	 */
	private HashMap<Marker, String> markerMap = new HashMap<Marker, String>();

	/**
	 * Die GoogleMaps Karte.
	 */
	private GoogleMap mMap;

	/**
	 * Der LocationManager fuer die StandortermittlUng des Nutzers.
	 */
	private LocationManager lm;

	/**
	 * Ein ProgressDailog.
	 */
	ProgressDialog progressDialog;

	/**
	 * Ein String, der die zuletzt gelesene Antwortzeile des Servers speichert.
	 */
	private String ausgabestring;

	/**
	 * Hat das erhaltene Objekt in ein Array zu speichern.
	 */
	private JSONArray jsonArray;

	/**
	 * Hold the values of the JSON object being processed; they are overwritten on each loop pass.
	 */
	private String poiID;
	private String poiName;
	private String poiIcon;

	/**
	 * Ein String fuer die LATITUDE des aktuellen Standortes.
	 */
	private String aktuellLatitude;

	/**
	 * Ein String fuer die LONGITUDE des aktuellen Standortes.
	 */
	private String aktuellLongitude;

	/**
	 * Dient der Speicherung von POIs, die nur barrierefrei sein sollen.
	 */
	private String varBarr;

	/**
	 * Dient der Speicherung von POIs, die Bezahlung mit Kreditkarte erlauben.
	 */
	private String varKredit;

	/**
	 * Dient der Speicherung von POIs, die Internet zu bieten.
	 */
	private String varNet;

	/**
	 * Dient der Speicherung von POIs, die alles anbieten sollen.
	 */
	private String varAll;

	/**
	 * Dient der Speicherung von POIs, die Hunde erlauben sollen.
	 */
	private String varHund;

	/**
	 * Ein double-Wert.
	 */
	double latitude;

	/**
	 * Ein double-Wert.
	 */
	double longitude;

	/**
	 * TextView fuer die Navigationsleiste.
	 */
	private TextView textViewNavLeiste;

	/**
	 * Ein boolean-Wert.
	 */
	boolean firstStart;

	/**
	 * Eine rowItems-Liste aus Speziellen RowItems.
	 */
	List<PoiRowItem> rowItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.livemap);
		// Set before updates are registered, so the first fix zooms in and later ones only pan.
		firstStart = true;
		// Die Variablen werden initialisiert
		textViewNavLeiste = (TextView) findViewById(R.id.textViewNavLeiste);

		// Daten werden aus den SharedPreferences gelesen
		SharedPreferences mypreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		varAll = mypreferences.getString("AlleAnzeigen", "1");
		varBarr = mypreferences.getString("Barrierefrei", "0");
		varHund = mypreferences.getString("HundeErlaubt", "0");
		varNet = mypreferences.getString("InternetVorhanden", "0");
		varKredit = mypreferences.getString("Bargeldlos", "0");
		// The position that MainActivity stored on start goes with the request.
		aktuellLatitude = mypreferences.getString("myLatitude", "");
		aktuellLongitude = mypreferences.getString("myLongitude", "");

		// On a new instance mMap is still null here, so the map setup and the POI download run
		// once per onCreate.
		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			mMap.setMyLocationEnabled(true);
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(47.587642, 13.930664), 5));
			DownloadPoi downloadPoi = new DownloadPoi();
			downloadPoi.execute();
		}
		textViewNavLeiste.setText(getString(R.string.Datenwerdenabgerufen));
		lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		// GPS provider with at least 100 ms and 1 m between updates. The registration is removed
		// in onPause and made again in onResume.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, LiveMap.this);
	}

	protected void onPause() {
		// Animation beim Beenden der Activity
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		// Stops GPS updates while the activity is not in front; onResume registers them again.
		lm.removeUpdates(LiveMap.this);
		super.onPause();
	}

	protected void onResume() {
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, LiveMap.this);
		super.onResume();
	}

	/**
	 * Laedt das Objekt in das jsonArray und setzt fuer jeden POI mit Icon
	 * einen Marker auf die Karte. POIs ohne Icon werden uebersprungen.
	 */
	protected void ausgeben() {
		Log.i("ausgabe", "ausgeben()");
		textViewNavLeiste.setText(getString(R.string.GPSwirdgeladen));
		// After trimming, the first character is dropped, so the JSON array must start at the
		// second character of the response.
		ausgabestring = ausgabestring.trim();
		ausgabestring = ausgabestring.substring(1);
		rowItems = new ArrayList<PoiRowItem>();
		try {
			jsonArray = new JSONArray(ausgabestring);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// POI_LAT and POI_LONG arrive as strings and are parsed to doubles here.
				double lati = Double.parseDouble(jsonObj.getString("POI_LAT"));
				double longi = Double
						.parseDouble(jsonObj.getString("POI_LONG"));
				poiID = jsonObj.getString("POI_ID");
				poiName = jsonObj.getString("POI_NAME");
				poiIcon = jsonObj.getString("POI_ICON");
				Log.i("ausgabe", poiID);
				if (jsonObj.getString("POI_ICON").equals("")) {
					Log.i("ausgabe", "leer");
				} else {
					// Drops the last four characters to get a drawable name for getIdentifier, e.g.
					// "kirchen.png" becomes "kirchen".
					poiIcon = poiIcon.substring(0, poiIcon.length() - 4);
					Marker aktMarker = mMap.addMarker(new MarkerOptions()
							.position(new LatLng(lati, longi))
							.title(poiName)
							.icon(BitmapDescriptorFactory.fromResource(
									getResources().getIdentifier(poiIcon,
											"drawable", getPackageName()))));
					// Links each marker to its POI ID; the info window listener uses this map to
					// find the ID.
					markerMap.put(aktMarker, poiID);
				}
			}
			// Registered once, after all markers exist; a click opens Details with the POI ID as
			// "selected".
			mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				@Override
				public void onInfoWindowClick(Marker marker) {
					String aktuelleID = markerMap.get(marker);
					Intent intent = new Intent();
					intent.setClassName(getPackageName(), getPackageName()
							+ ".Details");
					intent.putExtra("selected", aktuelleID);
					startActivity(intent);
				}
			});

		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}
	}

	/**
	 * Wird aufgerufen, wenn goToHome() durch Klick auf den Icon Home in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Es wird hier die Activity MainActivity gestartet.
	 * @param view Die View, die den Event ausloest.
	 */
	public void goToHome(View view) {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), getPackageName()
				+ ".MainActivity");
		startActivity(intent);
	}

	/**
	 * Wird aufgerufen, wenn goBack() durch Klick auf den Icon Zurueckpfeil in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Ist ein Beenden der Activity mittels onBackPressed()
	 * @param view Die View, die den Event ausloest.
	 */
	public void goBack(View view) {
		onBackPressed();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onLocationChanged(Location location) {
		// Only the first fix zooms to level 11 and swaps the status text; later fixes pan and keep
		// the user's zoom level.
		if (firstStart) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 11));
			textViewNavLeiste.setText(getString(R.string.LiveKarte));
			firstStart = false;
		} else {
			mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
		}
	}

	/**
	 * Der AsyncTask, der die POIs fuer die Karte vom Server laedt.
	 */
	private class DownloadPoi extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... url) {

			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(getString(R.string.phpURL)
					+ "poidrive.php");
			try {

				// The capacity 1 is only a starting size; the list grows to hold all seven pairs.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						1);
				nameValuePairs.add(new BasicNameValuePair("varMeineLongitude",
						aktuellLongitude));
				nameValuePairs.add(new BasicNameValuePair("varMeineLatitude",
						aktuellLatitude));
				nameValuePairs.add(new BasicNameValuePair("varAll", varAll));
				nameValuePairs.add(new BasicNameValuePair("varBarr", varBarr));
				nameValuePairs.add(new BasicNameValuePair("varHund", varHund));
				nameValuePairs.add(new BasicNameValuePair("varNet", varNet));
				nameValuePairs
						.add(new BasicNameValuePair("varKredit", varKredit));

				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = client.execute(post);
				BufferedReader rd = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent()));
				// Only the last response line is kept, so the server must send the POI list on one
				// line.
				for (String line = null; (line = rd.readLine()) != null;) {
					ausgabestring = line;
				}
			} catch (Exception e) {
				// Die Fehlermeldung wird im UI-Thread in onPostExecute angezeigt
				return null;
			} finally {
				client.getConnectionManager().shutdown();
			}
			// Returns the field; null is returned only from the catch block, which onPostExecute
			// treats as a connection error.
			return ausgabestring;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(LiveMap.this,
					getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed before the null check so the dialog also closes when the download failed.
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(getBaseContext(), "Connection Error",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// ausgeben() reads the field ausgabestring, not result. Both hold the same value here
			// because doInBackground returned the field.
			ausgeben();

		}

	}

}
