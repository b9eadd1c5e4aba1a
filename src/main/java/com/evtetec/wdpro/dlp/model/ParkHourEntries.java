/*
 * Lists the two theme parks shown in park hours, each with a name string, a facility id and an
 * icon.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import fr.disneylandparis.android.R;

public enum ParkHourEntries implements ParkHourEntry {
	DISNEYLAND_PARK(R.string.park_name_disneyland, "P1;entityType=theme-park;destination=dlp", R.drawable.parkhours_dlp), WALT_DISNEY_STUDIOS_PARK(R.string.park_name_walt_disney_studios, "P2;entityType=theme-park;destination=dlp", R.drawable.parkhours_wdsp);
	
	private String facilityId;

 	private int iconResourceId;

 	private int nameResourceId;

 	/**
 	 * Parameters come as name, id, icon, an order different from the fields; constant arguments
 	 * must follow the parameter order.
 	 */
 	private ParkHourEntries(int nameResourceId, String facilityId, int iconResourceId) {
 		this.facilityId = facilityId;
 		this.iconResourceId = iconResourceId;
 		this.nameResourceId = nameResourceId;
 	}
 	
 	@Override
 	public int getIconResourceId() {
 		return iconResourceId;
 	}

 	@Override
 	public String getFacilityId() {
 		return facilityId;
 	}

 	@Override
 	public int getNameResourceId() {
 		return nameResourceId;
 	}

}
