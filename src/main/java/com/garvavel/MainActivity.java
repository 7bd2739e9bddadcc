/*
 * Shows the start screen: seven buttons, each opening another screen through one shared click
 * handler. Six of the buttons get backgrounds from drawables whose names are held in localized
 * string resources. On every start it asks GPSTracker for a position. When one is available, it
 * stores latitude and longitude as strings under myLatitude and myLongitude in the default shared
 * preferences, where Pois reads them. A child view records its own height under the key height,
 * and the latitude field decides which live-map screen opens.
 */
package com.garvavel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener {
	private Button buttonKategorien, buttonSuche, buttonLiveKarte, buttonEvents, 
	buttonEmpfehlen, buttonEinstellungen, buttonAppInfos;
	ProgressDialog progressDialog;
	/**
	 * Both keep the Java default 0.0 until onStart gets a position; startActivityLiveKarte treats
	 * a latitude of 0.0 as having no position.
	 */
	double latitude;
	double longitude;
	protected boolean gps_enabled, network_enabled;
	/**
	 * Set by MyCustomView.onSizeChanged; only viewHeight is written to preferences.
	 */
	int viewWidth=0;
	int viewHeight=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dialog is shown before the layout is set and is dismissed in onStart, before the
		// settings alert when no location can be read.
		progressDialog = ProgressDialog.show(MainActivity.this, getString(R.string.GPSwirdgeladen) , "Loading...");
		super.onCreate(savedInstanceState);
		
		//Animation
		overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
				
		setContentView(R.layout.hauptseite2);
		

	    //Zugriff auf die Buttons
	    buttonKategorien = (Button) findViewById(R.id.buttonKategorien);
	    buttonSuche = (Button) findViewById(R.id.buttonSuche);
	    buttonLiveKarte = (Button) findViewById(R.id.buttonLiveKarte);
	    buttonEvents = (Button) findViewById(R.id.buttonEvents);
	    buttonEmpfehlen = (Button) findViewById(R.id.buttonEmpfehlen);
	    buttonEinstellungen = (Button) findViewById(R.id.buttonEinstellungen);
	    buttonAppInfos = (Button) findViewById(R.id.buttonAppInfos);
	    
		/*
		 * Erweiterung für mehrsprachige Ordner R.String: Je nach Prefixen
		 * der Sprache 'key' auslesen, damit setBackgroundResource() des
		 * Buttons diesen Namen (jetzt als String verfügbar) brauchen kann,
		 * um den R.drawable-Identifikator zu bekommen.
		 */
		//Werte für R.drawable auslesen
		int btn_kat = getResources().getIdentifier(getString(R.string.btn_kat), "drawable", getPackageName());
		// getIdentifier returns 0 when no drawable has the looked-up name, and
		// setBackgroundResource(0) below then clears that button's background instead of failing;
		// buttonAppInfos gets no looked-up background.
		int btn_suc = getResources().getIdentifier(getString(R.string.btn_suc), "drawable", getPackageName());
		int btn_liv = getResources().getIdentifier(getString(R.string.btn_liv), "drawable", getPackageName());
		int btn_eve = getResources().getIdentifier(getString(R.string.btn_eve), "drawable", getPackageName());
		int btn_emp = getResources().getIdentifier(getString(R.string.btn_emp), "drawable", getPackageName());
		int btn_ein = getResources().getIdentifier(getString(R.string.btn_ein), "drawable", getPackageName());
		
		//haelt RID (Resource IDentifier)
		buttonKategorien.setBackgroundResource(btn_kat);
		buttonSuche.setBackgroundResource(btn_suc);
		buttonLiveKarte.setBackgroundResource(btn_liv);
		buttonEvents.setBackgroundResource(btn_eve);
		buttonEmpfehlen.setBackgroundResource(btn_emp);
		buttonEinstellungen.setBackgroundResource(btn_ein);
	    
	    // Register the listener with the Button
		buttonKategorien.setOnClickListener(this);
		// All seven buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		buttonSuche.setOnClickListener(this);
		buttonLiveKarte.setOnClickListener(this);
		buttonEvents.setOnClickListener(this);
		buttonEmpfehlen.setOnClickListener(this);
		buttonEinstellungen.setOnClickListener(this);
		buttonAppInfos.setOnClickListener(this);
		
		// addView without parameters uses the layout's default parameters, and the view is built
		// with the application context rather than the activity; its onSizeChanged fires once
		// layout gives it a size and again on each later change.
		RelativeLayout myview = (RelativeLayout) findViewById(R.id.rellayout);
		myview.addView(new MyCustomView(this.getApplicationContext()));
	    
	    
	}
	
	/*Save view height to shared preferences*/
	protected void saveHeight(){
		// Called from MyCustomView on every size change; commit writes synchronously on the UI
		// thread, and its boolean result is ignored.
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);	
    	SharedPreferences.Editor editor = mypreferences.edit();
    	editor.putInt("height", viewHeight);
    	editor.commit();
    }
	/**
	 * A non-static inner class, so it can write the activity's viewWidth and viewHeight and call
	 * saveHeight; it has no drawing of its own.
	 */
	class MyCustomView extends View{
		public MyCustomView(Context context) {
			super(context);
		}
		
		@Override
		protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld){
			super.onSizeChanged(xNew, yNew, xOld, yOld);
			viewWidth = xNew;
			viewHeight = yNew;
			saveHeight();
			Log.i("ausgabe",String.valueOf(viewHeight));

		}
	}
	
    @Override
	protected void onStart()  {
		
		// A new tracker is built on every start, so the position is read again each time the
		// screen becomes visible, for example when returning from another screen.
		GPSTracker gps = new GPSTracker(MainActivity.this);
		// Without a usable source, latitude and longitude keep their earlier values (0.0 if never
		// set), and nothing is written to preferences.
		if(gps.canGetLocation)
		{
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
			progressDialog.dismiss();
			SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);	
        	SharedPreferences.Editor editor = mypreferences.edit();
        	// Stored as strings because Pois reads them with getString and posts them unchanged as
        	// form fields.
        	String aktuellLat = String.valueOf(latitude);
        	String aktuellLong = String.valueOf(longitude);
        	editor.putString("myLatitude", aktuellLat);
        	editor.putString("myLongitude", aktuellLong);
        	editor.commit();
        	// String.valueOf(0.0) is "0.0", so a reported latitude of exactly 0 brings up the
        	// not-available toast; the zeros have already been stored by then.
        	if (aktuellLat.equals("0.0")){
        		Toast.makeText(getApplicationContext(), getString(R.string.GPSnichtverfuegbar), Toast.LENGTH_LONG).show();
        	}
		}else
		{
			progressDialog.dismiss();
			gps.showSettingsAlert();
		}
		 
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonKategorien:
			startActivityKategorien();
			break;

		case R.id.buttonSuche:
			startActivitySuchen();
			break;
		
		case R.id.buttonLiveKarte:
			startActivityLiveKarte();
			break;
			
		case R.id.buttonEvents:
			startActivityEvents();
			break;
			
		case R.id.buttonEmpfehlen:
			startActivityEmpfehlen();
			break;
			
		case R.id.buttonEinstellungen:
			startActivityEinstellungen();
			break;
			
		// Has no break and falls into default, which only breaks, so the result is the same as
		// with a break.
		case R.id.buttonAppInfos:
			startActivityAppInfos();
			
		default:
			break;
		}
	}

	/**
	 * Each start method opens its screen with an explicit intent that carries no extras.
	 */
	protected void startActivityKategorien() {
		Intent intent = new Intent(this, Kategorien.class);
		startActivity(intent);
	}

	protected void startActivitySuchen() {
		Intent intent = new Intent(this, Suche.class);
		startActivity(intent);
	}

	protected void startActivityLiveKarte() {
		// Ohne Standort (latitude bleibt 0.0) zeigt die Karte einen festen Ausschnitt
		Intent intent = new Intent(this, latitude == 0.0 ? livemapwithoutlocation.class : LiveMap.class);
		startActivity(intent);
	}
	
	protected void startActivityEvents() {
		Intent intent = new Intent(this, Events.class);
		startActivity(intent);
	}
	
	protected void startActivityEmpfehlen() {
		Intent intent = new Intent(this, Empfehlen.class);
		startActivity(intent);
	}
	
	protected void startActivityEinstellungen() {
		Intent intent = new Intent(this, Einstellungen.class);
		startActivity(intent);
	}
	
	protected void startActivityAppInfos() {
		Intent intent = new Intent(this, AppInfos.class);
		startActivity(intent);
	}
}
