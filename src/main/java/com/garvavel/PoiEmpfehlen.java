/*
 * Lets the user share one point of interest that the starting intent passes as the extras poiname
 * and poieintrag, with the latter used as the link. Facebook and Twitter sharing open a web share
 * URL through ACTION_VIEW. Mail sharing sends HTML text through ACTION_SEND and a chooser, then
 * closes the screen. The home and back helpers take a View, the signature an android:onClick
 * attribute expects.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

public class PoiEmpfehlen extends Activity implements View.OnClickListener {
	private Button buttonEmpfehlenFacebook, buttonEmpfehlenTwitter, buttonEmpfehlenMail;
	private String PoiEintrag;
	private String PoiName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Animation
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		
		setContentView(R.layout.empfehlen);
		Intent intent = getIntent();
		// Both extras are read once here, and all three share actions build their text from these
		// two fields.
		PoiName = intent.getStringExtra("poiname");
		PoiEintrag = intent.getStringExtra("poieintrag");

	    //Zugriff auf die Buttons
	    buttonEmpfehlenFacebook = (Button) findViewById(R.id.buttonEmpfehlenFacebook);
	    buttonEmpfehlenTwitter = (Button) findViewById(R.id.buttonEmpfehlenTwitter);
	    buttonEmpfehlenMail = (Button) findViewById(R.id.buttonEmpfehlenMail);
	    
	    // Register the listener with the Button
	    buttonEmpfehlenFacebook.setOnClickListener(this);
	    buttonEmpfehlenTwitter.setOnClickListener(this);
	    buttonEmpfehlenMail.setOnClickListener(this);
	    
	}
	
	@Override
	protected void onPause() {
		//Animation
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);

		super.onPause();
	}	
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonEmpfehlenFacebook:
			startActivityEmpfehlenFacebook();
			break;

		case R.id.buttonEmpfehlenTwitter:
			startActivityEmpfehlenTwitter();
			break;

		case R.id.buttonEmpfehlenMail:
			startActivityEmpfehlenMail();
			break;
			
		default:
			break;
		}
	}

	protected void startActivityEmpfehlenFacebook() {
		// PoiEintrag is appended to the query with its query characters ("&", "?", "=", "#")
		// encoded, so the whole link stays one parameter; whichever browser or app handles
		// ACTION_VIEW for this URI opens it.
		String facebookUrl = "http://www.facebook.com/sharer/sharer.php?u="+Uri.encode(PoiEintrag, ":/");
		Uri uri = Uri.parse(facebookUrl);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));

	}

	protected void startActivityEmpfehlenTwitter() {
		
		// The url parameter is encoded as in the Facebook link; the fixed text part is not passed
		// through Uri.encode.
		String tweetUrl = "https://twitter.com/intent/tweet?text=Schaut euch mal dieses Tourismusziel in 3D an! &url="+Uri.encode(PoiEintrag, ":/");
		Uri uri = Uri.parse(tweetUrl);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	protected void startActivityEmpfehlenMail() {
		
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Hallo! Schau dir mal dieses Tourismusziel an!");
	    // Html.fromHtml turns the assembled markup (bold name, then the name as a link to
	    // PoiEintrag) into styled text, which is sent as EXTRA_TEXT with the type text/html.
	    String s1 = "<p><b>"+ PoiName + "</b></p>";
	    String s2 ="<br><a href = \"" + PoiEintrag + "\">"+ PoiName +"</a>";
	    shareIntent.putExtra(Intent.EXTRA_TEXT, 
	    		Html.fromHtml(s1 + "<p>Schau mal auf den Link, dieses Tourismusziel ist zu empfehlen!</p>"+s2+"<p>Liebe Grüße!</p>"));
	    shareIntent.setType("text/html");
	    
	    startActivity(Intent.createChooser(shareIntent, "Send mail..."));
	    
	    // Runs right after the chooser is launched, so this screen is already gone when the user
	    // comes back from the mail app.
	    finish();
	}
	
	public void goToHome(View view){
	    Intent intent = new Intent();
	    // MainActivity is started by a class name built from the package name, so it has to stay
	    // in this package.
	    intent.setClassName(this.getPackageName(),this.getPackageName()+".MainActivity");
	    startActivity(intent);
	}
	
	public void goBack(View view){
	    onBackPressed();
	}
}
