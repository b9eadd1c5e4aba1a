package com.evtetec.wdpro.support.input.filter;

/**
 * Filter for alphanumeric fields. Allows letters and digits only.
 */
public final class AlphanumericInputFilter extends Filter {

    @Override
    protected final boolean isCharAllowed(char c) {
        return Character.isLetterOrDigit(c);
    }
}
