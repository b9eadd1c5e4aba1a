package com.evtetec.messaging.mobile.android.lib;

public final class BuildConfig {
}
