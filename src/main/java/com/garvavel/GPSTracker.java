/*
 * Takes one snapshot of the location in the constructor and never refreshes it, so seeing a newer
 * fix needs a new instance. canGetLocation tells only whether a provider is on, whether or not a
 * location was found.
 */
package com.garvavel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Liest den letzten bekannten Standort aus dem GPS- bzw. Netzwerk-Provider.
 * Ohne Standort liefern getLatitude() und getLongitude() 0.0.
 */
public class GPSTracker {

	private final Context mContext;
	/**
	 * True when GPS or the network provider is enabled, even when neither has a last known
	 * location.
	 */
	public boolean canGetLocation = false;
	private Location location;

	public GPSTracker(Context context) {
		mContext = context;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		canGetLocation = gps_enabled || network_enabled;
		// GPS is asked first. The network provider is asked only when GPS is off or had no last
		// fix, so a GPS fix wins even over a newer network one.
		if (gps_enabled) {
			location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		if (location == null && network_enabled) {
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
	}

	public double getLatitude() {
		return location == null ? 0.0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0.0 : location.getLongitude();
	}

	/**
	 * Fragt den Nutzer, ob er die Standort-Einstellungen oeffnen will.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle("GPS");
		alertDialog.setMessage("GPS ist nicht aktiviert. Zu den Einstellungen?");
		alertDialog.setPositiveButton("Einstellungen", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Started from the stored context, this intent opens the system screen where
				// location sources are switched on.
				mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling only closes the dialog; canGetLocation and location keep the values
				// the constructor set.
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
}
