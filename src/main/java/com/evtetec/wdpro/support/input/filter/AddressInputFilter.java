package com.evtetec.wdpro.support.input.filter;

import com.google.common.base.CharMatcher;

/**
 * Filter for address fields.<br/>
 * Allows:<br/>
 * <ul>
 *     <li>Letters</li>
 *     <li>Digits</li>
 *     <li>Space</li>
 *     <li>Special characters: ()-#&amp;"';.,:/</li>
 * </ul>
 */
public final class AddressInputFilter extends Filter {

    @Override
    protected final boolean isCharAllowed(char c) {
        // isSpaceChar accepts any Unicode space separator. isLetterOrDigit accepts letters and
        // digits beyond Latin.
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c)
                || CharMatcher.anyOf("()-#&\"';.,:/").matches(c);
    }

}
