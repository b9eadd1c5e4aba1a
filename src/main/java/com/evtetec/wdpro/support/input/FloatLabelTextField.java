/*
 * Sets the inner EditText's input type, filters and masking from the field's data type during
 * initialization. It also adds a float-label phrase to the accessibility description. Because
 * initialize is final, subclasses keep this data-type mapping.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.filter.AlphanumericInputFilter;

/**
 * A version of the {@link android.widget.EditText} with a floating label, whose input type is set from its
 * data type.
 *
 */
public class FloatLabelTextField extends AbstractFloatLabelTextField {
    
    public FloatLabelTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initialize() {
        // The parent's setup runs first, so editText is ready before it is configured.
        super.initialize();

        // Data types without a case here leave the EditText as the parent set it up.
        switch (getDataType()) {
            case NAME:
                // Same flags as ALPHANUMERIC, but without the character filter.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case ALPHANUMERIC:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // setFilters replaces every filter already on the field, such as a length limit,
                // with this single filter.
                editText.setFilters(new InputFilter[]{new AlphanumericInputFilter()});
                break;
            case NUMERIC:
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PASSWORD:
                // The password variation plus the transformation method masks the typed
                // characters.
                getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
                getEditText().setTransformationMethod(new PasswordTransformationMethod());
                break;
        }
    }

    @Override
    protected void appendAccessibilityTextAtTheBeginning(final ContentDescriptionBuilder contentDescriptionBuilder) {
        // Parent text comes first, then this phrase, joined with append instead of
        // appendWithSeparator. In ContentAwareTextField the extra beginning phrase comes before
        // both.
        super.appendAccessibilityTextAtTheBeginning(contentDescriptionBuilder);
        // append the float label text field description to all FloatLabelTextField
        contentDescriptionBuilder.append(R.string.accessibility_float_label_text_field);
    }
}
