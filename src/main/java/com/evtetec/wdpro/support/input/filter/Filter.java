package com.evtetec.wdpro.support.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops every character its subclass does not allow. Input made only of allowed
 * characters is kept as it is.
 */
public abstract class Filter implements InputFilter {

    /**
     * Returns true when the character may be typed into the field.
     */
    protected abstract boolean isCharAllowed(char c);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean allAllowed = true;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isCharAllowed(c)) {
                kept.append(c);
            } else {
                allAllowed = false;
            }
        }
        if (allAllowed) {
            // null keeps the original text
            return null;
        }
        return kept;
    }
}
