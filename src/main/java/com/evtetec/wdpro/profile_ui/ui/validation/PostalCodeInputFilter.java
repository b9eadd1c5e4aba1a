package com.evtetec.wdpro.profile_ui.ui.validation;

import com.evtetec.wdpro.support.input.filter.SpecialCharacterInputFilter;

/**
 * Filters postal codes to exclude special characters for zip plus 4 codes and postalcodes in Canada
 */
public final class PostalCodeInputFilter extends SpecialCharacterInputFilter {

    @Override
    protected final boolean isCharAllowed(char c) {
        // Adds the hyphen to the base set, so input like "12345-6789" gets through.
        return super.isCharAllowed(c) || c == '-';
    }
}
