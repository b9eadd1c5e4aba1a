package com.evtetec.wdpro.profile_ui.ui.views;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The blocking progress indicator of the profile screens: a progress dialog without title or
 * message.
 */
public class DLRProgressBar extends ProgressDialog {

    public DLRProgressBar(Context context) {
        super(context);
    }
}
