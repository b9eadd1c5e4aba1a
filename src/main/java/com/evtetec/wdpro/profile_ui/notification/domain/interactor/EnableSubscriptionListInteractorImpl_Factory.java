/*
 * Dagger factory that creates a new EnableSubscriptionListInteractorImpl on each get(), passing it
 * one value drawn from each provider at call time. The private constructor makes the static
 * create() method the only way to obtain the factory.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSubscriptionListInteractorImpl_Factory
    implements Factory<EnableSubscriptionListInteractorImpl> {
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private EnableSubscriptionListInteractorImpl_Factory(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // These null checks run only with JVM assertions enabled. Without them, a null provider
    // surfaces later as a failure inside get().
    assert refUnifyMessagingProvider != null;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public EnableSubscriptionListInteractorImpl get() {
    // No instance is kept, so every get() call builds a separate interactor.
    return new EnableSubscriptionListInteractorImpl(
        refUnifyMessagingProvider.get(), authenticationManagerProvider.get());
  }

  public static Factory<EnableSubscriptionListInteractorImpl> create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new EnableSubscriptionListInteractorImpl_Factory(
        refUnifyMessagingProvider, authenticationManagerProvider);
  }
}
