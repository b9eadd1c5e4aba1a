/*
 * Builds a FloatLabelTextField from an attribute set whose label is "Zip code*" and checks how
 * validators, the error view and filters react to text. validate() computes the state that valid
 * and getErrorMessage() expose, and displayValidationStatus() then shows that state in errorView,
 * so tests call the two in that order. Some state also updates on a text change without
 * validate(), as the valid checks after setText and setEmptyAllowed show.
 */
package com.evtetec.wdpro.support.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.input.filter.AddressInputFilter;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegExpValidator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Validation, validation status and filters of the float-label fields.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatLabelTextFieldTest {

    private Activity activity;
    private FloatLabelTextField field;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing asterisk in the label puts the accessibility_required_for_asterisk text
        // into the content description.
        field = new FloatLabelTextField(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fltf_label, "Zip code*").build());
        activity.setContentView(field);
    }

    @Test
    public void invalidTextShowsTheFailingValidatorsMessageAndValidTextHidesIt() {
        RegExpValidator digits = new RegExpValidator("[0-9]{5}");
        digits.setErrorMessage("Five digits");
        // The field-level message is what getErrorMessage() reports when the text is empty; "Five
        // digits" belongs to the regex validator.
        field.setErrorMessage("Required");
        field.addValidator(new EmptyValidator());
        field.addValidator(digits);

        // "12a" is not empty but is not five digits, so only the regex fails and its message "Five
        // digits" is reported and displayed.
        field.setText("12a");
        assertFalse(field.validate());
        field.displayValidationStatus();
        assertEquals("Five digits", field.getErrorMessage());
        assertEquals(View.VISIBLE, field.errorView.getVisibility());
        assertEquals("Five digits", field.errorView.getText().toString());
        assertTrue(field.getContentDescription().toString().contains("Five digits"));
        assertTrue(field.getContentDescription().toString().contains(activity.getString(R.string.accessibility_required_for_asterisk)));

        // For empty text the reported message is the field's own "Required".
        field.setText("");
        field.validate();
        assertEquals("Required", field.getErrorMessage());

        field.setText("75001");
        assertTrue(field.validate());
        field.displayValidationStatus();
        assertEquals(View.GONE, field.errorView.getVisibility());
    }

    @Test
    public void emptyTextPassesOnlyWhenEmptyIsAllowed() {
        field.addValidator(new EmptyValidator());
        // Empty text with an EmptyValidator leaves valid false even before validate() is called,
        // and setEmptyAllowed(true) flips it to true at once.
        assertFalse(field.valid);
        field.setEmptyAllowed(true);
        assertTrue(field.valid);
        // With "x" entered, turning empty text off again still validates.
        field.setText("x");
        field.setEmptyAllowed(false);
        assertTrue(field.validate());
    }

    @Test
    public void errorWaitsForFocusToLeaveUnlessShownOnFocus() {
        field.addValidator(new RegExpValidator("[0-9]+"));
        field.setErrorMessage("Digits only");
        // While the edit text has focus, invalid text sets valid to false but keeps errorView
        // hidden.
        field.getEditText().requestFocus();
        field.getEditText().setText("abc");
        assertFalse(field.valid);
        assertEquals(View.GONE, field.errorView.getVisibility());

        // With this flag set, the next invalid change shows the error without waiting for focus to
        // leave.
        field.setIsNotValidShownOnFocus(true);
        field.getEditText().setText("abcd");
        assertEquals(View.VISIBLE, field.errorView.getVisibility());
    }

    @Test
    public void oneTimeErrorLastsUntilTheTextChangesAndFiresTheListener() {
        final int[] fired = {0};
        field.setValidationFieldListener(new AbstractFloatLabelTextField.ValidationFieldListener() {
            @Override
            public void onValidationErrorFired() {
                fired[0]++;
            }
        });
        field.setText("taken@example.com");
        // The one-time error makes the field invalid whatever the validators say, and validate()
        // then fires onValidationErrorFired once.
        field.showOneTimeError("Already exists");
        assertFalse(field.valid);
        assertEquals("Already exists", field.errorView.getText().toString());
        assertFalse(field.validate());
        assertEquals(1, fired[0]);

        // Changing the text clears the one-time error, so the field becomes valid and the error
        // view is hidden.
        field.setText("free@example.com");
        assertTrue(field.valid);
        assertEquals(View.GONE, field.errorView.getVisibility());
    }

    @Test
    public void filtersDropCharactersTheyDoNotAllow() {
        field.addFilter(new AddressInputFilter());
        field.getEditText().setText("12 rue #3 $%");
        // Traced: "12 rue #3 $%" keeps digits, letters, spaces and '#' and drops '$' and '%'.
        assertEquals("12 rue #3 ", field.getText());

        FloatLabelTextField alphanumeric = new FloatLabelTextField(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fltf_dataType, "alphanumeric").build());
        alphanumeric.getEditText().setText("AB-12 c");
        assertEquals("AB12c", alphanumeric.getText());

        // After clearFilters() no filter is left, so "$%" stays unchanged.
        field.clearFilters();
        field.getEditText().setText("$%");
        assertEquals("$%", field.getText());
    }
}
