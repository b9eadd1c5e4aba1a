/*
 * Maps each card type to its logo drawable resource.
 */
package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.service.util.CreditCardUtils;

/**
 * Card types logos
 */
public enum CreditCardLogos {
    VISA(R.drawable.visa_icon),
    VISA_DISNEY(R.drawable.disneyvisa_icon),
    MASTERCARD(R.drawable.mc_icon),
    DISCOVER(R.drawable.discover_icon),
    AMERICAN_EXPRESS(R.drawable.amex_icon),
    DINERS_CLUB(R.drawable.diners_icon),
    JCB(R.drawable.jcb_icon);

    public final int iconResId;

    private CreditCardLogos(int res) {
        iconResId = res;
    }

    public static CreditCardLogos getFromCreditCardType(CreditCardUtils.CreditCardType creditCardType) {
        // The lookup is by constant name, so a CreditCardType whose name has no matching constant
        // here throws IllegalArgumentException, and a null type throws NullPointerException.
        return valueOf(creditCardType.name());
    }
}
