/*
 * Holds one accommodation booking as public fields. Each field is a Guava Optional that starts out
 * absent, so an unset value reads as absent rather than null. Nested types carry the package
 * entitlement and its dining plans. Room, party mix and guests reuse the sibling RoomDTO,
 * PartyMixDTO and GuestDTO holders.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.util.Date;
import java.util.List;

public final class AccommodationDTO {

    public static final class DiningPlanDTO {

        public Optional<String> name = Optional.absent();
    }

    public static final class PackageEntitlementDTO {

        public Optional<String> name = Optional.absent();
        public Optional<List<DiningPlanDTO>> diningPlans = Optional.absent();
    }

    public Optional<String> id = Optional.absent();
    public Optional<String> status = Optional.absent();
    public Optional<Date> arrivalDateTime = Optional.absent();
    public Optional<Date> departureDateTime = Optional.absent();
    public Optional<String> facility = Optional.absent();
    public Optional<PackageEntitlementDTO> packageEntitlement = Optional.absent();
    public Optional<RoomDTO> room = Optional.absent();
    public Optional<PartyMixDTO> partyMix = Optional.absent();
    public Optional<List<GuestDTO>> guests = Optional.absent();

    private Optional<Date> sortableDateTime = Optional.absent();
}
