/*
 * Supplies a DeepLinkDispatcherActivity with its RefUnifyMessagingConfig. create wraps a provider,
 * and each injectMembers call pulls one value from it and writes it straight into the activity's
 * field. The activity must already exist, so injection happens after it is constructed.
 */
package com.evtetec.wdpro.ref_unify_messaging.deeplink.ui;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDispatcherActivity_MembersInjector implements MembersInjector<DeepLinkDispatcherActivity> {
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;

  @Override
  public void injectMembers(DeepLinkDispatcherActivity instance) {
    // A null target is rejected up front with an explicit message rather than failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.refUnifyMessagingConfig = refUnifyMessagingConfigProvider.get();
  }

  private DeepLinkDispatcherActivity_MembersInjector(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {  
    assert refUnifyMessagingConfigProvider != null;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
  }

  /**
   * Each call returns a new injector around the given provider; the provider is only asked for a
   * value when injectMembers runs.
   */
  public static MembersInjector<DeepLinkDispatcherActivity> create(
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider) {  
      return new DeepLinkDispatcherActivity_MembersInjector(refUnifyMessagingConfigProvider);
  }
}
