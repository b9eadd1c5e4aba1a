/*
 * A vertical form that collects a postal address and a phone number, and reshapes its fields for
 * the selected country. Picking a country runs onCountryChanged, which looks up an
 * AddressCountryConfig. It then resets filters, validators and formatting watchers, shows or hides
 * the state, province, territory and region fields, and keeps fieldsToValidate in step with what
 * is shown. One shared AddressChangeListener on each validated field reports isFormValid to an
 * optional AddressFormChangeListener after every edit. getAddress builds an Address from the
 * current fields only while every member of fieldsToValidate is valid. Calls that cast the
 * selected country, such as getAddress, setMobilePhone and getCountryCode, need a country to be
 * selected first.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.model.State;
import com.evtetec.wdpro.profile_ui.model.address_form.AddressCountryConfig;
import com.evtetec.wdpro.profile_ui.model.address_form.AddressCountryConfigProvider;
import com.evtetec.wdpro.profile_ui.model.address_form.DefaultAddressCountryConfigProvider;
import com.evtetec.wdpro.profile_ui.ui.input.CanadaProvincePickerTextField;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.input.StatePickerTextField;
import com.evtetec.wdpro.profile_ui.ui.validation.InternationalPhoneValidator;
import com.evtetec.wdpro.profile_ui.ui.validation.PhoneNumberValidatorFactory;
import com.evtetec.wdpro.profile_ui.ui.validation.PostalCodeInputFilter;
import com.evtetec.wdpro.profile_ui.utils.AbstractPostalCodeTextWatcher;
import com.evtetec.wdpro.profile_ui.utils.CanadaZipCodeFormattingTextWatcher;
import com.evtetec.wdpro.profile_ui.utils.PhoneUtils;
import com.evtetec.wdpro.profile_ui.utils.UkPostalCodeFormattingTextWatcher;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.filter.AddressInputFilter;
import com.evtetec.wdpro.support.input.filter.CityCharacterInputFilter;
import com.evtetec.wdpro.support.input.filter.SpecialCharacterInputFilter;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.input.validation.Validator;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumberPicker;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumbersView;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AddressFormView extends LinearLayout {

  protected boolean hideAddressLineThreeField = false;
  protected FloatLabelTextField addressLineOneField;
  protected FloatLabelTextField addressLineTwoField;
  protected FloatLabelTextField addressLineThreeField;
  protected CountryPickerTextField countryField;
  protected FloatLabelTextField cityField;
  protected StatePickerTextField stateField;
  protected FloatLabelTextField zipField;
  protected FloatLabelTextField territoryField;
  /**
   * Free-text region field, shown when the config sets countryStateVisible; getAddress reads it as
   * the state for addresses whose country code matches Locale.UK.
   */
  protected FloatLabelTextField countryState;
  protected CanadaProvincePickerTextField provincePickerField;

  protected AnalyticsHelper analyticsHelper;

  /**
   * Set by notValidUSAddress; the next edit in any watched field clears it and redisplays the
   * normal validation status of city, state and zip.
   */
  private boolean afterUsAddressError = false;
  /**
   * Insertion-ordered set; its order is the order of spoken errors in
   * getContentDescriptionForErrorMessages. Its members change with the country and the phone
   * setters, and isFormValid looks only at members.
   */
  private Set<AbstractFloatLabelTextField> fieldsToValidate;
  private AddressCountryConfigProvider addressCountryConfigProvider;
  private AddressChangeListener addressChangeListener;
  private AddressFormChangeListener changeListener;
  private TextWatcher validationTextWatcher;
  /**
   * Formatting watcher installed for Canada or the UK; kept so the next onCountryChanged can
   * detach it before installing another.
   */
  private AbstractPostalCodeTextWatcher postalCodeTextWatcher;
  private OnKeyboardNextActionListener nextActionListener;
  /**
   * Kept so getAddress can reuse its id and the edited address keeps its identity.
   */
  private Address existingAddress;

  /**
   * Chooses which phone field clearFields and onCountryChanged configure; the setter does not
   * reapply anything, so set it before a country is chosen.
   */
  protected boolean internationalPhoneNumbersEnabled;
  protected InternationalPhoneNumbersView internationalPhoneNumbersView;

  protected FloatLabelTextField billingPhoneEditText;

  public AddressFormView(final Context context) {
    this(context, null, 0);
  }

  public AddressFormView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other two constructors route here, so init runs exactly once per instance.
   */
  public AddressFormView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Initialize the current view
   */
  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is true, so the layout's children become this view's own children and the
    // findViewById calls below can find them.
    inflater.inflate(R.layout.form_address, this, true);

    // Attached to zip only for countries other than the US, Canada and the UK. beforeTextChanged
    // first hides the invalid state on focus for every edit. onTextChanged re-enables it when one
    // change inserts at least 3 characters: typing one key gives count 1 and keeps it hidden,
    // while pasting "12345" gives count 5 and lets the error show while focused.
    validationTextWatcher = new TextWatcher() {

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        if (count >= 3) {
          zipField.setIsNotValidShownOnFocus(true);
        } else {
          zipField.setIsNotValidShownOnFocus(false);
        }
      }

      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        zipField.setIsNotValidShownOnFocus(false);
      }

      @Override
      public void afterTextChanged(final Editable s) {
        // Needed by this TextWatcher but not used.
      }
    };

    countryField = (CountryPickerTextField) findViewById(R.id.txt_country);
    countryField.addValidator(new EmptyValidator());
    // The picker reports each selection here. onCountryChanged runs only for a non-null entry, but
    // clearFields runs on every change, so picking a country wipes all typed values except the
    // country itself.
    countryField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener<Country>() {

      @Override
      public void onSelectionChanged(final Country newEntry) {
        if (newEntry != null) {
          onCountryChanged(newEntry.code);
        }
        // Runs after onCountryChanged, so the clears happen with the new country's filters already
        // in place, and the cleared fields fire addressChangeListener.
        clearFields();
      }
    });
    setFloatLabelTextFieldStyle(countryField);

    addressLineOneField = (FloatLabelTextField) findViewById(R.id.txt_address_line_first);
    addressLineOneField.addValidator(new EmptyValidator());
    // Plain text with each word auto-capitalised, as suits street lines.
    addressLineOneField.getEditText().setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    setFloatLabelTextFieldStyle(addressLineOneField);

    addressLineTwoField = (FloatLabelTextField) findViewById(R.id.txt_address_line_second);
    setFloatLabelTextFieldStyle(addressLineTwoField);

    addressLineThreeField = (FloatLabelTextField) findViewById(R.id.txt_address_line_third);
    setFloatLabelTextFieldStyle(addressLineThreeField);

    cityField = (FloatLabelTextField) findViewById(R.id.txt_city);
    cityField.addValidator(new EmptyValidator());
    setFloatLabelTextFieldStyle(cityField);

    stateField = (StatePickerTextField) findViewById(R.id.txt_state);
    stateField.addValidator(new EmptyValidator());
    stateField.setEditTextStyle(R.style.Avenir_Roman_B2_D);
    stateField.setLabelStyle(R.style.Avenir_Roman_C2_L);

    territoryField = (FloatLabelTextField) findViewById(R.id.txt_territory);
    setFloatLabelTextFieldStyle(territoryField);

    countryState = (FloatLabelTextField) findViewById(R.id.txt_country_state);
    setFloatLabelTextFieldStyle(countryState);

    provincePickerField = (CanadaProvincePickerTextField) findViewById(R.id.txt_canada_province);
    provincePickerField.addValidator(new EmptyValidator());
    setFloatLabelTextFieldStyle(provincePickerField);

    zipField = (FloatLabelTextField) findViewById(R.id.txt_zip);
    // Starts with the phone keypad; onCountryChanged switches zip to text input for non-US
    // countries.
    zipField.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    zipField.getEditText().setFilters(new InputFilter[] { new PostalCodeInputFilter() });
    setFloatLabelTextFieldStyle(zipField);

    // Initial validated set. The territory, province and phone fields join later, only when shown.
    // The first element is cast so the list's element type is the common supertype.
    fieldsToValidate = Sets.newLinkedHashSet(Lists.newArrayList((AbstractFloatLabelTextField) countryField,
        addressLineOneField, addressLineTwoField, addressLineThreeField, cityField, zipField, stateField));

    nextActionListener = new OnKeyboardNextActionListener();
    // Only the city field handles the keyboard Next action.
    cityField.getEditText().setOnEditorActionListener(nextActionListener);

    // A single shared instance, so each field can remove and re-add it without registering it
    // twice.
    addressChangeListener = new AddressChangeListener();
    for (final AbstractFloatLabelTextField field : fieldsToValidate) {
      field.getEditText().addTextChangedListener(addressChangeListener);
    }

    addressCountryConfigProvider = new DefaultAddressCountryConfigProvider();

    internationalPhoneNumbersView = (InternationalPhoneNumbersView) findViewById(R.id.international_form_view);
    billingPhoneEditText = (FloatLabelTextField) findViewById(R.id.et_billing_phone);

    // The international phone view starts with home number and title hidden and the mobile number
    // not shown; setMobilePhone makes it visible and adds it to validation.
    internationalPhoneNumbersView.showMobileNumber(false);
    internationalPhoneNumbersView.containerHomeNumber.setVisibility(GONE);
    internationalPhoneNumbersView.tvTitle.setVisibility(GONE);
    internationalPhoneNumbersView.setMobileNumbersList(PhoneUtils.getCountriesWithDialCodes(getResources()),
        getContext().getString(R.string.country_code));
    internationalPhoneNumbersView.addTextChangedListenerToMobileNumber(addressChangeListener);

    billingPhoneEditText.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    // Default US/Canada phone rules; onCountryChanged replaces them with config-based validators
    // when international numbers are disabled.
    billingPhoneEditText.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    billingPhoneEditText.addValidator(new RegExpValidator(getResources().getString(R.string.regex_us_canada_phone)));
    billingPhoneEditText.addValidator(new EmptyValidator());
    setFloatLabelTextFieldStyle(billingPhoneEditText);
  }

  /**
   * Empties every field except the country picker, so values typed for one country's format don't
   * carry into another. Uses the quiet clear so emptied required fields don't announce errors, and
   * touches only the phone field that matches internationalPhoneNumbersEnabled.
   */
  private void clearFields() {
    countryState.clearWithoutAnnouncingAccessibilityError();
    provincePickerField.clearWithoutAnnouncingAccessibilityError();
    addressLineOneField.clearWithoutAnnouncingAccessibilityError();
    addressLineTwoField.clearWithoutAnnouncingAccessibilityError();
    addressLineThreeField.clearWithoutAnnouncingAccessibilityError();
    cityField.clearWithoutAnnouncingAccessibilityError();
    stateField.clearWithoutAnnouncingAccessibilityError();
    territoryField.clearWithoutAnnouncingAccessibilityError();
    zipField.clearWithoutAnnouncingAccessibilityError();

    if (internationalPhoneNumbersEnabled) {
      internationalPhoneNumbersView.getMobileNumberField().clearWithoutAnnouncingAccessibilityError();
    } else {
      billingPhoneEditText.clearWithoutAnnouncingAccessibilityError();
    }
  }

  /**
   * Also clears the country picker. Error announcements on the province and region fields are
   * switched off around the clear and switched back on afterwards.
   */
  public final void clearAllFields() {
    enableAccessibilityErrorAlert(false);
    clearFields();
    stateField.clearWithoutAnnouncingAccessibilityError();
    countryField.clearWithoutAnnouncingAccessibilityError();
    provincePickerField.clearWithoutAnnouncingAccessibilityError();
    enableAccessibilityErrorAlert(true);
  }

  /**
   * Only the province picker and the region field are toggled here.
   */
  private void enableAccessibilityErrorAlert(final boolean enable) {
    provincePickerField.setEnableAnnounceForAccessibilityOnError(enable);
    countryState.setEnableAnnounceForAccessibilityOnError(enable);
  }

  /**
   * Rebuilds every country-dependent rule from the config for countryCode. The config's limits
   * feed the length filters and phone validators, and its visibility flags decide which fields are
   * shown and validated. It ends by telling the change listener the new validity, since the set of
   * validated fields may have changed.
   */
  protected void onCountryChanged(final String countryCode) {
    final AddressCountryConfig addressCountryConfig = addressCountryConfigProvider.getCountryConfigByCode(countryCode);

    // Filters are cleared first because addFilter appends. Without this, a 35-character line limit
    // from one country would stay beside a 50-character limit from the next, and the shorter one
    // would still apply.
    addressLineOneField.clearFilters();
    addressLineTwoField.clearFilters();
    addressLineThreeField.clearFilters();
    zipField.clearFilters();
    cityField.clearFilters();
    territoryField.clearFilters();
    if (internationalPhoneNumbersEnabled) {
      internationalPhoneNumbersView.getMobileNumberField().clearFilters();
    } else {
      billingPhoneEditText.clearFilters();
    }

    countryState.clearFilters();

    addressLineOneField.addFilter(new AddressInputFilter());
    addressLineTwoField.addFilter(new AddressInputFilter());
    addressLineThreeField.addFilter(new AddressInputFilter());
    cityField.addFilter(new CityCharacterInputFilter());
    territoryField.addFilter(new SpecialCharacterInputFilter());
    countryState.addFilter(new SpecialCharacterInputFilter());

    addressLineOneField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.addressLineOneLimit));
    addressLineTwoField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.addressLineTwoLimit));
    addressLineThreeField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.addressLineThreeLimit));
    cityField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.cityLimit));
    countryState.addFilter(new InputFilter.LengthFilter(addressCountryConfig.stateProvidenceCountyLimit));

    // Zip is reset to bare rules: only EmptyValidator, an empty filter array, then the postal-code
    // filter. Both possible watchers are detached, so the branches below leave at most one
    // attached.
    zipField.setValidators(Lists.<Validator> newArrayList(new EmptyValidator()));
    zipField.getEditText().setFilters(new InputFilter[] {});
    zipField.addFilter(new PostalCodeInputFilter());
    zipField.getEditText().removeTextChangedListener(postalCodeTextWatcher);
    zipField.getEditText().removeTextChangedListener(validationTextWatcher);
    zipField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.zipCodeLength));

    territoryField.addFilter(new InputFilter.LengthFilter(addressCountryConfig.stateProvidenceCountyLimit));

    // Only the phone field in use gets the config's length limit and min/max validator. The error
    // text is formatted with phoneMinCharacters.
    if (internationalPhoneNumbersEnabled) {
      internationalPhoneNumbersView.getMobileNumberField().addFilter(
          new InputFilter.LengthFilter(addressCountryConfig.phoneLimit));
      internationalPhoneNumbersView.getMobileNumberField().clearValidators();
      internationalPhoneNumbersView.getMobileNumberField().clearValidators();
      internationalPhoneNumbersView.getMobileNumberField().addValidator(new EmptyValidator());
      internationalPhoneNumbersView.getMobileNumberField().addValidator(
          new InternationalPhoneValidator(addressCountryConfig.phoneMinCharacters, addressCountryConfig.phoneMaxCharacters));
      internationalPhoneNumbersView.getMobileNumberField().setErrorMessage(
          getContext().getString(R.string.profile_phone_invalid_n_digit, addressCountryConfig.phoneMinCharacters));
    } else {
      billingPhoneEditText.addFilter(new InputFilter.LengthFilter(addressCountryConfig.phoneLimit));
      billingPhoneEditText.setValidators(Lists.<Validator> newArrayList(new EmptyValidator()));
      billingPhoneEditText.addValidator(new InternationalPhoneValidator(addressCountryConfig.phoneMinCharacters,
          addressCountryConfig.phoneMaxCharacters));
      billingPhoneEditText.setErrorMessage(getContext().getString(R.string.profile_phone_invalid_n_digit,
          addressCountryConfig.phoneMinCharacters));
    }

    // Each optional field has its watcher removed before the visibility check, so showing it again
    // never registers the watcher twice. A hidden field is removed from fieldsToValidate so it
    // cannot block isFormValid.
    territoryField.getEditText().removeTextChangedListener(addressChangeListener);
    if (addressCountryConfig.territoryFieldVisible) {
      territoryField.setVisibility(View.VISIBLE);
      fieldsToValidate.add(territoryField);
      territoryField.getEditText().addTextChangedListener(addressChangeListener);
    } else {
      territoryField.setVisibility(View.GONE);
      fieldsToValidate.remove(territoryField);
    }

    stateField.getEditText().removeTextChangedListener(addressChangeListener);
    if (addressCountryConfig.stateFieldVisible) {
      stateField.setVisibility(View.VISIBLE);
      fieldsToValidate.add(stateField);
      stateField.getEditText().addTextChangedListener(addressChangeListener);
    } else {
      stateField.setVisibility(View.GONE);
      fieldsToValidate.remove(stateField);
    }

    // The region field never joins fieldsToValidate, so its content never affects isFormValid.
    if (addressCountryConfig.countryStateVisible) {
      countryState.setVisibility(View.VISIBLE);
      countryState.setIsNotValidShownOnFocus(false);
    } else {
      countryState.setVisibility(View.GONE);
    }

    provincePickerField.getEditText().removeTextChangedListener(addressChangeListener);
    // When the province picker is shown it forces the state picker hidden, whatever
    // stateFieldVisible said. On focus changes it redisplays its validation status.
    if (addressCountryConfig.provincePickerFieldVisible) {
      provincePickerField.setVisibility(View.VISIBLE);
      stateField.setVisibility(View.GONE);
      fieldsToValidate.add(provincePickerField);
      provincePickerField.getEditText().addTextChangedListener(addressChangeListener);
      provincePickerField.addValidator(new EmptyValidator());
      provincePickerField.setIsNotValidShownOnFocus(true);
      provincePickerField
          .setEditTextOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
              provincePickerField.displayValidationStatus();
            }
          });
    } else {
      provincePickerField.setVisibility(View.GONE);
      fieldsToValidate.remove(provincePickerField);
    }

    // The country type's text is compared with Locale country codes, which are "US", "CA" and
    // "GB"; the UK branch also accepts "UK".
    final String countryType = addressCountryConfig.countryType.toString();
    if (Locale.US.getCountry().equalsIgnoreCase(countryType)) {
      // A LinkedHashSet keeps a re-added element in its old place, so zip is removed and then
      // added to move it to the end of the order.
      fieldsToValidate.remove(zipField);
      fieldsToValidate.add(zipField);
      stateField.addValidator(new EmptyValidator());
      stateField.setErrorMessage(getContext().getString(R.string.us_state_code_validation_error));
      // The state picker redisplays its status on every focus change and allows the invalid state
      // on focus only while it holds focus.
      stateField.setEditTextOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
          stateField.displayValidationStatus();
          stateField.setIsNotValidShownOnFocus(hasFocus);
        }
      });
      // US zip takes the shared US/Canada postal regex and the "ZIP" label, hint and error text.
      zipField.addValidator(new RegExpValidator(getResources().getString(R.string.regex_us_canada_postalcode)));
      zipField.getEditText().setHint(getContext().getString(R.string.title_zip));
      zipField.setLabel(getContext().getString(R.string.title_zip));
      zipField.setErrorMessage(getContext().getString(R.string.zip_validation_error));
    } else {
      // Outside the US the territory may be empty. validate() runs at once so its valid flag
      // matches that rule before isFormValid is read.
      territoryField.setEmptyAllowed(true);
      territoryField.validate();
      zipField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
      zipField.getEditText().setHint(getContext().getString(R.string.postal_code_req));
      zipField.setLabel(getContext().getString(R.string.postal_code_req));
      zipField.setErrorMessage(getContext().getString(R.string.postal_code_validation_error));
      // Canada and the UK get an upper-casing filter, a country regex and a formatting watcher
      // sized by a max-length resource. Each new watcher is kept in postalCodeTextWatcher for the
      // next removal.
      if (Locale.CANADA.getCountry().equalsIgnoreCase(countryType)) {
        postalCodeTextWatcher = new CanadaZipCodeFormattingTextWatcher(zipField.getEditText(), getResources()
            .getInteger(R.integer.max_postalcode_canada));
        zipField.addFilter(new InputFilter.AllCaps());
        zipField.addValidator(new RegExpValidator(getResources().getString(R.string.regex_canada_postalcode)));
        zipField.getEditText().addTextChangedListener(postalCodeTextWatcher);
      } else if (Locale.UK.getCountry().equalsIgnoreCase(countryType) || ("UK").equalsIgnoreCase(countryType)) {
        postalCodeTextWatcher = new UkPostalCodeFormattingTextWatcher(zipField.getEditText(), getResources()
            .getInteger(R.integer.max_postalcode_uk));
        zipField.addFilter(new InputFilter.AllCaps());
        zipField.addValidator(new RegExpValidator(getResources().getString(R.string.regex_uk_postalcode)));
        zipField.getEditText().addTextChangedListener(postalCodeTextWatcher);
      } else {
        // Every other country uses the worldwide regex plus the paste-aware validationTextWatcher.
        zipField.addValidator(new RegExpValidator(getResources().getString(R.string.regex_worldwide_postalcode)));
        zipField.getEditText().addTextChangedListener(validationTextWatcher);
      }
    }
    // Labels are refreshed because the label and hint text of these fields may have changed above.
    stateField.refreshFloatingLabel();
    zipField.refreshFloatingLabel();
    if (changeListener != null) {
      changeListener.onAddressChanged(isFormValid());
    }
  }

  /**
   * Flags city, state and zip after the address is rejected as a US address. Only city carries the
   * message, and state and zip get blank one-time errors. The flag tells AddressChangeListener to
   * restore normal status on the next edit.
   */
  public final void notValidUSAddress() {
    cityField.showOneTimeError(getContext().getString(R.string.reg_error_address));
    stateField.showOneTimeError("");
    zipField.showOneTimeError("");

    afterUsAddressError = true;
  }

  /**
   * @return the internationalPhoneNumbersEnabled
   */
  public final boolean isInternationalPhoneNumbersEnabled() {
    return internationalPhoneNumbersEnabled;
  }

  /**
   * @param internationalPhoneNumbersEnabled
   *          the internationalPhoneNumbersEnabled to set
   */
  public void setInternationalPhoneNumbersEnabled(final boolean internationalPhoneNumbersEnabled) {
    this.internationalPhoneNumbersEnabled = internationalPhoneNumbersEnabled;
  }

  /**
   * True when no member of fieldsToValidate has its valid flag false, which includes an empty set.
   * It reads each field's stored flag and does not run the validators here.
   */
  public final boolean isFormValid() {
    return !FluentIterable.from(fieldsToValidate).anyMatch(new Predicate<AbstractFloatLabelTextField>() {
      @Override
      public boolean apply(final AbstractFloatLabelTextField input) {
        return !input.valid;
      }
    });
  }

  /**
   * For each invalid field, in set order, appends the alert prefix and that field's error message.
   * It returns an empty builder result when all fields are valid.
   */
  public String getContentDescriptionForErrorMessages() {
    final ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
    for (final AbstractFloatLabelTextField field : fieldsToValidate) {
      if (!field.valid) {
        builder.append(R.string.accessibility_alert_prefix);
        builder.append(field.getErrorMessage());
      }
    }
    return builder.toString();
  }

  /**
   * Uses "BILLING" as the address type.
   */
  public Address getAddress() {
    return getAddress("BILLING");
  }

  /**
   * Returns null while the form is invalid. Otherwise the state value depends on the selected
   * country code: the state picker's code for the US, the province picker's code for Canada, the
   * region text for the UK's Locale code, and the territory text for any other country. The US and
   * fallback branches pass zip untrimmed, while the other two trim it.
   */
  public final Address getAddress(final String address) {
    Address newAddress = null;
    if (isFormValid()) {
      final Country selectedCountry = (Country) countryField.getSelectedEntry();
      String id = null;
      if (existingAddress != null) {
        id = existingAddress.getId();
      }
      if (Locale.US.getCountry().equalsIgnoreCase(selectedCountry.code)) {
        newAddress = new Address(id, zipField.getText(),
            stateField.getSelectedEntry() != null ? ((State) stateField.getSelectedEntry()).code : null,
            addressLineOneField.getText().trim(), addressLineTwoField.getText().trim(),
            addressLineThreeField.getText().trim(), address, selectedCountry.code, cityField.getText().trim());
      } else if (Locale.CANADA.getCountry().equalsIgnoreCase(selectedCountry.code)) {
        newAddress = new Address(id, zipField.getText().trim(),
            provincePickerField.getSelectedEntry() != null ? ((State) provincePickerField.getSelectedEntry()).code : null,
            addressLineOneField.getText().trim(), addressLineTwoField.getText().trim(), addressLineThreeField.getText()
                .trim(), address, selectedCountry.code, cityField.getText().trim());
      } else if (Locale.UK.getCountry().equalsIgnoreCase(selectedCountry.code)) {
        newAddress = new Address(id, zipField.getText().trim(), countryState.getText().trim(), addressLineOneField
            .getText().trim(), addressLineTwoField.getText().trim(), addressLineThreeField.getText().trim(), address,
            selectedCountry.code, cityField.getText().trim());
      } else {
        newAddress = new Address(id, zipField.getText(), territoryField.getText().trim(), addressLineOneField.getText()
            .trim(), addressLineTwoField.getText().trim(), addressLineThreeField.getText().trim(), address,
            selectedCountry.code, cityField.getText().trim());
      }
    }
    return newAddress;
  }

  /**
   * newExistingAddress must not be null, since it is read directly. The US match accepts either
   * the two-letter code or Locale's three-letter "USA". The state or province is placed before the
   * country is applied. With no country on the address, a non-empty defaultCountry is applied
   * instead; with neither, no country is applied here. Lines, zip and city are written last, after
   * onCountryChanged has installed the country's filters.
   */
  public final void populateWithExistingAddress(final Address newExistingAddress, final String defaultCountry) {
    this.existingAddress = newExistingAddress;
    if (newExistingAddress.getCountry() != null) {
      if (newExistingAddress.getStateOrProvince() != null) {
        final String stateOrProvinceCode = newExistingAddress.getStateOrProvince();
        if (Locale.US.getCountry().equalsIgnoreCase(newExistingAddress.getCountry())
            || Locale.US.getISO3Country().equalsIgnoreCase(newExistingAddress.getCountry())) {
          stateField.setSelectedStateByCode(stateOrProvinceCode);
        } else if (Locale.CANADA.getCountry().equalsIgnoreCase(newExistingAddress.getCountry())) {
          provincePickerField.setSelectedProvinceByCode(stateOrProvinceCode);
        } else if (Locale.UK.getCountry().equalsIgnoreCase(newExistingAddress.getCountry())) {
          countryState.setText(Strings.nullToEmpty(newExistingAddress.getStateOrProvince()));
        } else {
          territoryField.setText(newExistingAddress.getStateOrProvince());
        }
      }
      countryField.setSelectedCountryByCode(newExistingAddress.getCountry());
      onCountryChanged(newExistingAddress.getCountry());
    } else if (!TextUtils.isEmpty(defaultCountry)) {
      countryField.setSelectedCountryByCode(defaultCountry);
      onCountryChanged(defaultCountry);
    }

    addressLineOneField.setText(Strings.nullToEmpty(newExistingAddress.getLine1()));
    addressLineTwoField.setText(Strings.nullToEmpty(newExistingAddress.getLine2()));
    addressLineThreeField.setText(Strings.nullToEmpty(newExistingAddress.getLine3()));
    zipField.setText(Strings.nullToEmpty(newExistingAddress.getPostalCode()));
    cityField.setText(Strings.nullToEmpty(newExistingAddress.getCity()));
  }

  public void setAddressCountryConfigProvider(final AddressCountryConfigProvider addressCountryConfigProvider) {
    this.addressCountryConfigProvider = addressCountryConfigProvider;
  }

  /**
   * Shows the legacy phone field and adds it to validation. The watcher is removed before it is
   * added, so repeated calls keep a single registration.
   */
  @Deprecated
  public void setBillingPhone(final String billingPhone) {
    billingPhoneEditText.setText(Strings.nullToEmpty(billingPhone));
    billingPhoneEditText.setVisibility(View.VISIBLE);
    fieldsToValidate.add(billingPhoneEditText);
    billingPhoneEditText.getEditText().removeTextChangedListener(addressChangeListener);
    billingPhoneEditText.getEditText().addTextChangedListener(addressChangeListener);
  }

  /**
   * Shows the mobile number and adds it to validation. The number's country starts as the selected
   * address country and is overridden by the phone's own country code when it has one. That code
   * picks both the dial-code entry and the validator. The Phone object is stored as the field's
   * tag, and validation status is shown at once.
   */
  public void setMobilePhone(final Phone phone) {
    internationalPhoneNumbersView.setVisibility(VISIBLE);
    internationalPhoneNumbersView.showMobileNumber(true);
    fieldsToValidate.add(internationalPhoneNumbersView.getMobileNumberField());
    internationalPhoneNumbersView.getMobileNumberField().getEditText().removeTextChangedListener(addressChangeListener);
    internationalPhoneNumbersView.getMobileNumberField().getEditText().addTextChangedListener(addressChangeListener);

    final Context context = getContext();
    final InternationalPhoneNumberPicker numberPicker = internationalPhoneNumbersView.getMobileNumberPicker();
    final AbstractFloatLabelTextField field = internationalPhoneNumbersView.getMobileNumberField();
    String countryAlpha2Code = ((Country) countryField.getSelectedEntry()).code;

    if (phone != null) {
      field.setText(PhoneUtils.formatPhoneNumber(phone.getNumber(), context));
      field.setTag(phone);
      if (phone.getCountryCode() != null) {
        countryAlpha2Code = phone.getCountryCode();
      }
    }
    numberPicker.setSelectedCountryByCountryCode(countryAlpha2Code);
    field.addValidator(PhoneNumberValidatorFactory.getValidator(context, countryAlpha2Code));
    field.displayValidationStatus();
  }

  /**
   * Calls onCountryChanged directly, so the country rules are applied whether or not the picker's
   * listener fires for a code set in code.
   */
  public void setCountryField(final String country) {
    countryField.setSelectedCountryByCode(country);
    onCountryChanged(country);
  }

  /**
   * AddressFormChangeListener interface definition for a callback to be invoked when address form changes.
   */
  public interface AddressFormChangeListener {
    void onAddressChanged(boolean isFormValid);
  }

  /**
   * Holds one listener; a new call replaces the previous one.
   */
  public void setAddressChangeListener(final AddressFormChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  private void setFloatLabelTextFieldStyle(final AbstractFloatLabelTextField floatLabelTextField) {
    floatLabelTextField.setEditTextStyle(R.style.Avenir_Roman_B2_D);
    floatLabelTextField.setLabelStyle(R.style.Avenir_Roman_C2_L);
  }

  /**
   * Appends another length filter, so the shortest limit wins. onCountryChanged clears these
   * filters, so call it after a country is set.
   */
  public void setAddressOneMaxLength(final int addressLimit) {
    addressLineOneField.addFilter(new InputFilter.LengthFilter(addressLimit));
  }
  public void setAddressTwoMaxLength(final int addressLimit) {
    addressLineTwoField.addFilter(new InputFilter.LengthFilter(addressLimit));
  }
  public void setAddressThreeMaxLength(final int addressLimit) {
    addressLineThreeField.addFilter(new InputFilter.LengthFilter(addressLimit));
  }

  /**
   * Applies the same limit to all three address lines.
   */
  public void setAddressesMaxLength(final int addressLimit) {
    setAddressOneMaxLength(addressLimit);
    setAddressTwoMaxLength(addressLimit);
    setAddressThreeMaxLength(addressLimit);
  }

  /**
   * Needs a selected country; reads its code straight from the picker.
   */
  public String getCountryCode() {
    return ((Country) countryField.getSelectedEntry()).code;
  }

  public void setAnalyticsHelper(final AnalyticsHelper analyticsHelper) {
    this.analyticsHelper = analyticsHelper;
  }

  /**
   * Each call registers another listener. The helper is read at selection time, so
   * setAnalyticsHelper may come later, and nothing is tracked for a null selection or a missing
   * helper.
   */
  @SafeVarargs
  public final void trackAnalyticsActionsForStatePicker(final String action,
      final Map.Entry<String, String>... contextEntries) {
    stateField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener<State>() {
      @Override
      public void onSelectionChanged(final State newEntry) {
        if (newEntry != null && analyticsHelper != null) {
          analyticsHelper.trackAction(action, contextEntries);
        }
      }
    });
  }

  /**
   * Same pattern as the state picker tracking, applied to country selections.
   */
  @SafeVarargs
  public final void trackAnalyticsActionsForCountryPicker(final String action,
      final Map.Entry<String, String>... contextEntries) {
    countryField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener<Country>() {
      @Override
      public void onSelectionChanged(final Country newEntry) {
        if (newEntry != null && analyticsHelper != null) {
          analyticsHelper.trackAction(action, contextEntries);
        }
      }
    });
  }

  /**
   * Tracks selections in the mobile number's dial-code picker.
   */
  @SafeVarargs
  public final void trackAnalyticsActionsForCountryCodePicker(final String action,
      final Map.Entry<String, String>... contextEntries) {
    internationalPhoneNumbersView.getMobileNumberPicker().addOnEntryChangeListener(
        new InternationalPhoneNumberPicker.OnSelectionChangeListener() {
          @Override
          public void onSelectionChanged(final Object newEntry) {
            if (newEntry != null && analyticsHelper != null) {
              analyticsHelper.trackAction(action, contextEntries);
            }
          }
        });
  }

  /**
   * Returns an empty string when the dial-code picker has no selection.
   */
  public String getPhoneCountryCode() {
    return internationalPhoneNumbersView.getMobileNumberPicker().getSelectedCountry() != null ? internationalPhoneNumbersView
        .getMobileNumberPicker().getSelectedCountry().code : "";
  }

  /**
   * Returns the live set rather than a copy, so a caller's changes alter what isFormValid checks.
   */
  public Collection<AbstractFloatLabelTextField> getFieldsToValidate() {
    return fieldsToValidate;
  }

  /**
   * Shared watcher on every validated field; only afterTextChanged acts.
   */
  private final class AddressChangeListener implements TextWatcher {

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
      // Needed by this TextWatcher but not used.
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
      // Needed by this TextWatcher but not used.
    }

    @Override
    public void afterTextChanged(final Editable s) {
      // A one-shot: the first edit after notValidUSAddress replaces the one-time errors with each
      // field's normal validation status.
      if (afterUsAddressError) {
        afterUsAddressError = false;
        cityField.displayValidationStatus();
        stateField.displayValidationStatus();
        zipField.displayValidationStatus();
      }
      // Reports the whole form's validity after every edit in any watched field.
      if (changeListener != null) {
        changeListener.onAddressChanged(isFormValid());
      }
    }
  }

  /**
   * Custom listener to move focus among text fields.
   * 
   * Assume that the use of "Next" is tied to the field city. From city, focus moves to the first visible of:
   * billingPhone -> mobile number -> stateField -> provincePicker -> countryState -> territory
   */
  private final class OnKeyboardNextActionListener implements TextView.OnEditorActionListener {
    /**
     * Reset at the start of each call and set only when focus was moved.
     */
    private Boolean handled;

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
      handled = false;
      // Acts only on Next while city has focus. Any other action returns false so the default
      // handling runs, and the first visible target in the chain below takes focus.
      if (actionId == EditorInfo.IME_ACTION_NEXT && cityField.getEditText().isFocused()) {
        // If Phone field visible, focus on it
        if (billingPhoneEditText != null && billingPhoneEditText.getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(billingPhoneEditText.getEditText());
        } else if (internationalPhoneNumbersView.getMobileNumberField() != null
            && internationalPhoneNumbersView.getMobileNumberField().getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(internationalPhoneNumbersView.getMobileNumberField().getEditText());
          // See if State field visible. If not, check PickerField.
        } else if (stateField != null && stateField.getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(stateField.getEditText());
        } else if (provincePickerField != null && provincePickerField.getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(provincePickerField.getEditText());
        } else if (countryState != null && countryState.getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(countryState.getEditText());
        } else if (territoryField != null && territoryField.getVisibility() == VISIBLE) {
          requestFocusAndSetHandled(territoryField.getEditText());
        }
      }
      return handled;
    }

    /**
     * Moves focus and marks the action handled, so onEditorAction returns true and consumes it.
     */
    private void requestFocusAndSetHandled(final View textField) {
      textField.requestFocus();
      handled = true;
    }
  }
}
