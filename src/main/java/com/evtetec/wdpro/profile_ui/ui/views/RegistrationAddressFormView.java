/*
 * Address form that, on each country change from the parent class, hides the third address line
 * for US addresses and otherwise shows it unless the parent's hideAddressLineThreeField flag is
 * set.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

public class RegistrationAddressFormView extends AddressFormView {

    private RegistrationAddressFormView.OnCountryChangedListener onCountryChangedListener;

    public RegistrationAddressFormView(final Context context) {
        this(context, null);
    }

    /** Required for use inside xml */
    public RegistrationAddressFormView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationAddressFormView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onCountryChanged(final String countryValue) {
        // The parent's handling runs first; this visibility rule then overrides it.
        super.onCountryChanged(countryValue);

        // The third address line is hidden for US addresses
        if (Locale.US.getCountry().equalsIgnoreCase(countryValue)) {
            addressLineThreeField.setVisibility(GONE);
        } else if (!hideAddressLineThreeField) {
            addressLineThreeField.setVisibility(VISIBLE);
        }
    }

    public void setOnCountryChangedListener(final RegistrationAddressFormView.OnCountryChangedListener listener) {
        onCountryChangedListener = listener;
    }

    /**
     * Declares no methods; the stored listener is never invoked by the code here.
     */
    public interface OnCountryChangedListener {

    }
}
