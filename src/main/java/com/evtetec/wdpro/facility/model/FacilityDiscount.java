/*
 * Holds a discount title and a list of FacilityDiscountPercentage entries, each pairing a
 * description text with a percentage text. Values come through a nested Builder whose
 * with-prefixed methods are chained before build(). The Builder can also start from an existing
 * discount, taking its title and the same list reference. Nothing is validated, so any value may
 * be null, and the percentage stays unparsed text.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

public final class FacilityDiscount implements Serializable{

    private static final long serialVersionUID = -2085700410455398090L;
    
    public static final class FacilityDiscountPercentage implements Serializable{
           
        private static final long serialVersionUID = 1L;
        private final String discountDescription;
        private final String percentage;

        /**
         * The first argument becomes discountDescription; both values are stored as given.
         */
        public FacilityDiscountPercentage(final String discount, final String percentage) {
            this.discountDescription = discount;
            this.percentage = percentage;
        }

        /**
         * @return the discount
         */
        public final String getDiscountDescription() {
            return discountDescription;
        }

        /**
         * @return the percentage
         */
        public final String getPercentage() {
            return percentage;
        }

    }

    /**
     * Not final, but assigned only in the private constructor; with no setters, values come only
     * from the Builder.
     */
    private String title;
    private List<FacilityDiscountPercentage> discounts;

    private FacilityDiscount(final Builder builder){
        title = builder.title;
        discounts = builder.discounts;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @return the discounts
     */
    public final List<FacilityDiscountPercentage> getDiscounts() {
        return discounts;
    }
    
    public static final class Builder {

        private String title;
        private List<FacilityDiscountPercentage> discounts;
        
        public Builder() {
        }
        
        public Builder(final FacilityDiscount facilityDiscount) {
            title = facilityDiscount.title;
            discounts = facilityDiscount.discounts;
        }
        
        /**
         * @param title the title to set
         */
        public final Builder withTitle(final String title) {
            this.title = title;
            return this;
        }
        
        /**
         * @param discounts the discounts to set
         */
        public final Builder withDiscounts(final List<FacilityDiscountPercentage> discounts) {
            this.discounts = discounts;
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's current title and the same
         * discounts list object.
         */
        public final FacilityDiscount build() {
            return new FacilityDiscount(this);
        }

    }

}
