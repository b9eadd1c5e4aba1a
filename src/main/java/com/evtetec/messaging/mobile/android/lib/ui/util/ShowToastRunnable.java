/*
 * Shows its text as a long-duration toast in its context when run; both fields must be set first.
 */
package com.evtetec.messaging.mobile.android.lib.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Show toast runnable
 */
final class ShowToastRunnable implements Runnable {
    String text;
    Context context;
    @Override
    public final void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
