package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In dieser Klasse wird die Impressum angezeigt.
 * @category Impressum
 */
public class Impressum extends Activity {

	/**
	 * WebView fuer das Impressum.
	 */
	WebView textViewImpressum;

	/**
	 * Ein String, der die zuletzt gelesene Antwortzeile des Servers speichert.
	 */
	private String ausgabestring;

	/**
	 * Hat das erhaltene Objekt in ein Array zu speichern.
	 */
	private JSONArray jsonArray;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.impressum);
		// Die Variablen werden initialisiert
		textViewImpressum = (WebView) findViewById(R.id.textViewImpressum);
		// The text is fetched off the main thread; the WebView stays empty until onPostExecute
		// calls ausgeben().
		DownloadWebPageTask task = new DownloadWebPageTask();
		task.execute();
	}
	protected void onPause() {
		// Animation beim Beenden der Activity
		overridePendingTransition(R.anim.hold,R.anim.push_out_to_right);
		super.onPause();
	}
	/**
	 * Laedt das Objekt in das jsonArray und schreibt die Daten in die WebView.
	 */
	protected void ausgeben() {
		try {
			jsonArray = new JSONArray(ausgabestring);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// Each array element overwrites the WebView content, so only the last element's
				// IMPRESSUM is shown. The base URL is null, so the HTML is loaded without a base
				// address.
				textViewImpressum.loadDataWithBaseURL(null, jsonObj.getString("IMPRESSUM"), "text/html", "utf-8", null);		
			}

		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data "+e.toString());
		}
	}

	/**
	 * Wird aufgerufen, wenn goToHome() durch Klick auf den Icon Home in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Es wird hier die Activity MainActivity gestartet.
	 * @param view Die View, die den Event ausloest.
	 */
	public void goToHome (View view) {
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), getPackageName()+".MainActivity");
		startActivity(intent);
	}

	/**
	 * Wird aufgerufen, wenn goBack() durch Klick auf den Icon Zurueckpfeil in der
	 * Actionbar ausgeloest wird.
	 * <br>
	 * Ist ein Beenden der Activity mittels onBackPressed()
	 * @param view Die View, die den Event ausloest.
	 */
	public void goBack (View view) {
		onBackPressed();
	}

	/**
	 * Der AsycTask, der fuer die Uebermittlung der Informationen zum Impressum erstellt wird.
	 */
	private class DownloadWebPageTask extends AsyncTask<Void, Void, String> {

		/**
		 * Hier wird der ProgressDailog erstellt.
		 */
		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(Void... params) {

			HttpClient client = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(getString(R.string.phpURL)+"texte.php");

			try {
				HttpResponse response = client.execute(httpget);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				// Each line overwrites the field, so only the last line of the response is kept.
				// The whole JSON array must arrive on one line.
				for (String line = null; (line = rd.readLine()) != null;) {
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
			// Returns the field, which is null after an IOException.
			return ausgabestring;
		}
		@Override
		protected void onPreExecute() {
			// Shown before the download starts and dismissed in onPostExecute before the content is
			// written.
			progressDialog = ProgressDialog.show(Impressum.this, getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				return;
			}
			ausgeben();
		}

	}


}
