/*
 * Names the Disney Village entertainment venue by its facility id; the name resource comes from a
 * field initializer, not the constructor, so any added constant would also get the Disney Village
 * name.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facilityui.model.Property;

import fr.disneylandparis.android.R;

public enum EntertainmentVenue implements Property {
	
	DISNEY_VILLAGE("D01;entityType=Entertainment-Venue;destination=dlp")
	;

	String facilityId;
	private int nameResourceId = R.string.disney_village_name;;
	
	private EntertainmentVenue(String facilityId) {
		this.facilityId = facilityId;
	}
	
	@Override
	public final int getNameResourceId() {
		return nameResourceId;
	}

	@Override
	public final String getFacilityId() {
		return facilityId;
	}

}
