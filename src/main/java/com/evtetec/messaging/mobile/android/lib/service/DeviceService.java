package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;

/** Device-related services */
public class DeviceService {
	private VersionService versionService;
	String PROFILE_PREFS = "PROFILE_PREFS";
	String APP_VERSION_CONCAT = "-appVersion";
	Context context = ContextProvider.getApplicationContext();

	/** @param versionService A {@link VersionService version service}. */
	public DeviceService(VersionService versionService) {
		this.versionService = versionService;
	}

	/** Saves the current app and OS versions for a profile.
	 * 
	 * @param profile	A {@link DeliveryProfile profile}.
	 */
	public final void saveProfile(DeliveryProfile profile) {
		// The preference file, the key suffixes and the context all come from versionService, not
		// from this class's fields of the same names.
		VersionService versionService = this.versionService;
		String id = profile.getId();
		String appVersion = DeviceDataUtils.getAppVersion(versionService.context);
		String osVersion = DeviceDataUtils.getOSVersion();
		// Keys are the profile id plus a suffix, so each profile
		// keeps its own pair of entries.
		SharedPreferences.Editor editor = versionService.context.getSharedPreferences(versionService.PROFILE_PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(id + versionService.APP_VERSION_CONCAT, appVersion);
		editor.putString(id + versionService.OS_VERSION_CONCAT, osVersion);
		// apply changes the in-memory preferences at once and writes to disk asynchronously.
		editor.apply();
	}
}
