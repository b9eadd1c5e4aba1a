/*
 * Dagger factory that creates a new DisableSubscriptionListInteractorImpl on each get(), taking
 * one value from each provider at that moment. Instances come only from the static create()
 * method, because the constructor is private.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableSubscriptionListInteractorImpl_Factory
    implements Factory<DisableSubscriptionListInteractorImpl> {
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private DisableSubscriptionListInteractorImpl_Factory(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later when get() dereferences it.
    assert refUnifyMessagingProvider != null;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public DisableSubscriptionListInteractorImpl get() {
    // Nothing is cached, so two get() calls return two separate interactors.
    return new DisableSubscriptionListInteractorImpl(
        refUnifyMessagingProvider.get(), authenticationManagerProvider.get());
  }

  public static Factory<DisableSubscriptionListInteractorImpl> create(
      Provider<RefUnifyMessaging> refUnifyMessagingProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new DisableSubscriptionListInteractorImpl_Factory(
        refUnifyMessagingProvider, authenticationManagerProvider);
  }
}
