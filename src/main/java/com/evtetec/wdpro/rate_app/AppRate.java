package com.evtetec.wdpro.rate_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

/**
 * The rate prompt's settings and state, kept in their own preferences file so that a reset clears
 * nothing else. The host decides when to show the dialog; every way of leaving it comes here:
 * rating opens the store page, and rating or refusing stops the prompt for good.
 */
public final class AppRate implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	static final String PREFS_NAME = "app_rate_prefs";

	public final Activity hostActivity;
	public final SharedPreferences preferences;
	public AlertDialog.Builder dialogBuilder;
	public DialogInterface.OnClickListener clickListener;
	public boolean showIfHasCrashed = true;
	public long minLaunchesUntilPrompt;
	public long minDaysUntilPrompt;
	public long daysToReset = -1L;
	public long maxOccurrences = -1L;
	public long intervalBetweenOccurrences;

	public AppRate(final Activity hostActivity) {
		this.hostActivity = hostActivity;
		this.preferences = hostActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getApplicationName(final Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		return String.valueOf(context.getPackageManager().getApplicationLabel(applicationInfo));
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String packageName = hostActivity.getPackageName();
			try {
				hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
			preferences.edit().putBoolean("dont_show_again", true).commit();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			preferences.edit().putBoolean("dont_show_again", true).commit();
			break;
		default:
			// "Remind me later": the next prompt comes with the next interval of launches
			break;
		}
		dialog.dismiss();
		if (clickListener != null) {
			clickListener.onClick(dialog, which);
		}
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
	}
}
