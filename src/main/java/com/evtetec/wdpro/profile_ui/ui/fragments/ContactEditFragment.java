/*
 * Lets the signed-in user edit their contact details and submit them through the profile manager.
 * The layout decides the mode. When it contains a billing address form, the user edits billing and
 * shipping addresses and two phone numbers; otherwise only a country picker is shown beside the
 * phones. onCreateView looks up the views and wires listeners, and populatePersonalInformation
 * fills them from the inherited profile. Every edit then funnels into checkEnableButton, which
 * compares the form with the profile and validates it to decide whether saving is allowed. The
 * save click builds Address and Phone objects and calls updateAccountRequest, and the outcome
 * arrives through the Otto event handled by onUpdateContactEvent.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.input.StatePickerTextField;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.RegistrationAddressFormView;
import com.evtetec.wdpro.profile_ui.utils.AddressFormCleanerDelegate;
import com.evtetec.wdpro.profile_ui.utils.FloatLabelCleanerDelegate;
import com.evtetec.wdpro.profile_ui.utils.PhoneUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.accessibility.DisneyCheckBox;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumbersView;
import com.evtetec.wdpro.support.util.AnimUtils;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment which manages logic and UI components to edit personal contact information settings.
 */
@SuppressWarnings({"PMD.CyclomaticComplexity", "PMD.GodClass", "PMD.ExcessiveMethodLength", "PMD.NPathComplexity",
        "PMD.ExcessiveImports" })
public final class ContactEditFragment extends ProfileBaseAuthenticatedFragment {

    // Container that modifyShippingSectionVisibility collapses and expands; it is only looked up
    // when the layout has a billing address form.
    private View shippingSection;
    // When non-null, fillFormAddressAndSetListeners shows this address in preference to the
    // billing address saved in the profile.
    private Address billingCacheAddress;
    // Shipping counterpart of billingCacheAddress, with the same priority over the saved shipping
    // address.
    private Address shippingCacheAddress;
    // One set shared by the collapse and expand animations; onCreate creates it before
    // onCreateView, so the first visibility sync already has it.
    private AnimatorSet animatorSet;
    // Country picker used only in the mode without a billing address form; it is null otherwise.
    private CountryPickerTextField countryTextField;
    // State picker inside the billing form; its focus listener is detached while the shipping
    // section collapses and restored afterwards.
    @VisibleForTesting
    StatePickerTextField billingCityStatePicker;
    // Legacy mobile field; its tag holds the Phone loaded from the profile so that saving can keep
    // that phone's id.
    @VisibleForTesting
    FloatLabelTextField txtMobilePhone;
    // Legacy home field, tagged with the saved non-mobile Phone in the same way as the mobile
    // field.
    @VisibleForTesting
    FloatLabelTextField txtPhoneNumber;
    private RegistrationAddressFormView billingAddressFormView;
    @VisibleForTesting
    RegistrationAddressFormView shippingAddressFormView;

    // Found by view tag, so it is null when the layout lacks it; all SHDR logic runs only when
    // both SHDR fields exist.
    private FloatLabelTextField txtSHDRMobileNumber;
    private FloatLabelTextField txtSHDREmailAddress;

    // Created in code only in the billing-form mode; checked means shipping reuses the billing
    // address and the shipping section is collapsed.
    @VisibleForTesting
    DisneyCheckBox checkBoxSameBillingAddress;
    // Wraps the save button so that its enabled state carries an accessibility description of what
    // blocks saving.
    private AccessibilityStatefulBehavior saveProfileButton;
    // Original focus listener of the billing state picker, captured in onCreateView so the
    // collapse animation can put it back.
    @VisibleForTesting
    View.OnFocusChangeListener billingFocusListener;
    private Loader loader;

    // Injected in onActivityCreated, after the views exist.
    @VisibleForTesting
    @Inject
    protected ProfileConfiguration profileConfiguration;

    // Newer phone entry view; it is wired in onCreateView but onResume hides it in favour of the
    // legacy phone fields.
    private InternationalPhoneNumbersView internationalPhonesView;
    // Holds the legacy phone fields; onResume makes it visible.
    private LinearLayout oldPhoneNumberContainer;

    public ContactEditFragment() {
    }

    // Factory that takes no arguments, so no argument bundle is attached.
    public static ContactEditFragment newInstance() {
        ContactEditFragment contactInfoFragment = new ContactEditFragment();
        return contactInfoFragment;
    }

    // Creates the shared AnimatorSet here so it exists before onCreateView calls
    // modifyShippingSectionVisibility; its 350 ms duration matches each animator's own duration.
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(350L);
    }

    // Injection goes through the application object, so the hosting application must implement
    // ProfileUIComponentProvider or the cast fails.
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
    }

    @Override
    protected final int getHeaderTitle() {
        return R.string.profile_contact_info;
    }

    @Override
    public final String getAnalyticsPageName() {
        return "tools/account/profile/addcontactinfo";
    }

    // Returns null for a missing form; otherwise it asks the form for an Address labelled with the
    // given type, for example "BILLING" or "SHIPPING".
    public static Address getAddressFromForm(final RegistrationAddressFormView addressFormView, final String type) {
        Address address = null;
        if (addressFormView != null) {
            address = addressFormView.getAddress(type);
        }
        return address;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View contactInfoView = inflater.inflate(R.layout.fragment_contact_info, container, false);

        loader = (Loader) contactInfoView.findViewById(R.id.delivery_loader);

        // Forms are found by tag, not id, so either may be absent, and the presence of the billing
        // form selects the editing mode used throughout the class.
        billingAddressFormView = (RegistrationAddressFormView) contactInfoView
                .findViewWithTag("contactInfoBillingAddressForm");
        shippingAddressFormView = (RegistrationAddressFormView) contactInfoView
                .findViewWithTag("contactInfoShippingAddressForm");

        if (billingAddressFormView != null) {

            // The maximum address length comes from an integer resource, so it can differ per
            // configuration.
            billingAddressFormView.setAddressesMaxLength(
                    getResources().getInteger(R.integer.max_length_billing_address));
            checkBoxSameBillingAddress = new DisneyCheckBox(getContext());
            checkBoxSameBillingAddress.setText(getString(R.string.profile_contact_info_txt_same_address));
            shippingSection = contactInfoView.findViewById(R.id.shipping_address_section);
            billingCityStatePicker = (StatePickerTextField)
                    billingAddressFormView.findViewById(R.id.txt_state);
            // Captured before any animation runs, because the collapse animation replaces this
            // listener with null for its duration.
            billingFocusListener = billingCityStatePicker.getEditText().getOnFocusChangeListener();
            LinearLayout checkBoxSameBillingAddressLayout = (LinearLayout) contactInfoView.findViewById(R.id.chk_same_address_layout);
            // Toggling the box animates the shipping section: checked collapses it, unchecked
            // expands it.
            checkBoxSameBillingAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    modifyShippingSectionVisibility(isChecked);
                }
            });
            checkBoxSameBillingAddressLayout.addView(checkBoxSameBillingAddress);
        } else {
            countryTextField = (CountryPickerTextField) contactInfoView
                    .findViewById(R.id.txt_country_no_address);
            // In country-only mode the picker cannot be cleared, and an EmptyValidator marks it
            // invalid when nothing is selected.
            countryTextField.setClearButtonEnable(false);
            countryTextField.addValidator(new EmptyValidator());
        }
        // Brings the shipping section in line with the initial checkbox state; no animation runs
        // when the visibility already matches.
        if (billingAddressFormView != null) {
            modifyShippingSectionVisibility(checkBoxSameBillingAddress.checkBox.isChecked());
        }

        if (shippingAddressFormView != null) {
            shippingAddressFormView.setAddressesMaxLength(
                    getResources().getInteger(R.integer.max_length_shipping_address));
        }

        internationalPhonesView = (InternationalPhoneNumbersView) contactInfoView.findViewById(R.id.phone_number_view);
        oldPhoneNumberContainer = (LinearLayout) contactInfoView.findViewById(R.id.old_phone_number_container);

        // One listener is shared by the international phone fields, so any text change there
        // re-runs checkEnableButton.
        InputChangeListener inputChangeListener = new InputChangeListener();
        internationalPhonesView.setTitle(getString(R.string.profile_contact_title_phone));
        // The same country and dial-code list feeds both the home picker and the mobile number
        // list.
        internationalPhonesView.pickerHomeNumber.loadContent(PhoneUtils.getCountriesWithDialCodes(getResources()), getString(R.string.country_code));
        internationalPhonesView.setMobileNumbersList(PhoneUtils.getCountriesWithDialCodes(getResources()), getString(R.string.country_code));

        internationalPhonesView.tvHomeNumber.getEditText().addTextChangedListener(inputChangeListener);
        internationalPhonesView.addTextChangedListenerToMobileNumber(inputChangeListener);

        // Selection changes in either dial-code picker also notify the shared listener, so a
        // country switch re-evaluates the save button.
        PhoneUtils.addEntryChangeListener(internationalPhonesView.getHomeNumberPicker(), internationalPhonesView.getHomeNumberField(), inputChangeListener);
        PhoneUtils.addEntryChangeListener(internationalPhonesView.getMobileNumberPicker(), internationalPhonesView.getMobileNumberField(), inputChangeListener);

        txtMobilePhone = (FloatLabelTextField) contactInfoView.findViewById(R.id.txt_mobile_phone);
        // The legacy phone fields get regex validation, a focus-dependent hint, auto-formatting
        // and change tracking from setOldPhoneComponent.
        setOldPhoneComponent(txtMobilePhone, getString(R.string.phone_field_hint), getString(R.string.title_mobile_phone));

        txtPhoneNumber = (FloatLabelTextField) contactInfoView.findViewById(R.id.txt_phone_number);
        setOldPhoneComponent(txtPhoneNumber, getString(R.string.phone_field_hint), getString(R.string.title_phone_number));

        // Applies the shared text and label styles; populatePersonalInformation applies them again
        // after setting text.
        setFloatLabelTextFieldStyle(txtMobilePhone);
        setFloatLabelTextFieldStyle(txtPhoneNumber);

        // The button is given its label text and an accessibility text for the state where nothing
        // has changed.
        saveProfileButton = new AccessibilityStatefulBehavior(contactInfoView.findViewById(R.id.saveProfileButton),
                getString(R.string.profile_save_button),
                getString(R.string.profile_accessibility_save_button_no_changes), getString(R.string.empty_string));
        saveProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // State is re-evaluated on click, so the request is sent only when something
                // changed and every validated field is valid.
                if (checkEnableButton()) {

                    analyticsHelper.trackAction("AddContactInfo_Save", AnalyticsConstants
                            .PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);

                    Phone updateMobilePhone;
                    Phone updateHomePhone;
                    // Inputs stay disabled and the loader stays visible until onUpdateContactEvent
                    // handles the response.
                    disableInputFields();
                    showProgressLoader(v, loader);
                    // Three request shapes follow: shipping copied from billing, separate
                    // shipping, or a country-only billing address.
                    if (billingAddressFormView != null) {
                        if (checkBoxSameBillingAddress.checkBox.isChecked()) {

                            // The shipping address is a copy of the billing form with the type
                            // rewritten, keeping the profile's existing shipping id when there is
                            // one so the saved shipping entry is the one addressed.
                            Address billingAddress = ContactEditFragment.getAddressFromForm(billingAddressFormView,
                                    "BILLING");
                            Address.AddressBuilder addressBuilder = new Address.AddressBuilder(billingAddress);

                            addressBuilder.setAddressId((profile.getShippingAddress() != null) ? profile
                                    .getShippingAddress().getId() : null);
                            addressBuilder.setType("SHIPPING");


                            // The typed number is stripped of separators, so "(555) 123-4567" is
                            // sent as "5551234567"; the id is null unless a saved phone was tagged
                            // on the field.
                            Phone swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()),"MOBILE", Boolean.TRUE);
                            updateMobilePhone = swidPhone;
                            // A tag is present only when populatePersonalInformation loaded a
                            // saved mobile phone, and its id is reused for the update.
                            if (txtMobilePhone.getTag() != null) {
                                Phone previousPhone = (Phone) txtMobilePhone.getTag();
                                updateMobilePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()), "MOBILE",
                                        Boolean.TRUE);
                            }

                            // The home number is sent as type "NIGHT" with the last flag FALSE,
                            // whereas the mobile number uses TRUE.
                            swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()),"NIGHT", Boolean.FALSE);
                            updateHomePhone = swidPhone;
                            if (txtPhoneNumber.getTag() != null) {
                                Phone previousPhone = (Phone) txtPhoneNumber.getTag();
                                updateHomePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()), "NIGHT",
                                        Boolean.FALSE);
                            }


                            // SHDR contact fields replace the mobile phone and supply the email
                            String updatedEmailShrd = null;
                            // When both SHDR fields exist, an empty email or mobile is sent as a
                            // single space, and the mobile Phone from the legacy field is replaced
                            // by one with a null id.
                            if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
                                updatedEmailShrd = !txtSHDREmailAddress.getText().toString().isEmpty() ? txtSHDREmailAddress.getText().toString() : " ";
                                updateMobilePhone = new Phone(null, !txtSHDRMobileNumber.getText().toString().isEmpty() ? txtSHDRMobileNumber.getText().toString() :
                                        " ", "MOBILE", Boolean.TRUE);
                            }

                            // Both the shipping and the billing argument are derived from the
                            // billing form here.
                            profileManager.updateAccountRequest(profile, authenticationManager.getUserSwid(), new
                                    Address(addressBuilder), getAddressFromForm(billingAddressFormView,
                                    "BILLING"), updateMobilePhone, updateHomePhone, updatedEmailShrd);

                        } else {

                            Phone swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()),"MOBILE", Boolean.TRUE);
                            updateMobilePhone = swidPhone;
                            if (txtMobilePhone.getTag() != null) {
                                Phone previousPhone = (Phone) txtMobilePhone.getTag();
                                updateMobilePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()), "MOBILE",
                                        Boolean.TRUE);
                            }

                            swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()),"NIGHT", Boolean.FALSE);
                            updateHomePhone = swidPhone;
                            if (txtPhoneNumber.getTag() != null) {
                                Phone previousPhone = (Phone) txtPhoneNumber.getTag();
                                updateHomePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()), "NIGHT",
                                        Boolean.FALSE);
                            }


                            // SHDR contact fields replace the mobile phone and supply the email
                            String updatedEmailShrd = null;
                            if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
                                updatedEmailShrd = !txtSHDREmailAddress.getText().toString().isEmpty() ? txtSHDREmailAddress.getText().toString() : " ";
                                updateMobilePhone = new Phone(null, !txtSHDRMobileNumber.getText().toString().isEmpty() ? txtSHDRMobileNumber.getText().toString() :
                                        " ", "MOBILE", Boolean.TRUE);
                            }

                            // With the box unchecked, shipping comes from its own form and billing
                            // from the billing form.
                            profileManager.updateAccountRequest(profile, authenticationManager.getUserSwid(),
                                    getAddressFromForm(shippingAddressFormView,
                                            "SHIPPING"),
                                    getAddressFromForm(billingAddressFormView,
                                            "BILLING"), updateMobilePhone, updateHomePhone, updatedEmailShrd);
                        }
                    } else {

                        // Country-only mode sends a billing address containing just the selected
                        // country code and type, and no shipping address.
                        Address.AddressBuilder addressBuilder = new Address.AddressBuilder();
                        // The selected entry is cast to Country; checkEnableButton validates this
                        // picker in this mode, so a click only proceeds with a selection.
                        Country country = (Country) countryTextField.getSelectedEntry();
                        addressBuilder.setCountry(country.code);
                        addressBuilder.setType("BILLING");

                        Phone swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()),"MOBILE", Boolean.TRUE);
                        updateMobilePhone = swidPhone;
                        if (txtMobilePhone.getTag() != null) {
                            Phone previousPhone = (Phone) txtMobilePhone.getTag();
                            updateMobilePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()), "MOBILE",
                                    Boolean.TRUE);
                        }

                        swidPhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()),"NIGHT", Boolean.FALSE);
                        updateHomePhone = swidPhone;
                        if (txtPhoneNumber.getTag() != null) {
                            Phone previousPhone = (Phone) txtPhoneNumber.getTag();
                            updateHomePhone = new Phone(previousPhone.getId(), PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()), "NIGHT",
                                    Boolean.FALSE);
                        }



                        // SHDR contact fields replace the mobile phone and supply the email
                        String updatedEmailShrd = null;
                        if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
                            updatedEmailShrd = !txtSHDREmailAddress.getText().toString().isEmpty() ? txtSHDREmailAddress.getText().toString() : " ";
                            updateMobilePhone = new Phone(null, !txtSHDRMobileNumber.getText().toString().isEmpty() ? txtSHDRMobileNumber.getText().toString() :
                                    " ", "MOBILE", Boolean.TRUE);
                        }

                        profileManager.updateAccountRequest(profile, authenticationManager.getUserSwid(),
                                null, new Address(addressBuilder), updateMobilePhone, updateHomePhone, updatedEmailShrd);
                    }
                }
            }
        });

        // These lookups run after the click listener is installed, which is fine because the
        // listener reads the fields only when clicked.
        txtSHDRMobileNumber = (FloatLabelTextField) contactInfoView
                .findViewWithTag("contactInfoMobileNumber");
        txtSHDREmailAddress = (FloatLabelTextField) contactInfoView
                .findViewWithTag("contactInfoEmailAddress");

        if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
            // Each SHDR field is validated against a pattern loaded from string resources.
            txtSHDRMobileNumber.addValidator(new RegExpValidator(getString(R.string.regex_china_mobile)));
            txtSHDREmailAddress.addValidator(new RegExpValidator(getString(R.string.regex_china_email)));
        }

        return contactInfoView;
    }

    // Prepares a legacy phone field: a regex validator with a 10-digit error message, phone
    // keyboard input, hint swapping on focus, formatting and change tracking.
    private void setOldPhoneComponent(final FloatLabelTextField field, final String focusHint, final String
            notFocusHint) {
        RegExpValidator numberRegexValidator = new RegExpValidator(getString(R.string.regex_us_canada_phone));
        numberRegexValidator.setErrorMessage(getString(R.string.profile_phone_invalid_n_digit, 10));
        numberRegexValidator.setAccessibilityErrorMessage(getString(R.string.profile_accessibility_phone_invalid));

        field.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        field.addValidator(numberRegexValidator);
        // The hint shows the entry format while focused and the field title otherwise; losing
        // focus also refreshes the floating label so it matches the content.
        field.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    field.getEditText().setHint(focusHint);
                } else {
                    field.getEditText().setHint(notFocusHint);
                    field.refreshFloatingLabel();
                }
            }
        });

        // The formatting watcher is added before the change listener, so checkEnableButton sees
        // already formatted text, which is the form it compares against formatted saved numbers.
        field.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        field.getEditText().addTextChangedListener(new InputChangeListener());
    }

    // Static because it only restyles the given field.
    private static void setFloatLabelTextFieldStyle(final AbstractFloatLabelTextField editField) {
        editField.setEditTextStyle(R.style.Avenir_Roman_B2_D);
        editField.setLabelStyle(R.style.Avenir_Roman_C2_L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_contact_information_screen_name));
        // Each resume forces the legacy phone fields to show and hides the international phone
        // view.
        oldPhoneNumberContainer.setVisibility(View.VISIBLE);
        internationalPhonesView.setVisibility(View.GONE);
    }

    // Otto subscriber; the profile response is handled by the base class, which provides the
    // profile used below.
    @Subscribe
    public void onFetchProfile(final ProfileManager.ProfileDataEvent profileDataEvent) {
        processFetchProfileResponse(profileDataEvent);
    }

    // Fills the views from the profile and installs change listeners; it needs profile to be set.
    @Override
    public final void populatePersonalInformation() {

        // The box is checked when the saved billing and shipping addresses match field by field,
        // and the section visibility is then synced explicitly.
        if (checkBoxSameBillingAddress != null) {
            boolean onlyBillingAddress = profile.getBillingAddress().compareOnlyFields(profile.getShippingAddress());
            checkBoxSameBillingAddress.setCheckedWithOutTalk(onlyBillingAddress);
            modifyShippingSectionVisibility(checkBoxSameBillingAddress.checkBox.isChecked());
        }

        // Forms show a cached address first, then the saved one, then only the profile's country.
        if (billingAddressFormView != null) {
            fillFormAddressAndSetListeners(billingCacheAddress, profile.getBillingAddress(), billingAddressFormView);
            fillFormAddressAndSetListeners(shippingCacheAddress, profile.getShippingAddress(), shippingAddressFormView);
        } else {
            // Country-only mode preselects the profile's country when it has one, and any later
            // selection re-evaluates the save button.
            String countryCode = profile.getCountryCode();
            if (countryTextField != null) {
                if (!Strings.isNullOrEmpty(profile.getCountryCode())) {
                    countryTextField.setSelectedCountryByCode(countryCode);
                }
                countryTextField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener<Country>() {
                    @Override
                    public void onSelectionChanged(final Country selectedEntry) {
                        checkEnableButton();
                    }
                });
            }
        }

        // A later phone of the same kind overwrites an earlier one, and every type other than
        // "MOBILE" counts as home; [MOBILE a, NIGHT b, NIGHT c] gives mobile a and home c.
        Phone updateMobilePhone = null;
        Phone updateHomePhone = null;
        for (Phone phone : profile.getPhones()) {
            if (phone.getType().equalsIgnoreCase("MOBILE")) {
                updateMobilePhone = phone;
            } else {
                updateHomePhone = phone;
            }
        }

        if (countryTextField != null) {
            countryTextField.getSelectedEntry();
        } else {
            billingAddressFormView.getCountryCode();
        }

        // The displayed text is formatted, and the Phone goes into the tag so saving can reuse its
        // id.
        if (updateMobilePhone != null) {
            txtMobilePhone.setText(PhoneUtils.formatPhoneNumber(updateMobilePhone
                    .getNumber(), getContext()));
            txtMobilePhone.setTag(updateMobilePhone);
        }

        if (updateHomePhone != null) {
            txtPhoneNumber.setText(PhoneUtils.formatPhoneNumber(updateHomePhone
                    .getNumber(), getContext()));
            txtPhoneNumber.setTag(updateHomePhone);
        }

        setFloatLabelTextFieldStyle(txtMobilePhone);
        setFloatLabelTextFieldStyle(txtPhoneNumber);

        // SHDR fields show the profile email and mobile number, with missing values shown as empty
        // text, and then one of them is locked.
        if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
            txtSHDREmailAddress.setText(Strings.nullToEmpty(profile.getEmail()));
            String phoneNumber = profile.getMobilePhone() != null ? Strings.nullToEmpty(profile.getMobilePhone()
                    .getNumber()) : "";
            txtSHDRMobileNumber.setText(phoneNumber);
            configureSHDRUsernameContactFields();
        }

        // Re-evaluated once all fields are filled, so the button starts disabled when nothing
        // differs from the profile.
        checkEnableButton();

        // The analytics action is "AddContactInfo" when the profile has no billing address yet and
        // "EditContactInfo" otherwise.
        String action;
        if (profile.getBillingAddress() == null) {
            action = "AddContactInfo";
        } else {
            action = "EditContactInfo";
        }

        analyticsHelper.trackAction(action, AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
        // Registration happens after filling, once every field reference has been looked up.
        registerViewsToClean();
    }

    // Registers two cleaner groups: the address forms with AddressFormCleanerDelegate and the
    // float-label fields, pickers included, with FloatLabelCleanerDelegate.
    @Override
    public void registerViewsToClean() {
        ViewCleanerUtil.ViewCleaner<AddressFormView> addressFormViewCleaner =
                new ViewCleanerUtil.ViewCleaner<>(new AddressFormCleanerDelegate());
        addressFormViewCleaner.addViewToClean(billingAddressFormView)
                .addViewToClean(shippingAddressFormView);
        viewCleanerUtil.addViewCleaner(addressFormViewCleaner);

        ViewCleanerUtil.ViewCleaner<AbstractFloatLabelTextField> floatLabelTextFieldViewCleaner =
                new ViewCleanerUtil.ViewCleaner<>(new FloatLabelCleanerDelegate());
        floatLabelTextFieldViewCleaner.addViewToClean(txtSHDRMobileNumber)
                .addViewToClean(txtSHDREmailAddress).addViewToClean(billingCityStatePicker).addViewToClean
                (countryTextField);
        floatLabelTextFieldViewCleaner.addViewToClean(txtPhoneNumber);
        floatLabelTextFieldViewCleaner.addViewToClean(txtMobilePhone);
        viewCleanerUtil.addViewCleaner(floatLabelTextFieldViewCleaner);
    }

    // Priority is the user-selected address, then the saved address, then just the profile's
    // country code when present; the change listener is attached in every case where the form
    // exists.
    private void fillFormAddressAndSetListeners(final Address selectedUserAddress, final Address savedAddress,
                                                final AddressFormView addressFormView) {
        if (selectedUserAddress != null) {
            addressFormView.populateWithExistingAddress(selectedUserAddress, profile.getCountryCode());
        } else if (savedAddress != null) {
            addressFormView.populateWithExistingAddress(savedAddress, profile.getCountryCode());
        } else if (!Strings.isNullOrEmpty(profile.getCountryCode()) && addressFormView != null) {
            addressFormView.setCountryField(profile.getCountryCode());
        }
        if (addressFormView != null) {
            // Any address edit re-runs checkEnableButton; the validity flag the form passes in is
            // not used here.
            addressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {
                @Override
                public void onAddressChanged(final boolean isValidAddressState) {
                    checkEnableButton();
                }
            });
        }
    }

    // Greys out and disables the first field, focuses the second and makes the second trigger
    // checkEnableButton on every edit.
    private void updateSHDRFields(final FloatLabelTextField textField1, final FloatLabelTextField textField2) {
        textField1.getEditText().setTextColor(getResources().getColor(R.color.text_hint));
        textField1.setEnabled(false);
        textField2.requestFocus();
        textField2.getEditText().addTextChangedListener(new InputChangeListener());
    }

    // When the communication preference equals "0", the email field is locked and the mobile is
    // editable; any other value locks the mobile instead.
    private void configureSHDRUsernameContactFields() {
        if ("0".equals(profile.getCommunicationPreference())) {
            updateSHDRFields(txtSHDREmailAddress, txtSHDRMobileNumber);
        } else {
            updateSHDRFields(txtSHDRMobileNumber, txtSHDREmailAddress);
        }
    }

    // True collapses and false expands, and each direction animates only when the section is
    // currently in the opposite visibility state.
    private void modifyShippingSectionVisibility(final boolean collapseShippingSection) {
        ValueAnimator anim;
        if (collapseShippingSection) {
            if (shippingSection.getVisibility() == View.VISIBLE) {
                ViewGroup vg = (ViewGroup) shippingSection;
                // Collapse the shipping section
                anim = ValueAnimator.ofInt(vg.getMeasuredHeight(), 0);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(350L);
                anim.addUpdateListener(new AnimUtils.OnUpdateHeightAnimationListener(vg));
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        // The state picker's focus listener is detached while the animation runs
                        // and restored at the end; the checkbox is disabled meanwhile so it cannot
                        // be toggled mid-animation.
                        billingCityStatePicker.getEditText().setOnFocusChangeListener(null);
                        vg.setVisibility(View.VISIBLE);
                        checkBoxSameBillingAddress.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // Listeners are detached once the animation finishes, then the section is
                        // hidden and the button re-evaluated, since shipping now comes from
                        // billing.
                        anim.removeAllListeners();
                        vg.setVisibility(View.GONE);
                        checkBoxSameBillingAddress.setEnabled(true);
                        billingCityStatePicker.getEditText().setOnFocusChangeListener(billingFocusListener);
                        checkEnableButton();
                    }
                });
                animatorSet.play(anim);
                animatorSet.start();
            }
        } else if (shippingSection.getVisibility() == View.GONE) {
            ViewGroup vg = (ViewGroup) shippingSection;
            // Measured first because a GONE view has no usable height, and the expand animation
            // needs the target height.
            vg.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Show shipping fields when expanding
            anim = ValueAnimator.ofInt(0, vg.getMeasuredHeight());
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(350L);
            anim.addUpdateListener(new AnimUtils.OnUpdateHeightAnimationListener(vg));
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    super.onAnimationStart(animation);
                    // Expanding clears the shipping form and resets its country to the profile's,
                    // so earlier shipping entries are not carried over.
                    if (shippingAddressFormView != null) {
                        shippingAddressFormView.clearAllFields();
                        shippingAddressFormView
                                .setCountryField(profile.getCountryCode());
                    }
                    vg.setVisibility(View.VISIBLE);
                    checkBoxSameBillingAddress.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    anim.removeAllListeners();
                    checkBoxSameBillingAddress.setEnabled(true);
                    // The height returns to WRAP_CONTENT after the animation so the section can
                    // resize with its content again.
                    ViewGroup.LayoutParams layoutParams = shippingSection.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    shippingSection.setLayoutParams(layoutParams);
                }
            });
            animatorSet.play(anim);
            animatorSet.start();
        }
    }

    // Decides whether saving is allowed, updates the button with its accessibility text and
    // returns that decision. It checks in order: billing form, shipping (either form or
    // saved-address equality), phones, country and SHDR fields, stopping at the first difference.
    // Only when something differs are the relevant fields validated.
    final boolean checkEnableButton() {

        boolean enableButton = false;
        boolean editingInfo;

        if (profile != null) {
            boolean isBillingAddressEditable = billingAddressFormView != null;
            boolean valuesChanged = false;

            if (isBillingAddressEditable) {
                // Compares the billing form with the saved billing address field by field; any
                // difference marks the form as changed.
                valuesChanged = !profile.getBillingAddress().compareOnlyFields(billingAddressFormView.getAddress());
            }

            if (!valuesChanged) {

                // With the box unchecked the shipping form is compared with the saved shipping
                // address; with it checked, the saved shipping must equal the saved billing
                // address.
                if (!checkBoxSameBillingAddress.checkBox.isChecked()) {
                    if (shippingAddressFormView != null) {
                        valuesChanged = !profile.getShippingAddress().compareOnlyFields
                                (shippingAddressFormView.getAddress());
                    }
                } else {
                    valuesChanged = !profile.getShippingAddress().compareOnlyFields
                            (profile.getBillingAddress());
                }

                if (!valuesChanged) {
                    List<Phone> phones = profile.getPhones();
                    boolean isEmptyMobilePhone = Strings.isNullOrEmpty(txtMobilePhone.getText());
                    boolean isEmptyPhoneNumber = Strings.isNullOrEmpty(txtPhoneNumber.getText());
                    // With no saved phones, typing into either phone field counts as a change.
                    if (phones.isEmpty()) {
                        valuesChanged = !(isEmptyMobilePhone && isEmptyPhoneNumber);
                    } else {
                        // Keeps only saved phones whose type is "MOBILE", ignoring case.
                        FluentIterable<Phone> phoneFluentIterable = FluentIterable.from(phones)
                                .filter(new Predicate<Phone>() {
                                    @Override
                                    public boolean apply(final Phone phone) {
                                        return phone.getType().equalsIgnoreCase("MOBILE");
                                    }
                                });
                        boolean existsDifferentMobilePhone;
                        if (phoneFluentIterable.isEmpty() && isEmptyMobilePhone) {
                            existsDifferentMobilePhone = true;
                        } else {
                            // The mobile counts as unchanged when any saved mobile, formatted as
                            // on screen, equals the field text exactly.
                            existsDifferentMobilePhone = !phoneFluentIterable.anyMatch(new Predicate<Phone>() {
                                @Override
                                public boolean apply(final Phone phone) {
                                    String formatPhoneNumber = PhoneUtils.formatPhoneNumber(phone.getNumber(),
                                            getContext());
                                    return formatPhoneNumber.equals(txtMobilePhone.getText());
                                }
                            });
                        }

                        valuesChanged = existsDifferentMobilePhone;
                        // Home phones of type "NIGHT" are compared the same way, but only when the
                        // mobile is unchanged.
                        if (!existsDifferentMobilePhone) {
                            FluentIterable<Phone> homePhoneIterable =
                                    FluentIterable.from(phones).filter(new Predicate<Phone>() {
                                        @Override
                                        public boolean apply(final Phone phone) {
                                            return phone.getType().equalsIgnoreCase("NIGHT");
                                        }
                                    });
                            boolean existsDifferentHomePhone;
                            if (homePhoneIterable.isEmpty() && isEmptyPhoneNumber) {
                                existsDifferentHomePhone = true;
                            } else {
                                existsDifferentHomePhone = !homePhoneIterable.anyMatch(new Predicate<Phone>() {
                                    @Override
                                    public boolean apply(final Phone phone) {
                                        String formatPhoneNumber = PhoneUtils.formatPhoneNumber(phone.getNumber(),
                                                getContext());
                                        return formatPhoneNumber.equals(txtPhoneNumber.getText());
                                    }
                                });
                            }
                            valuesChanged = existsDifferentHomePhone;
                        }
                    }
                }
            }

            // Country-only mode counts a different selected country as a change when the profile
            // has a country code.
            if (!valuesChanged && !isBillingAddressEditable) {
                String countryCode = profile.getCountryCode();
                Country country = (Country) countryTextField.getSelectedEntry();
                if (!Strings.isNullOrEmpty(countryCode) && !countryCode.equals(country.code)) {
                    valuesChanged = true;
                }
            }

            // A change also counts when either SHDR field differs from the profile email or mobile
            // number, with missing profile values compared as empty text.
            if (!valuesChanged && (txtSHDRMobileNumber != null && txtSHDREmailAddress != null)) {
                // Changed when either SHDR contact field differs from the profile
                String htmlPhoneNumber = profile.getMobilePhone() != null ? Strings.nullToEmpty(profile
                        .getMobilePhone().getNumber()) : "";
                valuesChanged = !(Strings.nullToEmpty(profile.getEmail()).equals(txtSHDREmailAddress.getText())
                        && htmlPhoneNumber.equals(txtSHDRMobileNumber.getText()));

            }
            editingInfo = valuesChanged;

            if (!editingInfo) {
                saveProfileButton.setEnabled(false);
            } else {
                // Fields to validate depend on the mode: the billing form, shipping only when
                // shown, and the legacy phones; or else the country picker and the SHDR fields.
                List<AbstractFloatLabelTextField> fieldsToValidate = new ArrayList<>();
                if (billingAddressFormView != null) {
                    fieldsToValidate.addAll(billingAddressFormView.getFieldsToValidate());
                    if (!checkBoxSameBillingAddress.checkBox.isChecked() && shippingAddressFormView != null) {
                        fieldsToValidate.addAll(shippingAddressFormView.getFieldsToValidate());
                    }
                    fieldsToValidate.add(txtMobilePhone);
                    fieldsToValidate.add(txtPhoneNumber);
                } else {
                    fieldsToValidate.add(countryTextField);
                    fieldsToValidate.add(txtSHDREmailAddress);
                    fieldsToValidate.add(txtSHDRMobileNumber);
                }

                // A field is invalid when its valid flag is false; the button is enabled only when
                // none are invalid.
                List<AbstractFloatLabelTextField> invalidFields = ImmutableList.copyOf(FluentIterable
                        .from(fieldsToValidate).filter(new Predicate<AbstractFloatLabelTextField>() {
                            @Override
                            public boolean apply(final AbstractFloatLabelTextField abstractFloatLabelTextField) {
                                return !abstractFloatLabelTextField.valid;
                            }
                        }));

                enableButton = invalidFields.isEmpty();

                // Each invalid field contributes an alert prefix and its error message to the
                // button's accessibility description.
                ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(getContext());
                for (AbstractFloatLabelTextField fieldText : invalidFields) {
                    descriptionBuilder.appendWithSeparator(R.string.accessibility_alert_prefix);
                    descriptionBuilder.append(fieldText.getErrorMessage());
                }

                saveProfileButton.setEnabled(enableButton, descriptionBuilder.toString());
            }
        } else {
            saveProfileButton.setEnabled(false);
        }
        // Returns false whenever nothing changed, the profile is missing or a validated field is
        // invalid.
        return enableButton;
    }

    @Subscribe
    public void onUpdateContactEvent(final ProfileManager.UpdateAccountEvent updateContactEvent) {
        // The loader shown on save is hidden for both outcomes.
        hideProgressLoader(saveProfileButton.view, loader);
        if (updateContactEvent.isSuccess()) {
            // On success the activity reports RESULT_OK to its caller and closes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            // On failure the inputs and button are usable again so the user can correct and retry.
            enableInputFields();
            saveProfileButton.setEnabled(true);
            if (updateContactEvent.invalidBillingAddress || updateContactEvent.invalidShippingAddress) {
                // Address errors are flagged on the forms; a shipping error is shown only while
                // the shipping form is visible.
                if (!checkBoxSameBillingAddress.checkBox.isChecked() && updateContactEvent
                        .invalidShippingAddress) {
                    shippingAddressFormView.notValidUSAddress();
                }
                if (updateContactEvent.invalidBillingAddress) {
                    billingAddressFormView.notValidUSAddress();
                }
            } else {
                int errorMessage;
                // The banner text is chosen in order: invalid value, then existing account, then a
                // generic update failure.
                if (updateContactEvent.invalidValueFilthy) {
                    errorMessage = R.string.banner_invalid_value_filthy;
                } else if (updateContactEvent.existingAccount) {
                    errorMessage = R.string.banner_existing_account;
                } else {
                    errorMessage = R.string.profile_contact_update_failed;
                }

                Banner.Builder bannerBuilder = new Banner.Builder(getString(errorMessage), "UPDATE_CONTACT_INFO",
                        getActivity());
                bannerBuilder.withNetworkError = true;
                bannerBuilder.bannerType = Banner.BannerType.ERROR;
                bannerBuilder.show();
                if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
                    // The SHDR fields are locked again after the error banner appears.
                    configureSHDRUsernameContactFields();
                }
            }
        }
    }

    // TextWatcher whose only action, after each edit, is to re-run checkEnableButton.
    private final class InputChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // no implementation needed
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // no implementation needed
        }

        @Override
        public void afterTextChanged(final Editable s) {
            checkEnableButton();
        }
    }
}
