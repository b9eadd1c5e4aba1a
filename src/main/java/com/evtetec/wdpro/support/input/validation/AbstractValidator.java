/*
 * Base class for validators that holds an error message and a separate accessibility error
 * message; callers set each through the constructor or the setters and read them back, while
 * subclasses supply validate.
 */
package com.evtetec.wdpro.support.input.validation;

public abstract class AbstractValidator implements Validator {

    protected String errorMessage;
    protected String accessibilityErrorMessage;

    /**
     * Leaves both messages null until they are set.
     */
    public AbstractValidator() {
    }

    public AbstractValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getAccessibilityErrorMessage() {
    	return accessibilityErrorMessage;
    }

    public final void setAccessibilityErrorMessage(String accessibilityErrorMessage) {
    	this.accessibilityErrorMessage = accessibilityErrorMessage;
    }
}
