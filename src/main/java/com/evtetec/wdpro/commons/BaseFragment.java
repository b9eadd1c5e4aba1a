package com.evtetec.wdpro.commons;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

/**
 * Base of the app's fragments: takes the analytics helper and the authentication manager from the
 * application's commons component when attached, and receives the bus's events while resumed.
 */
public abstract class BaseFragment extends Fragment {

    protected AnalyticsHelper analyticsHelper;

    protected AuthenticationManager authenticationManager;

    protected StickyEventBus bus;

    @Override
    public void onAttach(Context context) {
        // Set before super.onAttach, which calls onAttach(Activity) of subclasses.
        CommonsComponent commonsComponent =
                ((CommonsComponentProvider) context.getApplicationContext()).getCommonsComponent();
        analyticsHelper = commonsComponent.getAnalyticsHelper();
        authenticationManager = commonsComponent.getAuthenticationManager();
        bus = commonsComponent.getStickyEventBus();
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * The page name the fragment's screen is tracked under.
     */
    public abstract String getAnalyticsPageName();
}
