/*
 * Builds and runs the account-creation form. onCreateView inflates the layout, sets validators,
 * filters and listeners on each field, then requests the client configuration for the preselected
 * country. That configuration arrives in onClientConfiguration and, together with the chosen birth
 * date, decides whether the user is in a gated age band and which marketing boxes are prechecked.
 * Every edit, validation error, legal checkbox change and address change re-runs
 * updateCreateAccountButtonState. A valid tap either goes to the host's onUserUnderAge or calls
 * submitForm, whose result returns in onCreateNewAccount.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.ui.input.AccessibilityPasswordFieldDelegate;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.profile_ui.ui.views.RegistrationAddressFormView;
import com.evtetec.wdpro.profile_ui.utils.ErrorLabelTextWatcher;
import com.evtetec.wdpro.profile_ui.utils.ProfileUIViewUtils;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.ContentAwareTextField;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.MaxDateValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registration Account screen form
 */
public final class RegistrationFragment extends ProfileBaseFragment {

	/**
	 * Callbacks to the host Activity; onAttach casts the Activity to this type, so a host that
	 * does not implement it fails at attach time rather than on first use.
	 */
	public interface OnRegistrationListener {
		/**
		 * Notify Activity successful Account Creation process
		 */
		void onRegistrationSuccessful();

		/**
		 * Notify Activity that the entered birth date falls in a gated age band
		 */
		void onUserUnderAge();
	}

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate; each must stay paired
	 * with the type stored under it, Serializable for the first two and boolean for the third.
	 */
	private static final String AGE_BAND_KEY = "client_configuration_key";
	private static final String CALENDAR_BIRTHDAY_KEY = "birth_date_key";
	private static final String USER_UNDER_AGE_KEY = "user_under_age_key";

	private FloatLabelTextField usernameTextField;
	/**
	 * Looked up under one of two layout ids, depending on whether the address form exists; its
	 * selected Country code drives configuration fetches, legal form rendering and submission.
	 */
	CountryPickerTextField countryTextField;
	DatePickerTextField birthdayTextField;
	private FloatLabelTextField firstNameTextField;
	private FloatLabelTextField lastNameTextField;
	private ContentAwareTextField passwordTextField;
	private ContentAwareTextField confirmPasswordTextField;
	private AccessibilityStatefulBehavior createAccountButton;

	/**
	 * Null until the first successful fetch or a restore; onDateSet and onClientConfiguration both
	 * check it before computing an age band.
	 */
	ClientConfiguration clientConfiguration;
	/**
	 * Set only when the user picks a date; null means no date has been picked yet, and the adult
	 * prechecks are then used.
	 */
	Calendar birthdayCalendar;
	Loader clientConfigurationLoader;
	private RegistrationAddressFormView registrationAddressFormView;
	LegalMarketingFormView legalMarketingFormView;

	private List<AbstractFloatLabelTextField> fieldsToValidate;

	private OnRegistrationListener registrationListener;

	@Inject
	protected Time time;

	/**
	 * True when the birth date maps to an age band the configuration gates for account creation;
	 * recomputed whenever the date or the configuration changes.
	 */
	boolean isUserUnderAge;

	/**
	 * Guards a one-time disable of the button on the first legal form callback, so the form starts
	 * with the button disabled whatever the validation pass just computed.
	 */
	private boolean formInitialized; 

	/**
	 * To be used from Activity
	 * 
	 * @return RegistrationFragment
	 */
	public static RegistrationFragment newInstance() {
		return new RegistrationFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

		// Restores what onSaveInstanceState stored; the casts rely on those exact keys and types.
		if (savedInstanceState != null) {
			birthdayCalendar = (Calendar) savedInstanceState.getSerializable(CALENDAR_BIRTHDAY_KEY);
			clientConfiguration = (ClientConfiguration) savedInstanceState.getSerializable(AGE_BAND_KEY);
			isUserUnderAge = savedInstanceState.getBoolean(USER_UNDER_AGE_KEY);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

		this.accessibilityListener.announceScreenName(getString(R.string.reg_create_your_account_header));
	}

	@Override
	public String getAnalyticsPageName() {
		return "tools/registration/createaccount";
	}
	
    /** Inflates the registration form and wires up its fields and listeners. */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

    	final View mView = inflater.inflate(R.layout.fragment_registration, container, false);
          
    	// Wraps the submit button so its enabled state and its accessibility description are set
    	// together.
    	createAccountButton = new AccessibilityStatefulBehavior(mView.findViewById(R.id.btn_create_account),
				getString(R.string.reg_btn_create_account),
				getString(R.string.profile_accessibility_save_button_no_changes_short_message),
				getString(R.string.empty_string));

    	createAccountButton.view.setOnClickListener(new View.OnClickListener() {

    		@Override
    		public void onClick(View view) {

    			// The click re-validates the whole form first, so nothing is submitted when the
    			// result is false, even if the button's enabled state is stale.
    			if (updateCreateAccountButtonState()) {

    				// Under-age users are not submitted; what happens next is left to the host
    				// through onUserUnderAge.
    				if (isUserUnderAge) {

    					registrationListener.onUserUnderAge();
    				} else {

    					// Progress is shown and inputs and the button are disabled before the
    					// request goes out, so a second tap cannot send a duplicate;
    					// onCreateNewAccount handles re-enabling.
    					showProgress();
    					disableInputFields();
    					createAccountButton.view.setEnabled(false);

    					// An address is sent only when the layout contains the address form;
    					// otherwise submitForm receives null.
    					if (registrationAddressFormView!=null) {

    						final Address address = registrationAddressFormView.getAddress();
    						submitForm(address);
    					} else {

    						submitForm(null);
    					}
    				}
    			}
    		}
    	});

    	// The picker's initial date is parsed from a date string resource using a pattern string
    	// resource, so the two resources must agree.
    	final Calendar disneylandOpeningDay = Calendar.getInstance();
    	final String date = getString(R.string.register_calendar_default_date);
		final DateFormat format = new SimpleDateFormat(getString(R.string.register_calendar_default_date_format));
		final Date parseDateFromString = ProfileUtils.parseDateFromString(date, format);
		disneylandOpeningDay.setTime(parseDateFromString);

    	birthdayTextField = (DatePickerTextField) mView.findViewById(R.id.txt_birthday);
    	birthdayTextField.setFormat(getString(R.string.preferred_service_date_format));
    	birthdayTextField.setDefaultDate(disneylandOpeningDay);
    	// The maximum date is captured as the current time when the view is created, so future
    	// birth dates fail validation relative to that moment, not to the moment of validation.
    	birthdayTextField.addValidator(new MaxDateValidator(Calendar.getInstance().getTime(),
    			time.createFormatter(getString(R.string.preferred_service_date_format))));
		birthdayTextField.setIsNotValidShownOnFocus(true);
    	birthdayTextField.addOnSetListener(new DatePickerDialog.OnDateSetListener() {

    		@Override
    		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    			// The picker's monthOfYear is zero-based like Calendar's months, so it is passed
    			// through unchanged; picking 5 March gives monthOfYear 2 and sets month index 2 at
    			// midnight in the injected time zone.
    			birthdayCalendar = Calendar.getInstance(time.timezone);
    			birthdayCalendar.set(year, monthOfYear, dayOfMonth, 0, 0);

    			// Without a configuration only the date is stored; onClientConfiguration later
    			// recomputes the age band and prechecks from birthdayCalendar.
    			if (clientConfiguration!=null) {

    				final ClientConfiguration.AgeBand ageBand = clientConfiguration.getAgeBand(birthdayCalendar);
    				isUserUnderAge = clientConfiguration.isGatedAgeBand(ageBand, ClientConfiguration.ProfileOperation.CREATE);

    				// Marketing prechecks depend on the birth date, so the legal form is
    				// re-rendered for the current country with prechecks for this date.
    				String countryCode = ((Country) countryTextField.getSelectedEntry()).code;
    				if (countryCode != null) {
    					Map<String, Boolean> preOptIn =
    							clientConfiguration.getMarketingPrechekings(
    									birthdayCalendar, ClientConfiguration.ProfileOperation.CREATE);
    					legalMarketingFormView.renderForm(((Country) countryTextField.getSelectedEntry()).code, preOptIn);
    				}
    			}
    			// The birthday field is disabled once a date is chosen and stays so, since
    			// enableInputFields disables date picker fields again.
    			birthdayTextField.setEnabled(false);
    			birthdayTextField.clearFocus();
    		}
    	});
		setFloatLabelTextFieldStyle(birthdayTextField);
    	
    	// Found by tag rather than id; its presence decides which country field is used and
    	// whether an address is validated and submitted.
    	registrationAddressFormView = (RegistrationAddressFormView) mView.findViewWithTag("registrationAddressForm");

		if (registrationAddressFormView != null) {
			registrationAddressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {

				@Override
				public void onAddressChanged(boolean isValid) {
					updateCreateAccountButtonState();

				}
			});
			// Caps the address lines at the billing address length from an integer resource.
			registrationAddressFormView.setAddressesMaxLength(getResources()
					.getInteger(R.integer.max_length_billing_address));

			countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country);
		} else {

			// Layouts without the address form use a separate country field, which is made visible
			// here.
			countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country_no_address);
			countryTextField.setVisibility(View.VISIBLE);
		}

		countryTextField.setClearButtonEnable(false);
		countryTextField.addValidator(new EmptyValidator());
		// Each country change shows the loader over the legal form and requests that country's
		// configuration; the answer arrives asynchronously in onClientConfiguration, which hides
		// the loader.
		countryTextField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener() {

			@Override
			public void onSelectionChanged(Object selection) {
				Country country = (Country) selection;

				showProgressLoader(legalMarketingFormView, clientConfigurationLoader);
				profileManager.getClientConfiguration(country.code);
			}
		});

    	firstNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_first_name);
		// The name pattern comes from a string resource and length is limited by a LengthFilter,
		// which truncates typed or pasted text at the configured maximum; the watcher below
		// switches between the empty and invalid messages.
		firstNameTextField.addValidator(new RegExpValidator(getString(R.string.regex_name)));
    	firstNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname)));
		firstNameTextField.getEditText().addTextChangedListener(new ErrorLabelTextWatcher(
				firstNameTextField, getString(R.string.reg_first_name_empty), getString(R.string.reg_first_name_invalid)));
		setFloatLabelTextFieldStyle(firstNameTextField);

    	lastNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_last_name);
		lastNameTextField.addValidator(new RegExpValidator(getString(R.string.regex_name)));
    	lastNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));
		lastNameTextField.getEditText().addTextChangedListener(new ErrorLabelTextWatcher(
				lastNameTextField, getString(R.string.reg_last_name_empty), getString(R.string.reg_last_name_invalid)));
		setFloatLabelTextFieldStyle(lastNameTextField);

    	usernameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_username);
    	// Email input type selects an email-friendly keyboard; the value is still checked by the
    	// username regex and capped at the maximum email length.
    	usernameTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		usernameTextField.addValidator(new RegExpValidator(getString(R.string.regex_username)));
		setFloatLabelTextFieldStyle(usernameTextField);

		usernameTextField.addFilter(
				new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_email_length)));
    	
    	passwordTextField = (ContentAwareTextField) mView.findViewById(R.id.new_password);
		passwordTextField.setContentDescription(getResources().getString(R.string.profile_accessibility_new_password,
				getResources().getString(R.string.profile_accessibility_hint_text_password)));
		// The delegate gets string ids for the visible and hidden password states plus the hint,
		// so screen readers describe the field according to its state.
		passwordTextField.setAccessibilityDelegate(new AccessibilityPasswordFieldDelegate(
				R.string.profile_accessibility_new_password,
				R.string.profile_accessibility_new_password_hidden,
				R.string.profile_accessibility_hint_text_password)
		);

		confirmPasswordTextField = (ContentAwareTextField) mView.findViewById(R.id.confirm_password);
		// The confirm field does not show its status while focused and shows it on losing focus,
		// so it is not flagged while the user is still typing.
		confirmPasswordTextField.setIsNotValidShownOnFocus(false);
    	confirmPasswordTextField.setContentDescription(getResources().getString(R.string.profile_accessibility_confirm_password,
				getResources().getString(R.string.profile_accessibility_hint_text_password)));
		confirmPasswordTextField.setAccessibilityDelegate(new AccessibilityPasswordFieldDelegate(
				R.string.profile_accessibility_confirm_password,
				R.string.profile_accessibility_confirm_password_hidden,
				R.string.profile_accessibility_hint_text_password)
		);
		confirmPasswordTextField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {

				if (hasFocus) {

					confirmPasswordTextField.setIsNotValidShownOnFocus(false);
				} else {

					confirmPasswordTextField.setIsNotValidShownOnFocus(true);
					confirmPasswordTextField.displayValidationStatus();
				}
			}
		});

		setFloatLabelTextFieldStyle(confirmPasswordTextField);

		// Editing the password re-shows the confirmation's status only when a confirmation has
		// already been typed, so an empty confirmation stays unflagged.
		passwordTextField.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				if(!confirmPasswordTextField.getEditText().getText().toString().isEmpty()){
					confirmPasswordTextField.displayValidationStatus();
				}
			}
		});
		
		legalMarketingFormView = (LegalMarketingFormView) mView.findViewById(R.id.legal_marketing_form);
		legalMarketingFormView.setLegalCheckBoxListener(new LegalMarketingFormView.LegalCheckBoxListener() {

			@Override
			public void onLegalCheckBoxChanged() {
				updateCreateAccountButtonState();
			}
		});
		// After the legal form updates its descriptions the button state is refreshed; on the
		// first such call it is then forced off, which is what formInitialized guards.
		legalMarketingFormView.setLegalMarketingFormListener(new LegalMarketingFormView.LegalMarketingFormListener() {

			@Override
			public void onLegalCheckBoxContentDescriptionUpdated() {
				updateCreateAccountButtonState();
				if(!formInitialized) {
					createAccountButton.setEnabled(false);
					formInitialized = true;
				}
			}
		});
		
		// Fixed order: updateCreateAccountButtonState appends error messages in this order, so it
		// sets the order of the button's accessibility description.
		fieldsToValidate = Arrays.asList(birthdayTextField, countryTextField, firstNameTextField, lastNameTextField, usernameTextField, passwordTextField, confirmPasswordTextField);

		// Must run after fieldsToValidate is assigned; with a null list no listeners would be
		// attached.
		configureFieldsListeners();

		clientConfigurationLoader = (Loader) mView.findViewById(R.id.client_configuration_loader);
		// Initial fetch for the country selected by default; the same loader and event path as a
		// later country change is used.
		showProgressLoader(legalMarketingFormView, clientConfigurationLoader);
		profileManager.getClientConfiguration(((Country) countryTextField.getSelectedEntry()).code);

		if (registrationAddressFormView !=null) {

			// Tells the address form the starting country code, which may shape its fields.
			registrationAddressFormView.setCountryField(((Country) countryTextField.getSelectedEntry()).code);
		}

        return mView;
    }

	@Override
	protected int getHeaderTitle() {
		return R.string.reg_create_your_account_header;
	}

	/**
	 * Attaches a text watcher and a validation-error listener to each field in fieldsToValidate,
	 * both re-running updateCreateAccountButtonState, so the button follows each keystroke and
	 * each validation failure.
	 */
	private void configureFieldsListeners() {
		if (fieldsToValidate != null) {

			for (final AbstractFloatLabelTextField floatLabelTextField : fieldsToValidate) {

				floatLabelTextField.getEditText().addTextChangedListener(new TextWatcher() {

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						// NOP
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// NOP
					}

					@Override
					public void afterTextChanged(Editable s) {
						updateCreateAccountButtonState();
					}
				});

				floatLabelTextField.setValidationFieldListener(new AbstractFloatLabelTextField.ValidationFieldListener() {
					@Override
					public void onValidationErrorFired() {
						updateCreateAccountButtonState();
					}
				});
			}
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);

		try {

			// The cast doubles as the interface check; the rethrown exception names the Activity
			// to make the mismatch clear.
			registrationListener = (OnRegistrationListener) activity;
		} catch (ClassCastException e) {

			throw new ClassCastException(activity.toString() + " must implement OnRegistrationListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach so the fragment no longer holds the Activity.
		registrationListener = null;
	}
    
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores birth date, configuration and under-age flag so onCreate can restore them after
		// recreation.
		outState.putSerializable(CALENDAR_BIRTHDAY_KEY, birthdayCalendar);
		outState.putSerializable(AGE_BAND_KEY, clientConfiguration);
		outState.putBoolean(USER_UNDER_AGE_KEY, isUserUnderAge);
	}

	@Override
	protected void enableInputFields() {
		super.enableInputFields();
		// Re-enables inputs through the base class, then disables date picker fields again,
		// keeping the birth date locked after an error.
		disableViews(DatePickerTextField.class);
	}

	/**
	 * Handles the result of fetching the client configuration
	 * @param event FetchClientConfigurationEvent
	 */
	@Subscribe
	public void onClientConfiguration(final ProfileManager.FetchClientConfigurationEvent event) {

		// The loader is hidden for both success and failure, before the result is examined.
		hideProgressLoader(legalMarketingFormView, clientConfigurationLoader);

		if (event.isSuccess()) {

			clientConfiguration = event.payload;
			// Adult prechecks are the default when no birth date has been picked.
			Map<String, Boolean> legalMarketingChecked =
					clientConfiguration.getMarketingPrechekings(ClientConfiguration.AgeBand.ADULT, ClientConfiguration.ProfileOperation.CREATE);

			// With a birth date, both the gated flag and the prechecks are recomputed from it, so
			// choosing a date before the configuration arrives still yields a correct result.
			if(birthdayCalendar!=null){
				if (clientConfiguration != null) {

					final ClientConfiguration.AgeBand ageBand = clientConfiguration.getAgeBand(birthdayCalendar);
					isUserUnderAge = clientConfiguration.isGatedAgeBand(ageBand, ClientConfiguration.ProfileOperation.CREATE);
				}
				legalMarketingChecked =
						clientConfiguration.getMarketingPrechekings(birthdayCalendar, ClientConfiguration.ProfileOperation.CREATE);

			}

			// Rendered for whichever country is selected now, which may differ from the one the
			// request was made for if the user changed it meanwhile.
			legalMarketingFormView.renderForm(((Country) countryTextField.getSelectedEntry()).code, legalMarketingChecked);
		} else {
			// On failure clientConfiguration keeps its previous value and the legal form is not
			// re-rendered.
			new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience), this.getClass().getSimpleName(), getActivity()).show();
		}
	}

	/**
	 * Handles the result of the account creation request
	 */
	@Subscribe
	public void onCreateNewAccount(final ProfileManager.CreateAccountDataEvent event) {

		Banner.Builder bannerBuilder;
		
		// Progress is hidden before branching, for success and failure alike.
		hideProgress();
		if(event.isSuccess()) {
			
			// Records the confirmation page with the first marketing checkbox value as the opt-in
			// flag.
			analyticsHelper.trackStateWithSTEM(
        		"tools/registration/confirmation",
				getClass().getSimpleName(),
				AnalyticsConstants.REG_LINK_CATEGORY_CONTEXT_ENTRY,
				Maps.immutableEntry(
						"contact.optin",
						AnalyticsConstants.getBooleanAsString(legalMarketingFormView.getFirstMarketingChecking())
				)
        	);
			
			// The dialog is not cancelable, so dismissing it is through OK, which tells the host
			// registration succeeded.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(getString(R.string.reg_account_successfully_created))
					.setTitle(getString(R.string.reg_account_successfully_created_title))
					.setNeutralButton(getString(R.string.dialog_ok_button), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							registrationListener.onRegistrationSuccessful();
						}
					}).setCancelable(false).show();
		} else {
			// Inputs come back first so each error branch below can focus or mark a field.
			enableInputFields();
			// Error flags are checked in this order and the first true one wins; branches that
			// return skip the banner and the button re-enable below, so the button comes back only
			// when a later edit re-runs updateCreateAccountButtonState.
			if (event.alreadyTaken) {
				// Handle the conflict if the email already exists
				usernameTextField.showOneTimeError(getString(R.string.reg_email_already_exists));
				// Scrolls to and focuses the username field so the inline error is visible.
				usernameTextField.getParent().requestChildFocus(usernameTextField, usernameTextField);
				return;
			} else if (event.invalidPasswordUsingProfileInformation) {

				ProfileUIViewUtils.showAndTrackPasswordInlineError(analyticsHelper, R.string.banner_invalid_password_have_personal_info, passwordTextField);
				return;
			} else if (event.invalidPasswordPasswordMissingExpectedChars) {

				// Handle when the password does not contains the expected characters
				ProfileUIViewUtils.showAndTrackPasswordInlineError(analyticsHelper, R.string.banner_invalid_password_missing_expected_chars, passwordTextField);
				return;
			} else if (event.invalidPasswordTooCommon) {

				// Handle when the password is too common
				ProfileUIViewUtils.showAndTrackPasswordInlineError(analyticsHelper, R.string.banner_invalid_password_too_common, passwordTextField);
				return;
			} else if (event.invalidPasswordLikePhoneNumber) {

				// Handle when password is like phone number
				ProfileUIViewUtils.showAndTrackPasswordInlineError(analyticsHelper, R.string.banner_invalid_password_is_like_phone_number, passwordTextField);
				return;
			} else if (event.invalidPasswordSize) {

				// Handle when the password does not have the expected size
				ProfileUIViewUtils.showAndTrackPasswordInlineError(analyticsHelper, R.string.banner_invalid_password_size, passwordTextField);
				return;
			} else if (event.errorLoggingIn) {

				// A sign-in failure after registration is reported through a banner rather than
				// inline.
				bannerBuilder = Banner.from(getString(R.string.banner_sign_in_after_register), "ERROR_SIGN_IN", getActivity());
			} else if (event.invalidAddress) {

				// Handle when the address has any problem
				registrationAddressFormView.notValidUSAddress();
				return;
			} else if(event.invalidValueFilthy){

				bannerBuilder = Banner.from(
						getString(R.string.banner_invalid_value_filthy),
						"ERROR_IN_SERVICE_CREATE_ACCOUNT",
						getActivity()
				);
			} else {

				bannerBuilder = Banner.from(
						getString(R.string.banner_service_fail_registration),
						"ERROR_IN_SERVICE_CREATE_ACCOUNT",
						getActivity()
				);
			}
			
			//Customize and show banner. 
			bannerBuilder.withNetworkError = true;
			bannerBuilder.isCancelable = true;
			bannerBuilder.bannerType = Banner.BannerType.ERROR;
			bannerBuilder.show();
		}

		// Reached after success or after a banner; inline-error branches never get here.
		createAccountButton.view.setEnabled(true);
	}

	/**
	 * Validates the form, updates the create account button state and its
	 * accessibility description, and returns whether the form can be submitted.
	 */
	private boolean updateCreateAccountButtonState() {

		// Starts valid and is cleared by any failing field, an invalid address or a missing legal
		// check.
		boolean formIsFine = true;
		ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
		String contentDescription = null;

		// check individual fields, if any.
		if (fieldsToValidate != null) {

			for (final AbstractFloatLabelTextField field : fieldsToValidate) {

				// A required field that is empty counts as failing even if validate would accept
				// it; an empty first name with isEmptyAllowed false is therefore reported.
				final boolean isRequiredFieldEmpty = !field.isEmptyAllowed && TextUtils.isEmpty(field.getText());
				if (!isRequiredFieldEmpty && field.validate()) {

					continue;
				}

				// Each failing field adds an alert prefix and then its own error message.
				builder.appendWithSeparator(R.string.accessibility_alert_prefix);
				builder.append(field.getErrorMessage());
			}

			contentDescription = builder.toString();
			// The fields pass only when no error text was appended.
			formIsFine = contentDescription.isEmpty();
		}

		// check subordinate address field, if any.
		if (registrationAddressFormView != null ) {

			// Address errors add their own description and fail the form.
			if (!registrationAddressFormView.isFormValid()) {

				contentDescription = registrationAddressFormView.getContentDescriptionForErrorMessages();
				formIsFine = false;
				builder.append(contentDescription);
			}
		}

		// Every legal box must be checked; otherwise the missing-check description is appended and
		// the form fails.
		if (!legalMarketingFormView.isAllLegalChecked()) {
			contentDescription = legalMarketingFormView.getContentDescriptionForMissingLegalChecked();
			builder.append(contentDescription);
			formIsFine = false;
		}

		contentDescription = builder.toString();
		// The button's state and its accessibility description are set together from the combined
		// text.
		createAccountButton.setEnabled(formIsFine, contentDescription);
		return formIsFine;
	}

	/**
	 * Submit the form for creating a new Account
	 */
	private void submitForm(Address address) {

		// Values are read straight from the fields; the country is the selected entry's code.
		final String firstName = firstNameTextField.getText(),
					 lastName = lastNameTextField.getText(),
					 password = passwordTextField.getText(),
					 country = ((Country) countryTextField.getSelectedEntry()).code,
					 email = usernameTextField.getText();

		analyticsHelper.trackAction("CreateMyAccount_Submit", AnalyticsConstants.REG_LINK_CATEGORY_CONTEXT_ENTRY);
		// Legal codes are taken for the birth date, and marketing choices come from the legal form
		// as currently checked.
		profileManager.createNewAccount(firstName, lastName, password, birthdayCalendar, country, email,
				legalMarketingFormView.getMarketingCheckings(), clientConfiguration.getLegalCodes(birthdayCalendar), address);
	}

	/**
	 * Shared edit text and label styles applied to several fields.
	 */
	private static void setFloatLabelTextFieldStyle(AbstractFloatLabelTextField floatLabelTextField) {
		floatLabelTextField.setEditTextStyle(R.style.Avenir_Roman_B2_D);
		floatLabelTextField.setLabelStyle(R.style.Avenir_Roman_C2_L);
	}
}
