/*
 * Checks that a value equals the current text of another float-label field, with an error message
 * built from that field's label.
 */
package com.evtetec.wdpro.profile_ui.ui.validation;

import android.text.TextUtils;

import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.AbstractValidator;

import java.util.Locale;

/**
 * Validates that the contents of one field match the contents of another
 */
public final class FieldMatchValidator extends AbstractValidator {

    private AbstractFloatLabelTextField field;

    public FieldMatchValidator(final AbstractFloatLabelTextField field) {
        // Asterisks are removed from the label, so a label of Password* gives the message Must
        // match Password.
        super(String.format(Locale.US, "Must match %s", field.getLabel().replaceAll("\\*", "")));
        this.field = field;
    }

    @Override
    public final String getErrorMessage() {
        return super.getErrorMessage();
    }

    @Override
    public final boolean validate(final String value) {
        // The other field is read on each call, so later edits to it are seen. Two nulls count as
        // equal.
        return TextUtils.equals(field.getText(), value);
    }
}
