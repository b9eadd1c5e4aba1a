/*
 * Holds an activity, a message and an analytics helper for a rate prompt, and supplies a dialog
 * click listener that reports which button was pressed as an analytics action in the "Feedback
 * Prompt" link category.
 */
package com.evtetec.wdpro.rate_app.views;

import android.app.Activity;
import android.content.DialogInterface;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.google.common.collect.Maps;

public final class AppRateDialog {

	public Activity activity;
	public String message;
	public AnalyticsHelper analyticsHelper;

	public AppRateDialog(final Activity activity, final String message, final AnalyticsHelper analyticsHelper) {
		this.activity = activity;
		this.message = message;
		this.analyticsHelper = analyticsHelper;
	}

	public static final class RateTrackListener implements DialogInterface.OnClickListener {
		AnalyticsHelper analyticsHelper;
		
		public RateTrackListener(final AnalyticsHelper analyticsHelper) {
			this.analyticsHelper = analyticsHelper;
		}
		 
		@Override
		public final void onClick(DialogInterface dialog, int button) {
			// A button code other than positive, negative or neutral keeps this initial value, and
			// the action is still tracked with it.
			String command = "";
			switch (button) {
			case DialogInterface.BUTTON_POSITIVE:
			    command = "Send feedback now";			    
			    break;
			case DialogInterface.BUTTON_NEGATIVE:
			    command = "No, Thanks";			    		    
			    break;
			case DialogInterface.BUTTON_NEUTRAL:
				command = "Remind me later";	
			}
			analyticsHelper.trackAction(command, Maps.immutableEntry("link.category", "Feedback Prompt"));
		}

	 }
}
