package com.evtetec.wdpro.profile_ui.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.google.common.base.Strings;

/**
 * This class is used to control the error/warning message
 * behavior depending on whether the field is empty.
 */
public final class ErrorLabelTextWatcher implements TextWatcher {

	// View that will be modified after text modifications
	FloatLabelTextField floatLabelTextField;
	// error message shown while the field is empty
	String emptyLabel;
	// error message shown while the field has text
	String errorLabel;

	/**
	 * Constructor of the class
	 * 
	 * @param textField View which error label will be controlled
	 * @param emptyLabel error message shown while the field is empty
	 * @param errorLabel error message shown while the field has text
	 */
    public ErrorLabelTextWatcher(FloatLabelTextField textField, String emptyLabel, String errorLabel) {
    	this.floatLabelTextField = textField;
        this.emptyLabel = emptyLabel;
        this.errorLabel = errorLabel;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    	// Chooses which message the field holds on every edit. Clearing the field switches to
    	// emptyLabel, and typing one character switches back to errorLabel. Only the message text
    	// is set here.
    	if (Strings.isNullOrEmpty(s.toString())) {
    		floatLabelTextField.setErrorMessage(emptyLabel);
    	} else {
    		floatLabelTextField.setErrorMessage(errorLabel);
    	}
	}

	/**
	 * Only afterTextChanged matters, because the choice depends on the final text.
	 */
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
		// no functionality applicable
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		// no functionality applicable
	}

}
