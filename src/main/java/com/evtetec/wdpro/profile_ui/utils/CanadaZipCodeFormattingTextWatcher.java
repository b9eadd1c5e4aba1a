/*
 * Canadian postal code formatter for AbstractPostalCodeTextWatcher: it drops all spaces and puts
 * one space after the third character.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.widget.EditText;

import java.text.MessageFormat;

public final class CanadaZipCodeFormattingTextWatcher extends AbstractPostalCodeTextWatcher {
    /**
     * Start and end indexes of the first group.
     */
    private static final int CANADA_ZIP_CODE_INDEX_FORMAT[] = {0, 3};

    public CanadaZipCodeFormattingTextWatcher(EditText editText, int maxLength) {
        super(editText, maxLength);
    }

    @Override
    public String formatPostalCode(String postalCode) {
        String formattedPostalCode = postalCode.replace(" ", "");
        // Codes of three characters or fewer come back without spaces and are not split. Longer
        // ones split at index 3, e.g. K1A0B1 becomes K1A 0B1.
        if (formattedPostalCode.length() > CANADA_ZIP_CODE_INDEX_FORMAT[1]) {
            MessageFormat zipMsgFmt = new MessageFormat("{0} {1}");
            String[] phoneNumArr = {
                    formattedPostalCode.substring(CANADA_ZIP_CODE_INDEX_FORMAT[0], CANADA_ZIP_CODE_INDEX_FORMAT[1]),
                    formattedPostalCode.substring(CANADA_ZIP_CODE_INDEX_FORMAT[1], formattedPostalCode.length())
            };

            formattedPostalCode = zipMsgFmt.format(phoneNumArr);
        }
        return formattedPostalCode;
    }
}
