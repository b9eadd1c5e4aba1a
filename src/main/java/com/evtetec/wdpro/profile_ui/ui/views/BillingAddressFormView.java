/*
 * Specializes the address form for billing. It caps the city, territory and address line lengths
 * from integer resources, and converts between the form's generic address and billing address
 * objects. It also builds a mobile phone whose number and prefix come from the international phone
 * view or the plain billing field, depending on whether international numbers are enabled.
 * Changing the country hides the third address line only for the United States.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.support.international_phone_numbers.UICountry;

import java.util.Locale;

public class BillingAddressFormView extends AddressFormView {

    public BillingAddressFormView(Context context) {
        this(context, null);
    }

    public BillingAddressFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the length limits apply however the view is created.
     */
    public BillingAddressFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The city limit is added to the field. The territory edit text gets setFilters, which
        // replaces every filter it had with this single length filter.
        cityField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(
                R.integer.max_length_city_and_territory)));
        territoryField.getEditText().setFilters(
                new InputFilter[] { new InputFilter.LengthFilter(getResources().getInteger(
                        R.integer.max_length_city_and_territory)) });
        setAddressesMaxLength(getResources().getInteger(R.integer.max_length_billing_address));
    }

    public BillingAddress getBillingAddress() {
        Address address = getAddress();
        if (address != null) {
            return new BillingAddress(address.getCountry(), address.getLine1(), address.getLine2(), address.getCity(),
                address.getPostalCode(), address.getStateOrProvince());
        }
        return null;
    }

    public final void populateWithExistingBillingAddress(BillingAddress billingAddress, String countryCode) {
        // Both empty-string arguments and the BILLING type are fixed. billingAddress must not be
        // null.
        Address address = new Address("", billingAddress.getPostalCode(), billingAddress.getState(),
            billingAddress.getAddressLine1(), billingAddress.getAddressLine2(), "", "BILLING",
            billingAddress.getCountry(), billingAddress.getCity());

        super.populateWithExistingAddress(address, countryCode);
    }

    private String getPrefix() {
        UICountry selectedCountry = internationalPhoneNumbersView.getMobileNumberPicker().getSelectedCountry();
        // The dial code is used only when international numbers are enabled and a country is
        // selected. Otherwise the prefix is empty.
        return isInternationalPhoneNumbersEnabled() && selectedCountry != null ? selectedCountry.dialCode
            : "";
    }

    private String getPhone() {
        return isInternationalPhoneNumbersEnabled() ? internationalPhoneNumbersView.getMobileNumberField()
            .getText() : billingPhoneEditText.getText();
    }

    public Phone getBillingPhone() {
        final String TYPE_MOBILE = "MOBILE";
        Phone phone = new Phone(null, getPhone(), TYPE_MOBILE, true);
        phone.setInternationalPrefix(getPrefix());
        return phone;
    }

    @Override
    public String getCountryCode(){
        // A country must be selected, since a null selection throws here.
        return ((Country) countryField.getSelectedEntry()).code;
    }

    public String getAddressLine1() {
        return addressLineOneField.getText();
    }

    public String getAddressLine2() {
        return addressLineTwoField.getText();
    }

    public String getCity() {
        return cityField.getText();
    }

    public String getPostalCode() {
        return zipField.getText();
    }

    public String getStateOrProvince() {
        // The state field wins when both fields hold text. For example, state CA with an empty
        // province returns CA. Null is returned when both are empty.
        if (!stateField.getText().isEmpty()) {
            return stateField.getText();
        }
        if (!provincePickerField.getText().isEmpty()) {
            return provincePickerField.getText();
        }
        return null;
    }

    @Override
    protected final void onCountryChanged(String country) {
        super.onCountryChanged(country);
        // Locale.US.getCountry() is US and is compared ignoring case, so every other country shows
        // the third line.
        if (Locale.US.getCountry().equalsIgnoreCase(country)) {
            addressLineThreeField.setVisibility(View.GONE);
        } else {
            addressLineThreeField.setVisibility(View.VISIBLE);
        }
    }

}
