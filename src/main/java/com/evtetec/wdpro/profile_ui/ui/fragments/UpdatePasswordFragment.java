/*
 * Replaces the password the guest just signed in with, using the swid from the sign-in requisites
 * and the old password from the arguments. Once both password fields validate, updatePassword is
 * called. Its UpdatePasswordEvent either hands the same requisites to the host activity, or shows
 * the broken password rule on the field, with a retry banner when no rule is flagged.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.ContentAwareTextField;
import com.squareup.otto.Subscribe;

/**
 * Password upgrade after a sign-in whose password no longer meets the rules: the guest chooses a
 * new one, which replaces the password just used to sign in.
 */
public final class UpdatePasswordFragment extends ProfileBaseFragment {

    /**
     * Listener for an upgraded password
     */
    public interface OnUpdatePasswordListener {
        void onPasswordUpdateSuccessful(LoginRequisites loginRequisites);
    }

    /**
     * The requisites travel as a Serializable; the old password is a plain string argument.
     */
    private static final String REQUISITES_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.UpdatePasswordFragment.requisites";
    private static final String OLD_PASSWORD_KEY = "com.evtetec.wdpro.profile_ui.ui.fragments.UpdatePasswordFragment.oldPassword";

    private LoginRequisites requisites;
    private ContentAwareTextField newPasswordField;
    private ContentAwareTextField confirmPasswordField;
    private OnUpdatePasswordListener listener;

    public static UpdatePasswordFragment newInstance(LoginRequisites requisites, String oldPassword) {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(REQUISITES_KEY, requisites);
        args.putString(OLD_PASSWORD_KEY, oldPassword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so the request and the success callback share the same requisites object.
        requisites = (LoginRequisites) getArguments().getSerializable(REQUISITES_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_password, container, false);
        newPasswordField = (ContentAwareTextField) view.findViewById(R.id.new_password);
        confirmPasswordField = (ContentAwareTextField) view.findViewById(R.id.confirm_password);
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field shows its error; the request goes out only when
                // both pass.
                if (!newPasswordField.validate()) {
                    newPasswordField.showNotValid(true);
                } else if (!confirmPasswordField.validate()) {
                    confirmPasswordField.showNotValid(true);
                } else {
                    showProgress();
                    // The old password is read from the arguments at click time, and the new one
                    // is sent untrimmed.
                    profileManager.updatePassword(requisites.getSwid(), getArguments().getString(OLD_PASSWORD_KEY),
                            newPasswordField.getText());
                }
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
            listener = (OnUpdatePasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnUpdatePasswordListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        listener = null;
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.update_password_title;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/passwordupgrade";
    }

    @Subscribe
    public void onUpdatePasswordEvent(ProfileManager.UpdatePasswordEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            // On success the requisites read in onCreate are passed on unchanged.
            listener.onPasswordUpdateSuccessful(requisites);
        } else {
            // Shares ResetPasswordFragment's mapping, so both screens show the same message for
            // the same broken rule; 0 means no rule flag was set.
            int message = ResetPasswordFragment.passwordErrorMessage(event);
            if (message != 0) {
                newPasswordField.showOneTimeError(getString(message));
            } else {
                // Any other failure shows a dismissible error banner tagged
                // "UPDATE_PASSWORD_ERROR" with withNetworkError set.
                Banner.Builder builder = Banner.from(getString(R.string.banner_service_fail_retry), "UPDATE_PASSWORD_ERROR",
                        getActivity());
                builder.bannerType = Banner.BannerType.ERROR;
                builder.withNetworkError = true;
                builder.isCancelable = true;
                builder.show();
            }
        }
    }
}
