/*
 * Reformats a postal code field as the user types: afterTextChanged compares the new length with
 * the one recorded before the edit, gets the new text from the subclass's formatPostalCode, swaps
 * it in and moves the cursor. Edits that shorten the text are left as typed.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class AbstractPostalCodeTextWatcher implements TextWatcher {
    protected EditText editText;
    protected boolean isFormatting;
    protected int originalLength;
    protected int maxLength;

    public AbstractPostalCodeTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        originalLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that shortens the text counts as deleting, so a user can remove a separator
        // without it being put back at once.
        boolean isDeleting = (originalLength > s.length());
        if (!isFormatting && !isDeleting) {
            int selectorPosition = editText.getSelectionEnd();
            String formattedPhone = formatPostalCode(s.toString());
            // The cursor moves right when formatting adds a character while the cursor sits at the
            // end, e.g. K1A0 with the cursor at 4 becomes K1A 0 with the cursor at 5; the cursor
            // stays below maxLength.
            if (formattedPhone.length() > s.length() &&
                    selectorPosition == s.length() && selectorPosition < maxLength) {
                // Add 1 more position to move the selector forward
                selectorPosition++;
            } else if (s.length() > formattedPhone.length()) {
                // Remove 1 position to move left the selector since
                // the added format is smaller than the starting digits
                selectorPosition--;
            }

            // The flag stops the replace below from formatting the text again when it calls back
            // into this watcher.
            isFormatting = true;
            s.replace(0, s.length(), formattedPhone);
            editText.setSelection(selectorPosition);
            isFormatting = false;
        }
    }

    public abstract String formatPostalCode(String postalCode);
}
