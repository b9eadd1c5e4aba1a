/*
 * Returns the RefUnifyMessagingConfig from the argument-free
 * DLPModule.provideRefUnifyMessagingConfig, with no dependencies beyond the module it is created
 * with.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideRefUnifyMessagingConfigFactory implements Factory<RefUnifyMessagingConfig> {
  private final DLPModule module;

  private DLPModule_ProvideRefUnifyMessagingConfigFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call runs the module method again; a null return throws NullPointerException with the
   * message below.
   */
  @Override
  public RefUnifyMessagingConfig get() {
    return Preconditions.checkNotNull(
        DLPModule.provideRefUnifyMessagingConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefUnifyMessagingConfig> create(DLPModule module) {
    return new DLPModule_ProvideRefUnifyMessagingConfigFactory(module);
  }
}
