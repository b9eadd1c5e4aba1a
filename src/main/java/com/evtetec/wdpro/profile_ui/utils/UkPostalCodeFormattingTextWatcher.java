/*
 * Supplies the UK formatting rule to the shared postal-code watcher: strip every space, then
 * separate the last three characters with one space.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.widget.EditText;

public final class UkPostalCodeFormattingTextWatcher extends AbstractPostalCodeTextWatcher {

    public UkPostalCodeFormattingTextWatcher(EditText editText, int maxLength) {
        super(editText, maxLength);
    }

    @Override
    public final String formatPostalCode(String postalCode) {
        String postalCodeResult = postalCode.replace(" ", "");
        // "SW1A1AA" becomes "SW1A 1AA", while input of four or fewer characters stays unspaced.
        if (postalCodeResult.length() > 4) {
            String left = postalCodeResult.substring(0, postalCodeResult.length() - 3);
            String right = postalCodeResult.substring(postalCodeResult.length() - 3, postalCodeResult.length());
            postalCodeResult = left + " " + right;
        }
        return postalCodeResult;
    }
}
