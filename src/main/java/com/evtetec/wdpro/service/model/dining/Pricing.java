/*
 * Price breakdown of a dining order. Total, tax, subtotal and gratuity are kept as strings
 * alongside a currency code, so no arithmetic or rounding happens here. Values arrive only
 * reflectively, and taxIncluded defaults to false.
 */
package com.evtetec.wdpro.service.model.dining;

import java.io.Serializable;

public class Pricing implements Serializable {

    private static final long serialVersionUID = 1L;

    private String total;

    private String tax;

    private String subtotal;

    private String gratuity;

    private boolean taxIncluded;

    private String currency;

    public String getTotal() {
        return total;
    }

    public String getTax() {
        return tax;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getGratuity() {
        return gratuity;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public String getCurrency() {
        return currency;
    }
}
