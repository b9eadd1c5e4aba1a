/*
 * Sign-in screen with an email field, a password field, a login button and a forgot-password link.
 * Both text fields re-validate on every edit, and the button is enabled only while both pass. The
 * email is prefilled from the stored user email or from a single matching device account.
 * loginClicked disables the UI and calls ProfileManager.loginUser, and the Otto-subscribed
 * onLoginEvent re-enables it, then sends the outcome to the host's OnLoginListener or shows an
 * error banner. keyboardUtil is registered in onResume and unregistered in onPause.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.accessibility.DisneyCheckBox;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AutoCompleteFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment for users to log in to Disney accounts.
 * 
 */
public final class LoginFragment extends ProfileBaseFragment {

	/**
	 * Listener for Login
	 */
	public interface OnLoginListener {
		/**
		 * Called after a successful login with the event's login requisites and the password as
		 * typed.
		 */
		public void onLoginRequisitesMissing(LoginRequisites loginRequisites, String password);

		public void onAccountLocked(String inputUsername);
		
		public void onUserUnderMinAgeLogin();
		
		public void onForgotPasswordClicked(String inputUsername);
		
		public void onAccountSecurityLocked(String inputUsername);
	}

	/**
	 * Disabled while a login request is running and otherwise enabled only while both fields
	 * validate.
	 */
	protected AccessibilityStatefulBehavior loginButton;
	private TextView errorMessageView;
	private TextView forgotPasswordLabel;

	/**
	 * Its auto-complete options are the device account names that match regex_username.
	 */
	AutoCompleteFloatLabelTextField userTextField;
	private FloatLabelTextField passTextField;
	OnLoginListener mListener;

	/**
	 * Created in onCreateView and registered only between onResume and onPause.
	 */
	private KeyboardUtil keyboardUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);

		loginButton = new AccessibilityStatefulBehavior(view.findViewById(R.id.btn_login), getString(R.string.heading_sign_in),
				getString(R.string.profile_accessibility_save_button_no_changes), getString(R.string.empty_string));
		errorMessageView = (TextView) view.findViewById(R.id.txt_error_message);
		forgotPasswordLabel = (TextView) view.findViewById(R.id.lbl_forgot_password);

		userTextField = (AutoCompleteFloatLabelTextField) view.findViewById(R.id.txt_username);
		passTextField = (FloatLabelTextField) view.findViewById(R.id.txt_password);

        userTextField.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		// The EmptyValidator is the only validator either field gets here.
		userTextField.addValidator(new EmptyValidator());
		passTextField.addValidator(new EmptyValidator());

		passTextField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Either the Enter key or the IME done action counts; returning isDone consumes
				// only those actions and leaves the others to default handling.
				boolean isDone = ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE);
				if (isDone) {
					// Login starts only when both fields validate; otherwise only the password
					// field is flagged as invalid here.
					if (passTextField.validate() && userTextField.validate()) {
						loginClicked();
					} else if (!passTextField.validate()) {
						passTextField.showNotValid(true);
					}
				}
				return isDone;
			}
		});

		passTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginClicked();
			}
		});

		// Each field gets its own watcher instance, and each watcher re-validates both fields
		// whenever either one changes.
		userTextField.getEditText().addTextChangedListener(getInputTextWatcher());
		passTextField.getEditText().addTextChangedListener(getInputTextWatcher());

		passTextField.setClearButtonEnable(true);

		forgotPasswordLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current email text, possibly empty, is passed on to the forgot-password
				// flow.
				mListener.onForgotPasswordClicked(userTextField.getText());
			}
		});

		ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(getContext());
		contentDescriptionBuilder.append(R.string.forgot_pass);
		contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_button_suffix);
		forgotPasswordLabel.setContentDescription(contentDescriptionBuilder.toString());
		
		DisneyCheckBox chkShowPassword = (DisneyCheckBox)view.findViewById(R.id.chk_box_show_password);
		chkShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				// The masked type is restored first and replaced only when checked; the cursor is
				// then moved to the end because changing the input type can reset it.
				passTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				if (isChecked) {
					passTextField.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				passTextField.getEditText().setSelection(passTextField.getEditText().length());
			}
		});
		
		// Prefill order: a stored email wins, and with no stored email a single matching device
		// account is used. For example, with no stored email and two matching accounts, the field
		// stays blank and both accounts appear only as auto-complete options.
		String loginValue = authenticationManager.getUserEmail();
		List<String> accountsList = new ArrayList<String>(getPotentialEmailSet());
		// getArguments() is dereferenced without a check, so the fragment has to be created
		// through newInstance.
		boolean disableEmailField = getArguments().getBoolean(PROPERTY_DISABLE_EMAIL_FIELD, false);
		
		if(accountsList.size() == 1 && Strings.isNullOrEmpty(loginValue)){
			userTextField.getEditText().setText(accountsList.get(0));
		}else if(!Strings.isNullOrEmpty(loginValue)) {
			userTextField.getEditText().setText(loginValue);
			
			// The email field is locked only when a stored email exists and the argument flag is
			// true.
			if(disableEmailField){
				disableEmailField();
			}
		}else if (!Strings.isNullOrEmpty(loginValue) && authenticationManager.isUserAuthenticated()) {
			disableEmailField();
		}
		
		userTextField.setAutoCompleteOptions(accountsList);
		
		keyboardUtil = new KeyboardUtil(getActivity(), new KeyboardUtil.OnKeyboardVisibilityChangedListener() {
			@Override
			public void onKeyboardVisibilityChanged(boolean visible) {
				// When the keyboard hides, the focused view gives up focus.
				if (!visible && getActivity() != null && getActivity().getCurrentFocus() != null) {
					getActivity().getCurrentFocus().clearFocus();
				}
			}
		});

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


		accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_sign_in_screen_name));
	}

	@Override
	public void onResume() {
		super.onResume();
		keyboardUtil.register();
	}

	@Override
	public void onPause() {
		super.onPause();
		keyboardUtil.unregister();
	}

	@Override
	protected final int getHeaderTitle() {
		return R.string.screen_title_sign_in;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	protected final void loginClicked() {
		// Clears any earlier error before the new attempt.
		errorMessageView.setVisibility(View.GONE);
		analyticsHelper.trackAction("SignIn", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
		showProgress();
		// Inputs stay disabled during the request so the credentials cannot change; onLoginEvent
		// re-enables them.
		setUIEnabled(false);
		profileManager.loginUser(userTextField.getText(), passTextField.getText());
	}

	@Subscribe
	public final void onLoginEvent(ProfileManager.LoginDataEvent event) {
		// Progress is hidden and the UI re-enabled before either branch runs.
		hideProgress();
		setUIEnabled(true);
		if (event.isSuccess()) {
			analyticsHelper.trackAction("SignInComplete",
					Maps.immutableEntry("login.count", "1"),
					Maps.immutableEntry("login.type", "Manual"));
			// The listener receives the password before the field is cleared at the end of this
			// method.
			mListener.onLoginRequisitesMissing(event.loginRequisites, passTextField.getText());

			SharedPreferenceUtility.putBoolean(getActivity(), "first_login_value_key", false);
			SharedPreferenceUtility.putString(getActivity(), "RESET_PASSWORD_SELECTED_EMAIL", "");
		} else {
			// Failure flags are checked in order (locked, gated age band, security locked), and
			// only the first true one is reported; with none set, a cancelable error banner
			// appears.
			if (event.accountLocked) {
				mListener.onAccountLocked(userTextField.getText());
			} else if (event.gatedAgeBand) {
				mListener.onUserUnderMinAgeLogin();
			} else if(event.accountSecurityLocked){
				mListener.onAccountSecurityLocked(userTextField.getText());
			} else {
				Banner.Builder bannerBuilder = Banner.from(getString(R.string.error_sign_in), "ERROR_SIGN_IN", getActivity());
				bannerBuilder.bannerType = Banner.BannerType.ERROR;
				bannerBuilder.withNetworkError = true;
				bannerBuilder.hierarchy = Banner.Hierarchy.VALIDATION_ALERT;
				bannerBuilder.isCancelable = true;
				bannerBuilder.show();
			}

			// After every failure the email field is locked, so a retry changes only the password.
			disableEmailField();
		}
		// The password field is emptied after every outcome.
		passTextField.setText("");
	}

	private void setUIEnabled(boolean enable) {
		userTextField.setEnabled(enable);
		passTextField.setEnabled(enable);
		loginButton.setEnabled(enable);
		forgotPasswordLabel.setEnabled(enable);
	}

	/**
	 * disables email fields and, unless a screen reader is on, sets focus to password field.  Disables clear button.
	 */
	private void disableEmailField() {
		userTextField.setEnabled(false);
		userTextField.setClearButtonEnable(false);
		userTextField.getEditText().setTextColor(getResources().getColor(R.color.text_gray));
		AccessibilityUtil accessibilityUtil = AccessibilityUtil.getInstance(getContext());
		// Focus moves to the password field only when the screen-reader check is off, so the
		// reader's focus is not moved.
		if (!accessibilityUtil.isVoiceOverEnabled()) {
			passTextField.getEditText().requestFocus();
		}
	}

	private TextWatcher getInputTextWatcher() {
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Builds the disabled-state description: the password error comes first, then the
				// email error, each after the alert prefix and only for a field that fails.
				ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(getContext());
				boolean passwordValid = passTextField.validate();
				boolean emailValid = userTextField.validate();
				if(!passwordValid) {
					contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_alert_prefix);
					contentDescriptionBuilder.append(passTextField.getErrorMessage());
				}
				if(!emailValid) {
					contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_alert_prefix);
					contentDescriptionBuilder.append(userTextField.getErrorMessage());
				}
				loginButton.setEnabled(passwordValid && emailValid, contentDescriptionBuilder.toString());
			}
		};
	}

	/**
	 * The LinkedHashSet drops duplicate names and keeps AccountManager's order; the set is empty
	 * when the fragment is not attached to an activity.
	 */
	private Set<String> getPotentialEmailSet() {
		final Set<String> emails = new LinkedHashSet<String>();
		if (getActivity() != null) {
			Account[] accounts = AccountManager.get(getActivity()).getAccounts();
			if (accounts != null && accounts.length > 0) {
				for (Account account : accounts) {
					// String.matches requires the whole account name to match the pattern.
					if (account.name.matches(getString(R.string.regex_username))) {
						emails.add(account.name);
					}
				}
			}
		}
		return emails;
	}

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * The disable flag is stored under PROPERTY_DISABLE_EMAIL_FIELD and read back in onCreateView.
     */
    public static LoginFragment newInstance(boolean disableEmailField) {
        LoginFragment fragment = new LoginFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(PROPERTY_DISABLE_EMAIL_FIELD, disableEmailField);
        fragment.setArguments(bundle);
        return fragment;
    }


	private static final String PROPERTY_DISABLE_EMAIL_FIELD = "com.evtetec.wdpro.profile_ui.ui.fragments.LoginFragment.disableEmailField";
}
