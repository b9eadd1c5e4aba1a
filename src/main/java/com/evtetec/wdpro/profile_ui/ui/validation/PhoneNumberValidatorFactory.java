/*
 * Picks a phone validator from an ISO country code and loads its error texts from resources.
 */
package com.evtetec.wdpro.profile_ui.ui.validation;

import android.content.Context;

import com.evtetec.wdpro.profile_ui.R;

/**
 * Validation factory to provide the correct phone number validator for the given country
 */
public final class PhoneNumberValidatorFactory {

    public static InternationalPhoneValidator getValidator(final Context context, String iso) {
        InternationalPhoneValidator validator;
        // Matching ignores case, so us or Ca get the stricter validator. A null code fails both
        // tests and falls to the international branch.
        if ("US".equalsIgnoreCase(iso) || "CA".equalsIgnoreCase(iso)) {
            // The number 10 fills the digit-count placeholder of the error string.
            String errorMessage = context.getResources().getString(R.string.profile_phone_invalid_n_digit, 10);
            String accessibilityErrorMessage = context.getResources().getString(R.string.profile_accessibility_phone_invalid);
            String invalidCharRegEx = context.getResources().getString(R.string.regex_us_canada_phone);
            validator = new CountryPhoneNumberValidator(errorMessage, accessibilityErrorMessage, invalidCharRegEx);
        } else {
            String errorMessage = context.getResources().getString(R.string.profile_international_phone_invalid);
            String accessibilityErrorMessage = context.getResources()
                    .getString(R.string.profile_accessibility_international_phone_invalid);
            // Other countries allow 5 to 15 characters after stripping, with no extra expression.
            // They receive their accessibility message through the setter instead of the
            // constructor.
            validator = new InternationalPhoneValidator(5, 15, errorMessage);
            validator.setAccessibilityErrorMessage(accessibilityErrorMessage);

        }
        return validator;
    }

}
