/*
 * Validates a phone number by removing whitespace and separators. It then requires the platform's
 * global-number check to pass and the remaining length to fall within inclusive bounds, which
 * default to 10 and 16.
 */
package com.evtetec.wdpro.profile_ui.ui.validation;

import android.telephony.PhoneNumberUtils;

import com.evtetec.wdpro.support.input.validation.AbstractValidator;
import com.google.common.base.Strings;

public class InternationalPhoneValidator extends AbstractValidator {

    private final int minPhoneLength;
    private final int maxPhoneLength;

    public InternationalPhoneValidator() {
        super();
        minPhoneLength = 10;
        maxPhoneLength = 16;
    }

    public InternationalPhoneValidator(final int minLength, final int maxLength) {
        super();
        this.minPhoneLength = minLength;
        this.maxPhoneLength = maxLength;
    }

    public InternationalPhoneValidator(final int minLength, final int maxLength, final String errorMessage) {
        super();
        this.minPhoneLength = minLength;
        this.maxPhoneLength = maxLength;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validate(final String phoneNumber) {
        // Null or empty input is rejected without further checks.
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            String strippedPhoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber.trim());
            // Length is counted after stripping, so a plus sign counts. For example, +1 555 123
            // 4567 becomes +15551234567, twelve characters, which passes the default range of 10
            // to 16.
            return PhoneNumberUtils.isGlobalPhoneNumber(strippedPhoneNumber)
                    && strippedPhoneNumber.length() >= minPhoneLength
                    && strippedPhoneNumber.length() <= maxPhoneLength;
        }
        return false;
    }
}
