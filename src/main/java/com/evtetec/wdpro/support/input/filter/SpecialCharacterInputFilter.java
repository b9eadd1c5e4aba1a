package com.evtetec.wdpro.support.input.filter;

/**
 * Generic filter. Allows letters, digits and spaces
 */
public class SpecialCharacterInputFilter extends Filter {
    @Override
    protected boolean isCharAllowed(char c) {
        // Unicode letters, digits and space separators pass. All punctuation is rejected.
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c);
    }
}
