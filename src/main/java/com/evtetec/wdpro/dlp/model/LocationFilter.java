/*
 * Lists the locations offered in the finder's location filter, reusing facility ids read straight
 * from the ThemePark, EntertainmentVenue and Resort enums so each filter item points at the same
 * id as its source constant. The two parks and Disney Village carry NO_GROUPING as their
 * sub-category, while every hotel is grouped under the resort_hotels string.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.park.R;

public enum LocationFilter implements LocationFilterItem {

	DISNEYLAND_PARK(ThemePark.DISNEYLAND_PARK.facilityId,
			NO_GROUPING), WALT_DISNEY_STUDIOS_PARK(
			ThemePark.WALT_DISNEY_STUDIOS_PARK.facilityId,
			NO_GROUPING), DISNEY_VILLAGE(
			EntertainmentVenue.DISNEY_VILLAGE.facilityId,
			NO_GROUPING), DAVY_CROCKETT_RANCH(
			Resort.DAVY_CROCKETT_RANCH.facilityId, R.string.resort_hotels), HOTEL_CHEYENNE(
			Resort.HOTEL_CHEYENNE.facilityId, R.string.resort_hotels), HOTEL_NEW_YORK(
			Resort.HOTEL_NEW_YORK.facilityId, R.string.resort_hotels), HOTEL_SANTA_FE(
			Resort.HOTEL_SANTA_FE.facilityId, R.string.resort_hotels), NEWPORT_BAY_CLUB(
			Resort.NEWPORT_BAY_CLUB.facilityId, R.string.resort_hotels), SECQUOIA_LODGE(Resort.SECQUOIA_LODGE.facilityId,R.string.resort_hotels), DISNEYLAND_HOTEL(Resort.DISNEYLAND_HOTEL.facilityId, R.string.resort_hotels), ADAGIO_MARNE(Resort.ADAGIO_MARNE.facilityId, R.string.resort_hotels), ALGONQUINS_EXPLORERS_HOTEL(Resort.ALGONQUINS_EXPLORERS_HOTEL.facilityId, R.string.resort_hotels), B_AND_B_HOTEL(Resort.B_AND_B_HOTEL.facilityId, R.string.resort_hotels), HOTEL_LELYSEE(Resort.HOTEL_LELYSEE.facilityId, R.string.resort_hotels), KYRIAD_HOTEL(Resort.KYRIAD_HOTEL.facilityId, R.string.resort_hotels), RADISSON_BLU_HOTEL(Resort.RADISSON_BLU_HOTEL.facilityId, R.string.resort_hotels), VIENNA_DREAM_CASTLE_HOTEL(Resort.VIENNA_DREAM_CASTLE_HOTEL.facilityId, R.string.resort_hotels), VIENNA_MAGIC_CIRCUS_HOTEL(Resort.VIENNA_MAGIC_CIRCUS_HOTEL.facilityId, R.string.resort_hotels)
			, VILLAGES_NATURE_HOTEL(Resort.VILLAGES_NATURE_PARIS.facilityId, R.string.resort_hotels)
	;

	/**
	 * Public and non-final, so other code can read it directly as well as through getFacilityId.
	 */
	public String facilityId;
	private boolean isDefault;
	/**
	 * Either NO_GROUPING or the resort_hotels string id, returned by getSubCategory.
	 */
	private int subCategory;

	/**
	 * Reading another enum's facilityId in the constant arguments initialises that enum first, so
	 * its constants must not refer back to LocationFilter during their own setup.
	 */
	private LocationFilter(String facilityId, int subCategory) {
		this.facilityId = facilityId;
		isDefault = false;
		this.subCategory = subCategory;
	}

	@Override
	public final String getFacilityId() {
		return facilityId;
	}

	@Override
	public final int getSubCategory() {
		return subCategory;
	}
}
