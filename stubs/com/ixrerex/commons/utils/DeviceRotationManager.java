// Stand-in for the card-scan SDK's rotation helper (the SDK is not served): reads the display.
package com.ixrerex.commons.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class DeviceRotationManager {
	private final Activity activity;

	public DeviceRotationManager(Activity activity) {
		this.activity = activity;
	}

	public boolean isScreenPortrait() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/** One of the Surface.ROTATION_* values. */
	public int getDisplayRotation() {
		return activity.getWindowManager().getDefaultDisplay().getRotation();
	}
}
