package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device with Google Play services: Robolectric's has no signed services package for the real
 * check to find.
 */
@Implements(GooglePlayServicesUtil.class)
public class ShadowPlayServices {

	@Implementation
	protected static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
