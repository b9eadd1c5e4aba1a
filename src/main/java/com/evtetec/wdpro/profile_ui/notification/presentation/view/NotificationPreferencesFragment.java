package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.ErrorModel;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.EnableNotificationsDelegateAdapter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.NotificationPreferencesAdapter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.UISubscriptionListDelegateAdapter;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.widget.LineDividerItemDecoration;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Applying UI design on Universal Messaging notification preferences. This present a view containing a collection
 * of {@link UISubscriptionList}, showing them toggled for the give moment the subscription list is active. Also,
 * handles the visualization of App notification, showing a prompt to enable the app notification if the phone is
 * configured this way.
 *
 */
public final class NotificationPreferencesFragment extends ProfileBaseFragment
        implements NotificationPreferencesView, EnableNotificationsDelegateAdapter.EnableNotificationsListener,
        UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener {

    /**
     * Filled in onCreate by the component injection; it must be set before onResume uses it.
     */
    @Inject
    protected NotificationPreferencesPresenter presenter;

    private NotificationPreferencesAdapter notificationPreferencesAdapter;

    /**
     * Takes no arguments; all data is fetched by the presenter once the fragment resumes.
     */
    public static NotificationPreferencesFragment newInstance() {
        return new NotificationPreferencesFragment();
    }

    /**
     * default constructor
     */
    public NotificationPreferencesFragment() {
        // required empty public constructor
    }

    /**
     * the creation of the fragment
     *
     * @param savedInstanceState previous saved state
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The application of the host activity must implement ProfileUIComponentProvider,
        // otherwise this cast throws ClassCastException.
        super.onCreate(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
    }

    /**
     * the creation of the view
     *
     * @param inflater           layout inflater
     * @param container          container view
     * @param savedInstanceState previous saved state
     * @return the inflated view
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_notification_preferences, container, false);
    }

    /**
     * building the view after being created
     *
     * @param view               pre inflated view
     * @param savedInstanceState previous saved instance state
     * @see Fragment#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView notificationRecycleView = (RecyclerView) view.findViewById(R.id.notification_preference_recycler);
        // The fragment serves as both listeners, so the enable button and every row toggle come
        // back to this class.
        notificationPreferencesAdapter = new NotificationPreferencesAdapter(getContext(), this, this);
        notificationRecycleView.setAdapter(notificationPreferencesAdapter);
        notificationRecycleView.addItemDecoration(new LineDividerItemDecoration(getContext()));
        notificationRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_push_notification_preferences_screen_name));
    }

    /**
     * attach the view itself to the fragment, it connects through the presenter to show the data.
     *
     * @see Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Attached and registered here and undone in onPause, so the presenter only delivers
        // results while the fragment is in the foreground.
        presenter.attachView(this);
        presenter.bus.register(presenter);
        //check if is enable
        NotificationManagerCompat compat = NotificationManagerCompat.from(getContext());
        // With app notifications off, only the enable section is shown and nothing is fetched.
        // Otherwise the list is cleared and reloaded, so coming back from system settings after
        // enabling brings the subscriptions in.
        if (!compat.areNotificationsEnabled()) {
            notificationPreferencesAdapter.showEnableNotificationsSection();
        }
        else {
            notificationPreferencesAdapter.clearItems();
            presenter.fetchNotificationPreferences();
        }
    }

    /**
     * unregister the presenter from the bus and remove the view from the presenter
     *
     * @see Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // Reverse order of onResume: the presenter leaves the bus before losing its view, so no
        // bus event reaches it without a view.
        presenter.bus.unregister(presenter);
        presenter.detachView();
    }

    /**
     * Gets the title displayed at the header of the page
     *
     * @return the title for the page
     */
    @Override
    protected int getHeaderTitle() {
        return R.string.profile_row_push_notification_preferences_header;
    }

    /**
     * Gets the analytics page name when this view is displayed
     *
     * @return the analytics page name
     */
    @Override
    public String getAnalyticsPageName() {
        // Reports a page name only while notifications are disabled, which is when the enable
        // section is shown; otherwise it returns the literal "ignore".
        return !NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? "tools/account/profile/notifications" : "ignore";
    }

    /**
     * Display the list of subscriptions provided by the presenter
     *
     * @param uiSubscriptionList the list of subscriptions
     */
    @Override
    public void render(final Collection<UISubscriptionList> uiSubscriptionList) {
        notificationPreferencesAdapter.showUISubscriptionLists(uiSubscriptionList);
    }

    /**
     * Display the changes on {@link UISubscriptionList} provided by the presenter
     *
     * @param uiSubscriptionList the subscription list with the changes
     */
    @Override
    public void render(final UISubscriptionList uiSubscriptionList) {
        notificationPreferencesAdapter.subscriptionListChanged(uiSubscriptionList);
    }

    /**
     * Display an expected error when using the list or switching subscriptions on/off
     *
     * @param errorModel  the error model
     * @param UISubscriptionListError the error listener
     */
    @Override
    public void render(final ErrorModel errorModel, final ErrorBannerFragment.ErrorBannerListener UISubscriptionListError) {
        // Retry and cancel options come from the error model; the given listener receives the
        // retry and dismiss callbacks.
        Banner.Builder builder = Banner.from(errorModel.message, "ERROR_NOTIFICATION_TAG", getActivity());
        builder.title = errorModel.title;
        Banner.Builder bannerBuilder = builder.addListener(UISubscriptionListError);
        if (errorModel.retry) {
            bannerBuilder.withRetry();
        }
        if (errorModel.cancelable) {
            bannerBuilder.isCancelable = true;
        }
        bannerBuilder.show();
    }

    /**
     * Display a loading indicator on the view
     */
    @Override
    public void renderLoading() {
        showProgress();
    }

    /**
     * Hide the loading indicator
     */
    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Gets the title for the error banner on fetching notification preferences
     * @return the title
     */
    @Override
    public String getErrorTitle() {
        return getString(R.string.notification_preferences_error_banner_try_again_title);
    }

    /**
     * Gets the message for the error banner on fetching notification preferences
     * @return the message
     */
    @Override
    public String getErrorMessage() {
        return getString(R.string.notification_preferences_loading_error_banner_message);
    }

    /**
     * Gets the error listener for the error banner on fetching notification preferences
     * @return the error listener
     */
    @Override
    public ErrorBannerFragment.ErrorBannerListener getErrorListener() {
        return new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(final String tag) {
                // Retry repeats the full fetch.
                presenter.fetchNotificationPreferences();
            }

            @Override
            public void onErrorBannerDismiss(final String tag) {
                // Dismissing a failed load closes the screen; the null check covers a fragment
                // that is no longer attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
    }

    /**
     * Gets the error listener for the error banner on updating subscriptions
     * @return the error listener
     */
    @Override
    public ErrorBannerFragment.ErrorBannerListener getSubscriptionErrorListener() {
        // A failed subscription update only shows a message; retry and dismiss do nothing here.
        return new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(final String tag) {
                // do nothing
            }

            @Override
            public void onErrorBannerDismiss(final String tag) {
                // do nothing
            }
        };
    }

    /**
     * Gets the message for the error banner on updating subscriptions
     * @return the message
     */
    @Override
    public String getSubscriptionErrorMessage() {
        return getString(R.string.notification_preferences_updating_preferences_error_banner_message);
    }

    /**
     * Gets the tag used for the notification preferences UI
     * @return String tag used for the notification preferences UI
     */
    @Override
    public String getNotificationPreferencesTag() {
        return getContext().getResources().getString(R.string.um_notification_preferences_tag_ui);
    }

    /**
     * Action for subscribing to notifications when the app has push notifications off
     */
    @Override
    public void enableNotifications() {
        // Tracked before leaving for the system settings screen.
        presenter.analyticsManager.analyticsHelper.trackAction("EnableNotifications",
                AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);

        Intent intent = new Intent();
        // API 21 and above open the app's own notification settings, identified by the package and
        // uid extras. API 19 opens the app details screen through a package: URI instead.
        if (Build.VERSION.SDK_INT >= 21) {//API level 21 and above
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        }
        else if (Build.VERSION.SDK_INT == 19) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        }
        startActivity(intent);
    }

    /**
     * called when a subscription list is toggled on or off
     *
     * @param uiSubscriptionList the subscription list that was changed
     */
    @Override
    public void onUISubscriptionListToggled(final UISubscriptionList uiSubscriptionList, final boolean toggled) {
        // Also called by the accessibility adapter, with the opposite of the switch's current
        // state.
        presenter.toggleSubscriptionList(uiSubscriptionList, toggled);
    }
}
