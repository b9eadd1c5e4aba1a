/*
 * Read-only dining order summary: booking terms, insurance and prepay flags, status, item count,
 * links, pricing, terms and one DiningOrderItem. There are only getters and no constructor
 * arguments, so instances are populated reflectively, as by deserialization.
 */
package com.evtetec.wdpro.service.model.dining;

import java.io.Serializable;
import java.util.Map;

public class DiningOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bookingTermsAndConditions;

    private boolean insuranceSellable;

    private DiningOrderItem item;

    private boolean prepayAnyway;

    private String status;

    private boolean supportsInsurance;

    /**
     * The item count arrives as a string, so callers must parse it before doing arithmetic.
     */
    private String totalNumberOfItems;

    /**
     * A raw Map with no initializer. It is null until populated, and callers must cast its keys
     * and values.
     */
    private Map links;

    private Pricing pricing;

    private TermsAndContidions termsAndConditions;

    public String getBookingTermsAndConditions() {
        return bookingTermsAndConditions;
    }

    public boolean isInsuranceSellable() {
        return insuranceSellable;
    }

    public DiningOrderItem getItem() {
        return item;
    }

    public boolean isPrepayAnyway() {
        return prepayAnyway;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSupportsInsurance() {
        return supportsInsurance;
    }

    public String getTotalNumberOfItems() {
        return totalNumberOfItems;
    }

    public Map getLinks() {
        return links;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public TermsAndContidions getTermsAndConditions() {
        return termsAndConditions;
    }

}
