/*
 * Runs a free-text facility search against the remote explorer service and returns matching local
 * facilities in the service's relevance order. The service supplies only ids, and the full
 * facilities are loaded from FacilityRepository. They are then regrouped so children sit beside
 * their ancestor, and entries without coordinates are dropped.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dto.FacilitySearchResponseDTO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implementation of {@link FacilitySearchApiClient}
 */
public final class FacilitySearchApiClientImpl implements FacilitySearchApiClient {

  private OAuthApiClient httpApiClient;
  private FacilityRepository facilityRepository;
  private FacilityEnvironment environment;
  private DisneyLocale locale;

  @Inject
  public FacilitySearchApiClientImpl(final OAuthApiClient httpApiClient, FacilityRepository facilityRepository, FacilityEnvironment environment, final DisneyLocale locale) {
    this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
    this.environment = Preconditions.checkNotNull(environment);
    this.facilityRepository = Preconditions.checkNotNull(facilityRepository);
    this.locale = Preconditions.checkNotNull(locale);
  }

  @Override
  public List<Facility> search(String destination, String q) {

    List<Facility> searchResults = new ArrayList<>();
    try {
      // Calls the base URL plus the destinations path, the destination segment and search, with
      // public authentication and with the query and the locale's region as parameters.
      FacilitySearchResponseDTO response = httpApiClient.get(environment.getServiceBaseUrl() + "/explorer-service/public/destinations",
              FacilitySearchResponseDTO.class).withPublicAuthentication().appendEncodedPath(destination).
          appendEncodedPath("search")
              .withParam("q", q)
              .withParam("region", locale.region)
              .acceptsJson().execute().payload;

      List<Facility> unorderedFacilities = facilityRepository.findWithIdList(response.results);

      // order by relevance
      Map<String, List<Facility>> orderMap = new LinkedHashMap<>();
      for (String facility : response.results) {
        orderMap.put(facility, new ArrayList<Facility>());
      }

      // keep only facilities that have a latitude and a longitude
      for (Facility facility: unorderedFacilities) {
        // A zero in either coordinate excludes the facility, so one lying exactly on the equator
        // or prime meridian is also skipped.
        if (!(facility.getLatitude() == 0.0 || facility.getLongitude() == 0.0 )) {
          // A child facility is placed under its ancestor's id when that id is among the results,
          // so it appears at the ancestor's rank; otherwise it keeps its own rank.
          String facilityId = facility.getAncestorFacility() == null || !orderMap.containsKey(facility.getAncestorFacility()) ? facility.getId() : facility.getAncestorFacility();
          orderMap.get(facilityId).add(facility);

        }
      }

      // add relevant facilities to list
      for (Map.Entry<String, List<Facility>> groupsEntry : orderMap.entrySet()) {
        List<Facility> facilities = groupsEntry.getValue();
        searchResults.addAll(facilities);
      }

      return searchResults;
    } catch (IOException e) {
      // Network and decoding failures reach the caller unchecked, wrapped in a RuntimeException.
      throw new RuntimeException(e);
    }



  }
}
