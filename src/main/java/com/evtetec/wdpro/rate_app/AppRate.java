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
import android.text.format.DateUtils;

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

	/**
	 * Counts one launch and shows the prompt when it is due; the host calls it once per launch,
	 * after setting the thresholds.
	 */
	public void init() {
		// Start over once the reset period has passed since the first launch
		long firstLaunchDate = preferences.getLong("date_firstlaunch", 0L);
		// A daysToReset of -1 turns the reset off. With 365 and a first launch stored at time T,
		// every counter is cleared once the clock passes T + 365 × 86,400,000 ms. A missing
		// first-launch date reads as 0, so the clear also runs before the very first counted
		// launch.
		if (daysToReset >= 0L
				&& System.currentTimeMillis() >= firstLaunchDate + daysToReset * DateUtils.DAY_IN_MILLIS) {
			preferences.edit().clear().commit();
			firstLaunchDate = 0L;
		}
		// Nothing is counted or shown once the user has chosen not to be asked again. The same
		// holds after a recorded crash, unless showIfHasCrashed is set.
		if (!preferences.getBoolean("dont_show_again", false)
				&& (!preferences.getBoolean("pref_app_has_crashed", false) || showIfHasCrashed)) {
			if (!showIfHasCrashed) {
				Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				// The instanceof check keeps repeated launches from wrapping the handler
				// inside another copy of itself. The previous default handler is passed to the new
				// one.
				if (!(defaultHandler instanceof ExceptionHandler)) {
					Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(defaultHandler, hostActivity));
				}
			}
			SharedPreferences.Editor editor = preferences.edit();
			// The launch counter goes up on every eligible call; FinderActivity calls this in every
			// onCreate, including recreation after a configuration change. It is persisted only by the commit at the end.
			long launchCount = preferences.getLong("launch_count", 0L) + 1L;
			editor.putLong("launch_count", launchCount);
			// The first counted launch stamps the start date that both the day minimum and the
			// reset period are measured from.
			if (firstLaunchDate == 0L) {
				firstLaunchDate = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", firstLaunchDate);
			}
			// A launch is eligible only when both the launch minimum and the day minimum, measured
			// from the first launch, are met. With 7 launches and 0 days, the seventh launch is
			// the first eligible one.
			if (launchCount >= minLaunchesUntilPrompt
					&& System.currentTimeMillis() >= firstLaunchDate + minDaysUntilPrompt * DateUtils.DAY_IN_MILLIS) {
				// Counting starts at the launch minimum, so with FinderActivity's values (minimum 7,
				// interval 7) the prompt falls on launches 7, 14, 21 and so on, where
				// launchesSinceMinimum is 0, 7 and 14. An interval of 0 skips the modulo, so every
				// eligible launch is a candidate and there is no division by zero.
				long launchesSinceMinimum = launchCount - minLaunchesUntilPrompt;
				if (intervalBetweenOccurrences == 0L
						|| launchesSinceMinimum % intervalBetweenOccurrences == 0L) {
					long occurrenceCount = preferences.getLong("occurrence_count", 0L) + 1L;
					// -1 removes the cap. With a cap of 3 the counter is stored only when a dialog
					// is shown, so it stops at 3, and no further dialog appears until the reset
					// period clears the preferences.
					if (maxOccurrences == -1L || occurrenceCount <= maxOccurrences) {
						editor.putLong("occurrence_count", occurrenceCount);
						// FinderActivity assigns a builder, so this branch is the one it takes. The other branch builds a plain three-button dialog.
						if (dialogBuilder != null) {
							// The dialog buttons only exist after show(), so their labels are read
							// after it. Each button is then re-registered with AppRate as its
							// click listener.
							AlertDialog rateDialog = dialogBuilder.create();
							rateDialog.show();
							// Route the button clicks of the custom dialog through AppRate
							String positiveText = (String) rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText();
							String neutralText = (String) rateDialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText();
							String negativeText = (String) rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText();
							rateDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, this);
							rateDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, this);
							rateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, this);
							// Cancelling the dialog goes to AppRate as well, so every way of
							// leaving it reaches the same listener.
							rateDialog.setOnCancelListener(this);
						} else {
							String title = "Rate " + AppRate.getApplicationName(hostActivity.getApplicationContext());
							String message = "If you enjoy using "
									+ AppRate.getApplicationName(hostActivity.getApplicationContext())
									+ ", please take a moment to rate it. Thanks for your support!";
							new AlertDialog.Builder(hostActivity).setTitle(title).setMessage(message)
									.setPositiveButton("Rate it !", this).setNegativeButton("No thanks", this)
									.setNeutralButton("Remind me later", this).setOnCancelListener(this).create().show();
						}
					}
				}
			}
			// Counter and date updates reach storage only here, once per launch, whether or not a
			// dialog was shown.
			editor.commit();
		}
	}
}
