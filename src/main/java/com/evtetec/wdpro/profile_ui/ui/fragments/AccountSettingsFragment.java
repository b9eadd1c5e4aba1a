/*
 * Builds the account form in onCreateView and routes every text change and answer change to
 * checkEnableButton, which also serves as the Save check. onResume keeps asking ProfileManager for
 * the question list until onFetchQuestions has rendered it once for the current view.
 * populatePersonalInformation fills the email from the profile held by
 * ProfileBaseAuthenticatedFragment. Save sends null for each part not changed.
 * onUpdateAccountSettings turns the failure flags into a single field error or a banner, checked
 * in a fixed order, then re-evaluates Save.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.SecurityQuestionsFormView;
import com.evtetec.wdpro.profile_ui.utils.FloatLabelCleanerDelegate;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

/**
 * Edits what the guest signs in with: the email, the password (the current one is asked for) and
 * the two security questions. Only the parts the user changed are sent, in one
 * ProfileManager.updateAccountSettings call.
 */
public final class AccountSettingsFragment extends ProfileBaseAuthenticatedFragment {

    /**
     * These fields are assigned in onCreateView and replaced each time a new view is built.
     */
    private FloatLabelTextField emailText;
    private FloatLabelTextField oldPasswordField;
    private FloatLabelTextField newPasswordField;
    private FloatLabelTextField confirmPasswordField;
    private SecurityQuestionsFormView securityQuestionsForm;
    /**
     * The question form inflates its content on each render, so it is rendered once per view.
     */
    private boolean questionsRendered;

    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on each activity creation, so the screen name is announced again after re-creation.
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_account_settings_screen_name));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);
        // One watcher is shared by the four text fields. Only afterTextChanged acts, re-checking
        // Save after every edit.
        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableButton();
            }
        };

        emailText = (FloatLabelTextField) view.findViewById(R.id.txt_username);
        // The regex and the length cap come from resources. The field's valid flag is read later
        // by checkEnableButton.
        emailText.addValidator(new RegExpValidator(getString(R.string.regex_username)));
        emailText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_email_length)));
        emailText.getEditText().addTextChangedListener(changeWatcher);

        oldPasswordField = (FloatLabelTextField) view.findViewById(R.id.old_password);
        newPasswordField = (FloatLabelTextField) view.findViewById(R.id.new_password);
        confirmPasswordField = (FloatLabelTextField) view.findViewById(R.id.confirm_password);
        // The password is optional here: empty fields mean it stays as it is.
        for (FloatLabelTextField field : new FloatLabelTextField[] {oldPasswordField, newPasswordField, confirmPasswordField}) {
            field.setEmptyAllowed(true);
            field.getEditText().addTextChangedListener(changeWatcher);
        }

        securityQuestionsForm = (SecurityQuestionsFormView) view.findViewById(R.id.questions_section);
        // Answer edits re-check Save, just as text edits do.
        securityQuestionsForm.setSecurityQuestionsListener(new SecurityQuestionsFormView.SecurityQuestionsListener() {
            @Override
            public void onAnswerChanged() {
                checkEnableButton();
            }
        });
        // A new view has an empty form, so the questions are marked unrendered and the next
        // onResume fetches them again.
        questionsRendered = false;

        // check() reuses checkEnableButton, so the test run on Save is the same one that enables
        // the button.
        setUpSave(view, "EditAccountSettings_Save", new Save() {
            @Override
            public boolean check() {
                return checkEnableButton();
            }

            @Override
            public void send() {
                boolean passwordChanged = isPasswordChanged();
                profileManager.updateAccountSettings(authenticationManager.getUserSwid(), profile,
                        isEmailChanged() ? emailText.getText().trim() : null,
                        passwordChanged ? oldPasswordField.getText() : null,
                        passwordChanged ? newPasswordField.getText() : null,
                        securityQuestionsForm.isEmpty() ? null : securityQuestionsForm.getSecurityAnswers());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!questionsRendered) {
            // The list arrives later on the bus and is handled in onFetchQuestions.
            profileManager.fetchSecurityQuestionsList();
        }
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.profile_account_settings;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/accountsettings";
    }

    @Override
    public void populatePersonalInformation() {
        // A null email is shown as "", so isEmailChanged compares the same two strings and reports
        // no change.
        emailText.setText(Strings.nullToEmpty(profile.getEmail()));
        registerViewsToClean();
        checkEnableButton();
    }

    @Override
    void registerViewsToClean() {
        // Only the four text fields are registered for cleaning. The question form is not.
        ViewCleanerUtil.ViewCleaner<AbstractFloatLabelTextField> floatLabelCleaner =
                new ViewCleanerUtil.ViewCleaner<>(new FloatLabelCleanerDelegate());
        floatLabelCleaner.addViewToClean(emailText)
                .addViewToClean(oldPasswordField)
                .addViewToClean(newPasswordField)
                .addViewToClean(confirmPasswordField);
        viewCleanerUtil.addViewCleaner(floatLabelCleaner);
    }

    private boolean isEmailChanged() {
        return !Strings.nullToEmpty(profile.getEmail()).equals(emailText.getText().trim());
    }

    private boolean isPasswordChanged() {
        // Only the new password marks a change. Typing just the current or the confirm field does
        // not count, so those alone leave Save disabled.
        return !Strings.isNullOrEmpty(newPasswordField.getText());
    }

    /**
     * Enables Save when something differs from the profile and every part that changed is
     * complete: a valid email, the current password with a valid and confirmed new one, two
     * questions with valid answers.
     */
    private boolean checkEnableButton() {
        boolean enable = false;
        // Until a profile has arrived, Save stays disabled.
        if (profile != null) {
            boolean emailChanged = isEmailChanged();
            boolean passwordChanged = isPasswordChanged();
            // Questions count only after rendering, since before that the form has no questions to
            // answer.
            boolean questionsChanged = questionsRendered && !securityQuestionsForm.isEmpty();
            // Each changed part must be valid. For example, a changed but invalid email makes
            // valid false even when the password part is fine.
            boolean valid = (!emailChanged || emailText.valid)
                    && (!passwordChanged || (!Strings.isNullOrEmpty(oldPasswordField.getText())
                            && newPasswordField.valid && newPasswordField.getText().equals(confirmPasswordField.getText())))
                    && (!questionsChanged || securityQuestionsForm.isValid());
            // At least one part must differ. A form identical to the profile keeps Save disabled
            // even though it is valid.
            enable = (emailChanged || passwordChanged || questionsChanged) && valid;
        }
        saveButton.setEnabled(enable);
        return enable;
    }

    @Subscribe
    public void onFetchProfile(final ProfileManager.ProfileDataEvent profileEvent) {
        // Handling is left to the base fragment's processFetchProfileResponse.
        processFetchProfileResponse(profileEvent);
    }

    @Subscribe
    public void onFetchQuestions(final ProfileManager.SecurityQuestionsEvent event) {
        // Without the approved questions the form stays empty, and the email and password can
        // still be changed.
        if (event.isSuccess() && !questionsRendered && getView() != null) {
            // The flag is set before rendering, so a repeated event does not inflate the questions
            // again. An event that arrives with no view is dropped, and the flag stays false for
            // the next onResume.
            questionsRendered = true;
            securityQuestionsForm.renderQuestions(event.payload, null);
            // Empty answers count as valid, so untouched questions do not block saving the email
            // or password.
            securityQuestionsForm.setAnswersEmptyValid(true);
        }
    }

    @Subscribe
    public void onUpdateAccountSettings(final ProfileManager.UpdateAccountSettingsEvent event) {
        // A true result from the base class's saved() ends handling here. Otherwise the event is
        // treated as a failure below.
        if (saved(event)) {
            return;
        }
        // Computed before the branches because it drives both the new-password field error and the
        // banner message.
        int passwordError = ResetPasswordFragment.passwordErrorMessage(event);
        // Checked in order: same answers, email in use, wrong current password, then a password
        // rule error. When invalidValueFilthy is set, a non-zero password error goes to the banner
        // instead of the field.
        if (event.sameAnswers) {
            securityQuestionsForm.showSameAnswersError();
        } else if (event.emailAlreadyUsed) {
            emailText.showOneTimeError(getString(R.string.reg_email_already_exists));
        } else if (event.invalidOldPassword) {
            oldPasswordField.showOneTimeError(getString(R.string.profile_wrong_current_password));
        } else if (passwordError != 0 && !event.invalidValueFilthy) {
            newPasswordField.showOneTimeError(getString(passwordError));
        } else {
            errorBanner(passwordError != 0 ? passwordError : R.string.profile_update_failed,
                    "ERROR_ACCOUNT_SETTINGS_UPDATE").show();
        }
        // Save is re-evaluated after the error is shown.
        checkEnableButton();
    }
}
