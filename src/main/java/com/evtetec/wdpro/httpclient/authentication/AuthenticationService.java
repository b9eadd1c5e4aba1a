package com.evtetec.wdpro.httpclient.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Serves the account authenticator to the system's AccountManager. Subclasses hand in the
 * authentication manager, which must be set before onCreate runs.
 */
public abstract class AuthenticationService extends Service {

    private Authenticator authenticator;

    public abstract AuthenticationManager getAuthenticationManager();

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this, getAuthenticationManager());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
