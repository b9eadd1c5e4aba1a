/*
 * Clear delegate for float label fields: it empties the text, then redisplays the validation
 * status so that it matches the empty field.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.view.View;

import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;

public final class FloatLabelCleanerDelegate implements ViewCleanerUtil.ViewCleanerDelegate {

	@Override
	public void cleanView(View view) {
		AbstractFloatLabelTextField floatField = (AbstractFloatLabelTextField)view;
		floatField.setText(null);
		floatField.displayValidationStatus();
	}

}
