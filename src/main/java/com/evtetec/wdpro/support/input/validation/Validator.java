package com.evtetec.wdpro.support.input.validation;

/**
 * Validate if input is correct. The rules depend on the concrete class.
 */
public interface Validator {

    /**
     * Returns true when the input is acceptable under the implementing class's rules.
     */
    public abstract boolean validate(String input);

}
