/*
 * A price given as currency and amount strings, with an optional maximum, a type and sub-header
 * text.
 */
package com.evtetec.wdpro.facility.dto;

public final class PriceDTO {

    public String currency;
    public String amount;
    public String maxAmount;
    public String type;
    public PriceTextDTO text;

    public final class PriceTextDTO {
        public String subHeader;
    }
}
