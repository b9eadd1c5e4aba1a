/*
 * Verifies the PIN sent by SMS to a mobile number and, once it is verified, hands the account's
 * swid and the PIN to the host activity. The mobile number and birth date come from the arguments
 * in onCreate. They serve both the verification and the request for a new PIN, which repeats the
 * reset request the first screen sent. Each request shows progress, and its bus event hides it and
 * either calls the listener or shows a banner.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.Locale;

/**
 * Password recovery by SMS: the guest types the PIN texted to the mobile number; a verified PIN
 * leads to the new password screen, and a new PIN can be asked for.
 */
public final class ForgotPasswordPinCodeFragment extends ProfileBaseFragment {

    /**
     * Listener for a verified PIN
     */
    public interface OnResetPasswordViaPinCodeListener {
        /**
         * @param eid the guest's swid, without braces
         * @param sterTocken the verified PIN, which authorises the password change
         */
        void onResetPassword(String eid, String sterTocken);
    }

    /**
     * Argument keys are prefixed with the class name; the birth date travels as a Serializable
     * Date.
     */
    private static final String MOBILE_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordPinCodeFragment.mobile";
    private static final String BIRTHDAY_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordPinCodeFragment.birthday";

    private String mobile;
    private Date birthday;
    private FloatLabelTextField pinCodeField;
    private OnResetPasswordViaPinCodeListener listener;

    public static ForgotPasswordPinCodeFragment newInstance(String mobile, Date birthday) {
        ForgotPasswordPinCodeFragment fragment = new ForgotPasswordPinCodeFragment();
        Bundle args = new Bundle();
        args.putString(MOBILE_KEY, mobile);
        args.putSerializable(BIRTHDAY_KEY, birthday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = getArguments().getString(MOBILE_KEY);
        // Read once here, so verification and resend both use the values the fragment was created
        // with.
        birthday = (Date) getArguments().getSerializable(BIRTHDAY_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password_pin_code, container, false);
        ((TextView) view.findViewById(R.id.txt_pin_description)).setText(getString(R.string.forgot_pin_description, mobile));

        pinCodeField = (FloatLabelTextField) view.findViewById(R.id.txt_pin_code);
        pinCodeField.addValidator(new EmptyValidator());

        view.findViewById(R.id.btn_verify_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PIN is never sent; the field shows its error instead.
                if (pinCodeField.validate()) {
                    showProgress();
                    // Sends the trimmed PIN with the number and birth date; the result arrives as
                    // a VerifyCodeEvent.
                    profileManager.verifyCode(mobile, pinCodeField.getText().trim(), birthday);
                } else {
                    pinCodeField.showNotValid(true);
                }
            }
        });

        view.findViewById(R.id.btn_resend_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                String language = Locale.getDefault().getLanguage();
                // The same request as the first screen's send button; its answer is handled by
                // onResetPasswordEvent below.
                profileManager.resetPasswordViaEmail(mobile, birthday, language, language);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener, or the cast failure is rethrown naming the
            // activity.
            listener = (OnResetPasswordViaPinCodeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnResetPasswordViaPinCodeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to the detached activity remains.
        listener = null;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.heading_enter_code;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/forgotpassword/pincode";
    }

    @Subscribe
    public void onVerifyCodeEvent(ProfileManager.VerifyCodeEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            // Braces around the swid are removed, so "{ABC-123}" becomes "ABC-123".
            String swid = event.payload.getSwid().replace("{", "").replace("}", "");
            // The PIN passed on is the field's trimmed text at the time the event arrives.
            listener.onResetPassword(swid, pinCodeField.getText().trim());
        } else {
            // An expired PIN shows the invalid-PIN message; any other failure shows the retry
            // message.
            showBanner(event.pinCodeExpired ? R.string.forgot_pin_invalid : R.string.banner_service_fail_retry, true);
        }
    }

    /**
     * The answer to a request for a new PIN.
     */
    @Subscribe
    public void onResetPasswordEvent(ProfileManager.ResetPasswordEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            // The old PIN is cleared once a new one has been sent.
            pinCodeField.setText("");
            showBanner(R.string.forgot_pin_sent, false);
        } else {
            showBanner(R.string.banner_service_fail_retry, true);
        }
    }

    /**
     * Errors get the error type with withNetworkError set, other messages the positive-alert
     * hierarchy; both share the tag "PIN_CODE" and can be dismissed.
     */
    private void showBanner(int messageId, boolean error) {
        Banner.Builder builder = Banner.from(getString(messageId), "PIN_CODE", getActivity());
        if (error) {
            builder.bannerType = Banner.BannerType.ERROR;
            builder.withNetworkError = true;
        } else {
            builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
        }
        builder.isCancelable = true;
        builder.show();
    }
}
