/*
 * Collects the account's login value and starts one of two recovery requests through the profile
 * manager. The result goes to the host activity through OnForgotPasswordListener. The send button
 * issues the same reset request for either kind of login value; a value without "@" counts as a
 * mobile number and also needs the birth date stored by the date picker. The questions button
 * fetches the account's chosen security questions. Each request shows progress, and its bus event
 * hides it and either calls the listener or shows an error banner; the locked-account argument
 * only changes the description text.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * First screen of password recovery: the guest gives the email or mobile number of the account
 * and picks a way to recover it. An email gets a reset link, a mobile number gets a PIN by SMS
 * (both need the birth date), and the security questions lead to the questions screen.
 */
public final class ForgotPasswordFragment extends ProfileBaseFragment {

    /**
     * Listener for the chosen recovery path
     */
    public interface OnForgotPasswordListener {
        /**
         * Receives the trimmed login value and the fetched list, which holds at least two
         * questions.
         */
        void onResetViaQuestions(String eid, List<SecurityQuestion> securityQuestions);

        /**
         * Called after a successful reset request for a mobile number, with the birth date the
         * guest picked.
         */
        void onResetViaMobilePhone(String eid, Date dob);

        void onResetViaEmail();
    }

    /**
     * Both argument keys carry the full class name so they stay apart from other keys in the same
     * bundle.
     */
    private static final String LOGIN_VALUE_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment.loginValue";
    private static final String LOCKED_ACCOUNT_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment.lockedAccount";

    private FloatLabelTextField loginValueField;
    private DatePickerTextField birthdayField;
    /**
     * Null until the guest picks a date; only the date picker listener sets it.
     */
    private Calendar birthday;
    private OnForgotPasswordListener listener;

    public static ForgotPasswordFragment newInstance(String loginValue) {
        return create(loginValue, false);
    }

    /**
     * The same screen, telling the guest that the account is locked until the password is reset.
     */
    public static ForgotPasswordFragment newInstanceForLockedAccount(String loginValue) {
        return create(loginValue, true);
    }

    /**
     * Both factories pass through here, so every instance has both arguments that onCreateView
     * reads.
     */
    private static ForgotPasswordFragment create(String loginValue, boolean lockedAccount) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(LOGIN_VALUE_KEY, loginValue);
        args.putBoolean(LOCKED_ACCOUNT_KEY, lockedAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        ((TextView) view.findViewById(R.id.txt_forgot_description)).setText(getArguments().getBoolean(LOCKED_ACCOUNT_KEY)
                ? R.string.forgot_locked_description : R.string.forgot_description);

        loginValueField = (FloatLabelTextField) view.findViewById(R.id.txt_username);
        loginValueField.addValidator(new EmptyValidator());
        // The argument is applied only on first creation, not again when the fragment is
        // recreated.
        if (savedInstanceState == null) {
            loginValueField.setText(getArguments().getString(LOGIN_VALUE_KEY));
        }

        birthdayField = (DatePickerTextField) view.findViewById(R.id.txt_birthday);
        // The field only displays the picked date in this format; the requests use the Calendar
        // kept in birthday.
        birthdayField.setFormat(getString(R.string.preferred_service_date_format));
        birthdayField.addOnSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                // Noon, so that no time zone moves the date to another day.
                birthday = Calendar.getInstance();
                birthday.set(year, monthOfYear, dayOfMonth, 12, 0, 0);
            }
        });

        view.findViewById(R.id.btn_send_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid login value is reported first; the birth date is demanded only when
                // the value has no "@".
                if (!loginValueField.validate()) {
                    loginValueField.showNotValid(true);
                } else if (isMobile() && birthday == null) {
                    birthdayField.showOneTimeError(getString(R.string.forgot_birthday_required));
                } else {
                    showProgress();
                    String language = Locale.getDefault().getLanguage();
                    // Email and mobile values both go to resetPasswordViaEmail. The birth date is
                    // sent when one was picked and null otherwise, and the device language fills
                    // both language parameters.
                    profileManager.resetPasswordViaEmail(getLoginValue(), birthday != null ? birthday.getTime() : null,
                            language, language);
                }
            }
        });

        view.findViewById(R.id.btn_answer_questions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginValueField.validate()) {
                    loginValueField.showNotValid(true);
                } else {
                    showProgress();
                    // Needs only the login value; the answer arrives as a
                    // FetchSecurityQuestionsEvent.
                    profileManager.fetchSelectedSecurityQuestions(getLoginValue());
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener; a failed cast is rethrown with a message
        // naming the activity.
        try {
            listener = (OnForgotPasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnForgotPasswordListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        listener = null;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.forgot_pass;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/forgotpassword";
    }

    private String getLoginValue() {
        // Trimmed, so " 5551234 " and "5551234" are the same value both in the requests and in
        // isMobile.
        return loginValueField.getText().trim();
    }

    /**
     * A login value without "@" is a mobile number, as the service reads it.
     */
    private boolean isMobile() {
        return !getLoginValue().contains("@");
    }

    @Subscribe
    public void onResetPasswordEvent(ProfileManager.ResetPasswordEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            // The path is chosen from the field's text when the event arrives. A mobile number
            // moves on to the PIN screen with the picked date; an email shows a toast naming it.
            if (isMobile()) {
                listener.onResetViaMobilePhone(getLoginValue(), birthday.getTime());
            } else {
                Toast.makeText(getActivity(), getString(R.string.forgot_email_sent, getLoginValue()), Toast.LENGTH_LONG).show();
                listener.onResetViaEmail();
            }
        } else if (event.wrongUserCredentials) {
            showError(R.string.forgot_details_do_not_match);
        } else if (event.invalidEmail) {
            showError(R.string.forgot_unknown_login_value);
        } else {
            showError(R.string.banner_service_fail_retry);
        }
    }

    @Subscribe
    public void onFetchSecurityQuestionsEvent(ProfileManager.FetchSecurityQuestionsEvent event) {
        hideProgress();
        // A failed call, a null payload and fewer than two questions all end in the same error
        // banner.
        if (event.isSuccess() && event.payload != null && event.payload.size() >= 2) {
            listener.onResetViaQuestions(getLoginValue(), event.payload);
        } else {
            showError(R.string.forgot_questions_unavailable);
        }
    }

    private void showError(int messageId) {
        // Every error on this screen uses this one tag, as a dismissible error banner with
        // withNetworkError set.
        Banner.Builder builder = Banner.from(getString(messageId), "FORGOT_PASSWORD_ERROR", getActivity());
        builder.bannerType = Banner.BannerType.ERROR;
        builder.withNetworkError = true;
        builder.isCancelable = true;
        builder.show();
    }
}
