/*
 * Models an itinerary entry tied to a facility, adding facility name, avatar URL, land, location,
 * resort area and standard check-in and check-out times to the fields ItineraryItem holds. The
 * nested Builder either takes these values through chained setters or derives them from an
 * itinerary item DTO plus a map of assets keyed by id. In that second path it resolves the
 * facility asset, then follows the asset's land, location and resort-area ids to other assets in
 * the same map. build() hands the builder to the protected constructor, which copies each field
 * after the superclass copies its own. Equality and hashing combine the superclass result with all
 * eight facility fields.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;

import java.util.Map;

public class ItineraryFacilityItem extends ItineraryItem {

    private String facilityId;
    private String facilityName;
    private String facilityAvatarUrl;
    private String land;
    private String location;
    private String resortArea;
    private String resortCheckInTime;
    private String resortCheckOutTime;

    /**
     * super(builder) must run first so the base fields are set before the facility fields are
     * copied; the builder itself is not kept, so setter calls after build() do not change an item
     * already built.
     */
    protected ItineraryFacilityItem(Builder builder) {
        super(builder);

        this.facilityId = builder.facilityId;
        this.facilityName = builder.facilityName;
        this.facilityAvatarUrl = builder.facilityAvatarUrl;
        this.land = builder.land;
        this.location = builder.location;
        this.resortArea = builder.resortArea;
        this.resortCheckInTime = builder.resortCheckInTime;
        this.resortCheckOutTime = builder.resortCheckOutTime;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityAvatarUrl() {
        return facilityAvatarUrl;
    }

    public String getLand() {
        return land;
    }

    public String getLocation() {
        return location;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass check above means a subclass instance never equals a plain facility item,
        // and this superclass check makes items that differ only in base fields unequal.
        if (!super.equals(o)) return false;

        ItineraryFacilityItem that = (ItineraryFacilityItem) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different.
        if (facilityId != null ? !facilityId.equals(that.facilityId) : that.facilityId != null) return false;
        if (facilityName != null ? !facilityName.equals(that.facilityName) : that.facilityName != null) return false;
        if (facilityAvatarUrl != null ? !facilityAvatarUrl.equals(that.facilityAvatarUrl) : that.facilityAvatarUrl != null)
            return false;
        if (land != null ? !land.equals(that.land) : that.land != null) return false;
        if (location != null ? !location.equals(that.location) : that.location != null) return false;
        if (resortArea != null ? !resortArea.equals(that.resortArea) : that.resortArea != null) return false;
        if (resortCheckInTime != null ? !resortCheckInTime.equals(that.resortCheckInTime) : that.resortCheckInTime != null)
            return false;
        return resortCheckOutTime != null ? resortCheckOutTime.equals(that.resortCheckOutTime) : that.resortCheckOutTime == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items give equal hashes; a null field adds 0.
        // For example, with base hash h and only facilityId "a" set, the first step gives 31*h +
        // 97, and each later null field just multiplies by 31.
        int result = super.hashCode();
        result = 31 * result + (facilityId != null ? facilityId.hashCode() : 0);
        result = 31 * result + (facilityName != null ? facilityName.hashCode() : 0);
        result = 31 * result + (facilityAvatarUrl != null ? facilityAvatarUrl.hashCode() : 0);
        result = 31 * result + (land != null ? land.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (resortArea != null ? resortArea.hashCode() : 0);
        result = 31 * result + (resortCheckInTime != null ? resortCheckInTime.hashCode() : 0);
        result = 31 * result + (resortCheckOutTime != null ? resortCheckOutTime.hashCode() : 0);
        return result;
    }

    /**
     * A builder which may create an {@link ItineraryFacilityItem}.
     */
    public static class Builder extends ItineraryBuilder {
        /**
         * Protected so that subclass builders can read and set these values directly.
         */
        protected String facilityId;
        protected String facilityName;
        protected String facilityAvatarUrl;
        protected String land;
        protected String location;
        protected String resortArea;
        protected String resortCheckInTime;
        protected String resortCheckOutTime;

        public Builder() {
            super();
        }

        /**
         * Sets the base id, owner and type through the superclass and only the facility id here;
         * the other facility fields stay null until their setters are called.
         */
        public Builder(String id, String ownerId, String type, String facilityId) {
            super(id, ownerId, type);
            this.facilityId = facilityId;
        }

        public Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> itemDTOAssets, Map<String, ProfileDTO> profiles, Map<String, FriendDTO> friends) {
            super(itemDTO, profiles, friends);

            // When assetId is present, itemDTO.facility is never consulted, even if that asset is
            // missing from the map or has no facility; facilityId then stays null.
            if (itemDTO.assetId.isPresent()) {
                ItineraryDTO.AssetDTO assetDTO = itemDTOAssets.get(itemDTO.assetId.get());
                if (assetDTO != null && assetDTO.facility.isPresent()) {
                    this.facilityId = assetDTO.facility.get();
                }
            } else if (itemDTO.facility.isPresent()) {
                this.facilityId = itemDTO.facility.get();
            }

            // A facility asset that reports errors is treated as having no facility
            if(facilityId != null && itemDTOAssets.get(facilityId) != null && itemDTOAssets.get(facilityId).errors.isPresent()) {
                facilityId = null;
            }

            // Facility details are filled only when the facility id resolves to an entry in the
            // same asset map; otherwise name, avatar URL, land, location, resort area and both
            // times stay null.
            if (facilityId != null && itemDTOAssets.get(facilityId) != null) {
            	
            	ItineraryDTO.AssetDTO facilityAssetDTO = itemDTOAssets.get(facilityId); 

	            // The null check above is what lets this lookup dereference the map entry.
	            this.facilityName = getFacilityName(itemDTO, itemDTOAssets);
	            
		        // Only the large media variant is used; media without a large entry leaves the
		        // avatar URL null.
		        if (facilityAssetDTO.media.isPresent() && facilityAssetDTO.media.get().large.isPresent()) {
		        	this.facilityAvatarUrl = facilityAssetDTO.media.get().large.get().url;
		        }
	            
				// Land, location and resort area hold ids of other assets in the same map; each
				// field stores that asset's name, and an id with no map entry leaves the field
				// null.
				if (facilityAssetDTO.land.isPresent()) {
					ItineraryDTO.AssetDTO landFacility = itemDTOAssets.get(facilityAssetDTO.land.get());
					if (landFacility != null) {
						this.land = landFacility.name;
					}
				}

				if (facilityAssetDTO.location.isPresent()) {
					ItineraryDTO.AssetDTO locationFacility = itemDTOAssets.get(facilityAssetDTO.location.get());
					if (locationFacility != null) {
						this.location = locationFacility.name;
					}
				}
				
				if (facilityAssetDTO.resortArea.isPresent()) {
					ItineraryDTO.AssetDTO resortAreaFacility = itemDTOAssets.get(facilityAssetDTO.resortArea.get());
					if (resortAreaFacility != null) {
						this.resortArea = resortAreaFacility.name;
					}
				}
				
				// Check-in and check-out times are copied as the strings the asset carries,
				// without parsing.
				if (facilityAssetDTO.standardCheckInTime.isPresent()) {
					this.resortCheckInTime = facilityAssetDTO.standardCheckInTime.get();
				}
				
				if (facilityAssetDTO.standardCheckOutTime.isPresent()) {
					this.resortCheckOutTime = facilityAssetDTO.standardCheckOutTime.get();
				}
	        }

        }

        /**
         * Reads the name of the asset keyed by the builder's current facilityId; if that id has no
         * entry in the map, the lookup returns null and reading name throws NullPointerException.
         */
        public String getFacilityName(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> itemDTOAssets) {
            return itemDTOAssets.get(this.facilityId).name;
        }

        public Builder facilityId(String facilityId) {
            this.facilityId = facilityId;
            return this;
        }

        public Builder facilityName(String facilityName) {
            this.facilityName = facilityName;
            return this;
        }

        public Builder setFacilityAvatarUrl(String facilityAvatarUrl) {
            this.facilityAvatarUrl = facilityAvatarUrl;
            return this;
        }

        public Builder land(String land) {
            this.land = land;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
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

        @Override
        public ItineraryFacilityItem build() {
            return new ItineraryFacilityItem(this);
        }

    }
}
