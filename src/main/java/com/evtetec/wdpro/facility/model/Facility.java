/*
 * Holds one facility record in final fields filled from a nested Builder. The class-level
 * annotation also makes that Builder the Jackson deserialization target, so each JSON property
 * goes into a builder method and then through build() into the private constructor. A second
 * Builder constructor copies an existing instance, so callers can change a few values and build a
 * new facility. Equality and hash code use only id, and a static Guava Function maps a facility to
 * that id. The nested FacilityDataType enum turns type strings into constants and falls back to
 * UNKNOWN when a string is not recognised.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Function;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents a Facility POJO.
 */
@JsonDeserialize(builder = Facility.Builder.class)
public final class Facility implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4246839399757156321L;

    // Standard fields
    private final String id;
    /**
     * Every field is final and gets its value only in the private constructor. A value never set
     * on the builder stays null, 0.0 or false here.
     */
    private final String altId;
    private final String url;
    private final String name;
    private final String shortName;
    private final FacilityDataType type;
    private final String subType;
    private final String description;
    private final String listImageUrl;
    private final String detailImageUrl;
    private final String dashboardSquareAnimationUrl;
    private final String dashboardHeroAnimationUrl;
    private final String detailHeroAnimationUrl;
    private final String digitalRedemptionImageUrl;
    private final String phone;
    /**
     * The ancestor strings mostly come in pairs of a plain value and a matching ...Id value, such
     * as ancestorThemePark and ancestorThemeParkId. The builder sets each one on its own, so the
     * pair is not tied together. ancestorFacility has no Id partner; it has a Type and a Name
     * instead.
     */
    private final String ancestorThemePark;
    private final String ancestorWaterPark;
    private final String ancestorResort;
    private final String ancestorResortArea;
    private final String ancestorEntertainmentVenue;
    private final String ancestorFacility;
    /**
     * When this comes from JSON, the incoming string goes through FacilityDataType.findByType, so
     * an unrecognised value arrives as UNKNOWN. It stays null only when the key is absent and no
     * setter is called.
     */
    private final FacilityDataType ancestorFacilityType;
    private final String ancestorFacilityName;
    private final String ancestorLand;
    private final String ancestorThemeParkId;
    private final String ancestorWaterParkId;
    private final String ancestorResortId;
    private final String ancestorResortAreaId;
    private final String ancestorEntertainmentVenueId;
    private final String ancestorLandId;
    /**
     * Primitive doubles default to 0.0 when the builder never sets them, so an unset position
     * reads as 0.0, 0.0.
     */
    private final double latitude;
    private final double longitude;
    /**
     * The three flags are booleans here, but the builder also accepts long values and stores any
     * nonzero number as true.
     */
    private final boolean fastPass;
    private final boolean fastPassPlus;
    private final boolean disneyOwned;

    // Other fields
    private final String sponsorName;
    /**
     * Stored exactly as given; the class does not parse the duration or either date.
     */
    private final String duration;
    private final String startDate;
    private final String endDate;
    // List Facility Facet
    private final List<FacilityFacet> facets;

    /**
     * address, policies and buildings, like facets, hold the same object references the builder
     * held at build time.
     */
    private final Address address;
    private final List<FacilityPolicy> policies;
    private final List<BuildingLocation> buildings;

    /**
     * Copies each builder field in turn; Builder.build() is the only caller in this class.
     * Changing the builder afterwards does not affect an instance already built. The list fields
     * are the same objects, though, so changes made to those lists show through.
     */
    private Facility(final Builder builder) {
        id = builder.id;
        altId = builder.altId;
        url = builder.url;
        name = builder.name;
        shortName = builder.shortName;
        type = builder.type;
        subType = builder.subType;
        description = builder.description;
        listImageUrl = builder.listImageUrl;
        detailImageUrl = builder.detailImageUrl;
        dashboardSquareAnimationUrl = builder.dashboardSquareAnimationUrl;
        dashboardHeroAnimationUrl = builder.dashboardHeroAnimationUrl;
        detailHeroAnimationUrl = builder.detailHeroAnimationUrl;
        digitalRedemptionImageUrl = builder.digitalRedemptionImageUrl;
        phone = builder.phone;
        ancestorThemePark = builder.ancestorThemePark;
        ancestorWaterPark = builder.ancestorWaterPark;
        ancestorResort = builder.ancestorResort;
        ancestorResortArea = builder.ancestorResortArea;
        ancestorEntertainmentVenue = builder.ancestorEntertainmentVenue;
        ancestorFacility = builder.ancestorFacility;
        ancestorFacilityType = builder.ancestorFacilityType;
        ancestorFacilityName = builder.ancestorFacilityName;
        ancestorLand = builder.ancestorLand;
        ancestorThemeParkId = builder.ancestorThemeParkId;
        ancestorWaterParkId = builder.ancestorWaterParkId;
        ancestorResortId = builder.ancestorResortId;
        ancestorResortAreaId = builder.ancestorResortAreaId;
        ancestorEntertainmentVenueId = builder.ancestorEntertainmentVenueId;
        ancestorLandId = builder.ancestorLandId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        fastPass = builder.fastPass;
        fastPassPlus = builder.fastPassPlus;
        disneyOwned = builder.disneyOwned;
        sponsorName = builder.sponsorName;
        duration = builder.duration;
        startDate = builder.startDate;
        endDate = builder.endDate;
        // Assigns the list reference as it is; this is null when facets were never set.
        facets = builder.facets;
        address = builder.address;
        policies = builder.policies;
        buildings = builder.buildings;
    }

    /**
     * @return the ID of the Facility
     */
    public final String getId() {
        // May be null if the builder never set an id. equals and hashCode then treat every
        // facility without an id as equal.
        return id;
    }

    /**
     * altId is kept apart from id and plays no part in equals or hashCode.
     */
    public final String getAltId() {
        return altId;
    }
    /**
     * @return the URL of the Facility
     */
    public final String getUrl() {
        return url;
    }

    /**
     * @return List of facets attached to a Facility
     */
    public final List<FacilityFacet> getFacets() {
        // Returns the builder's list object itself, or null when no facets were given.
        // FacilityFacet.filterByCategory and filterById reject a null source, so check this value
        // before passing it on.
        return facets;
    }

    /**
     * @return the name of the Facility
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the short name of the Facility
     */
    public final String getShortName() {
        return shortName;
    }

    /**
     * @return the type of the Facility
     * @see FacilityDataType
     */
    public final FacilityDataType getType() {
        // Null only if no type setter was called. Any string given through type(String) becomes a
        // constant, which is UNKNOWN when nothing matches.
        return type;
    }

    /**
     * @return the sub type of the Facility
     */
    public final String getSubType() {
        return subType;
    }

    /**
     * @return the description of the Facility
     */
    public final String getDescription() {
        return description;
    }

    public final String getListImageUrl() {
        return listImageUrl;
    }

    public final String getDetailImageUrl() {
        return detailImageUrl;
    }

    public final String getDashboardSquareAnimationUrl() {
        return dashboardSquareAnimationUrl;
    }

    public final String getDashboardHeroAnimationUrl() {
        return dashboardHeroAnimationUrl;
    }

    public final String getDetailHeroAnimationUrl() {
        return detailHeroAnimationUrl;
    }

    public final String getDigitalRedemptionImageUrl() {
        return digitalRedemptionImageUrl;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getAncestorThemePark() {
        return ancestorThemePark;
    }

    public final String getAncestorResort() {
        return ancestorResort;
    }

    public final String getAncestorResortArea() {
        return ancestorResortArea;
    }

    public final String getAncestorEntertainmentVenue() {
        return ancestorEntertainmentVenue;
    }

    public final String getAncestorLand() {
        return ancestorLand;
    }

    public final String getAncestorFacility() {
        return ancestorFacility;
    }

    public final String getAncestorFacilityName() {
        return ancestorFacilityName;
    }

    public final FacilityDataType getAncestorFacilityType() {
        return ancestorFacilityType;
    }

    public final String getAncestorThemeParkId() {
        return ancestorThemeParkId;
    }

    public final String getAncestorWaterParkId() {
        return ancestorWaterParkId;
    }

    public final String getAncestorWaterPark() {
        return ancestorWaterPark;
    }

    public final String getAncestorResortId() {
        return ancestorResortId;
    }

    public final String getAncestorResortAreaId() {
        return ancestorResortAreaId;
    }

    public final String getAncestorEntertainmentVenueId() {
        return ancestorEntertainmentVenueId;
    }

    public final String getAncestorLandId() {
        return ancestorLandId;
    }

    public final double getLatitude() {
        // Reads 0.0 both for an unset value and for a real zero coordinate; the class keeps no
        // separate flag to tell the two apart.
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    /**
     * @return the availability of fast pass
     */
    public final boolean hasFastPass() {
        // False unless set through fastPass(boolean) or through fastPass(long) with a nonzero
        // argument.
        return fastPass;
    }

    /**
     * @return the availability of fast pass plus
     */
    public final boolean hasFastPassPlus() {
        // Only fastPassPlus(long) sets this, so it is true exactly when that call passed a nonzero
        // number, or when it was copied from a facility where it was true.
        return fastPassPlus;
    }

    /**
     * @return true if owned by Disney
     */
    public final boolean hasDisneyOwned() {
        // Set by the matching boolean or long builder method; false when neither is called.
        return disneyOwned;
    }

    public final String getSponsorName() {
        return sponsorName;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getStartDate() {
        // Returned as stored; no date format is enforced.
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    /**
     * @return the address of the Facility
     */
    public final Address getAddress() {
        return address;
    }

    public final List<BuildingLocation> getBuildings() {
        // The same list reference the builder held; null when never set.
        return buildings;
    }

    /**
     * @return a list of policies applicable to the Facility
     */
    public final List<FacilityPolicy> getPolicies() {
        return policies;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to the same object is equal right away, without comparing fields.
        if (this == obj) {
            return true;
        }
        // Compares with getClass rather than instanceof; because Facility is final, only other
        // Facility instances can pass.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Facility other = (Facility) obj;
        // Only id decides equality: two facilities with id "a" are equal even when every other
        // field differs. Guava's Objects.equal also makes two null ids equal.
        return Objects.equal(id, other.id);
    }

    @Override
    public final int hashCode() {
        // Hashes only the id so that it agrees with equals. Arrays.hashCode over one element gives
        // 31 plus the id's hashCode, so a null id hashes to 31.
        return Arrays.hashCode(new Object[]{ id });
    }

    /**
     * @return a function to transform a Facility into ID
     */
    public static Function<Facility, String> getFacilityToStringTransformFunction() {
        // Creates a new anonymous Function on each call. It holds no state, so one instance can be
        // reused, for example with Guava transform helpers, to turn facilities into their ids.
        return new Function<Facility, String>() {

            @Override
            public final String apply(Facility input) {
                // A null element maps to null instead of throwing, so null entries give null ids
                // in the same positions.
                return input != null ? input.getId() : null;
            }
        };
    }

    /**
     * An empty withPrefix tells Jackson that JSON property names match these builder method names
     * directly, so "name" calls name(...). Jackson then finishes by calling build(), its default
     * build method name. Each field holds whatever was set last, and one builder can build several
     * instances.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {

        private String id;
        private String altId;
        private String url;
        private String name;
        private String shortName;
        private FacilityDataType type;
        private String subType;
        private String description;
        private String listImageUrl;
        private String detailImageUrl;
        private String dashboardSquareAnimationUrl;
        private String dashboardHeroAnimationUrl;
        private String detailHeroAnimationUrl;
        private String digitalRedemptionImageUrl;
        private String phone;
        private String ancestorThemePark;
        private String ancestorWaterPark;
        private String ancestorResort;
        private String ancestorResortArea;
        private String ancestorEntertainmentVenue;
        private String ancestorFacility;
        private FacilityDataType ancestorFacilityType;
        private String ancestorFacilityName;
        private String ancestorLand;
        private String ancestorThemeParkId;
        private String ancestorWaterParkId;
        private String ancestorResortId;
        private String ancestorResortAreaId;
        private String ancestorEntertainmentVenueId;
        private String ancestorLandId;
        /**
         * Primitive fields start at 0.0 and false, which is what a built instance gets for any
         * value never set.
         */
        private double latitude;
        private double longitude;
        private boolean fastPass;
        private boolean fastPassPlus;
        private boolean disneyOwned;
        private String sponsorName;
        private String duration;
        private String startDate;
        private String endDate;

        /**
         * Reference fields start as null.
         */
        private List<FacilityFacet> facets;
        private Address address;
        private List<FacilityPolicy> policies;
        private List<BuildingLocation> buildings;

        /**
         * Empty builder: every field starts as null, 0.0 or false.
         */
        public Builder() {
        }

        /**
         * Copies every field of an existing facility, including the same list and Address
         * references. Setting a few values and calling build() then gives a changed copy while the
         * source stays as it was. A null facility throws NullPointerException on the first field
         * read.
         */
        public Builder(final Facility facility) {
            id = facility.id;
            altId = facility.altId;
            url = facility.url;
            name = facility.name;
            shortName = facility.shortName;
            type = facility.type;
            subType = facility.subType;
            description = facility.description;
            listImageUrl = facility.listImageUrl;
            detailImageUrl = facility.detailImageUrl;
            dashboardSquareAnimationUrl = facility.dashboardSquareAnimationUrl;
            dashboardHeroAnimationUrl = facility.dashboardHeroAnimationUrl;
            detailHeroAnimationUrl = facility.detailHeroAnimationUrl;
            digitalRedemptionImageUrl = facility.digitalRedemptionImageUrl;
            phone = facility.phone;
            ancestorThemePark = facility.ancestorThemePark;
            ancestorWaterPark = facility.ancestorWaterPark;
            ancestorResort = facility.ancestorResort;
            ancestorResortArea = facility.ancestorResortArea;
            ancestorEntertainmentVenue = facility.ancestorEntertainmentVenue;
            ancestorFacility = facility.ancestorFacility;
            ancestorFacilityType = facility.ancestorFacilityType;
            ancestorFacilityName = facility.ancestorFacilityName;
            ancestorLand = facility.ancestorLand;
            ancestorThemeParkId = facility.ancestorThemeParkId;
            ancestorWaterParkId = facility.ancestorWaterParkId;
            ancestorResortId = facility.ancestorResortId;
            ancestorResortAreaId = facility.ancestorResortAreaId;
            ancestorEntertainmentVenueId = facility.ancestorEntertainmentVenueId;
            ancestorLandId = facility.ancestorLandId;
            latitude = facility.latitude;
            longitude = facility.longitude;
            fastPass = facility.fastPass;
            fastPassPlus = facility.fastPassPlus;
            disneyOwned = facility.disneyOwned;

            sponsorName = facility.sponsorName;
            duration = facility.duration;
            startDate = facility.startDate;
            endDate = facility.endDate;

            facets = facility.facets;
            address = facility.address;
            policies = facility.policies;
            buildings = facility.buildings;
        }

        /**
         * Sets the only field that equals and hashCode of the built instance use.
         */
        public final Builder id(final String id) {
            this.id = id;
            return this;
        }

        public final Builder altId(final String altId) {
            this.altId = altId;
            return this;
        }

        /**
         * @param url the url to set
         */
        public final Builder url(final String url) {
            this.url = url;
            return this;
        }

        /**
         * The built facility returns this same list from getFacets, so later changes to the list
         * are visible there.
         */
        public final Builder facets(final List<FacilityFacet> facets) {
            this.facets = facets;
            return this;
        }

        /**
         * @param name the name to set
         */
        public final Builder name(final String name) {
            this.name = name;
            return this;
        }

        /**
         * @param policies the policies to set
         */
        public final Builder policies(final List<FacilityPolicy> policies) {
            this.policies = policies;
            return this;
        }

        /**
         * @param shortName the short name to set
         */
        public final Builder shortName(final String shortName) {
            this.shortName = shortName;
            return this;
        }

        /**
         * @param address the address to set
         */
        @JsonProperty("address")
        public final Builder address(final Address address) {
            // The explicit annotation binds the JSON key "address" to this method.
            this.address = address;
            return this;
        }

        /**
         * @param type the type to set
         */
        @JsonProperty("type")
        public final Builder type(final String type) {
            // Takes the raw string and resolves it through findByType, ignoring case. The
            // annotation marks this String overload as the one bound to the JSON key "type",
            // rather than the enum overload below. For example, "Theme-Park" gives THEME_PARK,
            // while "ride" and null both give UNKNOWN.
            this.type = FacilityDataType.findByType(type);
            return this;
        }

        /**
         * @param ancestorFacilityType the type to set
         */
        @JsonProperty("ancestorFacilityType")
        public final Builder ancestorFacilityType(final String ancestorFacilityType) {
            // Uses the same lookup as type(String): the string is matched to a FacilityDataType
            // ignoring case. So "RESORT" becomes HOTELS, and any unmatched string becomes UNKNOWN.
            this.ancestorFacilityType = FacilityDataType.findByType(ancestorFacilityType);
            return this;
        }

        /**
         * @param type the type to set
         */
        public final Builder type(final FacilityDataType type) {
            // Enum overload for Java callers; it stores the value as given, including null,
            // without going through findByType.
            this.type = type;
            return this;
        }

        /**
         * @param subType the subType to set
         */
        public final Builder subType(final String subType) {
            this.subType = subType;
            return this;
        }

        /**
         * @param buildings the buildings to set
         */
        public final Builder buildings(final List<BuildingLocation> buildings) {
            this.buildings = buildings;
            return this;
        }

        /**
         * @param description the description to set
         */
        public final Builder description(final String description) {
            this.description = description;
            return this;
        }

        /**
         * @param listImageUrl the listImageUrl to set
         */
        public final Builder listImageUrl(final String listImageUrl) {
            this.listImageUrl = listImageUrl;
            return this;
        }

        /**
         * @param detailImageUrl the detailImageUrl to set
         */
        public final Builder detailImageUrl(final String detailImageUrl) {
            this.detailImageUrl = detailImageUrl;
            return this;
        }

        /**
         * @param dashboardSquareAnimationUrl the dashboardSquareAnimationUrl to set
         */
        public final Builder dashboardSquareAnimationUrl(final String dashboardSquareAnimationUrl) {
            this.dashboardSquareAnimationUrl = dashboardSquareAnimationUrl;
            return this;
        }

        /**
         * @param dashboardHeroAnimationUrl the dashboardHeroAnimationUrl to set
         */
        public final Builder dashboardHeroAnimationUrl(final String dashboardHeroAnimationUrl) {
            this.dashboardHeroAnimationUrl = dashboardHeroAnimationUrl;
            return this;
        }

        /**
         * @param detailHeroAnimationUrl the detailHeroAnimationUrl to set
         */
        public final Builder detailHeroAnimationUrl(final String detailHeroAnimationUrl) {
            this.detailHeroAnimationUrl = detailHeroAnimationUrl;
            return this;
        }

        /**
         * @param digitalRedemptionImageUrl the digitalRedemptionImageUrl to set
         */
        public final Builder digitalRedemptionImageUrl(final String digitalRedemptionImageUrl) {
            this.digitalRedemptionImageUrl = digitalRedemptionImageUrl;
            return this;
        }

        /**
         * @param phone the phone to set
         */
        public final Builder phone(final String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * @param ancestorThemePark the ancestorThemePark to set
         */
        public final Builder ancestorThemePark(final String ancestorThemePark) {
            this.ancestorThemePark = ancestorThemePark;
            return this;
        }

        /**
         * @param ancestorWaterPark the ancestorWaterPark to set
         */
        public final Builder ancestorWaterPark(final String ancestorWaterPark) {
            this.ancestorWaterPark = ancestorWaterPark;
            return this;
        }

        /**
         * @param ancestorResort the ancestorResort to set
         */
        public final Builder ancestorResort(final String ancestorResort) {
            this.ancestorResort = ancestorResort;
            return this;
        }

        /**
         * @param ancestorResortArea the ancestorResortArea to set
         */
        public final Builder ancestorResortArea(final String ancestorResortArea) {
            this.ancestorResortArea = ancestorResortArea;
            return this;
        }

        /**
         * @param ancestorEntertainmentVenue the ancestorEntertainmentVenue to set
         */
        public final Builder ancestorEntertainmentVenue(final String ancestorEntertainmentVenue) {
            this.ancestorEntertainmentVenue = ancestorEntertainmentVenue;
            return this;
        }

        /**
         * @param ancestorFacility the ancestorFacility to set
         */
        public final Builder ancestorFacility(final String ancestorFacility) {
            this.ancestorFacility = ancestorFacility;
            return this;
        }

        /**
         * @param ancestorFacilityType the ancestorFacilityType to set
         */
        public final Builder ancestorFacilityType(final FacilityDataType ancestorFacilityType) {
            // Stores the constant directly, null included; the annotated String overload above is
            // the one bound to JSON.
            this.ancestorFacilityType = ancestorFacilityType;
            return this;
        }

        /**
         * @param ancestorFacilityName the ancestorFacilityName to set
         */
        public final Builder ancestorFacilityName(final String ancestorFacilityName) {
            this.ancestorFacilityName = ancestorFacilityName;
            return this;
        }

        /**
         * @param ancestorLand the ancestorLand to set
         */
        public final Builder ancestorLand(final String ancestorLand) {
            this.ancestorLand = ancestorLand;
            return this;
        }

        /**
         * @param latitude the latitude to set
         */
        public final Builder latitude(final double latitude) {
            // No range check: any double is stored, including NaN or values beyond plus or minus
            // 90.
            this.latitude = latitude;
            return this;
        }

        /**
         * @param longitude the longitude to set
         */
        public final Builder longitude(final double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * @param fastPass the fastPass to set
         */
        public final Builder fastPass(final boolean fastPass) {
            // Boolean overload; the long overload further down sets the same field.
            this.fastPass = fastPass;
            return this;
        }

        /**
         * @param disneyOwned the disneyOwned to set
         */
        public final Builder disneyOwned(final boolean disneyOwned) {
            this.disneyOwned = disneyOwned;
            return this;
        }

        /**
         * @param ancestorThemeParkId the ancestorThemeParkId to set
         */
        public final Builder ancestorThemeParkId(final String ancestorThemeParkId) {
            this.ancestorThemeParkId = ancestorThemeParkId;
            return this;
        }

        /**
         * @param ancestorWaterParkId the ancestorWaterParkId to set
         */
        public final Builder ancestorWaterParkId(final String ancestorWaterParkId) {
            this.ancestorWaterParkId = ancestorWaterParkId;
            return this;
        }

        /**
         * @param ancestorResortId the ancestorResortId to set
         */
        public final Builder ancestorResortId(final String ancestorResortId) {
            this.ancestorResortId = ancestorResortId;
            return this;
        }

        /**
         * @param ancestorResortAreaId the ancestorResortAreaId to set
         */
        public final Builder ancestorResortAreaId(final String ancestorResortAreaId) {
            this.ancestorResortAreaId = ancestorResortAreaId;
            return this;
        }

        /**
         * @param ancestorEntertainmentVenueId the ancestorEntertainmentVenueId to set
         */
        public final Builder ancestorEntertainmentVenueId(final String ancestorEntertainmentVenueId) {
            this.ancestorEntertainmentVenueId = ancestorEntertainmentVenueId;
            return this;
        }

        /**
         * @param ancestorLandId the ancestorLandId to set
         */
        public final Builder ancestorLandId(final String ancestorLandId) {
            this.ancestorLandId = ancestorLandId;
            return this;
        }

        /**
         * Treats the number as a flag: 0 gives false and any other value gives true, so 1, 2 and
         * -1 all become true.
         */
        public final Builder fastPass(final long fastPass) {
            this.fastPass = fastPass != 0;
            return this;
        }

        /**
         * The only setter for fastPassPlus, with the same rule that nonzero means true: 0 gives
         * false and 5 gives true.
         */
        public final Builder fastPassPlus(final long fastPassPlus) {
            this.fastPassPlus = fastPassPlus != 0;
            return this;
        }

        /**
         * Long counterpart of the boolean setter above, with the same nonzero-is-true rule.
         */
        public final Builder disneyOwned(final long disneyOwned) {
            this.disneyOwned = disneyOwned != 0;
            return this;
        }

        /**
         * @param sponsorName the sponsorName to set
         */
        public final Builder sponsorName(final String sponsorName) {
            this.sponsorName = sponsorName;
            return this;
        }

        /**
         * @param duration the duration to set
         */
        public final Builder duration(final String duration) {
            this.duration = duration;
            return this;
        }

        /**
         * @param startDate the startDate to set
         */
        public final Builder startDate(final String startDate) {
            this.startDate = startDate;
            return this;
        }

        /**
         * @param endDate the endDate to set
         */
        public final Builder endDate(final String endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * Creates a new Facility from the current field values on every call, with no checks. A
         * builder with nothing set still builds a facility with a null id.
         */
        public final Facility build() {
            return new Facility(this);
        }
    }

    /**
     * Maps the type strings found in facility data to constants. Each constant keeps its own
     * string in its declared case, and lookups through findByType ignore case.
     */
    public enum FacilityDataType {

        DESTINATION("destination"),
        RESORT_AREA("resort-area"),
        THEME_PARK("theme-park"),
        WATER_PARK("water-park"),
        ENTERTAINMENT_VENUE("Entertainment-Venue"),
        LAND("land"),
        ATTRACTIONS("Attraction"),
        DINING("restaurant"),
        DINING_EVENT("Dining-Event"),
        ENTERTAINMENT("Entertainment"),
        EVENTS("Event"),
        TOURS("tour"),
        SHOPPING("MerchandiseFacility"),
        HOTELS("resort"),
        SPAS("Spa"),
        RECREATION("Recreation"),
        RECREATION_ACTIVITY("recreation-activity"),
        GUEST_SERVICES("guest-service"),
        POINT_OF_INTEREST("point-of-interest"),
        BUS_STOP("bus-stop"),
        /**
         * The fallback findByType returns for null and for any string that matches no other
         * constant.
         */
        UNKNOWN("Unknown");

        /**
         * Assigned only in the constructor, so each constant's string does not change after the
         * enum loads.
         */
        private String type;

        FacilityDataType(final String type) {
            this.type = type;
        }

        /**
         * Returns the string in its declared case; for example, SHOPPING gives
         * "MerchandiseFacility". Passing that string back to findByType returns the same constant.
         */
        public final String getType() {
            return type;
        }

        /**
         * Scans all constants in declaration order and returns the first whose string equals the
         * input, ignoring case. For example, "RESORT" returns HOTELS, and "resort-area" returns
         * RESORT_AREA because the whole string must match.
         */
        public static FacilityDataType findByType(final String type) {
            for (FacilityDataType dataType : FacilityDataType.values()) {
                // equalsIgnoreCase returns false for a null argument, so null skips every constant
                // and reaches the UNKNOWN return without throwing.
                if (dataType.getType().equalsIgnoreCase(type)) {
                    return dataType;
                }
            }

            // Reached whenever no constant's string matches the input.
            return UNKNOWN;
        }
    }
}
