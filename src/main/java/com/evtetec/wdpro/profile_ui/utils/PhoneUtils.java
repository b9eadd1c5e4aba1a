/*
 * Formats phone numbers for display, turns a string-array resource into a country list, and links
 * a country picker to a phone field. When the picked country changes, the listener clears the
 * field's validators. If the new country code is non-empty, it adds that country's validator and
 * shows the result, and it always notifies the given TextWatcher so dependent input state is
 * re-evaluated.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;

import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.validation.PhoneNumberValidatorFactory;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumberPicker;
import com.evtetec.wdpro.support.international_phone_numbers.UICountry;
import com.google.common.base.Strings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class PhoneUtils {

    public static String formatPhoneNumber(String phone, Context context) {
        String phoneNumber = phone;
        // Formatting only happens when the length equals the max_length_phone resource. Anything
        // else, including null, is returned unchanged. If that resource is 10, "4075551234"
        // becomes "(407) 555-1234".
        if (phoneNumber != null && phoneNumber.length() == context.getResources().getInteger(R.integer.max_length_phone)) {
            MessageFormat phoneMsgFmt = new MessageFormat("({0}) {1}-{2}");
            String[] phoneNumArr = {phoneNumber.substring(0, 3), phoneNumber.substring(3, 6), phoneNumber.substring(6)};
            phoneNumber = phoneMsgFmt.format(phoneNumArr);
        }
        return phoneNumber;
    }

    public static List<UICountry> getCountriesWithDialCodes(Resources resources) {
        List<UICountry> countries = new ArrayList<>();
        String[] data = resources.getStringArray(R.array.profile_country_codes_names_and_prefixes);
        for (int i = 0; i < data.length; ++i) {
            // Each entry must hold at least three '|'-separated fields, or indexing throws. The
            // constructor takes the second field first, then the first, then the third.
            String[] countryData = data[i].split("\\|");
            UICountry country = new UICountry(countryData[1], countryData[0], countryData[2]);
            countries.add(country);
        }
        return countries;
    }

    public static void addEntryChangeListener(final InternationalPhoneNumberPicker countryPicker,
                                final AbstractFloatLabelTextField numberPhoneTextField,
                                final TextWatcher inputChangeListener) {

        countryPicker.addOnEntryChangeListener(new InternationalPhoneNumberPicker.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(Object selectedEntryCode) {
                String countryCode = ((UICountry)selectedEntryCode).code;

                // Validators are cleared before new ones are added so the previous country's rule
                // never remains. An empty code leaves the field with no validators at all.
                numberPhoneTextField.clearValidators();

                if (!Strings.isNullOrEmpty(countryCode)) {
                    numberPhoneTextField.addValidator(PhoneNumberValidatorFactory.getValidator(UmContextHolder.getContext(),
                            countryCode));
                    numberPhoneTextField.displayValidationStatus();
                }

                // The watcher is called with a null Editable, so any watcher passed in must
                // tolerate null.
                inputChangeListener.afterTextChanged(null);
            }
        });
    }
}
