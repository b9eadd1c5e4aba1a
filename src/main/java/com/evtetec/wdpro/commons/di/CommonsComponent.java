/*
 * Dagger component interface that gives code holding it the shared commons objects: sticky event
 * bus, reachability monitor, analytics and crash helpers, authentication manager, sync adapter and
 * navigation listener.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Singleton;

/**
 * Dagger component for app commons.
 */
@Singleton
public interface CommonsComponent {

    StickyEventBus getStickyEventBus();

    ReachabilityMonitor getReachabilityMonitor();

    AnalyticsHelper getAnalyticsHelper();

    CrashHelper getCrashHelper();

    AuthenticationManager getAuthenticationManager();

    SyncAdapter getSyncAdapter();

    Navigator.NavigationListener getNavigationListener();

}
