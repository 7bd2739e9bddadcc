/*
 * Lists points of interest fetched from a server. onCreate takes the category id and radius from
 * the intent, and reads the stored position, filter flags and favourites from default shared
 * preferences. It then starts DownloadWebPageTask, which posts them to favoriten.php when the
 * category is "99" or to poi.php otherwise, and keeps the response text in ausgabestring.
 * onPostExecute shows the parsed rows through ausgeben, or a fixed empty message, and tapping a
 * row opens Details with that row. In favourites mode each resume downloads again, so favourites
 * changed elsewhere show up on return.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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

public class Pois extends Activity implements AdapterView.OnItemClickListener{
	private String ausgabestring;
	/**
	 * The filter values stay the strings read from preferences and are posted as they are; a KatID
	 * of "99" switches to favourites mode.
	 */
	private String KatID, Radius, myLat, myLong, varAll, varBarr, varHund, varNet, varKredit, favoriten;
	private JSONArray jsonArray;
	String[] emptyArray;
	ListView listView;
	List<PoiRowItem> rowItems;
	// The dialogs of the downloads started by this screen, closed in onDestroy.
	List<ProgressDialog> dialoge = new ArrayList<ProgressDialog>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Animation
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);

		setContentView(R.layout.pois);
		
		Intent intent = getIntent();
		// KatID must be passed as an extra, because onResume and the task call equals on it
		// directly.
		Radius = intent.getStringExtra("Radius");
		KatID = intent.getStringExtra("KatID");
		//----------vom main
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(Pois.this);	
		// These keys are written by MainActivity.onStart and are empty strings if no position was
		// ever stored; AlleAnzeigen defaults to "1" and the four amenity flags default to "0".
		myLat = mypreferences.getString("myLatitude", "");
    	myLong = mypreferences.getString("myLongitude", "");
    	varAll = mypreferences.getString("AlleAnzeigen", "1");
    	varBarr = mypreferences.getString("Barrierefrei", "0");
    	varHund = mypreferences.getString("HundeErlaubt", "0");
    	varNet = mypreferences.getString("InternetVorhanden", "0");
    	varKredit = mypreferences.getString("Bargeldlos", "0");
    	favoriten = mypreferences.getString("favoriten", "");
    	
    	DownloadWebPageTask task = new DownloadWebPageTask();
	    task.execute();
	
	}
	
	@Override
	protected void onPause() {
		//Animation
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
		

		super.onPause();
	}
	@Override
	protected void onResume() 
	{
		// onResume also runs right after onCreate, so the first display of favourites starts two
		// downloads, each with its own dialog.
		if(KatID.equals("99"))
		{
			SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(this);
			// Read again so that favourites changed on another screen are sent with the new
			// request.
			favoriten = pm.getString("favoriten", "");
			DownloadWebPageTask task = new DownloadWebPageTask();
			task.execute();
		}
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A dialog still open when the screen goes would leak its window, and its later dismiss
		// in onPostExecute would fail; a dismissed dialog ignores that call.
		for (ProgressDialog dialog : dialoge) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	protected void ausgebenEmpty(){
		// Shows the fixed strings of R.array.emptyArray in a built-in one-line row layout,
		// replacing any list an earlier download set on the same ListView.
		emptyArray = getResources().getStringArray(R.array.emptyArray);
		listView = (ListView) findViewById(R.id.list);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
		        this, android.R.layout.simple_list_item_1, emptyArray);
		        listView.setAdapter(arrayAdapter);
	}
	
	protected void ausgeben(){
		// After trimming, the first character is dropped, so the JSON array has to begin at the
		// second character of the response. The field stays as received: in favourites mode two
		// downloads may both have answered before the first call.
		String antwort = ausgabestring.trim().substring(1);
		
		// A new list on every call, so a refetch replaces the earlier rows instead of adding to
		// them.
		rowItems = new ArrayList<PoiRowItem>();

		try {
			// Each object needs POI_NAME, POI_ID, Entfernung and POI_PREMIUM; getString throws if
			// one is missing, which ends the loop, and the rows built so far are still shown. A
			// response that is not a JSON array gives an empty list.
			jsonArray = new JSONArray(antwort);
			for (int i = 0; i < jsonArray.length(); i++) 
			{
				 
				 JSONObject jsonObj = jsonArray.getJSONObject(i);
				 
				/* Getting the JSON values from JSON object */
				PoiRowItem item = new PoiRowItem(jsonObj.getString("POI_NAME"), jsonObj.getString("POI_ID"),
						jsonObj.getString("Entfernung"), jsonObj.getString("POI_PREMIUM"));
				rowItems.add(item);

			}
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}
		
		
		listView = (ListView) findViewById(R.id.list);
		// The adapter and onItemClick both use rowItems, so a click position maps straight to the
		// item shown in that row.
		PoiListViewAdapter adapter = new PoiListViewAdapter(this, R.layout.poi_list_item,
                	rowItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
		
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
	    intent.setClassName(this.getPackageName(),this.getPackageName()+".Details");
	    // Details receives the row's toString text under the key selected.
	    intent.putExtra("selected", rowItems.get(position).toString());

	    startActivity(intent);
		
	}
	
	public void goToHome(View view){
	    Intent intent = new Intent();
	    intent.setClassName(this.getPackageName(),this.getPackageName()+".MainActivity");
	    startActivity(intent);
	}

	public void goBack(View view){
	    onBackPressed();
	}
	
	/**
	 * Runs the POST off the UI thread; results land in the field ausgabestring, which ausgeben
	 * reads once onPostExecute has checked its result argument.
	 */
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		/**
		 * One dialog per task, so parallel downloads in favourites mode each close their own
		 * dialog.
		 */
		ProgressDialog progressDialog;
		@Override
		protected String doInBackground(String... urls) {
			String line;
			HttpClient client = new DefaultHttpClient();
			
			if(KatID.equals("99"))
			{
				HttpPost request = new HttpPost(getString(R.string.phpURL)+"favoriten.php");
		        try {
			        // The capacity argument is only the starting size; the list grows to hold
			        // every parameter added.
			        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			        nameValuePairs.add(new BasicNameValuePair("varMeineLatitude", myLat)); 
			        nameValuePairs.add(new BasicNameValuePair("varMeineLongitude", myLong)); 
		        	nameValuePairs.add(new BasicNameValuePair("varFavoriten", favoriten));
			        request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			        
			   
			        
				    HttpResponse httpresponse = client.execute(request);
				       
				    //Get Response 
				    BufferedReader rd = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent())); 
				    // Each line overwrites the field, so only the last line of the body is kept: a
				    // body of two lines A and B leaves B. An empty body leaves the field
				    // unchanged, which is null on the first download.
				    while ((line = rd.readLine()) != null) {
				    	ausgabestring = line;
				    }  
		        	
				} catch (Exception e) { 
				    // Toasts must be shown on the UI thread
				    runOnUiThread(new Runnable() {
				        public void run() {
				            Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				        }
				    });
					// On failure null is returned, and onPostExecute shows the empty message.
					return null;
				} finally {
					// Runs after success and failure alike; the body has been read in full before
					// the connection manager shuts down.
					client.getConnectionManager().shutdown();
				}
			}
			        
			else{
		        HttpPost request = new HttpPost(getString(R.string.phpURL)+"poi.php");
		        try {
			        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			        nameValuePairs.add(new BasicNameValuePair("varMeineLatitude", myLat)); 
			        nameValuePairs.add(new BasicNameValuePair("varMeineLongitude", myLong)); 
			        // Besides the position, the request sends the category, the radius and the
			        // five filter flags as form fields.
			        nameValuePairs.add(new BasicNameValuePair("varMeineKategorie", KatID));
			        nameValuePairs.add(new BasicNameValuePair("varMeinRadius", Radius));
			        nameValuePairs.add(new BasicNameValuePair("varAll", varAll)); 
			        nameValuePairs.add(new BasicNameValuePair("varBarr", varBarr)); 
			        nameValuePairs.add(new BasicNameValuePair("varHund", varHund)); 
			        nameValuePairs.add(new BasicNameValuePair("varNet", varNet)); 
			        nameValuePairs.add(new BasicNameValuePair("varKredit", varKredit)); 
			        
			        request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			        
			   
			        
				    HttpResponse httpresponse = client.execute(request);
				       
				    //Get Response 
				    BufferedReader rd = new BufferedReader(new InputStreamReader(httpresponse.getEntity().getContent())); 
				    while ((line = rd.readLine()) != null) {
				    	ausgabestring = line;
				    }  
		        	
				} catch (Exception e) { 
				    // Toasts must be shown on the UI thread
				    runOnUiThread(new Runnable() {
				        public void run() {
				            Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				        }
				    });
					return null;
				} finally {
					client.getConnectionManager().shutdown();
				}
			}	
			return ausgabestring;
		}
		
		/**
		 * Runs on the UI thread before doInBackground, so the dialog is showing for the whole
		 * request.
		 */
		protected void onPreExecute()
		{
			progressDialog = ProgressDialog.show(Pois.this, getString(R.string.Datenwerdenabgerufen) , "Loading...");
			dialoge.add(progressDialog);
		}
		
		protected void onPostExecute(String result) {
			// Results of 10 characters or fewer count as empty: a body of "[]" has length 2 and
			// brings up the empty message.
			if (result != null && result.length()>10){
				ausgeben();
			} 
			else
			{
				Log.i("ausgabe", "leer is");
				ausgebenEmpty();
			}
			// Dismissed after the list or the empty message is set, in both branches.
			progressDialog.dismiss();
		
			
		}
	}	
}
