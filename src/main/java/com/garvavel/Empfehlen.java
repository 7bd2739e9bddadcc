/*
 * Recommendation screen with three buttons, dispatched in onClick. Two of them open a share URL
 * built from string resources with ACTION_VIEW. The third builds an HTML mail, lets the user pick
 * a sending app and then closes this screen.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

public class Empfehlen extends Activity implements View.OnClickListener {
	private Button buttonEmpfehlenFacebook, buttonEmpfehlenTwitter, buttonEmpfehlenMail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Entry animation; onPause plays the matching exit animation.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.empfehlen);

		buttonEmpfehlenFacebook = (Button)findViewById(R.id.buttonEmpfehlenFacebook);
		buttonEmpfehlenTwitter = (Button)findViewById(R.id.buttonEmpfehlenTwitter);
		buttonEmpfehlenMail = (Button)findViewById(R.id.buttonEmpfehlenMail);

		buttonEmpfehlenFacebook.setOnClickListener(this);
		buttonEmpfehlenTwitter.setOnClickListener(this);
		buttonEmpfehlenMail.setOnClickListener(this);
	}

	protected void onPause() {
		overridePendingTransition( R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Each button id maps to one start method. Any other id does nothing.
		case R.id.buttonEmpfehlenTwitter:
			startActivityEmpfehlenTwitter();
			break;
		case R.id.buttonEmpfehlenFacebook:
			startActivityEmpfehlenFacebook();
			break;
		case R.id.buttonEmpfehlenMail:
			startActivityEmpfehlenMail();
			break;
		}
	}

	protected void startActivityEmpfehlenFacebook(){
		// The WebURL string is appended as it stands, without encoding.
		String facebookUrl = "http://www.facebook.com/sharer/sharer.php?u=" + getString(R.string.WebURL);

		Uri uri = Uri.parse(facebookUrl);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	protected void startActivityEmpfehlenTwitter(){
		// Both the text and the url query values come from string resources and are joined without
		// encoding.
		String tweetUrl = "https://twitter.com/intent/tweet?text=" + getString(R.string.TwitterText)+ "&url=" + getString(R.string.WebURL);
		Uri uri = Uri.parse(tweetUrl);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	protected void startActivityEmpfehlenMail(){
		// ACTION_SEND with subject and body only, so the user picks the recipient in the chosen
		// app.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.AppEmpfehlenMailBetreff));
		String line1 = "<p><b>"+getString(R.string.AppEmpfehlenMailText1)+"</b></p>";
		String line2 = "<p>"+getString(R.string.AppEmpfehlenMailText2)+"</p>";
		String line3 = "<br><a href = \""+getString(R.string.WebURL)+"\">"+getString(R.string.WebURL)+"</a>";
		String line4 = "<p>"+getString(R.string.AppEmpfehlenMailText3)+"</p>";
		// Html.fromHtml turns the four joined fragments into styled text, so the extra holds
		// formatted text rather than raw tags.
		sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(line1+line2+line3+line4));
		// The text/html type limits the chooser to apps that accept that type.
		sendIntent.setType("text/html");
		startActivity(Intent.createChooser(sendIntent, "Send mail..."));
		// Finishing here means returning from the mail app skips this screen.
		this.finish();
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
