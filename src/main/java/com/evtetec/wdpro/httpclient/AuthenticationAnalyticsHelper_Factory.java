/*
 * Builds AuthenticationAnalyticsHelper from a CrashHelper provider for dependency injection.
 * create wraps the provider, and each get call asks the provider for a CrashHelper and returns a
 * new helper, with nothing cached.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.analytics.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAnalyticsHelper_Factory implements Factory<AuthenticationAnalyticsHelper> {
    private final Provider<CrashHelper> crashHelperProvider;

    public final AuthenticationAnalyticsHelper get() {
        return new AuthenticationAnalyticsHelper(this.crashHelperProvider.get());
    }

    private AuthenticationAnalyticsHelper_Factory(Provider<CrashHelper> crashHelper) {
        // This null check runs only when Java assertions are enabled.
        assert crashHelper != null;
        this.crashHelperProvider = crashHelper;
    }

    public static Factory<AuthenticationAnalyticsHelper> create(Provider<CrashHelper> crashHelper) {
        return new AuthenticationAnalyticsHelper_Factory(crashHelper);
    }
}
