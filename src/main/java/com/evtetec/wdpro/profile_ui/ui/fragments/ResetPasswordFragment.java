/*
 * Sets a new password after the guest has shown ownership of the account, either with two security
 * answers or with a PIN verified by SMS. The two factories differ only in what they put in the
 * arguments, and resetPassword picks the request by whether a PIN key is present. Once both
 * password fields validate, one request goes to the profile manager. Its ResetPasswordEvent either
 * notifies the host activity or shows an error. passwordErrorMessage maps the password-rule flags
 * of a refused save to a message, and UpdatePasswordFragment uses it too.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.ContentAwareTextField;
import com.squareup.otto.Subscribe;

import java.util.Locale;

/**
 * Last screen of password recovery: the guest chooses the new password, which is set with the
 * answers to the security questions, or with the PIN verified by SMS.
 */
public final class ResetPasswordFragment extends ProfileBaseFragment {

    /**
     * Listener for a password set
     */
    public interface OnResetPasswordListener {
        /**
         * Called only after a successful reset event.
         */
        void passwordReset();
    }

    /**
     * The eid key is set by both factories; the answer keys and the PIN key never appear together.
     */
    private static final String EID_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment.eid";
    private static final String ANSWER_ONE_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment.answerOne";
    private static final String ANSWER_TWO_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment.answerTwo";
    private static final String PIN_CODE_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment.pinCode";

    private ContentAwareTextField newPasswordField;
    private ContentAwareTextField confirmPasswordField;
    private OnResetPasswordListener listener;

    /**
     * @param eid the login value whose questions were answered
     */
    public static ResetPasswordFragment newInstance(String eid, SecurityAnswers.SecurityAnswer answer1,
            SecurityAnswers.SecurityAnswer answer2) {
        // No PIN key is stored, and that absence is what later selects the security-answer
        // request.
        Bundle args = new Bundle();
        args.putString(EID_KEY, eid);
        args.putSerializable(ANSWER_ONE_KEY, answer1);
        args.putSerializable(ANSWER_TWO_KEY, answer2);
        return create(args);
    }

    /**
     * @param eid the swid of the guest whose PIN was verified
     * @param sterTocken the verified PIN
     */
    public static ResetPasswordFragment newInstanceForSHDR(String eid, String sterTocken) {
        Bundle args = new Bundle();
        args.putString(EID_KEY, eid);
        // The presence of this key alone selects the PIN request in resetPassword.
        args.putString(PIN_CODE_KEY, sterTocken);
        return create(args);
    }

    private static ResetPasswordFragment create(Bundle args) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        newPasswordField = (ContentAwareTextField) view.findViewById(R.id.new_password);
        confirmPasswordField = (ContentAwareTextField) view.findViewById(R.id.confirm_password);
        view.findViewById(R.id.btn_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, and only the first failing one shows its error;
                // nothing is sent until both pass.
                if (!newPasswordField.validate()) {
                    newPasswordField.showNotValid(true);
                } else if (!confirmPasswordField.validate()) {
                    confirmPasswordField.showNotValid(true);
                } else {
                    showProgress();
                    // The new password goes out exactly as typed, without trimming.
                    resetPassword(newPasswordField.getText());
                }
            }
        });
        return view;
    }

    private void resetPassword(String newPassword) {
        Bundle args = getArguments();
        String eid = args.getString(EID_KEY);
        // A key test rather than a null test, so even a null PIN stored by newInstanceForSHDR
        // selects the PIN request.
        if (args.containsKey(PIN_CODE_KEY)) {
            String language = Locale.getDefault().getLanguage();
            // PIN request: the PIN, the new password and the eid, with the device language in both
            // language parameters.
            profileManager.resetPassword(args.getString(PIN_CODE_KEY), newPassword, eid, language, language);
        } else {
            // Answer request: both answers deserialized from the arguments, then the eid and the
            // new password.
            profileManager.resetPassword((SecurityAnswers.SecurityAnswer) args.getSerializable(ANSWER_ONE_KEY),
                    (SecurityAnswers.SecurityAnswer) args.getSerializable(ANSWER_TWO_KEY), eid, newPassword);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener, or the cast failure is rethrown naming the
            // activity.
            listener = (OnResetPasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnResetPasswordListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no reference to the detached activity is kept.
        listener = null;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.forgot_change_password_title;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/forgotpassword/changepassword";
    }

    @Subscribe
    public void onResetPasswordEvent(ProfileManager.ResetPasswordEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            listener.passwordReset();
        } else if (event.wrongSecurityQuestionAnswer) {
            showError(R.string.forgot_answers_do_not_match);
        } else if (event.isPinCodeExpired) {
            showError(R.string.forgot_pin_invalid);
        } else {
            int message = passwordErrorMessage(event);
            if (message != 0) {
                newPasswordField.showOneTimeError(getString(message));
            } else {
                showError(R.string.banner_service_fail_retry);
            }
        }
    }

    private void showError(int messageId) {
        // One tag for every error here, as a dismissible error banner with withNetworkError set.
        Banner.Builder builder = Banner.from(getString(messageId), "RESET_PASSWORD_ERROR", getActivity());
        builder.bannerType = Banner.BannerType.ERROR;
        builder.withNetworkError = true;
        builder.isCancelable = true;
        builder.show();
    }

    /**
     * The message for the rule a refused password broke, or 0 when it was refused for another
     * reason.
     */
    static int passwordErrorMessage(ProfileManager.SavePasswordEvent event) {
        // The first matching flag wins, so a password flagged as both too common and the wrong
        // size shows only the too-common message. Personal information and sameness with another
        // field share a message.
        if (event.invalidPasswordUsingProfileInformation || event.sameAsOtherField) {
            return R.string.banner_invalid_password_have_personal_info;
        } else if (event.invalidPasswordPasswordMissingExpectedChars) {
            return R.string.banner_invalid_password_missing_expected_chars;
        } else if (event.invalidPasswordTooCommon) {
            return R.string.banner_invalid_password_too_common;
        } else if (event.invalidPasswordLikePhoneNumber) {
            return R.string.banner_invalid_password_is_like_phone_number;
        } else if (event.invalidPasswordSize) {
            return R.string.banner_invalid_password_size;
        } else if (event.invalidValueFilthy) {
            return R.string.banner_invalid_value_filthy;
        }
        // Callers treat 0 as "no rule broken" and fall back to a generic banner.
        return 0;
    }
}
