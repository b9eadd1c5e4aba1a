package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.validation.AbstractValidator;
import com.evtetec.wdpro.support.input.validation.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the text fields with a floating label: a label above an {@link EditText}, an error or
 * helper line below it, and a list of {@link Validator}s that decide whether the text is valid.
 * The label floats above the text while there is text, focus or no hint; otherwise the hint takes
 * its place. The valid flag follows every text change; the error is displayed when focus leaves,
 * or while typing when {@link #setIsNotValidShownOnFocus(boolean)} is on.
 */
public abstract class AbstractFloatLabelTextField extends LinearLayout {

    /**
     * The kind of data the field holds; FloatLabelTextField sets the input type from it.
     */
    public enum DataType {
        TEXT, NAME, ALPHANUMERIC, NUMERIC, PASSWORD, EMAIL, PHONE
    }

    /**
     * Told each time validate() finds the text not valid.
     */
    public interface ValidationFieldListener {
        void onValidationErrorFired();
    }

    protected EditText editText;
    protected TextView labelView;
    protected TextView errorView;
    private TextView clearButton;

    /**
     * Result of the last validation; rules changes (validators, empty allowed) refresh it without
     * displaying anything.
     */
    public boolean valid = true;
    public boolean isEmptyAllowed = false;

    private DataType dataType = DataType.TEXT;
    private String label;
    private String errorMessage;
    private String helperText;
    private String oneTimeError;
    private Validator failedValidator;
    private final List<Validator> validators = new ArrayList<>();
    private final List<InputFilter> filters = new ArrayList<>();
    private final List<View.OnFocusChangeListener> focusChangeListeners = new ArrayList<>();
    private ValidationFieldListener validationFieldListener;
    private boolean notValidShownOnFocus = false;
    private boolean errorShown = false;
    private boolean clearButtonEnabled = true;
    private boolean announceOnError = true;
    private boolean replaceAsteriskEnabled = true;
    private boolean preventAddingLabelOnAccessibility = false;

    public AbstractFloatLabelTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractFloatLabelTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatLabelTextField, defStyleAttr, 0);
        label = a.getString(R.styleable.FloatLabelTextField_fltf_label);
        errorMessage = a.getString(R.styleable.FloatLabelTextField_fltf_errorMessage);
        isEmptyAllowed = a.getBoolean(R.styleable.FloatLabelTextField_fltf_emptyAllowed, false);
        dataType = DataType.values()[a.getInt(R.styleable.FloatLabelTextField_fltf_dataType, 0)];
        a.recycle();

        labelView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        editText = initializeEditText(context);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new TextView(context);
        clearButton.setText(R.string.float_label_clear);
        clearButton.setContentDescription(context.getString(R.string.accessibility_float_label_clear));
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
        row.addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorView = new TextView(context);
        errorView.setTextColor(ContextCompat.getColor(context, R.color.float_label_error));
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        labelView.setText(label);
        editText.setHint(label);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                oneTimeError = null;
                validate();
                if (editText.hasFocus() && !notValidShownOnFocus) {
                    hideError();
                } else {
                    displayValidationStatus();
                }
                refreshFloatingLabel();
                refreshClearButton();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditTextImportantForAccessibility(getEditTextImportantForAccessibilityOnFocus());
                } else {
                    validate();
                    displayValidationStatus();
                }
                refreshFloatingLabel();
                refreshClearButton();
                updateBackground();
                for (OnFocusChangeListener listener : focusChangeListeners) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });

        initialize();
        initializeAccessibility();
        refreshFloatingLabel();
        updateBackground();
    }

    /**
     * Creates the edit text of the field; subclasses give their own kind.
     */
    protected EditText initializeEditText(Context context) {
        return new DisneyEditText(context);
    }

    /**
     * Applies the settings of the data type that belong to every field.
     */
    protected void initialize() {
        switch (dataType) {
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the content description when the field is built.
     */
    protected void initializeAccessibility() {
        setContentDescriptionWithEditTextMessage();
    }

    public DataType getDataType() {
        return dataType;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getLabel() {
        return label;
    }

    /**
     * The label is also the hint shown while the field is empty.
     */
    public void setLabel(String label) {
        this.label = label;
        labelView.setText(label);
        editText.setHint(label);
        refreshFloatingLabel();
        setContentDescriptionWithEditTextMessage();
    }

    public void setLabelStyle(int style) {
        TextViewCompat.setTextAppearance(labelView, style);
    }

    public void setEditTextStyle(int style) {
        TextViewCompat.setTextAppearance(editText, style);
    }

    public void setHelperText(String helperText) {
        this.helperText = helperText;
        if (!errorShown) {
            hideError();
        }
    }

    public void setEditTextImportantForAccessibility(int mode) {
        editText.setImportantForAccessibility(mode);
    }

    /**
     * How important the edit text is for accessibility while it has the focus.
     */
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return IMPORTANT_FOR_ACCESSIBILITY_YES;
    }

    // ---- filters ----

    public void addFilter(InputFilter filter) {
        filters.add(filter);
        editText.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    public void clearFilters() {
        filters.clear();
        editText.setFilters(new InputFilter[0]);
    }

    // ---- validation ----

    public void addValidator(Validator validator) {
        validators.add(validator);
        valid = check();
    }

    public void setValidators(List<Validator> validators) {
        this.validators.clear();
        this.validators.addAll(validators);
        valid = check();
    }

    public void clearValidators() {
        validators.clear();
        valid = check();
    }

    public void setEmptyAllowed(boolean emptyAllowed) {
        isEmptyAllowed = emptyAllowed;
        valid = check();
    }

    public void setValidationFieldListener(ValidationFieldListener validationFieldListener) {
        this.validationFieldListener = validationFieldListener;
    }

    /**
     * Empty text passes when empty is allowed; otherwise every validator must pass. A one-time
     * error keeps the field not valid until the text changes.
     */
    private boolean check() {
        failedValidator = null;
        if (oneTimeError != null) {
            return false;
        }
        String text = getText();
        if (text.isEmpty() && isEmptyAllowed) {
            return true;
        }
        for (Validator validator : validators) {
            if (!validator.validate(text)) {
                failedValidator = validator;
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the validators over the current text and stores the result in valid.
     */
    public boolean validate() {
        valid = check();
        if (!valid && validationFieldListener != null) {
            validationFieldListener.onValidationErrorFired();
        }
        return valid;
    }

    /**
     * The message of the failing validator when it has one, else the field's own message.
     */
    public String getErrorMessage() {
        if (oneTimeError != null) {
            return oneTimeError;
        }
        if (failedValidator instanceof AbstractValidator
                && ((AbstractValidator) failedValidator).getErrorMessage() != null) {
            return ((AbstractValidator) failedValidator).getErrorMessage();
        }
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String getAccessibilityErrorMessage() {
        if (oneTimeError == null && failedValidator instanceof AbstractValidator
                && ((AbstractValidator) failedValidator).getAccessibilityErrorMessage() != null) {
            return ((AbstractValidator) failedValidator).getAccessibilityErrorMessage();
        }
        return getErrorMessage();
    }

    /**
     * Shows the error line when the field is not valid, the helper text otherwise.
     */
    public void displayValidationStatus() {
        if (valid) {
            hideError();
        } else {
            showError();
        }
    }

    /**
     * When on, the not valid state is also shown while the user types in the field.
     */
    public void setIsNotValidShownOnFocus(boolean notValidShownOnFocus) {
        this.notValidShownOnFocus = notValidShownOnFocus;
    }

    /**
     * Marks the field not valid and shows its error message at once, or hides the error.
     */
    public void showNotValid(boolean notValid) {
        if (notValid) {
            valid = false;
            showError();
        } else {
            hideError();
        }
    }

    /**
     * Shows the message as the error until the text changes.
     */
    public void showOneTimeError(String message) {
        oneTimeError = message;
        valid = false;
        showError();
    }

    public void setEnableAnnounceForAccessibilityOnError(boolean enable) {
        announceOnError = enable;
    }

    private void showError() {
        errorShown = true;
        String message = getErrorMessage();
        errorView.setText(message);
        errorView.setTextColor(ContextCompat.getColor(getContext(), R.color.float_label_error));
        errorView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        updateBackground();
        setContentDescriptionWithEditTextMessage();
        if (announceOnError && !TextUtils.isEmpty(message)) {
            announceForAccessibility(new ContentDescriptionBuilder(getContext())
                    .append(R.string.accessibility_alert_prefix).append(getAccessibilityErrorMessage()).toString());
        }
    }

    private void hideError() {
        errorShown = false;
        errorView.setText(helperText);
        errorView.setTextColor(ContextCompat.getColor(getContext(), R.color.float_label_normal));
        errorView.setVisibility(TextUtils.isEmpty(helperText) ? GONE : VISIBLE);
        updateBackground();
        setContentDescriptionWithEditTextMessage();
    }

    /**
     * The underline shows the error, the focus or the plain state.
     */
    protected void updateBackground() {
        int color = errorShown ? R.color.float_label_error
                : editText.hasFocus() ? R.color.float_label_focused : R.color.float_label_normal;
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(ContextCompat.getColor(getContext(), color)));
    }

    public void refreshFloatingLabel() {
        boolean floating = editText.length() > 0 || editText.hasFocus() || TextUtils.isEmpty(editText.getHint());
        labelView.setVisibility(floating ? VISIBLE : INVISIBLE);
    }

    // ---- clearing ----

    public void setClearButtonEnable(boolean enable) {
        clearButtonEnabled = enable;
        refreshClearButton();
    }

    private void refreshClearButton() {
        clearButton.setVisibility(clearButtonEnabled && isEnabled() && editText.hasFocus() && editText.length() > 0
                ? VISIBLE : GONE);
    }

    /**
     * Empties the field; the emptied field is validated like any edit.
     */
    public void clear() {
        editText.setText("");
    }

    public void clearWithoutAnnouncingAccessibilityError() {
        boolean announce = announceOnError;
        announceOnError = false;
        clear();
        announceOnError = announce;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        labelView.setEnabled(enabled);
        refreshClearButton();
    }

    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    // ---- accessibility ----

    public void setReplaceAsteriskEnabled(boolean replaceAsteriskEnabled) {
        this.replaceAsteriskEnabled = replaceAsteriskEnabled;
    }

    public void setPreventAddingLabelOnAccessibility(boolean prevent) {
        this.preventAddingLabelOnAccessibility = prevent;
    }

    /**
     * Builds the description: beginning (the label), value, required marker, error, end; sets it
     * on the field and returns it.
     */
    public String setContentDescriptionWithEditTextMessage() {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        appendAccessibilityTextAtTheBeginning(builder);
        appendAccessibilityTextBeforeValue(builder);
        builder.appendWithSeparator(getContentDescriptionForEditText());
        if (replaceAsteriskEnabled && label != null && label.contains("*")) {
            appendAccessibilityTextBeforeRequired(builder);
            builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        }
        if (errorShown) {
            builder.appendWithSeparator(R.string.accessibility_alert_prefix);
            builder.append(getAccessibilityErrorMessage());
        }
        appendAccessibilityTextAtTheEnd(builder);
        String contentDescription = builder.toString();
        setContentDescription(contentDescription);
        return contentDescription;
    }

    /**
     * The text read for the value: the text, or the hint while empty.
     */
    protected String getContentDescriptionForEditText() {
        CharSequence value = editText.length() > 0 ? editText.getText() : editText.getHint();
        return value == null ? "" : value.toString();
    }

    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder builder) {
        if (!preventAddingLabelOnAccessibility && label != null) {
            builder.appendWithSeparator(replaceAsteriskEnabled ? label.replaceAll("\\*", "") : label);
        }
    }

    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
    }

    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder builder) {
    }

    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder builder) {
    }
}
