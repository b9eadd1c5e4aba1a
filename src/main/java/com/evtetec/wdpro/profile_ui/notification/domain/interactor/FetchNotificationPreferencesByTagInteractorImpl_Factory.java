/*
 * Dagger factory that creates a new FetchNotificationPreferencesByTagInteractorImpl on each get(),
 * drawing one messaging service and one authentication manager from its providers at that moment.
 * Callers obtain the factory through the static create() method, because the constructor is
 * private.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNotificationPreferencesByTagInteractorImpl_Factory
    implements Factory<FetchNotificationPreferencesByTagInteractorImpl> {
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private FetchNotificationPreferencesByTagInteractorImpl_Factory(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // These checks fire only when JVM assertions are enabled. Otherwise a null provider is
    // accepted here and fails when get() calls it.
    assert refUnifyMessagingProvider != null;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public FetchNotificationPreferencesByTagInteractorImpl get() {
    // Each get() call constructs a fresh interactor with no caching between calls.
    return new FetchNotificationPreferencesByTagInteractorImpl(
        refUnifyMessagingProvider.get(), authenticationManagerProvider.get());
  }

  public static Factory<FetchNotificationPreferencesByTagInteractorImpl> create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new FetchNotificationPreferencesByTagInteractorImpl_Factory(
        refUnifyMessagingProvider, authenticationManagerProvider);
  }
}
