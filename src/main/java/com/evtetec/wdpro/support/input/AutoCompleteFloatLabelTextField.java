/*
 * Replaces the float-label field's inner EditText with an AutoCompleteTextView and lets callers
 * supply the list of suggestions.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link FloatLabelTextField} that supports autocomplete.
 *
 *
 */
public class AutoCompleteFloatLabelTextField extends FloatLabelTextField {

    public AutoCompleteFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final EditText initializeEditText(Context context) {
        final AutoCompleteTextView autoCompleteTextView = new AutoCompleteTextView(context);
        // The keyboard action is Next, which moves focus on instead of submitting.
        autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return autoCompleteTextView;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list don't reach the
     * dropdown, and a null list throws. The cast works only while editText is the
     * AutoCompleteTextView built by initializeEditText.
     */
    public void setAutoCompleteOptions(final List<String> strings) {
        final Context context = this.getContext();
        ((AutoCompleteTextView) editText).setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_dropdown_item_1line, new ArrayList(strings)));
    }
}
