/*
 * Supplies a MealPeriodRepository on request by pulling a MealPeriodDAO from its provider and
 * passing it to DLPModule.provideMealPeriodRepository, refusing a null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.dao.MealPeriodDAO;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideMealPeriodRepositoryFactory implements Factory<MealPeriodRepository> {
  private final DLPModule module;

  private final Provider<MealPeriodDAO> mealPeriodDAOProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null DAO provider is stored and
   * fails later, when get() calls it.
   */
  private DLPModule_ProvideMealPeriodRepositoryFactory(DLPModule module,
      Provider<MealPeriodDAO> mealPeriodDAOProvider) {
    assert module != null;
    this.module = module;
    assert mealPeriodDAOProvider != null;
    this.mealPeriodDAOProvider = mealPeriodDAOProvider;
  }

  /**
   * Nothing is cached: each call asks the provider for a DAO again and runs the module method
   * again.
   */
  @Override
  public MealPeriodRepository get() {
    return Preconditions.checkNotNull(
        DLPModule.provideMealPeriodRepository(mealPeriodDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MealPeriodRepository> create(DLPModule module,
      Provider<MealPeriodDAO> mealPeriodDAOProvider) {
    return new DLPModule_ProvideMealPeriodRepositoryFactory(module, mealPeriodDAOProvider);
  }
}
