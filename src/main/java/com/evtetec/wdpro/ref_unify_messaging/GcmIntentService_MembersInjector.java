/*
 * Fills the injected config field of a GcmIntentService from a provider; the service asks its
 * component to inject it in onCreate, so the field is set before intents are handled.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;

  @Override
  public final void injectMembers(GcmIntentService instance) {
    // A null instance fails at once instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.refUnifyMessagingConfig = refUnifyMessagingConfigProvider.get();
  }

  private GcmIntentService_MembersInjector(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {
    // This check runs only when assertions are enabled.
    assert refUnifyMessagingConfigProvider != null;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
  }

  public static MembersInjector<GcmIntentService> create(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {
    return new GcmIntentService_MembersInjector(refUnifyMessagingConfigProvider);
  }
}
