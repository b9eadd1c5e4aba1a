/*
 * Supplies ProductDAO instances to the Dagger graph, taking a database helper and a Time from its
 * two providers each time one is requested.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDAO_Factory implements Factory<ProductDAO> {
  private final Provider<DisneySqliteOpenHelper> helperProvider;

  private final Provider<Time> timeProvider;

  /**
   * Creates a fresh ProductDAO on each call rather than reusing one.
   */
  @Override
  public ProductDAO get() {  
    ProductDAO instance = new ProductDAO(helperProvider.get(), timeProvider.get());
    return instance;
  }

  public static Factory<ProductDAO> create(Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {    
    return new ProductDAO_Factory(helperProvider, timeProvider);
  }

  private ProductDAO_Factory(Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {  
    // Checked only when assertions are enabled; otherwise the providers are not null-checked here.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }
}
