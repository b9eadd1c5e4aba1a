/*
 * Builds the RefUnifyMessaging binding for injection. get() takes the ProxyFactory and a
 * RefUnifyMessagingImpl from their providers and returns the impl wrapped in a proxy, cast to
 * RefUnifyMessaging.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideRefUnifyMessagingFactory implements Factory<RefUnifyMessaging> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Holds a provider rather than an instance, so RefUnifyMessagingImpl is not built until the
   * first get().
   */
  private final Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider;

  @Override
  public RefUnifyMessaging get() {
    // Throws ClassCastException if the proxy does not implement RefUnifyMessaging, and
    // NullPointerException with this message if the proxy is null.
    return Preconditions.checkNotNull(
        (RefUnifyMessaging) proxyFactoryProvider.get().createProxy(refUnifyMessagingProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefUnifyMessaging> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider) {
    return new ProfileUIModule_ProvideRefUnifyMessagingFactory(module, proxyFactoryProvider, refUnifyMessagingProvider);
  }

  private ProfileUIModule_ProvideRefUnifyMessagingFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider) {  
    // These checks disappear when the JVM runs without -ea.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert refUnifyMessagingProvider != null;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
  }
}
