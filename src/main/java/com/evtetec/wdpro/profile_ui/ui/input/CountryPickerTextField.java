/*
 * Builds a country picker from one string-array resource whose items each hold a code, a name and
 * a dialing prefix separated by pipes. It then preselects the country whose code matches a
 * configured default. Callers can later select a country by code, and the field's text is cleared
 * when no entry matches.
 */
package com.evtetec.wdpro.profile_ui.ui.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.support.input.PickerTextField;

/**
 * Picker text field to select a country
 */

public class CountryPickerTextField extends PickerTextField<Country> {

    public CountryPickerTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        String[] characterTypeCodesNamesAndPrefixes =
                getResources().getStringArray(R.array.profile_country_codes_names_and_prefixes);
        Country[] entries = new Country[characterTypeCodesNamesAndPrefixes.length];
        Country defaultCountry = null;

        // Split entry of a country: index 0 holds the country code, 1 the name of the country
        // and 2 the prefix
        String[] tempCountry;

        final String defaultCountryCode = getResources().getString(R.string.profile_default_country);
        for (int i = 0; i < characterTypeCodesNamesAndPrefixes.length; i++) {

            // The pipe is escaped because split takes a regular expression. Each item needs at
            // least three parts, or the indexing below throws.
            tempCountry = characterTypeCodesNamesAndPrefixes[i].split("\\|");
            Country country = new Country(tempCountry[1], tempCountry[0], tempCountry[2]);
            entries[i] = country;

            // If several items share the default code, the last one wins. If none matches,
            // defaultCountry stays null and null is passed to setSelectedEntry.
            if (defaultCountryCode.equals(tempCountry[0])) {
                defaultCountry = country;
            }
        }

        loadContent(entries, context.getString(R.string.country_dialog_title), context);

        // preset the selectedEntry with the default country
        setSelectedEntry(defaultCountry);
    }

    public void setSelectedCountryByCode(final String code) {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].code.equals(code)) {
                setSelectedEntry(entries[i]);
                return;
            }
        }
        getEditText().setText("");
    }

}
