/*
 * Turns the float-label field into a read-only date field. Touching it hides the keyboard and
 * opens a DatePickerDialog. A confirmed date is written into the shared currentDate, formatted
 * into the text and passed on to every registered listener. createDatePickerDialog builds the
 * dialog from currentDate plus the min, max, default, title and past-only settings. The dialog is
 * rebuilt after each confirmed date and by the title and past-only setters. In the layout editor
 * all of this setup is skipped.
 */
package com.evtetec.wdpro.support.input;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Converts a text field into a date picker text field.
 * 
 */
public class DatePickerTextField extends AbstractFloatLabelTextField { 
    
    private DatePickerDialog.OnDateSetListener onSetListener;
    /**
     * The date shown and edited by the field. It is created lazily by getCurrentDate and changed
     * in place by onDateSet. After setDefaultDate it is the same Calendar object as defaultDate,
     * so a confirmed date also changes defaultDate.
     */
    private Calendar currentDate;
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar defaultDate;
    /**
     * When true, the dialog's OK button is enabled only for dates before the current moment.
     */
    private boolean onlyPastDays = false;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat simpleDateFormat;
    private DatePicker.OnDateChangedListener onChangedListener;
    private String format;
    private String title;
    private Context context;
    /**
     * Extra date-set listeners. Because this is a HashSet, adding the same listener twice keeps
     * one entry, and the call order is not defined.
     */
    private Set<DatePickerDialog.OnDateSetListener> listeners;
    private DialogInterface.OnShowListener onShowListener;
    /**
     * One fixed locale serves both the formatter and the lazily created Calendar, so month names
     * are English whatever the device locale.
     */
    private static final Locale DEFAULT_LOCALE = Locale.US;

    public DatePickerTextField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // In the layout editor none of this runs, so datePickerDialog, listeners and the formatter
        // stay null.
        if (!isInEditMode()) {
            // TYPE_NULL stops the keyboard from editing the text, so the value comes only from the
            // dialog.
            editText.setInputType(InputType.TYPE_NULL);
            
            // Default pattern: full month name, two-digit day, a comma and a four-digit year.
            // setFormat replaces it.
            format = "MMMM dd, yyyy";
            simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
    
            listeners = new HashSet<>();
            this.context = context;
            // Runs when the past-only dialog appears, so the OK button matches the first date
            // shown before the user changes anything.
            this.onShowListener = new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(final DialogInterface arg0) {
                    DatePicker datePicker = DatePickerTextField.this.datePickerDialog.getDatePicker();
                    if (datePicker != null) {
                        Button button = DatePickerTextField.this.datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        if (button != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, datePicker.getYear());
                            calendar.set(Calendar.MONTH, datePicker.getMonth());
                            calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                            // Only year, month and day are replaced, and the time of day stays
                            // that of this getInstance call. The comparison with a second instance
                            // taken just after therefore turns on the day: yesterday enables OK
                            // and tomorrow disables it.
                            boolean isDateOnPast = calendar.before(Calendar.getInstance());
                            button.setEnabled(isDateOnPast);
                        }
                    }
                }
            };
            // Applies the same past-only rule each time the user picks another date in the picker.
            this.onChangedListener = new DatePicker.OnDateChangedListener() {
                @Override
                public final void onDateChanged(final DatePicker view, final int year, final int monthOfYear,
                                                final int dayOfMonth) {
                    Button button = DatePickerTextField.this.datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        boolean isDateOnPast = calendar.before(Calendar.getInstance());
                        button.setEnabled(isDateOnPast);
                    }
                }
            };
            this.onSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                    // Acts only while the picker view is shown; otherwise the selection is dropped
                    // and no listener is called.
                    if (view.isShown()) {
                        // Writes the chosen day into currentDate itself, keeping its time-of-day
                        // fields, and then formats it into the text.
                        Calendar calendar = DatePickerTextField.this.getCurrentDate();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        DatePickerTextField.this.editText.setText(
                                DatePickerTextField.this.simpleDateFormat.format(
                                        DatePickerTextField.this.getCurrentDate().getTime()));
                        // Rebuilds the dialog so the next opening starts from the confirmed date
                        // with all current settings applied.
                        DatePickerTextField.this.createDatePickerDialog(DatePickerTextField.this.context);
    
                        if (DatePickerTextField.this.listeners != null) {
                            for (DatePickerDialog.OnDateSetListener listener : DatePickerTextField.this.listeners) {
                                listener.onDateSet(view, year, monthOfYear, dayOfMonth);
                            }
                        }
                    }
                }
            };
            // Built only after the three listeners above exist, since createDatePickerDialog
            // passes them to the dialog.
            if(this.datePickerDialog == null){
                createDatePickerDialog(context);
            }
    
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent event) {
                    // Opens the dialog when the finger lifts, and only if it is not already
                    // showing.
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        if (!DatePickerTextField.this.datePickerDialog.isShowing()) {
                            InputMethodManager inputMethodManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(DatePickerTextField.this.editText.getWindowToken(), 0);
                            // Moves the dialog to currentDate before showing it; this is skipped
                            // while currentDate is still null.
                            DatePickerTextField.this.updateDialogDate(DatePickerTextField.this.currentDate);
                            DatePickerTextField.this.datePickerDialog.show();
                            DatePickerTextField.this.editText.requestFocus();
                        }
                    }
                    // Returning false also leaves the touch to the EditText's own handling.
                    return false;
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(final View v, final boolean hasFocus) {
                    updateBackground();
                }
            });
        }
        // Runs in the layout editor too, outside the setup block, and marks the inner EditText as
        // not important for accessibility.
        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    
    @Override
    protected final void appendAccessibilityTextBeforeValue(final ContentDescriptionBuilder contentDescriptionBuilder) {
        super.appendAccessibilityTextBeforeRequired(contentDescriptionBuilder);
        contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }
    
    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }
    
    /**
     * Creates a new dialog from currentDate and replaces the old one. Settings are applied in this
     * order: past-only, min, max, default date, title. The default date therefore wins over
     * currentDate as the starting date.
     */
    private void createDatePickerDialog(Context context){
        Calendar calendar = getCurrentDate();

        datePickerDialog = new DatePickerDialog(context, onSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Adds a Cancel button with no click listener.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(
                android.R.string.cancel), (DialogInterface.OnClickListener) null);
        
        if(onlyPastDays){
            // init sets the same date again; its purpose here is to attach onChangedListener for
            // the past-only check.
            datePickerDialog.getDatePicker().init(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), onChangedListener);
            datePickerDialog.setOnShowListener(onShowListener);
        }
        
        if(minDate != null){
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if(maxDate != null){
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        
        if(defaultDate != null){
            datePickerDialog.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), 
                    defaultDate.get(Calendar.DAY_OF_MONTH));
        }
        
        if(title != null){
            datePickerDialog.setTitle(title);
        }
        // Stops the picker's child views from taking focus.
        datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }
    
    /**
     * This setter and setOnlyPastDays rebuild the dialog, which drops any dialog passed to
     * setDatePickerDialog.
     */
    public void setDatePickerTitle(String title){
        this.title = title;
        createDatePickerDialog(context);
    }
    
    
    /**
     * Applies to the current dialog at once and is kept for later rebuilds; minDate must not be
     * null.
     */
    public void setMinDate(Calendar minDate){
        this.minDate = minDate;
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
    }

    /**
     * Same as setMinDate for the upper bound; maxDate must not be null.
     */
    public void setMaxDate(Calendar maxDate){
        this.maxDate = maxDate;
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }
    
    /**
     * Stores the same Calendar object as both defaultDate and currentDate and moves the dialog to
     * it. Null clears both and leaves the dialog's date unchanged.
     */
    public void setDefaultDate(Calendar defaultDate){
        this.defaultDate = defaultDate;
        currentDate = defaultDate;
        updateDialogDate(currentDate);
    }
    
    public void setOnlyPastDays(boolean onlyPastDays){
        this.onlyPastDays = onlyPastDays;
        createDatePickerDialog(context);
    }

    public String getFormat() {
        return this.format;
    }

    /**
     * Only dates confirmed later use the new pattern; text already shown is not reformatted.
     */
    public void setFormat(final String format) {
        this.format = format;
        this.simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
    }

    public DatePickerDialog getDatePickerDialog() {
        return this.datePickerDialog;
    }

    /**
     * The touch handler and date updates use this dialog until the next rebuild replaces it.
     */
    public void setDatePickerDialog(final DatePickerDialog datePickerDialog) {
        this.datePickerDialog = datePickerDialog;
    }

    /**
     * Listeners are called after the text has been updated and receive the same view and date
     * values.
     */
    public final void addOnSetListener(final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.listeners.add(dateSetListener);
    }

    private void updateDialogDate(final Calendar calendar) {
        if (calendar != null) {
            this.datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Creates currentDate lazily as the current moment in the fixed locale, so the dialog opens on
     * today until a date is set.
     */
    private Calendar getCurrentDate() {
        if (this.currentDate == null) {
            this.currentDate = Calendar.getInstance(DEFAULT_LOCALE);
        }

        return this.currentDate;
    }
}
