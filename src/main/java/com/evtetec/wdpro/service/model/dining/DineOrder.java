/*
 * Read-only model of a dining order: terms, pricing, status, type, links and one item holding an
 * existing reservation and a special-request form. Every field is private and has a getter but no
 * setter or constructor argument, so values get in only by reflection, such as when the object is
 * deserialized. Item and ExistingDiningReservation are inner classes rather than static nested
 * ones. Each instance of them therefore holds a hidden reference to its enclosing object and can
 * only be created through one.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.model.itinerary.PartyMix;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class DineOrder implements Serializable {

	private static final long serialVersionUID = 1L;
	private TermsAndContidions termsAndConditions;
	private Item item; 
	private String bookingTermsAndConditions;
	private Pricing pricing;
	private String status;
	private String type;
	/**
	 * Starts as an empty HashMap, so getLinks returns a map rather than null unless
	 * deserialization replaces it. The getter hands out this same map, so changes a caller makes
	 * are seen by the order.
	 */
	private Map<String, Object> links = Maps.newHashMap();
	
	/**
	 * Leaves every field except links null, so a default-built order has no item, pricing or
	 * status until it is populated.
	 */
	public DineOrder() { }
	


	public TermsAndContidions getTermsAndConditions() {
		return termsAndConditions;
	} 

	public Item getItem() {
		return item;
	}

	public String getBookingTermsAndConditions() {
		return bookingTermsAndConditions;
	}

	public Pricing getPricing() {
		return pricing;
	}



	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}
	
	public Map<String, Object> getLinks() {
		return links;
	}

	/**
	 * As a non-static inner class, an Item can only be created from a DineOrder instance.
	 * Serializing an Item also serializes the order that encloses it.
	 */
	public class Item implements Serializable{
		
		private static final long serialVersionUID = 1L;
		private ExistingDiningReservation existingDiningReservation;
		private SpecialRequest specialRequestForm;
		private Map<String, Object> links = Maps.newHashMap();
		
		public Item(){
			super();
		}
		
		public Map<String, Object> getLinks() {
			return links;
		}

		public ExistingDiningReservation getExistingDiningReservation() {
			return existingDiningReservation;
		}

		public SpecialRequest getSpecialRequestForm() {
			return specialRequestForm;
		}


		
		/**
		 * Nested one level deeper, each reservation keeps a reference to its Item, and through
		 * that Item to the DineOrder. Its links map starts empty in the same way as the outer
		 * ones.
		 */
		public class ExistingDiningReservation implements Serializable{
			
			private static final long serialVersionUID = 1L;
			private String reservationId;
			private String origin;
			/**
			 * The start date and time are kept as two unparsed strings, so callers must combine
			 * and parse them themselves.
			 */
			private String serviceStartDate;
			private String serviceStartTime;
			private PartyMix partyMix;
			private String productType;
			/**
			 * Both availability flags default to false when the data does not supply them.
			 */
			private boolean modificationAvailable;
			private boolean cancellationAvailable;
			private String reservationStatus;
			private Map<String, Object> links = Maps.newHashMap();
			
			public ExistingDiningReservation(){
				super();
			}
			
			public Map<String, Object> getLinks() {
				return links;
			}

			public String getReservationId() {
				return reservationId;
			}

			public String getOrigin() {
				return origin;
			}

			public String getServiceStartDate() {
				return serviceStartDate;
			}

			public String getServiceStartTime() {
				return serviceStartTime;
			}

			public PartyMix getPartyMix() {
				return partyMix;
			}

			public String getProductType() {
				return productType;
			}

			public boolean isModificationAvailable() {
				return modificationAvailable;
			}

			public boolean isCancellationAvailable() {
				return cancellationAvailable;
			}

			public String getReservationStatus() {
				return reservationStatus;
			}

			
		}
	}

}
