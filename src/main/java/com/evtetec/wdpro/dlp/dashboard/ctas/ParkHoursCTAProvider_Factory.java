/*
 * Builds ParkHoursCTAProvider for the Dagger graph from six providers, one per call-to-action.
 * create stores the providers, and each get call asks every provider for a value and passes them
 * straight into the constructor. Unlike the single-action factories in this package, no members
 * injector is involved, so the returned object is exactly what the constructor made. Whether the
 * six actions are shared or new depends on the providers passed in, since this class only forwards
 * what they return.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkHoursCTAProvider_Factory implements Factory<ParkHoursCTAProvider> {
  private final Provider<TodayCTA> todayCTAProvider;
  private final Provider<ParkHoursCTA> parkHoursCTAProvider;
  private final Provider<DLPBuyTicketsCTA> buyTicketsCTAProvider;
  private final Provider<CallForTicketsCTA> callForTicketsCTAProvider;
  private final Provider<ReserveTableCTA> reserveTableCTAProvider;
  private final Provider<DLPGetFastPassCTA> getFastPassCTAProvider;

  @Override
  public ParkHoursCTAProvider get() {
    // Provider values are fetched in constructor parameter order (today, hours, buy tickets, call,
    // reserve, FastPass), not in the order getCTAs later lists them.
    return new ParkHoursCTAProvider(
        todayCTAProvider.get(),
        parkHoursCTAProvider.get(),
        buyTicketsCTAProvider.get(),
        callForTicketsCTAProvider.get(),
        reserveTableCTAProvider.get(),
        getFastPassCTAProvider.get());
  }

  public static Factory<ParkHoursCTAProvider> create(
      Provider<TodayCTA> todayCTAProvider,
      Provider<ParkHoursCTA> parkHoursCTAProvider,
      Provider<DLPBuyTicketsCTA> buyTicketsCTAProvider,
      Provider<CallForTicketsCTA> callForTicketsCTAProvider,
      Provider<ReserveTableCTA> reserveTableCTAProvider,
      Provider<DLPGetFastPassCTA> getFastPassCTAProvider) {
    return new ParkHoursCTAProvider_Factory(
        todayCTAProvider,
        parkHoursCTAProvider,
        buyTicketsCTAProvider,
        callForTicketsCTAProvider,
        reserveTableCTAProvider,
        getFastPassCTAProvider);
  }

  private ParkHoursCTAProvider_Factory(
      Provider<TodayCTA> todayCTAProvider,
      Provider<ParkHoursCTA> parkHoursCTAProvider,
      Provider<DLPBuyTicketsCTA> buyTicketsCTAProvider,
      Provider<CallForTicketsCTA> callForTicketsCTAProvider,
      Provider<ReserveTableCTA> reserveTableCTAProvider,
      Provider<DLPGetFastPassCTA> getFastPassCTAProvider) {
    // Each null check is active only when assertions are enabled; without them, a missing provider
    // is stored and fails on the first get.
    assert todayCTAProvider != null;
    this.todayCTAProvider = todayCTAProvider;
    assert parkHoursCTAProvider != null;
    this.parkHoursCTAProvider = parkHoursCTAProvider;
    assert buyTicketsCTAProvider != null;
    this.buyTicketsCTAProvider = buyTicketsCTAProvider;
    assert callForTicketsCTAProvider != null;
    this.callForTicketsCTAProvider = callForTicketsCTAProvider;
    assert reserveTableCTAProvider != null;
    this.reserveTableCTAProvider = reserveTableCTAProvider;
    assert getFastPassCTAProvider != null;
    this.getFastPassCTAProvider = getFastPassCTAProvider;
  }
}
