/*
 * Builds a two-question security form that either lets the user pick two questions from a list and
 * type answers, or shows two fixed questions to answer during a password reset. The caller sets
 * the mode with setFormMode, registers a SecurityQuestionsListener, then calls renderQuestions to
 * inflate the layout and wire the spinners, answer fields, validators and watchers. The query
 * methods (isValid, isEmpty, getSecurityAnswers and the error announcement) only read the views
 * that call set up. Every answer edit reports to the listener through onAnswerChanged, and in
 * adding mode each picker's selection is passed to the other picker's adapter.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.SecurityQuestionAdapter;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AccessibilitySpinner;
import com.evtetec.wdpro.support.input.ContentAwareTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionsFormView extends LinearLayout {

    /**
     * Delay in milliseconds before the delayed task in renderQuestions marks both spinners
     * important for accessibility again.
     */
    private final int DELAY_MILLIS = 500;

    /**
     * Defaults to adding mode. renderQuestions picks its branch from this value, and isEmpty and
     * isValid read it again later, so changing it after rendering leaves views wired for one mode
     * while those checks follow the other.
     */
    private Mode formMode = Mode.ADDING_QUESTIONS;

    /**
     * Fixed questions in reset mode; in adding mode they stay null and the spinner selections are
     * used instead, as in getSecurityQuestion and getSecurityAnswers.
     */
    SecurityQuestion securityQuestionOne;

    SecurityQuestion securityQuestionTwo;

    AccessibilitySpinner questionOneSpinner;

    SecurityQuestionAdapter questionOneAdapter;

    AccessibilitySpinner questionTwoSpinner;

    SecurityQuestionAdapter questionTwoAdapter;

    /**
     * Null until renderQuestions assigns them, so every method below that touches the answer
     * fields needs that call first.
     */
    public ContentAwareTextField answerOneEditText;
    public ContentAwareTextField answerTwoEditText;

    /**
     * Both answer fields, filled at the end of renderQuestions in either mode; read when building
     * the error announcement.
     */
    private List<FloatLabelTextField> fieldsToValidate;

    private TextView questionOneTextView;

    private TextView questionTwoTextView;

    /**
     * True only when adding mode received a non-empty saved list. It selects the masked hint and
     * adds the "answer provided" accessibility text; reset mode never sets it, so it stays false
     * there.
     */
    private boolean hadQuestions;

    /**
     * Created lazily on the first focus loss of either answer field and then shared by both.
     */
    PasswordTransformationMethod passwordTransformationMethod;

    /**
     * Created lazily on the first focus gain and shared by both answer fields.
     */
    SingleLineTransformationMethod singleLineTransformationMethod;

    /**
     * Called without a null check by every answer watcher, so it must be set before the user can
     * type.
     */
    SecurityQuestionsListener securityQuestionsListener;

    /**
     * The layout's own error text, captured before the watchers swap in the too-short or
     * trailing-space messages, so it can be restored once the answer is acceptable again.
     */
    String answerOneOriginalErrorMessage;

    String answerTwoOriginalErrorMessage;

    public SecurityQuestionsFormView(Context context) {
        this(context, null);
    }

    public SecurityQuestionsFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Does no setup of its own; the children exist only after renderQuestions inflates them.
     */
    public SecurityQuestionsFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resource id, not text. With saved questions the user sees the masked hint, signalling an
     * answer already exists; otherwise the plain answer hint.
     */
    final int getHintForSecurityQuestion() {
        return hadQuestions ? R.string.profile_hint_answer_masked : R.string.profile_hint_answer;
    }

    /**
     * Prefers the spinner's current selection and falls back to the given fixed question only when
     * the spinner reports no selected item.
     */
    static SecurityQuestion getSecurityQuestion(AccessibilitySpinner spinner, SecurityQuestion pastSecurityQuestion) {
        return (spinner.getSelectedItem() != null) ? (SecurityQuestion) spinner.getSelectedItem()
            : pastSecurityQuestion;
    }

    /**
     * Call before renderQuestions, since the branch is chosen inside it.
     */
    public void setFormMode(Mode formMode) {
        this.formMode = formMode;
    }

    // Inflates the form and sets it up for the current mode: question pickers when adding, fixed questions when resetting the password.
    public final void renderQuestions(List<SecurityQuestion> allQuestionsList, final List<SecurityQuestion> selectedQuestions) {
        // Each call inflates the layout and attaches it to this view, so a second call adds a
        // second copy of the form rather than replacing the first.
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.form_security_questions, this, true);

        if (Mode.ADDING_QUESTIONS.equals(formMode)) {
            questionOneSpinner = (AccessibilitySpinner) findViewById(R.id.account_setting_secQuestion1);
            questionOneAdapter = new SecurityQuestionAdapter(getContext(), questionOneSpinner);
            questionOneAdapter.setDropDownViewResource(R.layout.security_questions_spinner_dropdown_item);
            questionOneSpinner.setAdapter(questionOneAdapter);
            questionOneSpinner.setFocusable(true);

            questionOneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long idItem) {
                    // Hands question one's choice to the second adapter's refreshQuestions;
                    // question two's listener below does the mirror image, so each pick is always
                    // passed to the opposite picker.
                    SecurityQuestion securityQuestion = (SecurityQuestion) questionOneAdapter.getItem(position);
                    questionTwoAdapter.refreshQuestions(securityQuestion);

                    // Rebuilt on every selection so screen readers hear the label, the required
                    // marker, the picker role and then the currently chosen question text.
                    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
                    builder.appendWithSeparator(R.string.profile_accessibility_security_question_one);
                    builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
                    builder.appendWithSeparator(R.string.accessibility_picker_text_field);
                    builder.appendWithSeparator(securityQuestion.getQuestion());
                    questionOneSpinner.setContentDescription(builder.toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            questionTwoSpinner = (AccessibilitySpinner) findViewById(R.id.account_setting_secQuestion2);

            questionTwoAdapter = new SecurityQuestionAdapter(getContext(), questionTwoSpinner);
            questionTwoAdapter.setDropDownViewResource(R.layout.security_questions_spinner_dropdown_item);
            questionTwoSpinner.setAdapter(questionTwoAdapter);
            questionTwoSpinner.setFocusable(true);

            questionTwoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long idItem) {
                    SecurityQuestion securityQuestion = (SecurityQuestion) questionTwoAdapter.getItem(position);
                    questionOneAdapter.refreshQuestions(securityQuestion);

                    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
                    builder.appendWithSeparator(R.string.profile_accessibility_security_question_two);
                    builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
                    builder.appendWithSeparator(R.string.accessibility_picker_text_field);
                    builder.appendWithSeparator(securityQuestion.getQuestion());
                    questionTwoSpinner.setContentDescription(builder.toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // Both spinners are kept out of the accessibility tree while adapters and selections
            // are set up; the delayed task at the end of this branch turns them back on.
            questionOneSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            questionTwoSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            questionOneAdapter.setAllQuestions(allQuestionsList);
            questionTwoAdapter.setAllQuestions(allQuestionsList);
            // Must be computed before the hint and the initial content description below, because
            // both read it.
            hadQuestions = selectedQuestions != null && !selectedQuestions.isEmpty();
            answerOneEditText = (ContentAwareTextField) findViewById(R.id.answer_one);
            // Read right after lookup, before any watcher can overwrite the message.
            answerOneOriginalErrorMessage = answerOneEditText.getErrorMessage();

            // Password variation makes the keyboard treat the answer as secret; the focus listener
            // below swaps the visible masking.
            answerOneEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            answerOneEditText.getEditText().setHint(getHintForSecurityQuestion());

            // Answers must be at least two characters, start and end with a letter, digit or one
            // of these listed symbols, and may contain spaces only in between. For example "blue
            // cat" matches, while "blue " and " blue" fail because of the space at an end, and "a"
            // fails for being too short.
            String validCharacters = "a-zA-Z0-9[áéíóúÁÉÍÓÚüÜñÑ¿¡½¼ºÀÂÄÈÊËÎÏÔŒÙÛÜŸàâäèêëîïôœùûüÿÇç«»€]";
            String validCharactersWithWhiteSpaces = "[" + validCharacters + "\\ " + validCharacters + "]*";
            String validCharactersForFirstAndLastCharacter = "[" + validCharacters + "]{1}";
            String regex = "^" + validCharactersForFirstAndLastCharacter + validCharactersWithWhiteSpaces
                + validCharactersForFirstAndLastCharacter + "$";
            answerOneEditText.addValidator(new RegExpValidator(regex));
            // Caps the typed length at the integer resource value; longer input is cut by the
            // filter rather than flagged.
            answerOneEditText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_security_answer)));
            answerOneEditText.setIsNotValidShownOnFocus(true);
            answerOneEditText.setAccessibilityProvidedResource(R.string.profile_accessibility_answer_provided);
            answerOneEditText.setAccessibilityExtraResourceAtTheEnd(R.string.accessibility_required_for_asterisk);
            answerOneEditText.setContentDescription(getInitialContentDescriptionForAnswerEditText(R.string.profile_accessibility_security_answer_one));

            answerOneEditText.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Predicts the length after the pending edit: old length minus replaced
                    // characters plus inserted ones. Deleting one character from a five-character
                    // answer gives 5 - 1 + 0 = 4, so with a minimum of 5 the too-short message
                    // shows before the edit lands.
                    int textLength = s.length() - count + after;
                    SecurityQuestion currentSecurityQuestion = getSecurityQuestion(questionOneSpinner, securityQuestionOne);
                    if (textLength < currentSecurityQuestion.getMinAnswerLength()) {
                        // Temporarily replaces the field's error text; the else branch restores
                        // the captured original once the length is enough.
                        answerOneEditText.setErrorMessage(getResources().getString(R.string.account_answer_short));
                        answerOneEditText.showNotValid(true);
                    }
                    else {
                        answerOneEditText.setErrorMessage(answerOneOriginalErrorMessage);
                    }
                    answerOneEditText.refreshFloatingLabel();
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Do nothing.
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    securityQuestionsListener.onAnswerChanged();
                    SecurityQuestion currentSecurityQuestion = getSecurityQuestion(questionOneSpinner, securityQuestionOne);
                    // The trailing-space check only runs once the answer is longer than the
                    // minimum. With a minimum of 3, "cat " (length 4) ends in a space and gets the
                    // extra-space error, while "ca " (length 3) skips the check and keeps whatever
                    // the length check set.
                    if (editable.length() > currentSecurityQuestion.getMinAnswerLength()) {
                        String lastChar = String.valueOf(editable.charAt(editable.length() - 1));
                        if (lastChar.equals(" ")) {
                            answerOneEditText.setErrorMessage(getResources().getString(R.string.account_answer_extra_space));
                            answerOneEditText.showNotValid(true);
                        }
                        else {
                            answerOneEditText.setErrorMessage(answerOneOriginalErrorMessage);
                        }
                    }
                }
            });
            answerOneEditText.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    TransformationMethod method;

                    // While focused the answer is shown as plain single-line text; on leaving
                    // focus it is masked with dots again.
                    if (hasFocus) {
                        if (singleLineTransformationMethod == null) {
                            singleLineTransformationMethod = new SingleLineTransformationMethod();
                        }
                        method = singleLineTransformationMethod;
                    }
                    else {
                        if (passwordTransformationMethod == null) {
                            passwordTransformationMethod = new PasswordTransformationMethod();
                        }
                        method = passwordTransformationMethod;
                    }

                    answerOneEditText.getEditText().setTransformationMethod(method);
                    if (hasFocus) {
                        // The hint is blanked while typing and restored on focus loss, using the
                        // same masked-or-plain choice as at setup.
                        answerOneEditText.getEditText().setHint(R.string.empty_string);
                    }
                    else {
                        answerOneEditText.getEditText().setHint(getHintForSecurityQuestion());
                    }
                }
            });
            answerOneEditText.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Next on the keyboard jumps to the second question picker and opens it;
                    // returning false still lets the default action handling run.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        questionTwoSpinner.requestFocus();
                        questionTwoSpinner.performClick();
                    }
                    return false;
                }
            });

            // Second answer gets the same input type, regex, length cap and accessibility setup as
            // the first, but with its own captured error text and question-two lookup.
            answerTwoEditText = (ContentAwareTextField) findViewById(R.id.answer_two);
            answerTwoOriginalErrorMessage = answerTwoEditText.getErrorMessage();

            answerTwoEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            answerTwoEditText.getEditText().setHint(getHintForSecurityQuestion());
            answerTwoEditText.addValidator(new RegExpValidator(regex));
            answerTwoEditText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_security_answer)));
            answerTwoEditText.setIsNotValidShownOnFocus(true);
            answerTwoEditText.setAccessibilityProvidedResource(R.string.profile_accessibility_answer_provided);
            answerTwoEditText.setAccessibilityExtraResourceAtTheEnd(R.string.accessibility_required_for_asterisk);
            answerTwoEditText.setContentDescription(getInitialContentDescriptionForAnswerEditText(R.string.profile_accessibility_security_answer_two));

            answerTwoEditText.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    int textLength = s.length() - count + after;

                    SecurityQuestion currentSecurityQuestionTwo = getSecurityQuestion(questionTwoSpinner, securityQuestionTwo);
                    if (textLength < currentSecurityQuestionTwo.getMinAnswerLength()) {
                        answerTwoEditText.setErrorMessage(getResources().getString(R.string.account_answer_short));
                        answerTwoEditText.showNotValid(true);
                    }
                    else {
                        answerTwoEditText.setErrorMessage(answerTwoOriginalErrorMessage);
                    }
                    answerTwoEditText.refreshFloatingLabel();
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Do nothing.
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    securityQuestionsListener.onAnswerChanged();

                    SecurityQuestion currentSecurityQuestionTwo = getSecurityQuestion(questionTwoSpinner, securityQuestionTwo);
                    if (editable.length() > currentSecurityQuestionTwo.getMinAnswerLength()) {
                        String lastChar = String.valueOf(editable.charAt(editable.length() - 1));
                        if (lastChar.equals(" ")) {
                            answerTwoEditText.setErrorMessage(getResources().getString(R.string.account_answer_extra_space));
                            answerTwoEditText.showNotValid(true);
                        }
                        else {
                            answerTwoEditText.setErrorMessage(answerTwoOriginalErrorMessage);
                        }
                    }
                }
            });
            answerTwoEditText.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    TransformationMethod method;

                    if (hasFocus) {
                        if (singleLineTransformationMethod == null) {
                            singleLineTransformationMethod = new SingleLineTransformationMethod();
                        }
                        method = singleLineTransformationMethod;
                    }
                    else {
                        if (passwordTransformationMethod == null) {
                            passwordTransformationMethod = new PasswordTransformationMethod();
                        }
                        method = passwordTransformationMethod;
                    }

                    answerTwoEditText.getEditText().setTransformationMethod(method);
                    if (hasFocus) {
                        answerTwoEditText.getEditText().setHint(R.string.empty_string);
                    }
                    else {
                        answerTwoEditText.getEditText().setHint(getHintForSecurityQuestion());
                    }
                }
            });

            // Without a non-empty saved list both spinners keep the default selection the adapters
            // give them.
            if (selectedQuestions != null && !selectedQuestions.isEmpty()) {
                List<Integer> selectedQuestionsOnGlobalList = new ArrayList<>();

                // Collects positions in the order of the full list, not the saved list, and breaks
                // after the first match so each position is added once. With full codes [A, B, C,
                // D] and saved [D, B] the result is [1, 3], so spinner one shows B and spinner two
                // shows D; null entries on either side are skipped.
                for (int i = 0; i < allQuestionsList.size(); i++) {
                    for (SecurityQuestion selected : selectedQuestions) {
                        if (allQuestionsList.get(i) != null && selected != null
                            && allQuestionsList.get(i).getQuestionCode().equals(selected.getQuestionCode())) {
                            selectedQuestionsOnGlobalList.add(i);
                            break;
                        }
                    }
                }

                // Only exactly two saved questions, both found in the full list, restore a saved
                // pairing. Any other case falls back to the first two positions.
                if (selectedQuestions.size() == 2 && selectedQuestionsOnGlobalList.size() == 2) {
                    questionOneSpinner.setSelection(selectedQuestionsOnGlobalList.get(0));
                    int selectedQuestionOnGlobal = selectedQuestionsOnGlobalList.get(1);
                    questionTwoSpinner.setSelection(selectedQuestionOnGlobal);
                }
                else {
                    questionOneSpinner.setSelection(0);
                    questionTwoSpinner.setSelection(1);
                }
            }

            // Re-enables accessibility for both spinners after DELAY_MILLIS; the null check covers
            // the task running when a spinner was not found.
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (questionOneSpinner != null && questionTwoSpinner != null) {
                        questionOneSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        questionTwoSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }, DELAY_MILLIS);
        }
        else {
            // Reset mode requires a non-null list with at least two entries; only the first two
            // are used and they fix which question each answer belongs to.
            securityQuestionOne = selectedQuestions.get(0);
            securityQuestionTwo = selectedQuestions.get(1);

            // Swaps the adding-mode description for the reset description and hides both pickers
            // with their labels, showing the questions as plain text instead.
            findViewById(R.id.security_questions_adding_questions_description).setVisibility(View.GONE);
            findViewById(R.id.security_questions_reset_pass_description).setVisibility(View.VISIBLE);
            findViewById(R.id.question_1).setVisibility(View.GONE);
            findViewById(R.id.question_2).setVisibility(View.GONE);

            questionOneSpinner = (AccessibilitySpinner) findViewById(R.id.account_setting_secQuestion1);
            questionTwoSpinner = (AccessibilitySpinner) findViewById(R.id.account_setting_secQuestion2);

            questionOneSpinner.setVisibility(View.GONE);
            questionTwoSpinner.setVisibility(View.GONE);

            questionOneTextView = (TextView) findViewById(R.id.text_view_question_one);
            Context context = questionOneTextView.getContext();
            // Question text is trimmed both for display and for the spoken description, which
            // prefixes it with the numbered question label.
            questionOneTextView.setText(securityQuestionOne.getQuestion().trim());
            questionOneTextView.setContentDescription(new ContentDescriptionBuilder(context)
                .append(String.format(context.getString(R.string.profile_accessibility_forgot_pass_security_questions_question_number), 1))
                .append(securityQuestionOne.getQuestion().trim())
                .toString());
            questionOneTextView.setVisibility(View.VISIBLE);

            questionTwoTextView = (TextView) findViewById(R.id.text_view_question_two);
            questionTwoTextView.setVisibility(View.VISIBLE);
            questionTwoTextView.setText(securityQuestionTwo.getQuestion().trim());
            questionTwoTextView.setContentDescription(new ContentDescriptionBuilder(context)
                .append(String.format(context.getString(R.string.profile_accessibility_forgot_pass_security_questions_question_number), 2))
                .append(securityQuestionTwo.getQuestion().trim())
                .toString());

            answerOneEditText = (ContentAwareTextField) findViewById(R.id.answer_one);
            // In reset mode the accepted pattern comes from a string resource rather than the
            // inline regex used when adding questions, and the field's error text is replaced
            // outright instead of being captured.
            answerOneEditText.addValidator(new RegExpValidator(context.getString(R.string.regex_answer)));
            answerOneEditText.setErrorMessage(context.getString(R.string.forgot_security_questions_validation));
            answerOneEditText.setLabel(context.getString(R.string.forgot_password_answer));
            answerOneEditText.setReplaceAsteriskEnabled(false);
            answerOneEditText.setAccessibilityExtraTextAtTheBeginning(
                    String.format(context.getString(R.string.profile_accessibility_forgot_pass_security_questions_answer_number), 1));
            answerOneEditText.setPreventAddingLabelOnAccessibility(true);
            answerOneEditText.setContentDescription(answerOneEditText.setContentDescriptionWithEditTextMessage());

            answerTwoEditText = (ContentAwareTextField) findViewById(R.id.answer_two);
            answerTwoEditText.addValidator(new RegExpValidator(context.getString(R.string.regex_answer)));
            answerTwoEditText.setErrorMessage(context.getString(R.string.forgot_security_questions_validation));
            answerTwoEditText.setLabel(context.getString(R.string.forgot_password_answer));
            answerTwoEditText.setReplaceAsteriskEnabled(false);
            answerTwoEditText.setAccessibilityExtraTextAtTheBeginning(
                    String.format(context.getString(R.string.profile_accessibility_forgot_pass_security_questions_answer_number), 2));
            answerTwoEditText.setPreventAddingLabelOnAccessibility(true);
            answerTwoEditText.setContentDescription(answerTwoEditText.setContentDescriptionWithEditTextMessage());

            // These watchers only notify the listener; reset mode has no live length or
            // trailing-space checks.
            answerOneEditText.getEditText().addTextChangedListener(fieldsValidatorWatcher());
            answerTwoEditText.getEditText().addTextChangedListener(fieldsValidatorWatcher());
            // Empty answers are allowed in reset mode, which is what lets isEmpty report true for
            // an untouched form there.
            setAnswersEmptyValid(true);

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (questionOneSpinner != null && questionTwoSpinner != null) {
                        questionOneSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        questionTwoSpinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }, DELAY_MILLIS);
        }

        // Built after both branches so the error announcement covers the two answer fields in
        // either mode.
        fieldsToValidate = new ArrayList<>();
        fieldsToValidate.add(answerOneEditText);
        fieldsToValidate.add(answerTwoEditText);
    }

    public void setSecurityQuestionsListener(SecurityQuestionsListener securityQuestionsListener) {
        this.securityQuestionsListener = securityQuestionsListener;
    }

    /**
     * Spoken order is the field role, the given answer label, the required marker, and, only when
     * saved questions existed, the "answer provided" text; reads hadQuestions, so it must run
     * after that flag is set.
     */
    private String getInitialContentDescriptionForAnswerEditText(int securityAnswer) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        builder.appendWithSeparator(R.string.accessibility_float_label_text_field);
        builder.appendWithSeparator(securityAnswer);
        builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        if (hadQuestions) {
            builder.appendWithSeparator(R.string.profile_accessibility_answer_provided);
        }
        return builder.toString();
    }

    /**
     * Returns null unless both answers are non-empty. Each answer is paired with the fixed
     * question when one exists (reset mode), otherwise with the spinner's current selection.
     */
    public SecurityAnswers getSecurityAnswers() {
        if (!Strings.isNullOrEmpty(answerOneEditText.getText()) && !Strings.isNullOrEmpty(answerTwoEditText.getText())) {
            return new SecurityAnswers(
                new SecurityAnswers.SecurityAnswer(securityQuestionOne == null ? (SecurityQuestion) questionOneSpinner.getSelectedItem()
                    : securityQuestionOne, answerOneEditText.getText()),
                new SecurityAnswers.SecurityAnswer(securityQuestionTwo == null ? (SecurityQuestion) questionTwoSpinner.getSelectedItem()
                    : securityQuestionTwo, answerTwoEditText.getText()));
        }

        return null;
    }

    public interface SecurityQuestionsListener {

        void onAnswerChanged();
    }

    public enum Mode {
        ADDING_QUESTIONS, RESET_PASS_WITH_QUESTIONS
    }

    /**
     * Fails when the form counts as empty or either question source is missing. In adding mode it
     * also needs both spinners to have a selection and each answer to reach that question's
     * minimum length, then both fields must pass their validators.
     */
    public final boolean isValid() {
        if ((!isEmpty()) && (questionOneSpinner != null || securityQuestionOne != null)
            && (questionTwoSpinner != null || securityQuestionTwo != null)) {
            if (Mode.ADDING_QUESTIONS.equals(formMode)) {
                SecurityQuestion questionOne = (SecurityQuestion) questionOneSpinner.getSelectedItem();
                SecurityQuestion questionTwo = (SecurityQuestion) questionTwoSpinner.getSelectedItem();

                if (questionOne == null || questionTwo == null
                    || answerOneEditText.getText().length() < questionOne.getMinAnswerLength()
                    || answerTwoEditText.getText().length() < questionTwo.getMinAnswerLength()) {
                    return false;
                }
            }

            // Short-circuits, so when the first answer fails its validators the second field's
            // validate is not called during this check.
            if (!answerOneEditText.validate() || !answerTwoEditText.validate()) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Calls the setter only when the flag actually differs, leaving fields already in the
     * requested state untouched.
     */
    public void setAnswersEmptyValid(boolean isEmptyValid) {
        if (answerOneEditText.isEmptyAllowed != isEmptyValid) {
            answerOneEditText.setEmptyAllowed(isEmptyValid);
        }
        if (answerTwoEditText.isEmptyAllowed != isEmptyValid) {
            answerTwoEditText.setEmptyAllowed(isEmptyValid);
        }
    }

    /**
     * For each field whose valid flag is false, appends an alert prefix and its current error
     * message; gives the builder's empty result before rendering or when every field is valid.
     */
    public String getContentDescriptionForErrorMessages() {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        if (fieldsToValidate != null) {
            for (FloatLabelTextField field : fieldsToValidate) {
                if (!field.valid) {
                    builder.append(R.string.accessibility_alert_prefix);
                    builder.append(field.getErrorMessage());
                }
            }
        }
        return builder.toString();
    }

    public final boolean isEmpty() {
        if (Mode.ADDING_QUESTIONS.equals(formMode)) {
            // In adding mode the form is empty when a spinner is missing or both answers are
            // empty; one filled answer is enough to make it non-empty.
            return questionOneSpinner == null || questionTwoSpinner == null || (Strings.isNullOrEmpty(answerOneEditText.getText())
                && Strings.isNullOrEmpty(answerTwoEditText.getText()));
        }

        // In reset mode both fields must allow empty and both answers must be blank after
        // trimming, so "   " counts as empty here but not in adding mode.
        return answerOneEditText.isEmptyAllowed && answerTwoEditText.isEmptyAllowed
            && Strings.isNullOrEmpty(answerOneEditText.getText().trim()) && Strings.isNullOrEmpty(answerTwoEditText.getText().trim());
    }

    /**
     * Shows a one-time error on the second answer only and moves focus there.
     */
    public final void showSameAnswersError() {
        answerTwoEditText.showOneTimeError(getResources().getString(R.string.account_answer_same));
        answerTwoEditText.requestFocus();
    }

    /**
     * Only acts for accessibility, opening the first question picker directly.
     */
    public void setFocus(boolean accessibility) {
        if (accessibility) {
            questionOneSpinner.requestFocus();
            questionOneSpinner.performClick();
        }
    }

    /**
     * Each call returns a new watcher that only forwards every completed edit to the listener.
     */
    private TextWatcher fieldsValidatorWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                securityQuestionsListener.onAnswerChanged();
            }
        };
    }
}
