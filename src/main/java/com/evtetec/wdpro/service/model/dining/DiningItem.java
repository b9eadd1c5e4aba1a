/*
 * Itinerary entry for a dining reservation that adds a confirmation number, meal period and three
 * flags to the facility-item data of its superclass. Instances come only from Builder.build(),
 * which passes the builder to the protected constructor. That constructor calls the superclass
 * constructor first and then copies the five dining fields. A builder can be filled through
 * chained setters, through the id-based constructor, or from an ItineraryDTO item together with
 * lookup maps for assets, profiles and friends.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;

import java.util.Map;

public class DiningItem extends ItineraryFacilityItem {

    private String confirmationNumber;
    private String mealPeriod;
    private boolean creditCardGuaranteed;
    private boolean hasAllergies;
    private boolean hasSpecialRequests;

    /**
     * Protected, so instances are made only by this Builder or subclasses. The superclass must
     * consume the builder before the dining fields are copied.
     */
    protected DiningItem(final Builder builder) {
        super(builder);

        confirmationNumber = builder.confirmationNumber;
        mealPeriod = builder.mealPeriod;
        creditCardGuaranteed = builder.creditCardGuaranteed;
        hasAllergies = builder.hasAllergies;
        hasSpecialRequests = builder.hasSpecialRequests;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getMealPeriod() {
        return mealPeriod;
    }

    public boolean isCreditCardGuaranteed() {
        return creditCardGuaranteed;
    }

    public boolean isHasAllergies() {
        return hasAllergies;
    }

    public boolean isHasSpecialRequests() {
        return hasSpecialRequests;
    }

    /**
     * Equality needs the exact same runtime class and superclass equality, and then matches only
     * the confirmation number and meal period, with null equal to null. The three boolean flags
     * are ignored, so two items that differ only in hasAllergies are equal.
     */
    @Override
    public boolean equals(final Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        if (!super.equals(obj)) {
            return false;
        }

        final DiningItem that = (DiningItem) obj;

        if (confirmationNumber != null ? !confirmationNumber.equals(that.confirmationNumber) : that.confirmationNumber != null)
            return false;
        if (mealPeriod != null ? !mealPeriod.equals(that.mealPeriod) : that.mealPeriod != null) return false;

        return true;
    }

    /**
     * Mixes the same two fields into the superclass hash with multiplier 31, and a null field
     * counts as 0. This keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (confirmationNumber != null ? confirmationNumber.hashCode() : 0);
        result = 31 * result + (mealPeriod != null ? mealPeriod.hashCode() : 0);

        return result;
    }

    public static class Builder extends ItineraryFacilityItem.Builder {
        private String confirmationNumber;
        private String mealPeriod;
        private boolean creditCardGuaranteed;
        private boolean hasAllergies;
        private boolean hasSpecialRequests;

        /**
         * Leaves both strings null and all flags false until the fluent setters are used.
         */
        public Builder() {
        }

        public Builder(final String id, final String ownerId, final String type, final String facilityId,
                       final String confirmationNumber, final String mealPeriod) {
            super(id, ownerId, type, facilityId);
            this.confirmationNumber = confirmationNumber;
            this.mealPeriod = mealPeriod;
        }

        /**
         * The superclass constructor runs first with all four maps. The confirmation number and
         * meal period are copied only when present, otherwise they stay null. The three flags are
         * copied as they are.
         */
        public Builder(final ItineraryDTO.ItemDTO item, final Map<String, ItineraryDTO.AssetDTO> assets, final Map<String, ProfileDTO> profiles, final Map<String, FriendDTO> friends) {
            super(item, assets, profiles, friends);

            if (item.confirmationNumber.isPresent())
                this.confirmationNumber = item.confirmationNumber.get();
            if (item.mealPeriod.isPresent())
                this.mealPeriod = item.mealPeriod.get();
            this.creditCardGuaranteed = item.creditCardGuaranteed;
            this.hasAllergies = item.hasAllergies;
            this.hasSpecialRequests = item.hasSpecialRequests;
        }

        /**
         * Chooses the asset id in preference to the facility. For example, an item with assetId
         * "A" and facility "F" looks up assets.get("A"). The chosen id must be a key of assets.
         * When the item has neither id, the method returns null without touching the map.
         */
        @Override
        public String getFacilityName(final ItineraryDTO.ItemDTO item, final Map<String, ItineraryDTO.AssetDTO> assets) {
            String facilityName, facilityId = null;

            if (item.assetId.isPresent())
                facilityId = item.assetId.get();
            else if (item.facility.isPresent())
                facilityId = item.facility.get();

            facilityName = facilityId != null ? assets.get(facilityId).name : null;
            return facilityName;
        }

        public Builder confirmationNumber(final String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
            return this;
        }

        public Builder mealPeriod(final String mealPeriod) {
            this.mealPeriod = mealPeriod;
            return this;
        }

        public Builder creditCardGuaranteed(final boolean creditCardGuaranteed) {
            this.creditCardGuaranteed = creditCardGuaranteed;
            return this;
        }

        public Builder hasAllergies(final boolean hasAllergies) {
            this.hasAllergies = hasAllergies;
            return this;
        }

        public Builder hasSpecialRequests(final boolean hasSpecialRequests) {
            this.hasSpecialRequests = hasSpecialRequests;
            return this;
        }

        @Override
        public DiningItem build() {
            return new DiningItem(this);
        }
    }
}
