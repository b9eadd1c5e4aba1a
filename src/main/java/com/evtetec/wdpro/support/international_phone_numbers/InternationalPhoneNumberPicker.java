package com.evtetec.wdpro.support.international_phone_numbers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.TextViewCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Component that shows a picker (an {@link AlertDialog} listing {@link UICountry} values)
 * for a phone number, allowing the user to select the country related with the number. It's
 * an {@link AbstractFloatLabelTextField}, so the selected dial code is shown in its text field. <br/>
 * Registered {@link OnSelectionChangeListener}s are notified when the user selects any value from the picker.<br/>
 */
public class InternationalPhoneNumberPicker extends AbstractFloatLabelTextField {

    /**
     * Listeners receive the selected UICountry, or null after clear.
     */
    public interface OnSelectionChangeListener<T> {
        void onSelectionChanged(T selectedEntry);
    }

    private String EMPTY_STRING = "";
    // Countries shown in the picker
    private List<UICountry> countries = new ArrayList<>();
    // Use to shown values and accessibility
    private PhonePickerAdapter adapter;
    // For title dialog
    private AlertDialog titleDialog;
    // User selection
    private UICountry selectedCountry;
    // For event subscription
    private List<OnSelectionChangeListener> selectionChangeListeners = new ArrayList<>();
    // For outer {@link OnFocusChangeListener}
    private OnFocusChangeListener editTextOnFocusChangeListener;

    public InternationalPhoneNumberPicker(Context context) {
        this(context, null);
    }

    public InternationalPhoneNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternationalPhoneNumberPicker(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            // TYPE_NULL keeps the soft keyboard closed, so a country can only be chosen from the
            // dialog.
            editText.setInputType(InputType.TYPE_NULL);

            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        // The dialog exists only after loadContent. The isShowing check stops the
                        // focus path from opening it a second time.
                        if (titleDialog != null && !titleDialog.isShowing()) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                            titleDialog.show();
                            editText.requestFocus();
                        }
                    }
                    // Returning false lets the EditText still take focus from the touch.
                    return false;
                }
            });

            editText.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    InternationalPhoneNumberPicker.this.updateBackground();

                    // Gaining focus without a touch also opens the dialog. requestFocus below then
                    // sees the dialog showing and does not reopen it.
                    if (hasFocus && titleDialog != null && !titleDialog.isShowing()) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                        titleDialog.show();
                        editText.requestFocus();
                    }

                    // This class takes the EditText's only focus listener slot, so an outer
                    // listener is chained here.
                    if (editTextOnFocusChangeListener != null) {
                        editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                }
            });
        }
        setEditTextImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    protected final void initializeAccessibility() {
        // This particular field by default should NOT populate contentDescription. It should
        // be done once a value gets selected.
    }

    /**
     * Loads a title and the list of possible values.
     *
     * @param countries list of phone country codes objects
     * @param title  string title of the picker
     */
    public final void loadContent(final List<UICountry> countries, String title) {

        // A null list throws NullPointerException with the resource message. An empty list is
        // accepted and gives a dialog with no rows.
        Preconditions.checkNotNull(countries, getContext().getString(R.string.dsl_international_phone_numbers_empty_list_error));
        // The caller's list is kept by reference, while the adapter copies it. Later changes to
        // that list affect lookups in the setSelectedCountry methods but not the rows shown.
        this.countries = countries;
        adapter = new PhonePickerAdapter(getContext(), this.countries);

        TextView titleView = (TextView) View.inflate(getContext(), R.layout.view_picker_phone_title, null);
        titleView.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCustomTitle(titleView);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int selectedCountryIndex)
            {
                // The adapter copied countries in the same order, so the clicked position indexes
                // countries directly.
                setSelection(selectedCountryIndex);

                // Listeners are notified only for a pick from the dialog. The setSelectedCountry
                // methods do not notify.
                notifySelectionChanged();

                dialogInterface.dismiss();
            }
        });

        // Each call replaces the previous dialog. selectedCountry is kept even if it is not in the
        // new list.
        titleDialog = builder.create();
        titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the dialog closes, accessibility focus is sent back to this view after a
                // delay taken from a resource.
                AccessibilityUtil.getInstance(getContext()).sendPostDelayForFocus(InternationalPhoneNumberPicker.this,
                        getResources().getInteger(R.integer.accessibility_delay_to_focus));
            }
        });
    }

    @Override
    protected final void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.appendWithSeparator(R.string.accessibility_picker_text_field);
    }

    @Override
    public final void clear() {
        super.clear();
        // Dropping the selection also notifies listeners with null.
        selectedCountry = null;
        notifySelectionChanged();
    }

    /**
     * To notify about an changed selection by the user
     */
    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (OnSelectionChangeListener listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedCountry);
            }
        }
    }

    /**
     * To get the {@link UICountry} which represent the country code if was selected
     *
     * @return country selected from picker
     */
    public UICountry getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * To set a country selected by the user represented by a {@link UICountry} value
     *
     * @param selectedCountry country selected value
     */
    public void setSelectedCountry(UICountry selectedCountry) {
        // Countries are matched with equals. If nothing matches, the selection is left unchanged.
        // Before loadContent the list is empty, so this does nothing.
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).equals(selectedCountry)) {
                setSelection(i);
                break;
            }
        }
    }

    /**
     * To set a country selected by the user represented by dial code {@link UICountry} value
     *
     * @param dialCode dial code
     */
    public void setSelectedCountryByDialCode(String dialCode) {
        // The comparison ignores case, and the first matching country wins. A country with a null
        // dialCode throws NullPointerException.
        for (UICountry country : countries) {
            if (country.dialCode.equalsIgnoreCase(dialCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    /**
     * To set a country selected by the user represented by country code inside {@link UICountry} value
     *
     * @param countryCode country code
     */
    public void setSelectedCountryByCountryCode(String countryCode) {
        // The comparison ignores case, and the first matching country wins. A country with a null
        // code throws NullPointerException.
        for (UICountry country : countries) {
            if (country.code.equalsIgnoreCase(countryCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    /**
     * The index must be within countries. The field shows the formatted dial code, not the country
     * name.
     */
    private void setSelection(int i) {
        selectedCountry = countries.get(i);
        editText.setText(getFormattedDialCode(selectedCountry.dialCode));
    }

    /**
     * Custom view adapter showing the country name and its dial code
     */
    final class PhonePickerAdapter  extends BaseAdapter {

        private LayoutInflater inflater;
        private List<UICountry> values = new ArrayList<>();

        public PhonePickerAdapter(Context context, List<UICountry> countries) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            values.clear();
            values.addAll(countries);
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public Object getItem(int i) {
            return values.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row still carries the previous row's text, so text and style are set
            // again for every position.
            if (view == null) {
                view = inflater.inflate(R.layout.view_picker_phone_pop_up, viewGroup, false);
            }

            TextView tv = (TextView) view.findViewById(R.id.tv_spinner_country_name);
            tv.setText(values.get(position).name);
            TextViewCompat.setTextAppearance(tv, R.style.Avenir_Roman_B2_B);

            tv = (TextView) view.findViewById(R.id.tv_spinner_country_code);
            tv.setText(getFormattedDialCode(values.get(position).dialCode));
            TextViewCompat.setTextAppearance(tv, R.style.Avenir_Roman_B2_G);

            return view;
        }
    }

    /**
     * Helper method to get the formatted dial value shown by FLTF value
     * @param dialCode The value for dial code
     * @return formatted dial code
     */
    private String getFormattedDialCode(String dialCode) {
        // A null or empty dial code shows a blank field instead of the placeholder with nothing in
        // it.
        return Strings.isNullOrEmpty(dialCode) ? EMPTY_STRING : getContext().getString(R.string.dsl_country_code_placeholder, dialCode);
    }

    @Override
    protected String getContentDescriptionForEditText() {
        String returnValue;
        // The description is the bare dial code of the selection, without the placeholder
        // formatting shown in the field.
        if (countries == null || countries.isEmpty() || selectedCountry == null) {
            returnValue = super.getContentDescriptionForEditText();
        } else {
            returnValue = selectedCountry.dialCode;
        }
        return returnValue;
    }


    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        // The inner EditText stays hidden from accessibility even while it has focus.
        return IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    /**
     * To add a {@link OnSelectionChangeListener}.
     */
    public final void addOnEntryChangeListener(OnSelectionChangeListener listener) {
        // There is no way to remove a listener once added.
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    public void setEditTextOnFocusChangeListener(OnFocusChangeListener editTextOnFocusChangeListener) {
        this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
    }

}
