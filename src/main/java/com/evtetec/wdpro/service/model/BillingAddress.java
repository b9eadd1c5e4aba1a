/*
 * Value object for a billing address, filled by the six-argument constructor, by a builder whose
 * setters fill matching fields, or left all-null by the no-arg constructor. After construction it
 * exposes only getters, so an address cannot be changed in place. equals and hashCode cover the
 * same six fields, so equal addresses hash alike. equals splits the field comparison across two
 * private helpers, and two null fields compare as equal.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Arrays;

public class BillingAddress implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private String country;
    private String line1;
    private String addressLine2;
    private String city;
    private String postalCode;
    private String stateOrProvince;

    /**
     * Setters return void, so calls cannot be chained; each is made separately before the builder
     * is handed to BillingAddress(BillingAddressBuilder).
     */
    public static class BillingAddressBuilder {
    	private String country;
        private String line1;
        private String addressLine2;
        private String city;
        private String postalCode;
        private String stateOrProvince;
    	
    	public BillingAddressBuilder() {}
    	
        public void setCountry(String country) {
            this.country = country;
        }

        public void setAddressLine1(String addressLine1) {
            this.line1 = addressLine1;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setStateOrProvince(String stateOrProvince) {
            this.stateOrProvince = stateOrProvince;
        }
    }
    
    /**
     * Constructor.
     * 
     * @param country
     * @param line1
     * @param addressLine2
     * @param city
     * @param postalCode
     * @param stateOrProvince
     */
    @Deprecated
    public BillingAddress(final String country, final String line1, final String addressLine2, 
            final String city,final String postalCode, final String stateOrProvince) {
        this.country = country;
        this.line1 = line1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.postalCode = postalCode;
        this.stateOrProvince = stateOrProvince; 
    }
    
    /**
     * Constructor.
     * 
     * @param builder
     */
    public BillingAddress(BillingAddressBuilder builder) {
    	// The builder's private fields are readable here because it is nested; values are copied
    	// once, so later builder changes do not alter this address.
    	this.country = builder.country;
        this.line1 = builder.line1;
        this.addressLine2 = builder.addressLine2;
        this.city = builder.city;
        this.postalCode = builder.postalCode;
        this.stateOrProvince = builder.stateOrProvince;
    }

    public BillingAddress() {}
    
    public String getCountry() {
		return country;
	}

	public String getAddressLine1() {
        return line1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }
    
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns the stateOrProvince field; the JSON and toString name is stateOrProvince even though
     * the getter says state.
     */
    public String getState() {
        return stateOrProvince;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
        .add("country", country)
        .add("line1", line1)
        .add("addressLine2", addressLine2)
        .add("city", city)
        .add("postalCode", postalCode)
        .add("stateOrProvince", stateOrProvince)
        .toString();
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the same six fields that equals compares; a null field contributes
        // zero rather than throwing.
        return Arrays.hashCode(new Object[]{country, line1, addressLine2, city, postalCode, stateOrProvince});
    }

    @Override
    //country, line1, line2, city, postal code, state are considered as primary key in billing address
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // The getClass comparison means an instance of a subclass is never equal to a plain
        // BillingAddress, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BillingAddress that = (BillingAddress) obj;

        // Both helpers short-circuit on the first differing field; together they check all six
        // fields.
        return isAddressLinesAndCitySame(that) &&
               isRegionAndCountrySame(that);
    }
    
    private boolean isAddressLinesAndCitySame(BillingAddress that) {
        return Objects.equal(line1, that.line1) &&
               Objects.equal(addressLine2, that.addressLine2) &&
               Objects.equal(city, that.city);
    }
    
    private boolean isRegionAndCountrySame(BillingAddress that) {
        return Objects.equal(country, that.country) &&
               Objects.equal(postalCode, that.postalCode) &&
               Objects.equal(stateOrProvince, that.stateOrProvince);
    }
}
