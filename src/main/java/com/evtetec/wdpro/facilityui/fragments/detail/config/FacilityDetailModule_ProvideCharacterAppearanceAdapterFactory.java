/*
 * Wraps a Provider of CharacterAppearanceDelegateAdapter so it can be requested as a
 * DelegateAdapter. A caller obtains the factory from create and calls get as often as needed. Each
 * call delegates to the Provider and stops with a NullPointerException instead of passing on null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.CharacterAppearanceDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  /**
   * Final and set once in the constructor, so one factory always reads from the same Provider.
   */
  private final Provider<CharacterAppearanceDelegateAdapter>
      characterAppearanceDelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // No state is kept between calls.
    return Preconditions.checkNotNull(
        (DelegateAdapter)characterAppearanceDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory(
      FacilityDetailModule module,
      Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider) {
    // Checked only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert characterAppearanceDelegateAdapterProvider != null;
    this.characterAppearanceDelegateAdapterProvider = characterAppearanceDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<CharacterAppearanceDelegateAdapter>
          characterAppearanceDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory(
        module, characterAppearanceDelegateAdapterProvider);
  }
}
