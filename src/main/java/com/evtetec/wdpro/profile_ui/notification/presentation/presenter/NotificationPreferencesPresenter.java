/*
 * Drives the notification preferences screen. fetchNotificationPreferences requests the lists for
 * the view's tag, and toggleSubscriptionList shows one item as loading and sends an enable or
 * disable request. Replies arrive as events on the bus given to BasePresenter and are handled by
 * the two @Subscribe methods. These turn domain SubscriptionList objects into UISubscriptionList
 * rows through SubscriptionListTransformer, render either the rows or an ErrorModel, and record
 * analytics. The fetch and both handlers act only while a view is attached, using the inherited
 * view field.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.presenter;

import com.evtetec.wdpro.profile_ui.mvp.BasePresenter;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.ErrorModel;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.notification.presentation.transform.SubscriptionListTransformer;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesView;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class NotificationPreferencesPresenter extends BasePresenter<NotificationPreferencesView> {

    private final FetchNotificationPreferencesByTagInteractor fetchNotificationPreferencesByTagInteractor;
    private final EnableSubscriptionListInteractor enableSubscriptionListInteractor;
    private final DisableSubscriptionListInteractor disableSubscriptionListInteractor;
    /**
     * Its analyticsHelper is used directly for the page state after a successful fetch and for
     * each successful toggle.
     */
    public final NotificationPreferencesAnalyticsManager analyticsManager;

    @Inject
    public NotificationPreferencesPresenter(final FetchNotificationPreferencesByTagInteractor fetchNotificationPreferencesByTagInteractor, final EnableSubscriptionListInteractor enableSubscriptionListInteractor, final DisableSubscriptionListInteractor disableSubscriptionListInteractor, StickyEventBus bus, NotificationPreferencesAnalyticsManager analyticsManager) {
        super(bus);
        this.fetchNotificationPreferencesByTagInteractor = fetchNotificationPreferencesByTagInteractor;
        this.enableSubscriptionListInteractor = enableSubscriptionListInteractor;
        this.disableSubscriptionListInteractor = disableSubscriptionListInteractor;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Does nothing without an attached view. The loading indicator shown here is hidden in
     * onSubscriptionListsEvent whether the fetch succeeded or failed.
     */
    public void fetchNotificationPreferences() {
        if (this.isViewAttached()) {
            view.renderLoading();
            fetchNotificationPreferencesByTagInteractor.execute(view.getNotificationPreferencesTag());
        }
    }

    public void toggleSubscriptionList(final UISubscriptionList subscriptionList, boolean isSubscribed) {
        // Render the item in its loading state before the request is sent.
        final UISubscriptionList.Builder builder = new UISubscriptionList.Builder(subscriptionList);
        // The copy constructor of UISubscriptionList.Builder drops properties, so they are copied
        // here to keep them on both the re-rendered row and the request.
        for(Map.Entry<String, String> property : subscriptionList.properties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        // The row is shown in its requested state before any reply comes back.
        // onSubscriptionActionEvent later renders the list carried by the reply.
        builder.enabled = isSubscribed;
        builder.loading = true;
        final UISubscriptionList uiSubscriptionList = builder.build();
        view.render(uiSubscriptionList);
        // Rebuilds the domain object from the UI row with the same fields that
        // SubscriptionListUtils.builderFrom copies, plus enabled, which here equals isSubscribed.
        // The third constructor argument is passed as null.
        SubscriptionList.Builder builder1 = new SubscriptionList.Builder(uiSubscriptionList.id, uiSubscriptionList.name, null, uiSubscriptionList.description);
        for(Map.Entry<String, String> property : uiSubscriptionList.properties.entrySet()) {
            builder1.withProperty(property.getKey(), property.getValue());
        }
        builder1.enabled = uiSubscriptionList.enabled;
        final SubscriptionList subscriptionList1 = builder1.build();
        // Example: switching a row on calls the enable interactor with enabled true, and switching
        // it off calls the disable interactor with enabled false.
        if (isSubscribed) {
            enableSubscriptionListInteractor.execute(subscriptionList1);
        } else {
            disableSubscriptionListInteractor.execute(subscriptionList1);
        }

    }


    @Subscribe
    public void onSubscriptionListsEvent(SubscriptionListsEvent event) {
        if (this.isViewAttached()) {
            // The indicator is hidden first so that the success path and the failure path both
            // leave no spinner.
            view.hideLoading();
            if (event.isSuccess()) {
                // Each domain list becomes one row, in payload order, and the copy makes the
                // rendered list immutable.
                ImmutableList<UISubscriptionList> result = ImmutableList.copyOf(FluentIterable.from(event.payload)
                        .transform(new Function<SubscriptionList, UISubscriptionList>() {
                            @Override
                            public UISubscriptionList apply(SubscriptionList input) {
                                return SubscriptionListTransformer.from(input);
                            }
                        }));
                final NotificationPreferencesView viewAlias = view;
                viewAlias.render(result);
                NotificationPreferencesAnalyticsManager analyticsManager = this.analyticsManager;
                List<String> toggledOn = new ArrayList<>();
                List<String> toggledOff = new ArrayList<>();
                for (UISubscriptionList item : result) {
                    // Falls back to the id when a list has no name.
                    String name = item.name != null ? item.name : item.id;
                    if (item.enabled) {
                        toggledOn.add(name);
                    } else {
                        toggledOff.add(name);
                    }
                }
                // Example: A enabled, B disabled and an unnamed enabled list with id c1 give
                // toggled.on "A:c1" and toggled.off "B". An empty payload gives two empty strings.
                String toggledOnNames = Joiner.on(":").join(toggledOn);
                String toggledOffNames = Joiner.on(":").join(toggledOff);
                // Records the page state once per successful fetch. The manager's simple class
                // name is the second argument and the two joined name strings are the context
                // entries.
                analyticsManager.analyticsHelper.trackStateWithSTEM("tools/account/profile/notifications/accepted",
                        analyticsManager.getClass().getSimpleName(), Maps.immutableEntry("toggled.on", toggledOnNames),
                        Maps.immutableEntry("toggled.off", toggledOffNames));
            } else {
                // retry is true here, unlike for toggle failures, and the screen-level error
                // title, message and listener are used.
                ErrorModel error = new ErrorModel(event.throwable, view.getErrorTitle(), view.getErrorMessage(), true);
                view.render(error, view.getErrorListener());
            }
        }
    }

    @Subscribe
    public void onSubscriptionActionEvent(SubscriptionActionEvent event) {
        if (this.isViewAttached()) {
            // The returned list is rendered on both paths, before the success check.
            view.render(SubscriptionListTransformer.from(event.payload));
            if (event.isSuccess()) {
                SubscriptionList payload = event.payload;
                NotificationPreferencesAnalyticsManager analyticsManager = this.analyticsManager;
                String action;
                String key;
                // The payload's enabled flag, not the request, picks the action name and context
                // key: "ToggleOn" with toggled.on, or "ToggleOff" with toggled.off.
                if (payload.enabled) {
                    action = "ToggleOn";
                    key = "toggled.on";
                } else {
                    action = "ToggleOff";
                    key = "toggled.off";
                }
                String name = payload.name != null ? payload.name : payload.id;
                analyticsManager.analyticsHelper.trackAction(action, Maps.immutableEntry(key, name));
            } else {
                // retry is false for a failed toggle, and the subscription-specific message and
                // listener replace the screen-level ones.
                ErrorModel error = new ErrorModel(event.throwable, view.getErrorTitle(), view.getSubscriptionErrorMessage(), false);
                view.render(error, view.getSubscriptionErrorListener());
            }
        }
    }
}
