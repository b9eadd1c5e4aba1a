package com.evtetec.wdpro.commons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

/**
 * Base of the app's activities: takes the analytics helper, the authentication manager and the
 * navigation listener from the application's commons component, and navigates through its own
 * Navigator into R.id.fragment_container. It receives the bus's events while resumed.
 */
public class BaseActivity extends AppCompatActivity implements NavigationExecutor {

    /**
     * Request code of the sign-in screen. Its string form keys the navigation parked while the
     * user signs in.
     */
    public static final Integer REQUEST_SIGNIN = 4000;

    protected Navigator navigator;

    protected AnalyticsHelper analyticsHelper;

    protected AuthenticationManager authenticationManager;

    protected StickyEventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so fragments restored there already find them.
        CommonsComponent commonsComponent = ((CommonsComponentProvider) getApplication()).getCommonsComponent();
        analyticsHelper = commonsComponent.getAnalyticsHelper();
        authenticationManager = commonsComponent.getAuthenticationManager();
        bus = commonsComponent.getStickyEventBus();
        navigator = new Navigator(this, R.id.fragment_container, commonsComponent.getNavigationListener());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void navigate(String destination, NavigationEntry<?> entry) {
        navigator.navigateTo(entry);
    }

    /**
     * A successful sign-in resumes the navigation that was parked until it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGNIN && resultCode == RESULT_OK) {
            navigator.executePendingNavigation(REQUEST_SIGNIN.toString());
        }
    }
}
