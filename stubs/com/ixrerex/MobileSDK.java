// Stand-in for the card-scan SDK's base class (the SDK is not served). The scanner needs a camera,
// a device: a platform is supported when it has one, and the camera permission must be granted.
package com.ixrerex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

import java.util.ArrayList;
import java.util.List;

public abstract class MobileSDK {

	/** A theme for the SDK's activity; 0 means none. */
	protected int mCustomThemeId;

	public static boolean isSupportedPlatform() {
		return Camera.getNumberOfCameras() > 0;
	}

	protected static void checkSDKRequirements() throws PlatformNotSupportedException {
		if (!isSupportedPlatform()) {
			throw new PlatformNotSupportedException();
		}
	}

	protected static boolean hasAllRequiredPermissions(Activity activity) {
		return getMissingPermissions(activity).length == 0;
	}

	protected static String[] getMissingPermissions(Activity activity) {
		List<String> missing = new ArrayList<>();
		if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			missing.add(Manifest.permission.CAMERA);
		}
		return missing.toArray(new String[0]);
	}

	/** The intent that starts the SDK's activity. */
	public abstract Intent getIntent() throws MissingPermissionException;
}
