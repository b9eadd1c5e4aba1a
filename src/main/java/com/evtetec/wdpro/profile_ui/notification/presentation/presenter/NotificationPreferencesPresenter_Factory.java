/*
 * Builds NotificationPreferencesPresenter for dependency injection. It keeps one provider per
 * constructor argument plus a MembersInjector. get() pulls one value from each provider, calls the
 * constructor, and then runs member injection on the new object. The static create method is the
 * only way to obtain a factory, since the constructor is private.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.presenter;

import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPreferencesPresenter_Factory implements Factory<NotificationPreferencesPresenter> {
  /**
   * Applied after construction to fill any injectable members of the presenter beyond its
   * constructor arguments.
   */
  private final MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector;
  /**
   * The five provider fields follow the presenter constructor's parameter order, and get() passes
   * their values in that same order.
   */
  private final Provider<FetchNotificationPreferencesByTagInteractor> fetchNotificationPreferencesByTagInteractorProvider;
  private final Provider<EnableSubscriptionListInteractor> enableSubscriptionListInteractorProvider;
  private final Provider<DisableSubscriptionListInteractor> disableSubscriptionListInteractorProvider;
  private final Provider<StickyEventBus> busProvider;
  private final Provider<NotificationPreferencesAnalyticsManager> analyticsManagerProvider;

  @Override
  public NotificationPreferencesPresenter get() {  
    // Every call builds a new presenter and asks each provider anew, in this order: fetch, enable
    // and disable interactors, bus, analytics manager. injectMembers returns the same instance
    // after injecting it, so the caller always receives a presenter whose members are already
    // filled.
    return MembersInjectors.injectMembers(notificationPreferencesPresenterMembersInjector, new NotificationPreferencesPresenter(fetchNotificationPreferencesByTagInteractorProvider.get(), enableSubscriptionListInteractorProvider.get(), disableSubscriptionListInteractorProvider.get(), busProvider.get(), analyticsManagerProvider.get()));
  }

  private NotificationPreferencesPresenter_Factory(MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector, Provider<FetchNotificationPreferencesByTagInteractor> fetchNotificationPreferencesByTagInteractorProvider, Provider<EnableSubscriptionListInteractor> enableSubscriptionListInteractorProvider, Provider<DisableSubscriptionListInteractor> disableSubscriptionListInteractorProvider, Provider<StickyEventBus> busProvider, Provider<NotificationPreferencesAnalyticsManager> analyticsManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored, and the first get() fails with NullPointerException.
    assert notificationPreferencesPresenterMembersInjector != null;
    this.notificationPreferencesPresenterMembersInjector = notificationPreferencesPresenterMembersInjector;
    assert fetchNotificationPreferencesByTagInteractorProvider != null;
    this.fetchNotificationPreferencesByTagInteractorProvider = fetchNotificationPreferencesByTagInteractorProvider;
    assert enableSubscriptionListInteractorProvider != null;
    this.enableSubscriptionListInteractorProvider = enableSubscriptionListInteractorProvider;
    assert disableSubscriptionListInteractorProvider != null;
    this.disableSubscriptionListInteractorProvider = disableSubscriptionListInteractorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Arguments pass straight through to the private constructor, and one factory can then create
   * any number of presenters.
   */
  public static Factory<NotificationPreferencesPresenter> create(MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector, Provider<FetchNotificationPreferencesByTagInteractor> fetchNotificationPreferencesByTagInteractorProvider, Provider<EnableSubscriptionListInteractor> enableSubscriptionListInteractorProvider, Provider<DisableSubscriptionListInteractor> disableSubscriptionListInteractorProvider, Provider<StickyEventBus> busProvider, Provider<NotificationPreferencesAnalyticsManager> analyticsManagerProvider) {  
    return new NotificationPreferencesPresenter_Factory(notificationPreferencesPresenterMembersInjector, fetchNotificationPreferencesByTagInteractorProvider, enableSubscriptionListInteractorProvider, disableSubscriptionListInteractorProvider, busProvider, analyticsManagerProvider);
  }
}
