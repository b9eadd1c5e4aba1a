/*
 * Holds the collaborators a facility delta client needs: an HTTP client, the update DAO, the delta
 * decoder, the environment and the locale. They are injected once through the constructor and
 * exposed as public fields, and the class has no behaviour of its own.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public final class FacilityDeltaApiClientImpl {

  public OAuthApiClient httpApiClient;
  public FacilityUpdateDAO dao;
  public FacilityEnvironment environment;
  public FacilityDeltaDecoder facilityDeltaDecoder;

  @Inject
  public FacilityDeltaApiClientImpl(final OAuthApiClient httpApiClient, FacilityUpdateDAO dao,
      FacilityDeltaDecoder facilityDeltaDecoder, FacilityEnvironment environment, final DisneyLocale locale) {

    this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
    this.environment = Preconditions.checkNotNull(environment);
    this.dao = Preconditions.checkNotNull(dao);
    this.facilityDeltaDecoder = Preconditions.checkNotNull(facilityDeltaDecoder);
    // Unlike the other four arguments, the locale is not null-checked, so this field may be null.
    this.locale = locale;
  }

  public DisneyLocale locale;

}
