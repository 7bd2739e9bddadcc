/*
 * Shows one event's details. onCreate takes the event id from the "selected" extra and starts
 * DownloadEvent. DownloadEvent posts the id to eventdetails.php and keeps the reply in
 * ausgabestring. On success, ausgeben parses the first array element into HTML for the WebView and
 * stores the phone and address used by the call and navigation buttons. Those two buttons depend
 * on ausgeben having run first.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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

public class EventDetails extends Activity implements View.OnClickListener {
	WebView webViewEventDetails;
	private String ausgabestring;
	/**
	 * Event id from the launching intent; sent as varEventID.
	 */
	public String AktuellerEvent;
	/**
	 * Set only in ausgeben, so they are null until the download has finished and parsed.
	 */
	private String eventTel, eventAdresse;
	public JSONObject jsonObj;
	public Button buttonEventAnrufen, buttonEventNavigation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.eventdetails);
		webViewEventDetails=(WebView)findViewById(R.id.textViewEventDetails);
		buttonEventAnrufen = (Button)findViewById(R.id.buttonEventAnrufen);
		buttonEventNavigation = (Button)findViewById(R.id.buttonEventNavigation);

		buttonEventAnrufen.setOnClickListener(this);
		buttonEventNavigation.setOnClickListener(this);

		Intent intent = getIntent();
		AktuellerEvent = intent.getStringExtra("selected");
		DownloadEvent task = new DownloadEvent();
		task.execute();
	}
	protected void onPause() {
		overridePendingTransition( R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}
	protected void ausgeben(){
		// ausgabestring is non-null here because onPostExecute calls ausgeben only for a non-null
		// result.
		Log.i("ausgabe", ausgabestring);
		try {
			JSONArray jsonArray = new JSONArray(ausgabestring);
			// Only the first array element is used.
			JSONObject jsonObj = jsonArray.getJSONObject(0);
			// kal_1 needs at least ten characters laid out as YYYY?MM?DD. Positions 0–4, 5–7 and
			// 8–10 are reordered into DD.MM.YYYY.
			String Jahr = jsonObj.getString("kal_1").substring(0, 4);
			String Monat = jsonObj.getString("kal_1").substring(5, 7);
			String Tag = jsonObj.getString("kal_1").substring(8, 10);
			// Date and title are HTML-escaped, while kal_5 is inserted unescaped, so its markup is
			// rendered.
			String Datum  = TextUtils.htmlEncode(Tag + "." + Monat + "." + Jahr);
			String Titel = TextUtils.htmlEncode(jsonObj.getString("kal_4"));
			// Takes the part of kal_11 before the first "|". Example: id "7" and kal_11
			// "a.jpg|b.jpg" give kalenderflyerurl + "7_a.jpg".
			String FlyerShortUrl = jsonObj.getString("kal_11").split("\\|")[0];
			String FlyerUrl = getString(R.string.kalenderflyerurl) + jsonObj.getString("id") + "_" + FlyerShortUrl;
			eventTel = jsonObj.getString("dat_9");
			eventAdresse = jsonObj.getString("kal_9");
			String Ausgabe;
			// An empty kal_11 means no flyer, so the image tag is left out.
			if (jsonObj.getString("kal_11").equals("")){
				Ausgabe = "<p>" + Datum + "<br /><b>" + Titel + "</b><br /><br />"
						+ jsonObj.getString("kal_5") + "<br /><br /></p>";
			}
			else{
				Ausgabe = "<p>" + Datum + "<br /><b>" + Titel + "</b><br /><br />"
						+ jsonObj.getString("kal_5") + "<br /><br />"
						+ "<img src=\"" + TextUtils.htmlEncode(FlyerUrl) + "\" width=\"100%\">"
						+ "</p>";
			}
			// A null base URL, with the string loaded as UTF-8 HTML.
			webViewEventDetails.loadDataWithBaseURL(null, Ausgabe, "text/html", "utf-8", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	private class DownloadEvent extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... params) {
			HttpClient client = new DefaultHttpClient();
			// Sends a form-encoded POST to the kalenderurl resource plus eventdetails.php.
			HttpPost post = new HttpPost(getString(R.string.kalenderurl) + "eventdetails.php");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				nameValuePairs.add(new BasicNameValuePair("varEventID", AktuellerEvent));
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = client.execute(post);
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line = "";
				// Each line overwrites the last, so only the final line of the reply is kept and
				// parsed.
				while ( (line = rd.readLine()) != null){
					ausgabestring = line;
				}
			} catch (Exception e) {
				// Any failure returns null, which onPostExecute reports as a toast. The finally
				// block still shuts the client down.
				return null;
			} finally {
				client.getConnectionManager().shutdown();
			}
			return ausgabestring;
		}

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before the background work starts, and dismissed in
			// onPostExecute whether or not it succeeded.
			progressDialog = ProgressDialog.show(EventDetails.this,
					getString(R.string.Datenwerdenabgerufen), "Loading...");
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				return;
			}
			// ausgeben reads the ausgabestring field, which holds the same text as result.
			ausgeben();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.buttonEventAnrufen:
			// ACTION_CALL dials straight away rather than only opening the dialer.
			intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:"+eventTel));
			startActivity(intent);
			break;
		case R.id.buttonEventNavigation:
			// A navigation URI with the stored address appended without encoding.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+eventAdresse));
			startActivity(intent);
			break;
		}
	}

	public void goToHome(View view){
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), this.getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	public void goBack(View view){
		onBackPressed();
	}

}
