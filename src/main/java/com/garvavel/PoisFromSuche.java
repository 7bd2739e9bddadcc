/*
 * Searches points of interest for a text handed over in the intent and lists the results. onCreate
 * reads the search text plus location and filter settings from the default shared preferences,
 * then starts DownloadWebPageTask, which posts them as form fields to the server script and keeps
 * the reply in ausgabestring. onPostExecute then shows either a fixed empty-result list via
 * ausgebenEmpty or the parsed rows via ausgeben. Tapping a row opens Details with that row's
 * string form.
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

public class PoisFromSuche extends Activity implements AdapterView.OnItemClickListener {
	
	/**
	 * Written by the background task and read by ausgeben on the UI thread; holds only the last
	 * line of the server reply.
	 */
	private String ausgabestring; 
	private JSONArray jsonArray; 
	private String searchText;
	ListView listView;
	String emptyArray [];
	private String myLat;
	private String myLong;
	private String varAll;
	private String varBarr;
	private String varHund;
	private String varNet;
	private String varKredit;
	/**
	 * Backs the list adapter, so onItemClick indexes it by the clicked position.
	 */
	List<PoiRowItem> rowItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		// layout auswählen, einbinden
		setContentView(R.layout.pois);	
		// übergebenen intent auslesen
		Intent intent = getIntent();
		searchText = intent.getStringExtra("searchText");
		
		// Missing preferences fall back to empty coordinates, "1" for showing all and "0" for each
		// filter, and are sent to the server as they are.
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(this);
		myLat = mypreferences.getString("myLatitude", "");
		myLong = mypreferences.getString("myLongitude", "");
		varAll = mypreferences.getString("AlleAnzeigen", "1");
		varBarr = mypreferences.getString("Barrierefrei", "0");
		varHund = mypreferences.getString("HundeErlaubt", "0");
		varNet = mypreferences.getString("InternetVorhanden", "0");
		varKredit = mypreferences.getString("Bargeldlos", "0");
		
		// Data-Download Aufruf
		DownloadWebPageTask task = new DownloadWebPageTask();
		// The fields above must be set before this call, because doInBackground reads them.
		task.execute();
			
	}
	
	protected void onPause() 
	{
				overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
				super.onPause();
	}
	
	/**
	 * Fills the list from the emptyArray resource and sets no click listener, so onItemClick,
	 * which needs rowItems, cannot fire on these rows.
	 */
	protected void ausgebenEmpty() 
	{
		       emptyArray = getResources().getStringArray(R.array.emptyArray);
		       listView = (ListView) findViewById(R.id.list);
		       ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emptyArray);
		       listView.setAdapter(arrayAdapter);
	}
	

	
	protected void ausgeben() 
	{
		if(ausgabestring == null)
		{
			Log.i("ausgabe", "ist nixi da");
		}
			// Ausgabestring wird in die Listview geschrieben
			//erstes Zeichen im String entfernen
			ausgabestring = ausgabestring.trim();
			// The first character of the trimmed reply is removed before it is parsed as a JSON
			// array.
			ausgabestring = ausgabestring.substring(1);
			
			rowItems = new ArrayList<PoiRowItem>();
			// If a JSON element fails to parse, the items added before it stay in rowItems and are
			// still shown below.
			try 
			{
				// Darstellung des übergebenen Strings als json Objekt
				jsonArray = new JSONArray(ausgabestring);
				// Iteration durch das Objekt
				 for (int i=0; i<jsonArray.length();i++){
					 JSONObject jsonObj = jsonArray.getJSONObject(i);
					   // Each element needs the keys POI_NAME, POI_ID, Entfernung and POI_PREMIUM
					   // as strings; a missing key throws a JSONException and ends the loop.
					   PoiRowItem item = new PoiRowItem(
							   jsonObj.getString("POI_NAME"), 
							   jsonObj.getString("POI_ID"),
							   jsonObj.getString("Entfernung"),
							   jsonObj.getString("POI_PREMIUM"));
					   rowItems.add(item);
				    }
			}
			catch (JSONException e) 
			{
			Log.e("log_tag", "Error parsing data "+e.toString());
			}
			
				 listView = (ListView) findViewById(R.id.list);
				 PoiListViewAdapter adapter = new PoiListViewAdapter(
				 this, R.layout.poi_list_item, rowItems);
				 listView.setAdapter(adapter);
				 listView.setOnItemClickListener(this);
				 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent();
        in.setClassName(getPackageName(),getPackageName()+".Details");
        // Details receives only the toString of the row item under the key "selected".
        in.putExtra("selected", rowItems.get(position).toString());
        startActivity(in);
		
	}
	
	/**
	 * Takes a View, so it can be bound as a click handler in the layout.
	 */
	public void goToHome(View button){
        Intent in = new Intent();
        in.setClassName(getPackageName(),getPackageName()+".MainActivity");
        startActivity(in);
    }
	
	public void goBack(View button){
        onBackPressed();
    }
	
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> 
	{
	    ProgressDialog progressDialog;
	    @Override
	    protected String doInBackground(String... urls) 
	    { 
    	    // Connection begin
    	    HttpClient client = new DefaultHttpClient();  
    	    // The script URL is the phpURL string resource with poisearch.php appended.
    	    HttpPost post = new HttpPost(getString(R.string.phpURL)+"poisearch.php");
    	    try 
    	    { 
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1); 
                nameValuePairs.add(new BasicNameValuePair("varMeinSuchtext", searchText)); 
                nameValuePairs.add(new BasicNameValuePair("varMeineLatitude", myLat));
                nameValuePairs.add(new BasicNameValuePair("varMeineLongitude", myLong));
                nameValuePairs.add(new BasicNameValuePair("varAll", varAll));
                nameValuePairs.add(new BasicNameValuePair("varBarr", varBarr));
                nameValuePairs.add(new BasicNameValuePair("varHund", varHund));
                nameValuePairs.add(new BasicNameValuePair("varNet", varNet));
                nameValuePairs.add(new BasicNameValuePair("varKredit", varKredit));
                // The eight pairs are form-encoded; the list's starting capacity of 1 grows as
                // needed.
                post.setEntity(new UrlEncodedFormEntity(nameValuePairs)); 
		         
    	        // Ausführen des POST-Requests und abspeichern des Outputs in Reader 
    	        HttpResponse response = client.execute(post);
    	        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent())); 
                String line = "";
                // Each line overwrites ausgabestring, so a multi-line reply keeps only its final
                // line.
                while ((line = rd.readLine()) != null) 
                {
                    // Der String 'ausgabestring' enthält die daten, die das PHP-Script übergeben hat.
                	ausgabestring = line;
                }
    	    } 
    	    
    	    // Verbindungsfehler wird in onPostExecute (UI-Thread) gemeldet
    	    catch (Exception e) 
    	    {
    	        // Any failure, network or parsing, returns null, which onPostExecute reports as a
    	        // connection error.
    	        return null;
    	    }
    	    finally
    	    {
    	        // Runs on success and on failure, so the client's connections are released either
    	        // way.
    	        client.getConnectionManager().shutdown();
    	    }
    
    	    return ausgabestring;
	     }
	 
    @Override
    protected void onPreExecute() {
    	// Shown on the UI thread before the download and dismissed at the end of onPostExecute.
    	progressDialog = ProgressDialog.show(PoisFromSuche.this, getString(R.string.Datenwerdenabgerufen) , "Loading...");
    }
	 
    @Override
    protected void onPostExecute(String result) 
    {
    		// Ausgabe bei Verbindungsfehler
    		if (result == null)
    		{
    			// No return follows, so a null result also falls into the else branch below and
    			// shows the empty list.
    			Toast.makeText(getBaseContext(), "Connection Error", Toast.LENGTH_SHORT).show();
    		}
    		// Replies of ten characters or fewer count as empty; for example, the three-character
    		// reply "x[]" gives the empty list, not a parse.
    		if (result != null && result.length() > 10)
    		{
    			   ausgeben();
    		}
    		else
    		{
    			Log.i("ausgabe", "leer is");
    			ausgebenEmpty();
    		}
    		
    		// Dismissed on every path, including after a connection error.
    		progressDialog.dismiss();
	    }
	}
}
