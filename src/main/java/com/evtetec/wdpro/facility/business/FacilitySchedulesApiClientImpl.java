/*
 * Stores an HTTP client, environment and time source for the schedules API, rejecting a null for
 * any of them with a NullPointerException. The FacilitySchedulesApiClient interface it implements
 * declares no methods, so nothing here reads the fields.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Implementation of {@link FacilitySchedulesApiClient}
 */
public final class FacilitySchedulesApiClientImpl implements FacilitySchedulesApiClient {

  private OAuthApiClient httpApiClient;
  private FacilityEnvironment environment;
  private Time time;

  @Inject
  public FacilitySchedulesApiClientImpl(final OAuthApiClient httpApiClient, FacilityEnvironment environment, final Time time) {
    this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
    this.environment = Preconditions.checkNotNull(environment);
    this.time = Preconditions.checkNotNull(time);
  }
}
