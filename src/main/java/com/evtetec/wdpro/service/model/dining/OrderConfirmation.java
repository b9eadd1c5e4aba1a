/*
 * Wraps the confirmation number returned for a placed dining order.
 */
package com.evtetec.wdpro.service.model.dining;

import java.io.Serializable;

public class OrderConfirmation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String confirmationNumber;

    /**
     * The number is stored as given and cannot change afterward, since there is no setter.
     */
    public OrderConfirmation(final String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }
}
