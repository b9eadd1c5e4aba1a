package com.evtetec.wdpro.support.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A spinner editable text field. It uses a dialog with a list view to provide
 * a selection of options to the user.
 */
public class PickerTextField<T> extends AbstractFloatLabelTextField {

    private AlertDialog titleDialog;

    private T selectedEntry;
    protected T[] entries;
    private String[] entriesText;

    protected T[] accesibility;
    private String[] accessibilityText;

    private OnFocusChangeListener editTextOnFocusChangeListener;

    private int selectedNum;
    private List<OnSelectionChangeListener> selectionChangeListeners = new ArrayList<>();

    /**
     * Listener for picking values.
     */
    public interface OnSelectionChangeListener<T> {
        void onSelectionChanged(T selectedEntry);
    }

    public PickerTextField(final Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            // TYPE_NULL keeps the soft keyboard from opening, so the value can only be set from
            // the dialog.
            editText.setInputType(InputType.TYPE_NULL);

            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        // The dialog exists only after loadContent has run, so until then touches
                        // do nothing. The isShowing check stops a second show when the focus
                        // listener has already opened it.
                        if (titleDialog != null && !titleDialog.isShowing()) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Any keyboard left open by another field is hidden before the dialog
                            // is shown.
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                            titleDialog.show();
                            // Focus stays on this field while the dialog is up. The focus listener
                            // sees the dialog showing and does not open it again.
                            editText.requestFocus();
                        }
                    }
                    // Returning false lets the EditText still handle the touch itself, including
                    // taking focus.
                    return false;
                }
            });

            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    PickerTextField.this.updateBackground();

                    // Gaining focus without a touch, for example through keyboard navigation, also
                    // opens the dialog.
                    if (hasFocus && titleDialog != null && !titleDialog.isShowing()) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                        titleDialog.show();
                        editText.requestFocus();
                    }

                    // This class takes the EditText's only focus listener slot, so an outer
                    // listener set through setEditTextOnFocusChangeListener is chained here.
                    if (editTextOnFocusChangeListener != null) {
                        editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            });
        }
        // The inner EditText is hidden from accessibility. The field reports the selection through
        // its own content description.
        setEditTextImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    protected final void initializeAccessibility() {
        // This particular field by default should NOT populate contentDescription. It should
        // be done once a value gets selected.
    }

    /**
     * To add a {@link OnSelectionChangeListener}.
     * @param listener listener to notify about selection changes
     */
    public final void addOnEntryChangeListener(OnSelectionChangeListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    /**
     * To set the selected entry by the user.
     * 
     * @param entry entry to select
     */
    public void setSelectedEntry(T entry) {
        // Requires loadContent first, because entries is null until then. Entries are matched with
        // equals. If nothing matches, the selection is left unchanged. Unlike a pick from the
        // dialog, this does not notify listeners.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].equals(entry)) {
                selectedNum = i;
                editText.setText(entriesText[i]);

                selectedEntry = entries[i];
                break;
            }
        }
    }

    /**
     * Returns the entry selected by the user.
     * 
     * @return the selected entry
     */
    public T getSelectedEntry() {
        return selectedEntry;
    }

    /**
     * Loads a title and the list of possible values.
     * 
     * @param entries
     * @param title
     * @param context
     */
    public final void loadContent(final T[] entries, String title, Context context) {
        loadContent(entries, null, title, context);
    }

    /**
     * Load a title, a list of values and a list of values accessibility descriptions.
     *
     * @param entries
     * @param accesibilityDescriptions
     * @param title
     * @param context
     */
    public final void loadContent(final T[] entries, T[] accesibilityDescriptions, String title, Context context) {

        // Each call builds a new dialog that replaces the previous one. An earlier pick is kept
        // if the new list holds it, at its new position; otherwise it is cleared.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        loadEntries(entries);
        // Passing null drops any descriptions loaded earlier.
        loadAccesibilityDescriptions(accesibilityDescriptions);
        if (selectedEntry != null) {
            if (Arrays.asList(this.entries).contains(selectedEntry)) {
                setSelectedEntry(selectedEntry);
            } else {
                clear();
            }
        }

        // Rows show entriesText and take their descriptions from accessibilityText by the same
        // index, so both arrays line up with entries.
        builder.setAdapter(new AccessibilityArrayAdapter<String>(getContext(), entriesText, accessibilityText),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        selectedNum = item;

                        editText.setText(entriesText[item]);

                        selectedEntry = entries[item];

                        notifySelectionChanged();

                        dialog.dismiss();
                    }

                });
        titleDialog = builder.create();
        titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the dialog closes, a delayed focus event moves accessibility focus back to
                // this field. The delay comes from a resource value.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, getContext().getResources().getInteger(R.integer.accessibility_delay_to_focus));
            }
        });
    }

    @Override
    protected String getContentDescriptionForEditText() {
        // Falls back to the default description when no descriptions are loaded or the field's
        // text is empty, as before any pick or after clear.
        // accessibilityText needs at least as many elements as entries.
        if (accessibilityText == null || accessibilityText.length == 0 || editText.getText().length() == 0) {
            return super.getContentDescriptionForEditText();
        } else {
            return accessibilityText[selectedNum];
        }
    }

    /**
     * Announces the field as a picker after the base text.
     */
    @Override
    protected final void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }

    /**
     * When given null, the descriptions are dropped. Otherwise each description becomes one string
     * through toString.
     */
    private void loadAccesibilityDescriptions(T[] accesibilityDescriptions) {
        this.accesibility = null;
        accessibilityText = null;
        if (accesibilityDescriptions != null) {
            // Make a copy of accesibility
            this.accesibility = accesibilityDescriptions.clone();
            // Initialize accessibility text
            accessibilityText = new String[accesibilityDescriptions.length];
            // Populate accessibility text
            for (int i = 0; i < accesibilityDescriptions.length; i++) {
                accessibilityText[i] = accesibilityDescriptions[i].toString();
            }
        }
    }

    /**
     * Clones the array so later changes to the caller's array do not alter the stored entries. A
     * null element throws NullPointerException in toString.
     */
    private void loadEntries(T[] entries) {
        // Make a copy of entries
        this.entries = entries.clone();

        // Initialize text
        entriesText = new String[entries.length];

        for (int i = 0; i < entries.length; i++) {
            entriesText[i] = entries[i].toString();
        }
    }

    public void setEditTextOnFocusChangeListener(OnFocusChangeListener editTextOnFocusChangeListener) {
        this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
    }

    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    /**
     * Also drops the selection and notifies listeners with null.
     */
    @Override
    public final void clear() {
        super.clear();
        selectedEntry = null;
        notifySelectionChanged();
    }

    /**
     * To notify about an changed selection by the user
     */
    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (OnSelectionChangeListener listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedEntry);
            }
        }
    }
}
