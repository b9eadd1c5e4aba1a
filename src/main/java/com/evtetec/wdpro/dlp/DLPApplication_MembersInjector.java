/*
 * Writes the two @Inject fields of a DLPApplication from the providers given to create. Each
 * injectMembers call asks each provider for a value again, so whether the same instance comes back
 * depends on that provider's scope.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DLPApplication_MembersInjector implements MembersInjector<DLPApplication> {
  private final Provider<MarketsHelper> marketsHelperProvider;
  private final Provider<RefUnifyMessaging> refUnifyMessagingProvider;

  private DLPApplication_MembersInjector(Provider<MarketsHelper> marketsHelperProvider,
      Provider<RefUnifyMessaging> refUnifyMessagingProvider) {
    // These assert checks run only when the JVM has assertions enabled.
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
    assert refUnifyMessagingProvider != null;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
  }

  @Override
  public void injectMembers(DLPApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are protected, so this class must stay in DLPApplication's package to assign them
    // directly.
    instance.marketsHelper = marketsHelperProvider.get();
    instance.refUnifyMessaging = refUnifyMessagingProvider.get();
  }

  public static MembersInjector<DLPApplication> create(Provider<MarketsHelper> marketsHelperProvider,
      Provider<RefUnifyMessaging> refUnifyMessagingProvider) {
    return new DLPApplication_MembersInjector(marketsHelperProvider, refUnifyMessagingProvider);
  }
}
