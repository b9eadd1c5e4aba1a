/*
 * Extends the generic itinerary item with resort reservation data: confirmation, reservation and
 * travel plan numbers, status, online check-in eligibility and a list of accommodations. The
 * DTO-driven Builder converts each accommodation DTO into an Accommodation. It also gathers every
 * accommodation's guests onto the item itself. Name, resort area and facility id are read back
 * from the accommodation list at call time. Equality adds confirmation number, reservation number
 * and eligibility to the base item's comparison.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.AccommodationDTO;
import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.GuestDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.OlciEligibilityDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.evtetec.wdpro.service.model.itinerary.PartyMix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ResortItem extends ItineraryItem implements Serializable {

    /**
     * Compared case-insensitively by isOlciFlowCompleted; either status counts as finished.
     */
    private static final String OLCI_COMPLETED_STATUS = "Completed";
    private static final String OLCI_NOT_APPLICABLE_STATUS = "Not Applicable";

    private static final long serialVersionUID = 5599802129471732198L;

    private final String confirmationNumber;
    private final String reservationNumber;
    private final String travelPlanId;
    private final String status;
    private final OlciEligibility olciEligibility;
    private final List<Accommodation> accommodations;

    protected ResortItem(Builder builder) {
        super(builder);

        this.confirmationNumber = builder.confirmationNumber;
        this.reservationNumber = builder.reservationNumber;
        this.travelPlanId = builder.travelPlanId;
        this.status = builder.status;
        this.olciEligibility = builder.olciEligibility;
        this.accommodations = builder.accommodations;
    }

    /**
     * Stops at the first non-null accommodation even if its name is null. For a list of [null, A
     * with a null name, B named "X"] the result is null, not "X". A null or all-null list also
     * gives null.
     */
    public String getName() {
        // There can be multiple accommodations.
        // We pick the name of the first non-null accommodation.
        String name = null;

        if (accommodations != null) {
            for (Accommodation accommodation : accommodations) {
                if (accommodation != null) {
                    name = accommodation.getName();

                    // short-circuit on first found
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Uses the same rule as getName, so a null resort area on the first non-null entry is returned
     * even when a later entry has one.
     */
    public String getResortArea() {
        // There can be multiple accommodations.
        // We pick the resort area of the first non-null accommodation.
        String resortArea = null;

        if (accommodations != null) {
            for (Accommodation accommodation : accommodations) {
                if (accommodation != null) {
                    resortArea = accommodation.getResortArea();

                    // short-circuit on first found
                    break;
                }
            }
        }
        return resortArea;
    }

    public OlciEligibility getOlciEligibility() {
        return olciEligibility;
    }

    public List<Accommodation> getAccommodations() {
        return accommodations;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public String getTravelPlanId() {
        return travelPlanId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns true as soon as any accommodation has a package entitlement with at least one dining
     * plan. A missing entitlement, a null plan list or an empty plan list moves on to the next
     * accommodation.
     */
    public boolean hasPurchasedDiningPlans() {
        if (accommodations != null) {
            for (Accommodation accommodation : accommodations) {
                PackageEntitlement packageEntitlement = accommodation.getPackageEntitlement();
                if (packageEntitlement != null) {
                    List<DiningPlan> diningPlans = packageEntitlement.getDiningPlans();
                    if (diningPlans != null && !diningPlans.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the eligibility passed in, not this item's own field. Status "completed" or "NOT
     * APPLICABLE" gives true, while a null eligibility, a null status or any other value gives
     * false.
     */
    public boolean isOlciFlowCompleted(OlciEligibility olciEligibility) {
        return (olciEligibility != null &&
                olciEligibility.getStatus() != null &&
                (OLCI_COMPLETED_STATUS.equalsIgnoreCase(olciEligibility.getStatus()) ||
                        OLCI_NOT_APPLICABLE_STATUS.equalsIgnoreCase(olciEligibility.getStatus())));
    }

    /**
     * Unlike getName, skips accommodations whose facility id is null, so [A without a facility, B
     * with "F2"] yields "F2".
     */
    public String getFacilityId() {
        String facilityId = null;

        if (accommodations != null) {
            for (Accommodation accommodation : accommodations) {
                if (accommodation != null && accommodation.getFacilityId() != null) {
                    facilityId = accommodation.getFacilityId();

                    // short-circuit on first found
                    break;
                }
            }
        }

        return facilityId;
    }

    /**
     * Travel plan id, status and accommodations are not compared, so two items differing only
     * there are equal. The getClass comparison rejects subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        ResortItem that = (ResortItem) o;

        if (confirmationNumber != null ? !confirmationNumber.equals(that.confirmationNumber) : that.confirmationNumber != null)
            return false;
        if (olciEligibility != null ? !olciEligibility.equals(that.olciEligibility) : that.olciEligibility != null)
            return false;
        return reservationNumber != null ? reservationNumber.equals(that.reservationNumber) : that.reservationNumber == null;

    }

    /**
     * Folds the same three fields as equals onto the base hash, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (confirmationNumber != null ? confirmationNumber.hashCode() : 0);
        result = 31 * result + (reservationNumber != null ? reservationNumber.hashCode() : 0);
        result = 31 * result + (olciEligibility != null ? olciEligibility.hashCode() : 0);
        return result;
    }

    public static class Builder extends ItineraryItem.ItineraryBuilder {
        private String confirmationNumber;
        private String reservationNumber;
        private String travelPlanId;
        private String status;
        private OlciEligibility olciEligibility;
        private List<Accommodation> accommodations;

        /**
         * On this path accommodations stays null unless set; the lookup methods above treat a null
         * list as having no accommodations.
         */
        public Builder(String id, String ownerId, String type, String reservationNumber, String status, String travelPlanId) {
            super(id, ownerId, type);
            this.reservationNumber = reservationNumber;
            this.status = status;
            this.travelPlanId = travelPlanId;
        }

        /**
         * Starts with empty accommodation and guest lists so the loop below can append to them.
         * Each scalar value is taken only when present.
         */
        public Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assets, Map<String, ProfileDTO> profiles, Map<String, FriendDTO> friends) {
            super(itemDTO, profiles, friends);

            this.accommodations = new ArrayList<>();
            this.guests = new ArrayList<>();

            if (itemDTO.status.isPresent()) {
                this.status = itemDTO.status.get();
            }

            if (itemDTO.confirmationNumber.isPresent()) {
                this.confirmationNumber = itemDTO.confirmationNumber.get();
            }

            if (itemDTO.reservationNumber.isPresent()) {
                this.reservationNumber = itemDTO.reservationNumber.get();
            }

            if (itemDTO.travelPlanId.isPresent()) {
                this.travelPlanId = itemDTO.travelPlanId.get();
            }

            // Unlike the other values, the start time is checked for null rather than for
            // presence.
            if (itemDTO.getStartDateTime() != null) {
                this.startDateTime = itemDTO.getStartDateTime();
            }

            if (itemDTO.endDateTime.isPresent()) {
                this.endDateTime = itemDTO.endDateTime.get();
            }

            if (itemDTO.olciEligibility.isPresent()) {
                OlciEligibilityDTO olciEligibilityDTO = itemDTO.olciEligibility.get();
                this.olciEligibility = new OlciEligibility.Builder(olciEligibilityDTO).build();
            }

            if (itemDTO.accommodations.isPresent()) {
                List<AccommodationDTO> accommodationDTOs = itemDTO.accommodations.get();
                for (AccommodationDTO accommodationDTO : accommodationDTOs) {
                    // Each Accommodation keeps its own guests and party mix through its builder;
                    // the lines below additionally pool guests onto the item.
                    this.accommodations.add(new Accommodation.Builder(accommodationDTO, assets, profiles, friends).build());

                    // Add the guest data
                    if (accommodationDTO.guests.isPresent()) {
                        List<GuestDTO> guestDTOs = accommodationDTO.guests.get();
                        // Guests from all accommodations accumulate: two accommodations with two
                        // guests each give four guests on the item.
                        this.guests.addAll(matchGuests(guestDTOs, profiles, friends));

                        // Add the party mix data
                        if (accommodationDTO.partyMix.isPresent()) {
                            // Taken only when the same accommodation also has guests. It is
                            // overwritten for each such accommodation, so the last one's party mix
                            // wins.
                            this.partyMix = new PartyMix.Builder(accommodationDTO.partyMix.get()).build();
                        }
                    }
                }
            }


        }

        /**
         * These overrides return ResortItem.Builder so chained calls can continue to the
         * resort-specific setters and to build.
         */
        @Override
        public Builder ownerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        @Override
        public Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public Builder manageable(boolean manageable) {
            this.manageable = manageable;
            return this;
        }

        @Override
        public Builder startDateTime(Date startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        @Override
        public Builder endDateTime(Date endDateTime) {
            this.endDateTime = endDateTime;
            return this;
        }

        @Override
        public Builder links(Map<String, Object> links) {
            this.links = links;
            return this;
        }

        public Builder confirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
            return this;
        }

        public Builder olciEligibility(OlciEligibility olciEligibility) {
            this.olciEligibility = olciEligibility;
            return this;
        }

        /**
         * Replaces the list built by the DTO constructor rather than appending, and keeps the
         * caller's list reference.
         */
        public Builder accommodations(List<Accommodation> accommodations) {
            this.accommodations = accommodations;
            return this;
        }

        @Override
        public ResortItem build() {
            return new ResortItem(this);
        }
    }
}
