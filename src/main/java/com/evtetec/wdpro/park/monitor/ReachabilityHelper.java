/*
 * Reacts to network reachability events delivered through an Otto bus. When the network drops and
 * no banner is showing, it shows a warning banner on currentActivity, or a long toast if that
 * activity is not a FragmentActivity. When the network returns while a banner is showing, it
 * dismisses the current banner. On every reachable event it also asks the SSO helper to check the
 * login for currentActivity. currentActivity is a public field read at event time, and this class
 * never sets it, so its owner must keep it pointing at the foreground activity.
 */
package com.evtetec.wdpro.park.monitor;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.SSOParksHelper;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows a network error banner when the network is unreachable and checks the SSO login
 * when it becomes reachable again.
 */
@Singleton
public final class ReachabilityHelper {

    public final ReachabilityMonitor reachabilityMonitor;
    public final Bus bus;
    public final AnalyticsReachabilityTracker reachabilityTracker;
    public final Set<Class<? extends BaseActivity>> excludedClassSet;
    private final SSOParksHelper ssoParksHelper;
    public Activity currentActivity;
    /**
     * Guards against stacking banners: it is set when a banner is shown and cleared only by the
     * banner's dismiss callback.
     */
    public boolean bannerIsVisible;
    public final AtomicBoolean isTracking = new AtomicBoolean(false);

    @Inject
    public ReachabilityHelper(Bus bus, ReachabilityMonitor reachabilityMonitor, SSOParksHelper ssoParksHelper,
                              AnalyticsReachabilityTracker reachabilityTracker,
                              Set<Class<? extends BaseActivity>> excludedClassSet) {
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        this.ssoParksHelper = ssoParksHelper;
        this.reachabilityTracker = reachabilityTracker;
        this.excludedClassSet = excludedClassSet;
    }

    /**
     * Otto calls this only while this object is registered on the bus; this class does not
     * register itself.
     */
    @Subscribe
    public void onNetworkReachabilityEvent(final ReachabilityMonitor.NetworkReachabilityEvent event) {
        /* network error and no current banner being displayed, display one */
        if (!event.reachable && !bannerIsVisible) {
            showNetworkErrorBanner(currentActivity);
        } else if (event.reachable && bannerIsVisible) {
            /* network is on now, remove the existing banner */
            Banner.dismissCurrentBanner();
        }

        // Runs on each reachable event, whether or not a banner was showing.
        if (event.reachable) {
            ssoParksHelper.checkSSOLogin(currentActivity);
        }
    }

    public void showNetworkErrorBanner(Activity activity) {
        // The banner needs a FragmentActivity. Any other activity gets a toast instead, which
        // leaves bannerIsVisible unchanged, so the next unreachable event tries again.
        if (activity instanceof FragmentActivity) {
            Banner.Builder builder = Banner.fromNetworkError((FragmentActivity) activity)
                    .addListener(new ErrorBannerFragment.ErrorBannerListener() {
                        @Override
                        public void onErrorBannerRetry(String tag) {
                            // no retry action
                        }

                        @Override
                        public void onErrorBannerDismiss(String tag) {
                            bannerIsVisible = false;
                        }
                    });
            builder.bannerType = Banner.BannerType.WARNING;
            builder.isCancelable = true;
            builder.show();

            bannerIsVisible = true;
        } else {
            Toast.makeText(activity, activity.getString(R.string.common_no_internet_connection), Toast.LENGTH_LONG)
                    .show();
        }
    }


}
