package com.evtetec.wdpro.profile_ui.utils;

import android.view.View;

import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;

/**
 * This delegate class is used to clean all fields in the address form.
 */
public final class AddressFormCleanerDelegate implements ViewCleanerUtil.ViewCleanerDelegate {

	/**
	 * Only valid for an AddressFormView; any other view fails the cast with ClassCastException.
	 */
	@Override
	public void cleanView(View view) {
		((AddressFormView)view).clearAllFields();
	}

}
