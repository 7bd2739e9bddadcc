/*
 * Lets the user pick a search radius for the category chosen on the previous screen, then opens
 * Pois with that choice. onCreate reads the "selected" extra into AktuelleKategorie, and onClick
 * later forwards it as "KatID" together with a "Radius" string. Slide animations run both when the
 * screen opens and when it pauses.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Radius extends Activity implements View.OnClickListener {

    /**
     * This is set only in onCreate. If the caller sent no "selected" extra, it stays null and is
     * forwarded as null.
     */
    public String AktuelleKategorie;
	

	public Button button50km;
	public Button button30km;
	public Button button10km;
	public Button buttonAlleAnzeigen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Übergangsanimation definieren
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);	
        
        setContentView(R.layout.radius);
	    	    
	    //Buttons referenzieren und Listener zuweisen
	    button50km = (Button) findViewById(R.id.button50km);
	    button30km = (Button) findViewById(R.id.button30km);
	    button10km = (Button) findViewById(R.id.button10km);
	    buttonAlleAnzeigen = (Button) findViewById(R.id.buttonAlleAnzeigen);
	    
	    button50km.setOnClickListener(this);
	    button30km.setOnClickListener(this);
	    button10km.setOnClickListener(this);
	    buttonAlleAnzeigen.setOnClickListener(this);
	    
	    
	    
	    //Aktuelle Kategorie aus dem vorherigen Intent auslesen
	    Intent intent = getIntent();
	    AktuelleKategorie = intent.getStringExtra("selected");


	    }    
    
    
	
	
	
	//Übergansanimation, sobald andere Activity geöffnet wird.
	@Override
    protected void onPause() {
        // This runs on every pause, including when Pois is started from here, so this screen
        // slides out to the right.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
        super.onPause();
	}



	@Override
	public void onClick(View v) {
	  Intent intent = new Intent(this,Pois.class);
	  
		// Clicks from any other view id match no case, so the prepared intent is never started.
		switch (v.getId()) {
		
			case R.id.button50km:
				intent.putExtra("KatID", AktuelleKategorie);
				// The radius is passed as a string. For example, the 30 km button sends "30", and
				// the show-all button sends "alle".
				intent.putExtra("Radius", "50");
				startActivity(intent);
			break;
			
			case R.id.button30km:
				intent.putExtra("KatID", AktuelleKategorie);
				intent.putExtra("Radius", "30");
				startActivity(intent);
			break;
			
			case R.id.button10km:
				intent.putExtra("KatID", AktuelleKategorie);
				intent.putExtra("Radius", "10");
				startActivity(intent);
			break;
			
			case R.id.buttonAlleAnzeigen:
				intent.putExtra("KatID", AktuelleKategorie);
				intent.putExtra("Radius", "alle");
				startActivity(intent);
			break;
						
			}
	}
  
  
  	public void goToHome(View V)
  	{
  		Intent intent = new Intent();
  		// The target class is built at runtime as the app's package name plus ".MainActivity".
  		intent.setClassName(this.getPackageName(), this.getPackageName() + ".MainActivity");

  		startActivity(intent);
  	}
	  
    public void goBack(View V)
    {
    	// This behaves the same as pressing the system back key.
    	onBackPressed();
    } 
    
}
