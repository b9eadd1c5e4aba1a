/*
 * Dialog click listener that dismisses whichever dialog delivered the click, ignoring which button
 * was pressed, so one instance can serve any button.
 */
package com.evtetec.wdpro.support.util;

import android.content.DialogInterface;

/**
 * DismissClickListener
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
