package com.evtetec.wdpro.support.input.validation;

/**
 * Validate if input isn't empty.
 */
public final class EmptyValidator extends AbstractValidator {

    /**
     * Input made only of whitespace counts as not empty. Null input throws NullPointerException.
     */
    @Override
    public final boolean validate(String input) {
        return !input.isEmpty();
    }
}
