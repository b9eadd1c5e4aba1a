/*
 * Wraps the injected AnalyticsHelper in a singleton-scoped object.
 * NotificationPreferencesPresenter reaches the helper through the public field to track states and
 * actions.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationPreferencesAnalyticsManager {

    public AnalyticsHelper analyticsHelper;

    @Inject
    public NotificationPreferencesAnalyticsManager(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }
}
