/*
 * Password form whose inflated layout holds old, new and confirm fields plus an instructions
 * label; the passwordType value decides which are shown and validated. LOGIN shows only the
 * old-password field. CREATE hides the old field, gives the new field a no-spaces check, a format
 * check and a length cap, and makes the confirm field match the new one; UPDATE does the same but
 * keeps the old field visible. The validators are built before init because init attaches them.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.validation.FieldMatchValidator;
import com.evtetec.wdpro.support.input.ContentAwareTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;

public class PasswordFormView extends LinearLayout {

    protected ContentAwareTextField oldPasswordField;
    protected ContentAwareTextField newPasswordField;
    protected ContentAwareTextField confirmPasswordField;
    protected TextView passwordInstructions;

    private RegExpValidator passwordValidator;
    private RegExpValidator spaceValidator;

    public enum PasswordType {
        LOGIN, UPDATE, CREATE
    }

    /**
     * Default used when no attributes are given; the context-only constructor never reads
     * attributes, so it always builds the LOGIN form.
     */
    private PasswordType passwordType = PasswordType.LOGIN;

    public PasswordFormView(Context context) {
        super(context);
        // Must run before init, which adds these validators to the fields.
        setValidators(context);
        init();
    }

    public PasswordFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(attrs);
        setValidators(context);
        init();
    }

    public PasswordFormView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        getAttributes(attrs);
        setValidators(context);
        init();
    }

    private void setValidators(Context context) {
        // password without empty spaces validator
        spaceValidator = new RegExpValidator(context.getString(R.string.regex_password_without_empty_spaces));
        spaceValidator.setErrorMessage(context.getString(R.string.invalid_password_empty_spaces_error));

        // password validator
        passwordValidator = new RegExpValidator(context.getString(R.string.regex_password));
        passwordValidator.setErrorMessage(context.getString(R.string.invalid_password_size_error));
    }

    private void getAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordFormView);
            try {
                // The stored integer is an index into the enum order: 0 LOGIN, 1 UPDATE, 2 CREATE,
                // defaulting to 0; any other value throws.
                passwordType = PasswordType.values()[ta.getInt(R.styleable.PasswordFormView_passwordType, 0)];
            } finally {
                // Recycled in finally so the TypedArray is released even if the lookup throws.
                ta.recycle();
            }
        }
    }

    private void init() {
        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.form_password, this, true);

        // old password field
        oldPasswordField = (ContentAwareTextField) findViewById(R.id.old_password);
        setFloatLabelTextFieldStyle(oldPasswordField);

        // new password field
        newPasswordField = (ContentAwareTextField) findViewById(R.id.new_password);
        setFloatLabelTextFieldStyle(newPasswordField);

        // confirm password field
        confirmPasswordField = (ContentAwareTextField) findViewById(R.id.confirm_password);
        setFloatLabelTextFieldStyle(confirmPasswordField);

        // Password Instructions
        passwordInstructions = (TextView) findViewById(R.id.txt_account_password_instructions);

        // passwordType is already set at this point because getAttributes runs before init.
        switch (passwordType) {
            case LOGIN:
                // Hide all fields except for oldPasswordField
                newPasswordField.setVisibility(GONE);
                confirmPasswordField.setVisibility(GONE);
                passwordInstructions.setVisibility(GONE);
                break;
            case CREATE:
                oldPasswordField.setVisibility(GONE);
                configureNewPassword(newPasswordField);
                // The confirm field is given a validator that compares its content with this
                // new-password field.
                configureConfirmPassword(newPasswordField);
                break;
            case UPDATE:
                configureNewPassword(newPasswordField);
                configureConfirmPassword(newPasswordField);
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name; every call shown passes that same field.
     */
    private void configureNewPassword(FloatLabelTextField newPasswordField) {
        // disallow empty spaces
        newPasswordField.addValidator(spaceValidator);
        newPasswordField.addValidator(passwordValidator);

        //add max length
        newPasswordField.addFilter(new InputFilter.LengthFilter(getResources()
                .getInteger(R.integer.max_length_password)));
    }

    private void configureConfirmPassword(FloatLabelTextField newPasswordField) {
        // validate confirm password is the same as password
        FieldMatchValidator fieldMatchValidator = new FieldMatchValidator(newPasswordField);
        confirmPasswordField.addValidator(fieldMatchValidator);
    }

    private void setFloatLabelTextFieldStyle(FloatLabelTextField floatLabelTextField) {
        // Applies the text style to the input and a separate style to the floating label.
        floatLabelTextField.setEditTextStyle(R.style.Avenir_Roman_B2_D);
        floatLabelTextField.setLabelStyle(R.style.Avenir_Roman_C2_L);
    }

}
