/*
 * Collects only the profile data that the login requisites report as missing (birth date, name,
 * email, billing address, security questions, legal and marketing consent), shows just those
 * sections, and sends them to the profile manager. onCreate reads the requisites and an optional
 * birth date in millis from the arguments, and restores the birthday, client configuration and
 * country after recreation. onCreateView wires the fields and starts the client-configuration
 * fetch; security questions are fetched in onActivityCreated. Replies arrive through the
 * @Subscribe handlers, which render forms and call checkEnableButton, the single gate for the save
 * button. Saving either blocks users under thirteen or wraps each missing item in an Optional for
 * updateIncrementalRegistration, whose reply is routed to the host activity through
 * OnIncrementalRegistrationListener.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.profile_ui.ui.views.SecurityQuestionsFormView;
import com.evtetec.wdpro.profile_ui.utils.ErrorLabelTextWatcher;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Optional;
import com.ixrerex.commons.utils.StringUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Screen that handles incremental registration, asking for missing required
 * fields.
 */

public final class IncrementalRegistrationFragment extends ProfileBaseFragment {

  /**
   * Argument key for the optional birth date in epoch millis, written only by the two-argument
   * newInstance.
   */
  private static String DOB_IN_MILLIES_KEY = "DOB_IN_MILLIES_KEY";
  /**
   * Sentinel default for getLong, meaning no birth date was passed in the arguments.
   */
  private static long NO_DOB_IN_MILLIES = -1;
  private AccessibilityStatefulBehavior saveButton;
  private DatePickerTextField birthdayTextField;
  private FloatLabelTextField usernameTextField;
  private FloatLabelTextField firstNameTextField;
  private FloatLabelTextField lastNameTextField;
  private SecurityQuestionsFormView securityQuestionsSection;
  private CountryPickerTextField countryTextField;
  private AddressFormView addressFormView;
  private LegalMarketingFormView legalMarketingFormView;
  private TextView termsOfUseTitleTextView;
  private View requiredSection;
  private ClientConfiguration clientConfiguration;
  /**
   * Read in onCreate and dereferenced from then on, so the arguments must carry it. It decides
   * which sections are shown, validated and sent.
   */
  private LoginRequisites requisites;
  private Button notNowButton;
  private ScrollView incrementalScrollView;
  private Loader loader;
  private OnIncrementalRegistrationListener registrationListener;
  private String profileCountry;
  /**
   * When false, securityQuestionsSection is never bound and stays null, so every use of the
   * section is behind this flag.
   */
  private boolean isSecurityQuestionsMissing;
  /**
   * True when a birth date came in through the arguments. It keeps the profile's own date string
   * from overwriting that date and marks the kid flow.
   */
  private boolean incrementalRegistrationKidUser;
  /**
   * Filled in onCreateView only when mandatory fields are missing. checkEnableButton and
   * disableValidationOnFocus then iterate it.
   */
  private List<AbstractFloatLabelTextField> fieldsToValidate = new ArrayList<>();

  @Inject
  protected ProfileConfiguration profileConfiguration;

  @Inject
  protected Time compareTime;

  /**
   * Birth date from the arguments, the profile string, the date picker or saved state. Null means
   * unknown, and then the under-13 check and the legal codes are skipped.
   */
  Calendar birthdayCalendar;

  /**
   * Stores no birth-date key, so onCreate reads the -1 default and leaves the kid flag false.
   */
  public static IncrementalRegistrationFragment newInstance(LoginRequisites requisites) {
    IncrementalRegistrationFragment fragment = new IncrementalRegistrationFragment();
    Bundle args = new Bundle();
    args.putSerializable(LoginRequisites.class.getName(), requisites);

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * @param requisites
   * @param dateOfBirth date of birth in millis
   */
  public static IncrementalRegistrationFragment newInstance(LoginRequisites requisites, long dateOfBirth) {
    IncrementalRegistrationFragment fragment = new IncrementalRegistrationFragment();
    Bundle args = new Bundle();
    args.putSerializable(LoginRequisites.class.getName(), requisites);
    // Any stored value other than -1 makes onCreate build the birthday from it and take the kid
    // flow.
    args.putLong(DOB_IN_MILLIES_KEY, dateOfBirth);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Announces the welcome-back heading joined directly to the accessibility screen suffix.
    accessibilityListener.announceScreenName(getString(R.string.heading_welcome_back)
        .concat(getString(R.string.accessibility_screen)));
    // The reply goes to onFetchQuestions, which needs securityQuestionsSection. onCreateView binds
    // it under this same flag before this callback runs.
    if (isSecurityQuestionsMissing) {
      profileManager.fetchSecurityQuestionsList();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

    if (getArguments() != null) {
      requisites = (LoginRequisites) getArguments().getSerializable(LoginRequisites.class.getName());
      // Reads with the -1 default, so only an explicitly passed date enters this branch.
      if (getArguments().getLong(DOB_IN_MILLIES_KEY, NO_DOB_IN_MILLIES) != NO_DOB_IN_MILLIES) {
        birthdayCalendar = Calendar.getInstance(compareTime.timezone);
        birthdayCalendar.setTimeInMillis(getArguments().getLong(DOB_IN_MILLIES_KEY, NO_DOB_IN_MILLIES));
        incrementalRegistrationKidUser=true;
      }
      String dateOfBirth = requisites.getProfile().getDateOfBirth();
      profileCountry = requisites.getProfile().getCountryCode();
      // A profile date such as "1990-07-15" splits into 1990, 7 and 15 and becomes set(1990, 6,
      // 15, 0, 0). Seconds and millis keep the current time's values. A string without three
      // numeric dash-separated parts throws.
      if (!TextUtils.isEmpty(dateOfBirth) && !incrementalRegistrationKidUser) {
        String [] bDay = dateOfBirth.split("-");
        birthdayCalendar = Calendar.getInstance(compareTime.timezone);
        // Calendar months are zero-based
        birthdayCalendar.set(Integer.valueOf(bDay[0]), Integer.valueOf(bDay[1]) - 1, Integer.valueOf(bDay[2]), 0, 0);
      }
    }

    // Saved values replace the argument-derived ones. The restored birthday may be null if none
    // was known when saving.
    if (savedInstanceState != null) {
      clientConfiguration = (ClientConfiguration) savedInstanceState.getSerializable("client_configuration_key");
      birthdayCalendar = (Calendar) savedInstanceState.getSerializable("birth_date_key");
      profileCountry = savedInstanceState.getString("profile_country_key");
    }

    // Read after the arguments are parsed, because it dereferences requisites.
    isSecurityQuestionsMissing = requisites.isSecurityQuestionsMissing();

  }

  @Override
  public String getAnalyticsPageName() {
    return "tools/signin/securityquestions";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View mView = inflater.inflate(R.layout.fragment_incremental_registration, container, false);
    incrementalScrollView = (ScrollView) mView.findViewById(R.id.incremental_scroll);

    notNowButton = (Button) mView.findViewById(R.id.btn_not_now);
    notNowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tracks the action and closes the host activity without saving anything.
        analyticsHelper.trackAction("SQ_NotNow", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
        getActivity().finish();
      }
    });

    // Wraps the save view so that each enable or disable also updates its accessibility
    // description.
    saveButton = new AccessibilityStatefulBehavior(mView.findViewById(R.id.btn_save),
        getString(R.string.reg_btn_save),
        getString(R.string.profile_accessibility_save_button_no_changes_short_message), getString(R.string.empty_string));
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Revalidates the whole form, which also refreshes the button, and proceeds only if
        // everything is valid.
        if (checkEnableButton(false)) {
          // A birth date later than now minus 13 years means the user is younger than 13. For
          // example, a date 12 years ago lies after that cutoff and takes this branch.
          if (birthdayCalendar != null && birthdayCalendar.getTime().after(compareTime.addToDate(new Date(), Calendar.YEAR, -13))) {
            // Without an email on the profile, an error banner is shown. With one, the host
            // activity handles the under-age case.
            if (StringUtil.nullOrEmpty(requisites.getProfile().getEmail())) {
              Banner.Builder bannerBuilder = Banner
                  .from(getString(R.string.banner_invalid_child_ageband), "ERROR_PROFILE_UPDATE",
                      getActivity());
              bannerBuilder.isCancelable = true;
              bannerBuilder.bannerType = Banner.BannerType.ERROR;
              bannerBuilder.show();
            } else {
              registrationListener.onUserUnderAge();
            }
          } else {
            String firstName = firstNameTextField.getText();
            String lastName = lastNameTextField.getText();
            Address address = addressFormView.getAddress();

            // Button, loader and inputs stay locked until onIncrementalRegistration hides the
            // loader and re-enables the inputs.
            saveButton.setEnabled(false);
            showProgressLoader(v, loader);
            disableInputFields();

            // Each Optional stays absent unless its item is missing, so only the missing data is
            // sent.
            Optional<PersonName> personNameOptional = Optional.absent();
            Optional<Calendar> optionalDob = Optional.absent();
            Optional<String> optionalEmail = Optional.absent();
            Optional<SecurityAnswers> optionalSecurityAnswers = Optional.absent();
            Optional<Boolean> optionalAgreeToLegal = Optional.absent();
            Optional<Map<String, Boolean>> marketingCheckings = Optional.absent();
            Optional<Address> optionalAdress = Optional.absent();
            List<String> legalCodes = new ArrayList<>();

            // Legal codes depend on the birth date and on clientConfiguration, which onCreateView
            // requests whenever legal acceptance is missing.
            if (requisites.isLegalAcceptanceMissing() && birthdayCalendar != null) {
              legalCodes = clientConfiguration.getLegalCodes(birthdayCalendar);
              optionalAgreeToLegal = Optional.of(legalMarketingFormView.isAllLegalChecked());
              marketingCheckings = Optional.of(legalMarketingFormView.getMarketingCheckings());
            }

            if (requisites.isMissing("NAME_MISSING_OR_INCOMPLETE")) {
              PersonName originalName = requisites.getProfile().getName();
              // Only the first and last names are replaced. Title, middle name and suffix are kept
              // from the existing name, with "" where they or the whole name are absent.
              personNameOptional = Optional
                  .of(originalName == null ? new PersonName("", firstName, "", lastName, "")
                      : new PersonName((String) originalName.getTitle().or(""), firstName, (String) originalName.getMiddleName().or(""),
                      lastName, (String) originalName.getSuffix().or("")));
            }
            // The address is sent only for the billing key, although the form is also shown when
            // only "profile.addresses" is reported missing.
            if (requisites.isMissing("profile.addresses.type.BILLING")) {
              optionalAdress = Optional.of(address);
            }
            if (requisites.isMissing("BIRTHDATE_MISSING")) {
              optionalDob = Optional.of(birthdayCalendar);
            }
            // Answers are included only if the section returns a non-null answer set.
            if (isSecurityQuestionsMissing && securityQuestionsSection.getSecurityAnswers() != null) {
              optionalSecurityAnswers = Optional.of(securityQuestionsSection.getSecurityAnswers());
            }
            // Uses the same rule as the form: birth date not missing and no email on the profile.
            if (checkIfMissingEmailFieldtoForm()) {
              optionalEmail = Optional.of(usernameTextField.getText());
            }
            analyticsHelper.trackAction("SQ_Save",
                AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
            // The outcome arrives as an IncrementalRegistrationEvent in onIncrementalRegistration.
            profileManager.updateIncrementalRegistration(requisites, personNameOptional, optionalDob, optionalEmail, optionalSecurityAnswers,
                optionalAgreeToLegal, marketingCheckings, optionalAdress, legalCodes);
          }
        }
      }
    });

    Calendar thirteenYearsAgo = Calendar.getInstance();
    thirteenYearsAgo.add(Calendar.YEAR, -13);

    thirteenYearsAgo.set(Calendar.HOUR, 0);
    thirteenYearsAgo.set(Calendar.MINUTE, 0);
    thirteenYearsAgo.set(Calendar.MILLISECOND, 0);

    birthdayTextField = (DatePickerTextField) mView.findViewById(R.id.txt_birthday);
    Calendar currentDate = Calendar.getInstance();
    // Caps the picker at today so that no future birth date can be chosen.
    birthdayTextField.setMaxDate(currentDate);
    birthdayTextField.addOnSetListener(new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's monthOfYear is already zero-based, so unlike the string parse in onCreate
        // no -1 is applied. This calendar uses the default time zone.
        birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.set(year, monthOfYear, dayOfMonth, 0, 0);
      }
    });
    boolean birthdayMissing = requisites.isMissing("BIRTHDATE_MISSING");
    // The birthday field is shown only when BIRTHDATE_MISSING is reported.
    birthdayTextField.setVisibility(birthdayMissing ? View.VISIBLE : View.GONE);

    // usernameTextField is bound only here. When no email is needed it stays null, and every later
    // use is behind this same check.
    if (checkIfMissingEmailFieldtoForm()) {
      //if EMAIL needed
      usernameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_username);
      // Combines the text class with the email-address variation so the keyboard suits email
      // entry.
      usernameTextField.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
      usernameTextField.addValidator(new RegExpValidator(getString(R.string.regex_username)));
      usernameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_email_length)));
      usernameTextField.setVisibility(View.VISIBLE);
    }
    // The address form is looked up by view tag rather than by id.
    addressFormView = (AddressFormView) mView.findViewWithTag("addressForm");
    boolean missingAddress = requisites.isMissing("profile.addresses") || requisites.isMissing("profile.addresses.type.BILLING");
    addressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {

      @Override
      public void onAddressChanged(boolean addressChanged) {
        // Any address edit reruns the whole form validation, which updates the save button, and
        // the result also sets the address form's enabled state.
        addressFormView.setEnabled(checkEnableButton(false));
      }
    });
    addressFormView.setVisibility(missingAddress ? View.VISIBLE : View.GONE);


    countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country);
    // No clear button, and the EmptyValidator rejects an empty country.
    countryTextField.setClearButtonEnable(false);
    countryTextField.addValidator(new EmptyValidator());

    firstNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_first_name);
    firstNameTextField.addValidator(new RegExpValidator(getString(R.string.regex_name)));
    firstNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname)));
    // The watcher shows the empty or invalid message as the text changes.
    firstNameTextField.getEditText().addTextChangedListener(
        new ErrorLabelTextWatcher(firstNameTextField, getString(R.string.reg_first_name_empty), getString(R.string.reg_first_name_invalid)));
    firstNameTextField.setVisibility(requisites.isMissing("NAME_MISSING_OR_INCOMPLETE") ? View.VISIBLE : View.GONE);

    lastNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_last_name);
    lastNameTextField.addValidator(new RegExpValidator(getString(R.string.regex_name)));
    lastNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));
    lastNameTextField.getEditText().addTextChangedListener(
        new ErrorLabelTextWatcher(lastNameTextField, getString(R.string.reg_last_name_empty), getString(R.string.reg_last_name_invalid)));
    lastNameTextField.setVisibility(requisites.isMissing("NAME_MISSING_OR_INCOMPLETE") ? View.VISIBLE : View.GONE);

    termsOfUseTitleTextView = (TextView) mView.findViewById(R.id.txt_title_terms);
    legalMarketingFormView = (LegalMarketingFormView) mView.findViewById(R.id.legal_marketing_form);
    // Every legal checkbox change, legal description update and marketing toggle below reruns
    // validation so the save button follows the consent state.
    legalMarketingFormView.setLegalCheckBoxListener(new LegalMarketingFormView.LegalCheckBoxListener() {
      @Override public void onLegalCheckBoxChanged() {
        checkEnableButton(false);
      }
    });

    legalMarketingFormView.setLegalMarketingFormListener(new LegalMarketingFormView.LegalMarketingFormListener() {
      @Override public void onLegalCheckBoxContentDescriptionUpdated() {
        checkEnableButton(false);
      }
    });

    legalMarketingFormView.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        checkEnableButton(false);
      }
    });

    // Bound only when questions are missing, which is why each later use repeats this check.
    if (isSecurityQuestionsMissing) {
      securityQuestionsSection = (SecurityQuestionsFormView) mView.findViewById(R.id.questions_section);
    }
    requiredSection = (View) mView.findViewById(R.id.required_section);
    loader = (Loader) mView.findViewById(R.id.delivery_loader);

    if (isSecurityQuestionsMissing) {
      securityQuestionsSection.setVisibility(requisites.isSecurityQuestionsMissing() ? View.VISIBLE : View.GONE);
    }
    // The required-fields section is visible whenever any mandatory field is missing.
    requiredSection.setVisibility(requisites.isMandatoryFieldsMissing() ? View.VISIBLE : View.GONE);

    // Configuration is needed for the legal form and for the email case. Its reply in
    // onClientConfiguration hides this same loader. A null country there falls back to the default
    // country code.
    if (requisites.isLegalAcceptanceMissing() || checkIfMissingEmailFieldtoForm()) {
      showProgressLoader(legalMarketingFormView, loader);
      profileManager.getClientConfiguration(profileCountry);
    }

    // "Not now" is offered only when nothing mandatory and no legal acceptance is missing. In that
    // same case the save button starts enabled further below.
    if (!requisites.isMandatoryFieldsMissing() && !requisites.isLegalAcceptanceMissing()) {
      notNowButton.setVisibility(View.VISIBLE);
    }

    if (requisites.isMandatoryFieldsMissing()) {
      // Either key puts the birthday field under validation.
      if (requisites.isMissing("profile.dateOfBirth") || requisites.isMissing("BIRTHDATE_MISSING")) {
        fieldsToValidate.add(birthdayTextField);
      }
      if (requisites.isMissing("NAME_MISSING_OR_INCOMPLETE")) {
        fieldsToValidate.add(firstNameTextField);
        fieldsToValidate.add(lastNameTextField);
      }
      if (checkIfMissingEmailFieldtoForm()) {
        fieldsToValidate.add(usernameTextField);
      }
    }

    if (!requisites.isMandatoryFieldsMissing() && !requisites.isLegalAcceptanceMissing()) {
      saveButton.setEnabled(true);
    }

    // Prefills only on the first creation and only for mandatory-missing flows, so recreated
    // screens keep what the user typed.
    if (savedInstanceState == null && requisites != null && requisites.getProfile() != null) {
      if (requisites.isMandatoryFieldsMissing()) {
        final Profile profile = requisites.getProfile();
        PersonName name = profile.getName();

        if (name != null) {
          if (name.getFirstName().isPresent()) {
            firstNameTextField.getEditText().setText(name.getFirstName().get());
          }
          if (name.getLastName().isPresent()) {
            lastNameTextField.getEditText().setText(name.getLastName().get());
          }
        }
        if (!TextUtils.isEmpty(profile.getCountryCode())) {
          // addressFormView comes from a tag lookup. If that found nothing, the country goes to
          // the standalone country picker instead.
          if (addressFormView != null) {
            addressFormView.setCountryField(profile.getCountryCode());
          } else {
            countryTextField.setSelectedCountryByCode(profile.getCountryCode());
          }
        }

        if (!TextUtils.isEmpty(profile.getDateOfBirth())) {
          // Puts the profile's raw date string into the birthday text, unparsed.
          birthdayTextField.getEditText().setText(profile.getDateOfBirth());
        }
      }
    }

    if (isSecurityQuestionsMissing) {
      // Every answer change reruns validation.
      securityQuestionsSection.setSecurityQuestionsListener(new SecurityQuestionsFormView.SecurityQuestionsListener() {
        @Override
        public void onAnswerChanged() {
          checkEnableButton(false);
        }
      });
    }

    // Must run after fieldsToValidate is filled above, or no watchers are attached.
    disableValidationOnFocus();

    return mView;
  }

  /**
   * does this user have missing email
   * @return if user needs email
   */
  private boolean checkIfMissingEmailFieldtoForm() {
    // An email is asked for only when the birth date is not missing and the profile's email is
    // null or empty. When BIRTHDATE_MISSING is reported, this is false whatever the email.
    return !requisites.isMissing("BIRTHDATE_MISSING")
        && StringUtil.nullOrEmpty(requisites.getProfile().getEmail());
  }

  /**
   * Re-checks the form whenever the text of one of the fields to validate changes
   */
  private void disableValidationOnFocus() {
    // The list is created at declaration, so an empty list just attaches nothing.
    if (fieldsToValidate != null) {
      for (AbstractFloatLabelTextField field : fieldsToValidate) {
        field.getEditText().addTextChangedListener(new TextWatcher() {
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override public void afterTextChanged(Editable s) {
           // Revalidates after every edit, so the save button tracks the field contents.
           checkEnableButton(false);
          }
        });
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      // The host activity must implement the listener. A failed cast is rethrown with a message
      // naming the required interface.
      registrationListener = (OnIncrementalRegistrationListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnIncrementalRegistrationListener");
    }
  }

  @Override
  protected final int getHeaderTitle() {
    return R.string.heading_welcome_back;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment holds no reference to a detached activity.
    registrationListener = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys match the reads in onCreate. The country is stored as a Serializable String,
    // which getString reads back.
    outState.putSerializable("birth_date_key", birthdayCalendar);
    outState.putSerializable("client_configuration_key", clientConfiguration);
    outState.putSerializable("profile_country_key", profileCountry);
  }

  @Subscribe
  public void onIncrementalRegistration(ProfileManager.IncrementalRegistrationEvent event) {
    // Loader and inputs are released for every outcome before branching.
    hideProgressLoader(saveButton.view, loader);
    enableInputFields();
    if (event.isSuccess()) {
      registrationListener.onRegistrationSuccessful();
    } else {
      // For a kid user, a failure triggers a profile fetch that is answered in onFetchProfile. The
      // early return leaves the save view's clickable state unchanged.
      if (event.incrementalRegistrationKidUser) {
        profileManager.fetchProfile(authenticationManager.getUserSwid());
        return;
      }
      // The scroll is posted so it runs after the current layout pass. It scrolls to the last-name
      // field's bottom and then marks the address invalid.
      if (event.invalidBillingAddress) {
        incrementalScrollView.post(new Runnable() {
          public void run() {
            incrementalScrollView.scrollTo(0, lastNameTextField.getBottom());
          }
        });
        addressFormView.notValidUSAddress();
        return;
      } else if (event.sameAnswers) {
        incrementalScrollView.post(new Runnable() {
          public void run() {
            incrementalScrollView.scrollTo(0, securityQuestionsSection.getBottom());
          }
        });
        securityQuestionsSection.showSameAnswersError();
      } else {
        Banner.Builder bannerBuilder = Banner.from(getString(R.string.banner_service_fail_incremental_registration),
            "ERROR_SECURITY_QUESTIONS", getActivity());
        // Any other failure gets a generic cancelable banner flagged as a network error.
        bannerBuilder.withNetworkError = true;
        bannerBuilder.isCancelable = true;
        bannerBuilder.bannerType = Banner.BannerType.ERROR;
        bannerBuilder.show();
      }
    }
    // Reached on success, on the same-answers path and on the generic-failure path.
    saveButton.view.setClickable(true);
  }

  @Subscribe
  public void onFetchProfile(ProfileManager.ProfileDataEvent event) {
    // Hands the birth date in millis and the fetched profile to the host. This relies on
    // birthdayCalendar, which the kid flow sets from the arguments.
    if (event.isSuccess()) {
      registrationListener
          .onRegistrationIncrementalKidMissingInfo(birthdayCalendar.getTimeInMillis(), event.payload);
    } else {
      registrationListener.onRegistrationUnsuccessful();
    }
  }

  /**
   * On success update the UI with the retrieved questions; otherwise, show an
   * error and a 'Try Again' button to re-fetch the questions
   * 
   * @param event ProfileManager.SecurityQuestionsEvent
   */
  @Subscribe
  public void onFetchQuestions(ProfileManager.SecurityQuestionsEvent event) {
    // Renders the questions and then disables save through the opening-screen path until the user
    // answers.
    if (event.isSuccess()) {
      final List<SecurityQuestion> allQuestionsList = event.payload;
      securityQuestionsSection.renderQuestions(allQuestionsList, null);
      securityQuestionsSection.setVisibility(View.VISIBLE);
      checkEnableButton(true);
    } else {
      Banner.Builder bannerBuilder = Banner
          .from(getString(R.string.banner_service_fail_troubles_no_retry_screen), "ERROR_SECURITY_QUESTIONS",
              getActivity()).addListener(new ErrorBannerFragment.ErrorBannerListener() {
            @Override public void onErrorBannerRetry(String s) {
              // The retry fetches the list again, and the result comes back through this same
              // handler.
              profileManager.fetchSecurityQuestionsList();
            }

            @Override public void onErrorBannerDismiss(String s) {

            }
          });
      bannerBuilder.isCancelable = true;
      bannerBuilder.bannerType = Banner.BannerType.ERROR;
      bannerBuilder.show();
    }
  }

  @Subscribe
  public void onClientConfiguration(ProfileManager.FetchClientConfigurationEvent event) {
    // The loader is hidden whether or not the fetch succeeded.
    hideProgressLoader(legalMarketingFormView, loader);
    if (event.isSuccess()) {
      clientConfiguration = event.payload;
      // The legal form is rendered only when the birth date is known, since the marketing codes
      // depend on it. Otherwise only the button state is reset.
      if (birthdayCalendar != null) {
        if (profileCountry == null) {
          profileCountry = clientConfiguration.getDefaultCountryCode();
        }
        // Marketing codes for an UPDATE operation are matched against the profile's existing
        // choices to preselect them.
        List<String> marketingCodes = clientConfiguration.getMarketingCodes(birthdayCalendar, ClientConfiguration.ProfileOperation.UPDATE);
        legalMarketingFormView.renderForm(profileCountry,
            ProfileUtils.getMarketingUserSelection(requisites.getProfile(), marketingCodes));
        termsOfUseTitleTextView.setVisibility(View.VISIBLE);
      }
      // Save starts disabled after the configuration arrives, until a user change triggers
      // validation.
      checkEnableButton(true);
    } else {
      // On failure a plain banner is shown, and no retry is offered.
      new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience), getClass().getSimpleName(), getActivity()).show();
    }
  }

  /***
   * Perform validation and enable or disable the Save & Continue button
   *
   * @param openingScreen true - disable the button without running the
   *          validation. false - validate the form and enable or disable the
   *          button accordingly.
   *
   * @return Flag indicating whether the form is valid.
   */
  private boolean checkEnableButton(boolean openingScreen) {
    // The opening-screen path disables save with the no-changes message and skips validation.
    if (openingScreen) {
      saveButton.setEnabled(false, getString(R.string.profile_accessibility_save_button_no_changes_short_message));
      return false;
    } else {
      boolean valid = true;
      // Collects every error description so that screen readers hear them with the save button's
      // state.
      ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(getContext());

      if (requisites.isMissing("profile.addresses.type.BILLING") || requisites.isMissing("profile.addresses")) {
        // The non-short-circuit & evaluates isFormValid even when valid is already false.
        valid = addressFormView.isFormValid() & valid;
        contentDescriptionBuilder.append(addressFormView.getContentDescriptionForErrorMessages());
      }

      if (fieldsToValidate != null) {
        for (AbstractFloatLabelTextField f : fieldsToValidate) {
          // A field passes if it may be empty or has text, and validate() succeeds. For example,
          // an empty first name that may not be empty fails without calling validate(), which sets
          // valid to false and appends the alert prefix and the field's error message.
          if ((f.isEmptyAllowed || !TextUtils.isEmpty(f.getText())) && f.validate()) {
          } else {
            valid = false;

            contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_alert_prefix);
            contentDescriptionBuilder.append(f.getErrorMessage());
          }
        }
      }

      // Security questions validation
      boolean questionValid = true;
      if (isSecurityQuestionsMissing) {
        // The section's validity and its error descriptions are both taken into account.
        questionValid = securityQuestionsSection.isValid();
        contentDescriptionBuilder.append(securityQuestionsSection.getContentDescriptionForErrorMessages());
      }

      valid = valid && questionValid;

      // Legal
      // validation
      if (requisites.isLegalAcceptanceMissing() || checkIfMissingEmailFieldtoForm()) {
        // Applies under the same condition that triggered the configuration fetch. All legal boxes
        // must be checked.
        valid &= legalMarketingFormView.isAllLegalChecked();
        contentDescriptionBuilder.append(legalMarketingFormView.getContentDescriptionForMissingLegalChecked());
      }

      // The enabled state and its spoken description are set together from the combined result.
      saveButton.setEnabled(valid, contentDescriptionBuilder.toString());
      return valid;
    }

  }

  /**
   * Callbacks the host activity must implement; onAttach enforces this with a cast.
   */
  public interface OnIncrementalRegistrationListener {

    /**
     * Called when the incremental update succeeds.
     */
    void onRegistrationSuccessful();

    /**
     * Called when the kid-flow profile fetch fails.
     */
    void onRegistrationUnsuccessful();

    /**
     * Called with the birth date in millis and the freshly fetched profile after a kid-user update
     * failure.
     */
    void onRegistrationIncrementalKidMissingInfo(long time, Profile profile);

    /**
     * Called when the chosen birth date is under 13 years and the profile already has an email.
     */
    void onUserUnderAge();
  }
}
