package com.evtetec.wdpro.ref_unify_messaging.deeplink.model;

import android.app.Activity;

/**
 * A container for destination redirection for a given Deep Link
 */
public final class DeepLinkEntry {

    public String uri;

    public Class<? extends Activity> activityClass;
}
