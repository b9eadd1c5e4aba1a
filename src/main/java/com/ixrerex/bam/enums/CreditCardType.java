package com.ixrerex.bam.enums;

/**
 * enumeration of credit card types
 *
 */
public enum CreditCardType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering or inserting a constant
     * changes ordinal() values.
     */
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DINERS_CLUB,
    DISCOVER,
    CHINA_UNIONPAY,
    JCB,
    STARBUCKS,
    UNKNOWN
}
