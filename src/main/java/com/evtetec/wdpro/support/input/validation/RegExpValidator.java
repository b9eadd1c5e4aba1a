/*
 * Accepts input only when the whole string matches the pattern, which is compiled once in the
 * constructor.
 */
package com.evtetec.wdpro.support.input.validation;

import java.util.regex.Pattern;

/**
 * Validate if a input match a regular expression.
 */
public final class RegExpValidator extends AbstractValidator {

    private Pattern pattern;

    public RegExpValidator(String regExp) {
        super();
         // An invalid expression throws here, when the validator is built.
         pattern = Pattern.compile(regExp);
    }

    @Override
    public final boolean validate(String input) {
        return pattern !=null ? pattern.matcher(input).matches() : true;
    }

}
