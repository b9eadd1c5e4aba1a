/*
 * Builds the list of request interceptors for the HTTP client. AcceptLanguageInterceptor is always
 * first, and SoftLaunchInterceptor is appended only while the soft-launch flag is set.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.interceptors.AcceptLanguageInterceptor;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.park.httpclient.interceptors.SoftLaunchInterceptor;
import com.evtetec.wdpro.park.settings.Settings;

import java.util.ArrayList;
import java.util.List;

final class SoftLaunchInterceptorFactory implements HttpApiClient.InterceptorFactory {
    final ParkLibModule parkLibModule;
    final DisneyLocale locale;
    final Settings settings;

    SoftLaunchInterceptorFactory(ParkLibModule parkLibModule, DisneyLocale locale, Settings settings) {
        this.parkLibModule = parkLibModule;
        this.locale = locale;
        this.settings = settings;
    }

    @Override
    public List<Interceptor> createInterceptors() {
        // A new list is made on each call, so a caller changing it does not affect later lists.
        List<Interceptor> interceptors = new ArrayList<>();

        interceptors.add(new AcceptLanguageInterceptor(locale));
        // The flag is read on every call rather than at construction. A change to settings.config
        // shows up in the next list.
        if(settings.config.softLaunchEnabled) {
            interceptors.add(new SoftLaunchInterceptor());
        }

        return interceptors;
    }
}
