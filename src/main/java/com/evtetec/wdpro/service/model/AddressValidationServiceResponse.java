/*
 * Holds a validation verdict as a validated address and an optional warning, both only read here.
 * An address counts as valid unless a warning with all three text parts is present. The validated
 * fields convert to an Address with empty id, line3 and type.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Strings;

/**
 * POJO for the address validation response.
 * 
 */
public class AddressValidationServiceResponse {

	public static final String LINE1_WARNING_RANGE_MISSING = "W_PRIM_RANGE_MISSING";
	public static final String LINE1_WARNING_RANGE_INVALID = "W_PRIM_RANGE_INVALID";
	public static final String LINE1_WARNING_STREET_NOTFOUND = "W_STREET_NOTFOUND";
	public static final String POSTAL_CODE_WARNING1 = "E_LAST_LINE_BAD";
	public static final String POSTAL_CODE_WARNING2 = "E_INVALID_ZIP";
	public static final String COUNTRY_WARNING = "Address validation for the followingcountry is not supported";

	private static class Warning{
		private String code;

		private String shortDescription;

		private String longDescription;

		public boolean isValidAddress(){
			// Invalid only when code, short and long description are all non-empty; for example, a
			// code with an empty long description still counts as valid.
			return Strings.isNullOrEmpty(code) || Strings.isNullOrEmpty(shortDescription) || Strings.isNullOrEmpty(longDescription) ;
		}
	}

	class ValidatedAddress {

		String line1;
		String line2;
		String postalCode;
		String city;
		String stateCode;
		String countryCode;

	}

	private ValidatedAddress address;

	private Warning warning;

	public boolean isValidAddress() {
		return warning != null ? warning.isValidAddress() : true;
	}

	public Address getAddress() {
		// Throws NullPointerException when no validated address is held. The empty line3 becomes
		// null in the constructor, while the empty id and type stay "".
		return new Address("", address.postalCode, address.stateCode, address.line1, address.line2, "", "", address.countryCode, address.city);
	}

	/**
	 * Returns the warning's short description rather than its code, or null when there is no
	 * warning.
	 */
	public String getResponseValidationCode() {
		return warning != null ? warning.shortDescription : null;
	}
}
