package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a NotificationPreferencesFragment from a Provider. create wraps the
 * provider, and injectMembers assigns presenterProvider.get() to the fragment, so each injection
 * takes whatever instance the provider yields at that moment.
 */
public final class NotificationPreferencesFragment_MembersInjector implements
    MembersInjector<NotificationPreferencesFragment> {
  private final Provider<NotificationPreferencesPresenter> presenterProvider;

  private NotificationPreferencesFragment_MembersInjector(Provider<NotificationPreferencesPresenter> presenterProvider) {  
    // The assert only checks when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and only fails once injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationPreferencesFragment> create(Provider<NotificationPreferencesPresenter> presenterProvider) {  
      return new NotificationPreferencesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
