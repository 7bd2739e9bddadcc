/*
 * Settings screen with five checkboxes whose states are kept as "1"/"0" strings in the default
 * SharedPreferences. onCreate reads the stored values and checks the boxes to match, and onClick
 * writes each change back at once. The AlleAnzeigen box and the four filter boxes exclude each
 * other: checking AlleAnzeigen clears every filter, checking a filter clears AlleAnzeigen, and
 * clearing the last filter that is on checks AlleAnzeigen again.
 */
package com.garvavel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

public class Einstellungen extends Activity implements View.OnClickListener {

	/**
	 * Bound in onCreate; onClick reads and sets them, so onCreate must run before any click.
	 */
	public  CheckBox AlleAnzeigen, Barrierefrei, HundeErlaubt, InternetVorhanden, Bargeldlos;
	/**
	 * Copies of the stored strings, read only in onCreate; onClick reads the preferences again
	 * instead of using these.
	 */
	private String alleAnzeigen, barrierefrei, hundeErlaubt, internetVorhanden, bargeldlos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.einstellungen);

		AlleAnzeigen = (CheckBox)findViewById(R.id.checkBoxAlleAnzeigen);
		Barrierefrei = (CheckBox)findViewById(R.id.checkBoxBarrierefrei);
		HundeErlaubt = (CheckBox)findViewById(R.id.checkBoxHundeErlaubt);
		InternetVorhanden = (CheckBox)findViewById(R.id.checkBoxInternetVorhanden);
		Bargeldlos = (CheckBox)findViewById(R.id.checkBoxBargeldlosBezahlen);

		AlleAnzeigen.setOnClickListener(this);
		Barrierefrei.setOnClickListener(this);
		HundeErlaubt.setOnClickListener(this);
		InternetVorhanden.setOnClickListener(this);
		Bargeldlos.setOnClickListener(this);

		// The editor is committed only in the repair branch below; the other branches in onCreate
		// only set checkboxes.
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = mypreferences.edit();

		// Defaults are "1" for AlleAnzeigen and "0" for each filter, so a first start shows only
		// AlleAnzeigen checked.
		alleAnzeigen  = mypreferences.getString("AlleAnzeigen", "1");
		barrierefrei  = mypreferences.getString("Barrierefrei", "0");
		hundeErlaubt  = mypreferences.getString("HundeErlaubt", "0");
		internetVorhanden  = mypreferences.getString("InternetVorhanden", "0");
		bargeldlos  = mypreferences.getString("Bargeldlos", "0");

		if (alleAnzeigen.equals("1"))
		{
			AlleAnzeigen.setChecked(true);
		}
		else
		{
			// AlleAnzeigen stored as "0" with no filter set would leave nothing checked, so the
			// "1" is restored and saved.
			if (barrierefrei.equals("0") && hundeErlaubt.equals("0") && internetVorhanden.equals("0") && bargeldlos.equals("0"))
			{
				AlleAnzeigen.setChecked(true);
				editor.putString("AlleAnzeigen", "1");
				editor.commit();
			}
			else
			{
				AlleAnzeigen.setChecked(false);
			}
		}

		// Any stored value other than "1" counts as unchecked.
		if (barrierefrei.equals("1"))
		{
			Barrierefrei.setChecked(true);
		}
		else
		{
			Barrierefrei.setChecked(false);
		}
		if (hundeErlaubt.equals("1"))
		{
			HundeErlaubt.setChecked(true);
		}
		else
		{
			HundeErlaubt.setChecked(false);
		}
		if (internetVorhanden.equals("1"))
		{
			InternetVorhanden.setChecked(true);
		}
		else
		{
			InternetVorhanden.setChecked(false);
		}
		if (bargeldlos.equals("1"))
		{
			Bargeldlos.setChecked(true);
		}
		else
		{
			Bargeldlos.setChecked(false);
		}
	}

	/**
	 * Plays the exit animation, the reverse of the one set in onCreate.
	 */
	protected void onPause() {
		overridePendingTransition( R.anim.hold, R.anim.push_out_to_right);
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// The checkbox has already toggled when onClick runs, so isChecked() gives the new state.
		SharedPreferences mypreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = mypreferences.edit();
		switch (v.getId()) {
		case R.id.checkBoxAlleAnzeigen:

			if (AlleAnzeigen.isChecked())
			{
				editor.putString("AlleAnzeigen", "1");
				// setChecked does not fire the click listener, so these changes do not re-enter
				// onClick.
				Barrierefrei.setChecked(false);
				editor.putString("Barrierefrei", "0");
				HundeErlaubt.setChecked(false);
				editor.putString("HundeErlaubt", "0");
				InternetVorhanden.setChecked(false);
				editor.putString("InternetVorhanden", "0");
				Bargeldlos.setChecked(false);
				editor.putString("Bargeldlos", "0");
				editor.commit();
			}
			else
			{
				// AlleAnzeigen cannot be turned off by clicking it; only checking a filter clears
				// it. The stored "1" is left as is.
				AlleAnzeigen.setChecked(true);
			}
			break;
		case R.id.checkBoxBarrierefrei:
			if (Barrierefrei.isChecked())
			{
				editor.putString("Barrierefrei", "1");
				AlleAnzeigen.setChecked(false);
				editor.putString("AlleAnzeigen", "0");
				editor.commit();
			}
			else
			{
				editor.putString("Barrierefrei", "0");
				// The other three filters are read from the preferences, which match their boxes.
				// Example: only Barrierefrei on, the user unchecks it, the others are all "0", so
				// AlleAnzeigen returns to "1".
				if (mypreferences.getString("HundeErlaubt", "0").equals("0") && mypreferences.getString("InternetVorhanden", "0").equals("0") && mypreferences.getString("Bargeldlos", "0").equals("0"))
				{
					AlleAnzeigen.setChecked(true);
					editor.putString("AlleAnzeigen", "1");
				}
				editor.commit();
			}
			break;
		case R.id.checkBoxHundeErlaubt:
			if (HundeErlaubt.isChecked())
			{
				editor.putString("HundeErlaubt", "1");
				AlleAnzeigen.setChecked(false);
				editor.putString("AlleAnzeigen", "0");
				editor.commit();
			}
			else
			{
				editor.putString("HundeErlaubt", "0");
				// Same rule as for Barrierefrei, with this box's own key left out of the check.
				if (mypreferences.getString("Barrierefrei", "0").equals("0") && mypreferences.getString("InternetVorhanden", "0").equals("0") && mypreferences.getString("Bargeldlos", "0").equals("0"))
				{
					AlleAnzeigen.setChecked(true);
					editor.putString("AlleAnzeigen", "1");
				}
				editor.commit();
			}
			break;
		case R.id.checkBoxInternetVorhanden:
			if (InternetVorhanden.isChecked())
			{
				editor.putString("InternetVorhanden", "1");
				AlleAnzeigen.setChecked(false);
				editor.putString("AlleAnzeigen", "0");
				editor.commit();
			}
			else
			{
				editor.putString("InternetVorhanden", "0");
				// Same rule, leaving out InternetVorhanden.
				if (mypreferences.getString("Barrierefrei", "0").equals("0") && mypreferences.getString("HundeErlaubt", "0").equals("0") && mypreferences.getString("Bargeldlos", "0").equals("0"))
				{
					AlleAnzeigen.setChecked(true);
					editor.putString("AlleAnzeigen", "1");
				}
				editor.commit();
			}
			break;
		case R.id.checkBoxBargeldlosBezahlen:
			if (Bargeldlos.isChecked())
			{
				editor.putString("Bargeldlos", "1");
				AlleAnzeigen.setChecked(false);
				editor.putString("AlleAnzeigen", "0");
				editor.commit();
			}
			else
			{
				editor.putString("Bargeldlos", "0");
				// Same rule, leaving out Bargeldlos.
				if (mypreferences.getString("Barrierefrei", "0").equals("0") && mypreferences.getString("HundeErlaubt", "0").equals("0") && mypreferences.getString("InternetVorhanden", "0").equals("0"))
				{
					AlleAnzeigen.setChecked(true);
					editor.putString("AlleAnzeigen", "1");
				}
				editor.commit();
			}
			break;
		}
	}

	/**
	 * Starts MainActivity by a class name built from the package name. The View parameter fits the
	 * signature of an XML onClick handler.
	 */
	public void goToHome(View view){
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), this.getPackageName() + ".MainActivity");
		startActivity(intent);
	}

	/**
	 * Acts like the system back key, so the activity finishes and onPause runs the exit animation.
	 */
	public void goBack(View view){
		onBackPressed();
	}
}
