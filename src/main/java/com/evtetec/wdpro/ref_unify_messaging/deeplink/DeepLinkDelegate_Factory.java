/*
 * Supplies DeepLinkDelegate to the injector. Each get() reads the config from the stored provider
 * and constructs a new delegate, and create is the only way to build the factory.
 */
package com.evtetec.wdpro.ref_unify_messaging.deeplink;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkDelegate_Factory implements Factory<DeepLinkDelegate> {
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;

  private DeepLinkDelegate_Factory(Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {
    // This assert runs only with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException in get().
    assert refUnifyMessagingConfigProvider != null;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
  }

  @Override
  public DeepLinkDelegate get() {
    // The provider is asked for the config on every call, not once at factory creation.
    return new DeepLinkDelegate(refUnifyMessagingConfigProvider.get());
  }

  public static Factory<DeepLinkDelegate> create(Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {
    return new DeepLinkDelegate_Factory(refUnifyMessagingConfigProvider);
  }
}
