package com.evtetec.wdpro.support.input.filter;

import com.google.common.base.CharMatcher;

/**
 * Filter for city name input
 * Allows:
 * 		Letters
 * 		Digits
 * 		Space
 * 		Special characters: ()-&,'.! 
 */
public final class CityCharacterInputFilter extends Filter {

    @Override
    protected final boolean isCharAllowed(char c) {
        // Letters, digits and spaces are checked with Unicode rules, so non-Latin city names pass.
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c)
                || CharMatcher.anyOf("()-&,'.!").matches(c);
    }

}
