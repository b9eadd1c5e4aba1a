/*
 * Holds one resort accommodation: identifiers, stay dates, facility details, room, package
 * entitlement, party mix and guests. Instances are made only through Builder. Builder either takes
 * three identifiers plus chained setters, or takes an accommodation DTO together with lookup maps
 * of assets, profiles and friends. The DTO path resolves the facility's name, resort area and
 * check-in and check-out times from the asset map keyed by facility id. It also matches guests
 * against the profile and friend maps.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.AccommodationDTO;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.itinerary.PartyMix;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Accommodation implements Serializable {

    private static final long serialVersionUID = 602221252582524317L;

    private final String id;
    private final String status;
    private final Date arrivalDateTime;
    private final Date departureDateTime;
    private final String facilityId;
    private final String name;
    private final String resortArea;
    private final String resortCheckInTime;
    private final String resortCheckOutTime;
    private final Room room;
    private final PackageEntitlement packageEntitlement;

    /**
     * Unlike the other fields these two are public and not final, so callers can replace them
     * after construction.
     */
    public PartyMix partyMix;
    public List<Guest> guests;

    /**
     * Copies the builder's values as they stand; the guest list is the same list reference the
     * builder holds, not a copy.
     */
    protected Accommodation(Builder builder) {
        this.id = builder.id;
        this.status = builder.status;
        this.name = builder.name;
        this.arrivalDateTime = builder.arrivalDateTime;
        this.departureDateTime = builder.departureDateTime;
        this.facilityId = builder.facilityId;
        this.resortArea = builder.resortArea;
        this.resortCheckInTime = builder.resortCheckInTime;
        this.resortCheckOutTime = builder.resortCheckOutTime;
        this.room = builder.room;
        this.packageEntitlement = builder.packageEntitlement;

        this.partyMix = builder.partyMix;
        this.guests = builder.guests;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getResortArea() {
        return resortArea;
    }

    public String getResortCheckInTime() {
        return resortCheckInTime;
    }

    public String getResortCheckOutTime() {
        return resortCheckOutTime;
    }

    public PackageEntitlement getPackageEntitlement() {
        return packageEntitlement;
    }

    public Room getRoom() {
        return room;
    }

    public PartyMix getPartyMix() {
        return partyMix;
    }

    public List<Guest> getGuests() {
        return guests;
    }

    public static class Builder {
        private String id;
        private String status;
        private String name;
        private Date arrivalDateTime;
        private Date departureDateTime;
        private String facilityId;
        private String resortArea;
        private String resortCheckInTime;
        private String resortCheckOutTime;
        private Room room;
        private PackageEntitlement packageEntitlement;
        private PartyMix partyMix;
        private List<Guest> guests;

        /**
         * Sets only the three identifiers; everything else stays null until the chained setters
         * fill it.
         */
        public Builder(String id, String status, String facilityId) {
            this.id = id;
            this.status = status;
            this.facilityId = facilityId;
        }

        /**
         * Each DTO value is copied only when present, so an absent value leaves its builder field
         * null. A null DTO returns at once and yields an Accommodation whose fields are all null.
         */
        public Builder(AccommodationDTO accommodationDTO, Map<String, ItineraryDTO.AssetDTO> assets, Map<String, ProfileDTO> profiles, Map<String, FriendDTO> friends) {

            if (accommodationDTO == null) {
                return;
            }

            if (accommodationDTO.id.isPresent()) {
                this.id = accommodationDTO.id.get();
            }

            if (accommodationDTO.status.isPresent()) {
                this.status = accommodationDTO.status.get();
            }

            if (accommodationDTO.arrivalDateTime.isPresent()) {
                this.arrivalDateTime = accommodationDTO.arrivalDateTime.get();
            }

            if (accommodationDTO.departureDateTime.isPresent()) {
                this.departureDateTime = accommodationDTO.departureDateTime.get();
            }

            if (accommodationDTO.room.isPresent()) {
                // Room, party mix and package entitlement are each converted from their nested DTO
                // through their own builders.
                this.room = new Room.Builder(accommodationDTO.room.get()).build();
            }

            if (accommodationDTO.facility.isPresent()) {
                String facilityId = accommodationDTO.facility.get();
                this.facilityId = facilityId;

                // The asset map is consulted only when a facility id is present. With no matching
                // asset, the facility id is kept but name, resort area and check-in and check-out
                // times stay null. For facility "F1" mapped to an asset with a resort area name,
                // that name becomes resortArea.
                ItineraryDTO.AssetDTO assetDTO = assets.get(facilityId);
                if (assetDTO != null) {
                    // Taken directly rather than through a presence check, so a null asset name
                    // becomes a null name.
                    this.name = assetDTO.name;

                    if (assetDTO.resortAreaName.isPresent()) {
                        this.resortArea = assetDTO.resortAreaName.get();
                    }

                    if (assetDTO.standardCheckInTime.isPresent()) {
                        this.resortCheckInTime = assetDTO.standardCheckInTime.get();
                    }

                    if (assetDTO.standardCheckOutTime.isPresent()) {
                        this.resortCheckOutTime = assetDTO.standardCheckOutTime.get();
                    }
                }
            }

            if (accommodationDTO.partyMix.isPresent()) {
                this.partyMix = new PartyMix.Builder(accommodationDTO.partyMix.get()).build();
            }

            if (accommodationDTO.guests.isPresent()) {
                List<GuestDTO> guestDTOs = accommodationDTO.guests.get();
                // Guests are matched through the shared ItineraryItem helper using the same
                // profile and friend maps passed to this constructor.
                this.guests = ItineraryItem.ItineraryBuilder.matchGuests(guestDTOs, profiles, friends);
            }

            if (accommodationDTO.packageEntitlement.isPresent()) {
                AccommodationDTO.PackageEntitlementDTO packageEntitlementDTO = accommodationDTO.packageEntitlement.get();
                this.packageEntitlement = new PackageEntitlement.Builder(packageEntitlementDTO).build();
            }

        }

        public Accommodation build() {
            return new Accommodation(this);
        }

        /**
         * Each setter overwrites whatever either constructor stored and returns this builder for
         * chaining.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder arrivalDateTime(Date arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
            return this;
        }

        public Builder departureDateTime(Date departureDateTime) {
            this.departureDateTime = departureDateTime;
            return this;
        }

        public Builder facilityId(String facilityId) {
            this.facilityId = facilityId;
            return this;
        }

        public Builder resortArea(String resortArea) {
            this.resortArea = resortArea;
            return this;
        }

        public Builder resortCheckInTime(String resortCheckInTime) {
            this.resortCheckInTime = resortCheckInTime;
            return this;
        }

        public Builder resortCheckOutTime(String resortCheckOutTime) {
            this.resortCheckOutTime = resortCheckOutTime;
            return this;
        }

        public Builder packageEntitlement(PackageEntitlement packageEntitlement) {
            this.packageEntitlement = packageEntitlement;
            return this;
        }

        public Builder room(Room room) {
            this.room = room;
            return this;
        }

        public Builder partyMix(PartyMix partyMix) {
            this.partyMix = partyMix;
            return this;
        }

        public Builder guests(List<Guest> guests) {
            this.guests = guests;
            return this;
        }

    }

}
