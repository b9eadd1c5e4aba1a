/*
 * Handles a broadcast carrying a package data URI. It injects its AuthenticationManager from the
 * application's component, then removes the named package from the user's account. Missing or
 * malformed data ends the call without action.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkLibComponentProvider;

import javax.inject.Inject;

/**
 * Removes a deleted application from the user's account.
 */
public class PackageRemovedReceiver extends BroadcastReceiver {

    @Inject
    AuthenticationManager authManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application object must implement ParkLibComponentProvider, otherwise this cast
        // throws ClassCastException.
        ParkLibComponentProvider parkLibComponentProvider = (ParkLibComponentProvider) context.getApplicationContext();
        parkLibComponentProvider.getParkLibComponent().inject(this);

        String uri_string = intent.getDataString();
        // Null or empty data yields null. "package:a.b.c" splits into two parts, with uri[1] =
        // "a.b.c"; data with a second colon gives three parts and is ignored.
        String[] uri = TextUtils.isEmpty(uri_string)? null: uri_string.split(":");

        // uri should be string like package:xxx
        if(uri == null || uri.length != 2) return;

        // remove the application from the account
        authManager.removeApplicationFromAccount(uri[1]);
    }
}
