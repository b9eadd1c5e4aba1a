/*
 * Supplies a SchedulesRepository by drawing a ScheduleDAO from its provider and passing it to
 * DLPModule.provideSchedulesRepository, with the result checked for null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideSchedulesRepositoryFactory implements Factory<SchedulesRepository> {
  private final DLPModule module;

  /**
   * Consulted once per get(). Holding the provider rather than a DAO defers the DAO lookup until a
   * repository is actually requested.
   */
  private final Provider<ScheduleDAO> scheduleDAOProvider;

  private DLPModule_ProvideSchedulesRepositoryFactory(DLPModule module,
      Provider<ScheduleDAO> scheduleDAOProvider) {
    assert module != null;
    this.module = module;
    assert scheduleDAOProvider != null;
    this.scheduleDAOProvider = scheduleDAOProvider;
  }

  @Override
  public SchedulesRepository get() {
    return Preconditions.checkNotNull(
        DLPModule.provideSchedulesRepository(scheduleDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<SchedulesRepository> create(DLPModule module,
      Provider<ScheduleDAO> scheduleDAOProvider) {
    return new DLPModule_ProvideSchedulesRepositoryFactory(module, scheduleDAOProvider);
  }
}
