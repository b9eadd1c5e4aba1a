/*
 * Declares what the notification preferences screen offers its presenter: rendering the whole
 * collection of lists or one changed list, plus the listener, message and tag used when updating a
 * subscription fails, on top of the loading indicator calls.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import com.evtetec.wdpro.profile_ui.mvp.LoadingIndicatorView;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

import java.util.Collection;

/**
 * @see NotificationPreferencesFragment
 *
 */
public interface NotificationPreferencesView extends LoadingIndicatorView {
    void render(Collection<UISubscriptionList> uiSubscriptionList);

    void render(UISubscriptionList uiSubscriptionList);

    ErrorBannerFragment.ErrorBannerListener getSubscriptionErrorListener();

    String getSubscriptionErrorMessage();

    String getNotificationPreferencesTag();
}
