/*
 * Represents a postal address with an id and a type. Instances have no setters; they come from the
 * constructors, and AddressBuilder's build call passes every value through the deprecated
 * nine-argument constructor. That constructor leaves state or province, line2 and line3 null when
 * given null or empty text, so empty and null compare alike for those parts. Equality and hashing
 * cover every field except the id, and compareOnlyFields also ignores the type.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Arrays;

public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SHIPPING_TYPE = "SHIPPING";
	public static final String BILLING_TYPE = "BILLING";

	private String addressGuid;
	private String postalCode;
	private String stateProvince;
	private String line1;
	private String line2;
	private String line3;
	private String type;
	private String country;
	private String city;

	public Address() {
		super();
	}

	/**
	 * Example: stateOrProvince "" and line2 null both end up null. An empty postalCode, line1 or
	 * city is kept as "", so only the three optional parts are normalized.
	 */
	@Deprecated
	public Address(String addressId, String postalCode, String stateOrProvince, String line1, String line2, String line3, String type, String country, String city) {
		super();
		this.addressGuid = addressId;
		this.postalCode = postalCode;
		if (!Strings.isNullOrEmpty(stateOrProvince)) {
			this.stateProvince = stateOrProvince;
		}
		this.line1 = line1;
		if (!Strings.isNullOrEmpty(line2)) {
			this.line2 = line2;
		}
		if (!Strings.isNullOrEmpty(line3)) {
			this.line3 = line3;
		}
		this.type = type;
		this.country = country;
		this.city = city;
	}

	/**
	 * The exact class check means a subclass instance is never equal to a plain Address, even when
	 * every field matches.
	 */
	@Override
	public boolean equals(Object obj) {

		// self check
		if (this == obj)
			return true;
		// null check
		if (obj == null)
			return false;
		// type check
		if (getClass() != obj.getClass())
			return false;
		final Address otherObject = (Address) obj;

		// Two addresses with different ids but the same location fields and type are equal.
		return compareOnlyFields(otherObject) && Objects.equal(this.type, otherObject.type);
	}

	@Override
	public int hashCode() {
		// Hashes the fields equals compares and leaves out the id, so addresses that differ only
		// in id hash alike.
		return Arrays.hashCode(new Object[] { postalCode, stateProvince, type, line1, line2, line3, type, country, city });
	}

	/**
	 * Delegates to the deprecated constructor so built addresses get the same empty-to-null
	 * handling; a null builder throws NullPointerException.
	 */
	public Address(AddressBuilder address) {
		this(address.addressId, address.postalCode, address.stateOrProvince, address.line1, address.line2, address.line3, address.type, address.country, address.city);
	}

    /**
     * Compare only the attributes without type.
     * @param otherObject
     *  other address
     * @return
     *  true if all fields except id and type are equal
     */
    public boolean compareOnlyFields(Address otherObject)
    {
        // A null argument gives false. Objects.equal treats two null fields as equal, so an
        // address lacking line2 matches another that also lacks it.
        return otherObject!= null && Objects.equal(this.postalCode, otherObject.postalCode) &&
                Objects.equal(this.stateProvince, otherObject.stateProvince) &&
                Objects.equal(this.line1, otherObject.line1) &&
                Objects.equal(this.line2, otherObject.line2) &&
                Objects.equal(this.line3, otherObject.line3) &&
                Objects.equal(this.country, otherObject.country) &&
                Objects.equal(this.city, otherObject.city);
    }

	public String getId() {
		return addressGuid;
	}

	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Null rather than empty when the address was built with an empty value; line2 and line3
	 * behave the same way.
	 */
	public String getStateOrProvince() {
		return stateProvince;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}

	public String getLine3() {
		return line3;
	}

	public String getType() {
		return type;
	}

	public String getCountry() {
		return country;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Mutable staging object: setters store values as given with no checks, and nothing is
	 * normalized until build.
	 */
	public static class AddressBuilder {

		private String addressId;
		private String postalCode;
		private String stateOrProvince;
		private String line1;
		private String line2;
		private String line3;
		private String type;
		private String country;
		private String city;

		/**
		 * @param addressId
		 *            the addressId to set
		 */
		public void setAddressId(String addressId) {
			this.addressId = addressId;
		}

		/**
		 * @param postalCode
		 *            the postalCode to set
		 */
		public void setPostalCode(String postalCode) {
			this.postalCode = postalCode;
		}

		/**
		 * @param stateOrProvince
		 *            the stateOrProvince to set
		 */
		public void setStateOrProvince(String stateOrProvince) {
			this.stateOrProvince = stateOrProvince;
		}

		/**
		 * @param line1
		 *            the line1 to set
		 */
		public void setLine1(String line1) {
			this.line1 = line1;
		}

		/**
		 * @param line2
		 *            the line2 to set
		 */
		public void setLine2(String line2) {
			this.line2 = line2;
		}

		/**
		 * @param line3
		 *            the line3 to set
		 */
		public void setLine3(String line3) {
			this.line3 = line3;
		}

		/**
		 * @param type
		 *            the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}

		/**
		 * @param country
		 *            the country to set
		 */
		public void setCountry(String country) {
			this.country = country;
		}

		/**
		 * @param city
		 *            the city to set
		 */
		public void setCity(String city) {
			this.city = city;
		}

		public AddressBuilder() {
		}

		/**
		 * Copies all nine values, id included, so building straight after copying yields an
		 * address equal to the source. The source must be non-null.
		 */
		public AddressBuilder( Address address ) {
			this.addressId = address.getId();
			this.postalCode = address.getPostalCode();
			this.stateOrProvince = address.getStateOrProvince();
			this.line1 = address.getLine1();
			this.line2 = address.getLine2();
			this.line3 = address.getLine3();
			this.country = address.getCountry();
			this.city = address.getCity();
			this.type = address.getType();
		}

		/**
		 * Creates a new Address on each call, so the builder can be changed and built again
		 * without affecting earlier results.
		 */
		public Address build() {
			return new Address(this);
		}
	}

}
