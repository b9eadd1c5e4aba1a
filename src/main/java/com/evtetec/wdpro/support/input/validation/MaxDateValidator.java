/*
 * Accepts a date string when it is empty, or when the given format parses it to a moment strictly
 * before maxDate.
 */
package com.evtetec.wdpro.support.input.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Validator to match max date with input fields.
 */
public final class MaxDateValidator extends AbstractValidator {

    private Date maxDate;

    private SimpleDateFormat simpleDateFormat;

    public MaxDateValidator(Date maxDate, SimpleDateFormat simpleDateFormat) {
        super();
        this.maxDate = maxDate;
        this.simpleDateFormat = simpleDateFormat;
    }

    @Override
    public final boolean validate(String input) {
        // Empty input passes here, so requiring a value has to come from another validator.
        if (input.isEmpty()) {
            return true;
        }

        try {
            Date parsedDate=simpleDateFormat.parse(input);
            // A date equal to maxDate fails, because before is strict.
            return parsedDate.before(maxDate);
        } catch (ParseException e) {
            // Text the format can't parse is rejected.
            return false;
        }
    }

}
