/*
 * Tightens the international phone check with a regular expression supplied by the caller. A
 * number must first pass the base length and global-format test with bounds of 10 to 16. The
 * expression is then matched against the same trimmed, separator-stripped text.
 */
package com.evtetec.wdpro.profile_ui.ui.validation;

import android.telephony.PhoneNumberUtils;

import com.evtetec.wdpro.support.input.validation.RegExpValidator;

/**
 * Validates phone numbers for the US and CA
 */
public final class CountryPhoneNumberValidator extends InternationalPhoneValidator {

    private RegExpValidator regExpValidator;

    public CountryPhoneNumberValidator(String errorMessage, String accessibilityErrorMessage, String regExp) {
        super(10, 16, errorMessage);
        this.accessibilityErrorMessage = accessibilityErrorMessage;
        this.regExpValidator = new RegExpValidator(regExp);
    }

    @Override
    public final boolean validate(final String phoneNumber) {
        // Because of short-circuit order, the expression only runs once the base check has
        // rejected null and empty input.
        return super.validate(phoneNumber) &&
                regExpValidator.validate(PhoneNumberUtils.stripSeparators(phoneNumber.trim()));
    }
}
