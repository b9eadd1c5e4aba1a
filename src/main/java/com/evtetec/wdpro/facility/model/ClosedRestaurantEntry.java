package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A restaurant known to be closed on a given date.
 */
public class ClosedRestaurantEntry implements Serializable {

	private Date date;
	private String restaurantId;

	public ClosedRestaurantEntry(Date date, String restaurantId) {
		// The date is copied on the way in; a null date throws.
		this.date = new Date(date.getTime());
		this.restaurantId = restaurantId;
	}

	public Date getDate() {
		// A copy is returned so the stored date cannot be changed from outside.
		return new Date(date.getTime());
	}

	public String getRestaurantId() {
		return restaurantId;
	}

}
