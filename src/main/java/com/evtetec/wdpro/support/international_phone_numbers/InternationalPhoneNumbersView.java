/*
 * Inflates a layout with a title, home and mobile phone fields, and a dial-code picker for each,
 * then wires the number fields for phone entry. Both number fields get the phone input type and a
 * formatting watcher that reformats digits as they are typed. The four fields are kept in an
 * ordered set: callers read it for validation, and getContentDescriptionForErrorMessages walks it
 * to speak the errors of invalid fields. Getters and setters expose each field, its text and its
 * picker's selected country. Only the mobile picker gets its country list through this class.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Simple component to display a Title, Home phone number and mobile phone number field, each with a
 * country code picker. All number inputs have a {@link android.telephony.PhoneNumberFormattingTextWatcher}
 * to format the entered digits.
 * <br/>
 * The component has properties to set visibility for mobile field {@link #showMobileNumber}
 * <br/>
 */

public class InternationalPhoneNumbersView extends FrameLayout{

    public TextView tvTitle;

    public LinearLayout containerHomeNumber;

    /**
     * Only the mobile container is private, so callers change its visibility through
     * showMobileNumber.
     */
    private LinearLayout containerMobileNumber;

    public FloatLabelTextField tvHomeNumber;

    public FloatLabelTextField tvMobileNumber;

    public InternationalPhoneNumberPicker pickerHomeNumber;

    public InternationalPhoneNumberPicker pickerMobileNumber;

    /**
     * A linked set keeps insertion order, so errors are read in this order: home field, mobile
     * field, home picker, mobile picker.
     */
    private Set<AbstractFloatLabelTextField> fieldsToValidate;

    public InternationalPhoneNumbersView(Context context) {
        this(context, null);
    }

    public InternationalPhoneNumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternationalPhoneNumbersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this view must come first, because every findViewById below depends on
        // it.
        inflate(getContext(), R.layout.view_international_phone_number, this);
        this.tvTitle = (TextView) findViewById(R.id.dsl_phone_numbers_title);
        this.containerHomeNumber = (LinearLayout) findViewById(R.id.container_home_phone_number);
        this.containerMobileNumber = (LinearLayout) findViewById(R.id.container_mobile_phone_number);
        this.tvHomeNumber = (FloatLabelTextField) findViewById(R.id.fltf_home_phone_number);
        // The phone input type brings up a keypad suited to number entry.
        this.tvHomeNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        this.tvHomeNumber.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        this.tvMobileNumber = (FloatLabelTextField) findViewById(R.id.fltf_mobile_phone_number);
        this.tvMobileNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        this.tvMobileNumber.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        this.pickerHomeNumber = (InternationalPhoneNumberPicker) findViewById(R.id.picker_home_phone_number);
        this.pickerMobileNumber = (InternationalPhoneNumberPicker) findViewById(R.id.picker_mobile_phone_number);
        fieldsToValidate = Sets.newLinkedHashSet(Lists.newArrayList(tvHomeNumber, tvMobileNumber, pickerHomeNumber, pickerMobileNumber));

        // RelativeLayout params with a BELOW rule place the mobile container under the home
        // container, replacing the params the layout gave it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.BELOW, R.id.container_home_phone_number);

        containerMobileNumber.setLayoutParams(lp);
    }

    /**
     * To set the visibility of the mobile number container
     *
     * @param enabled true to show the container, false to hide it
     */
    public final void showMobileNumber(boolean enabled) {
        // GONE also removes the container from layout, leaving no space, but its fields stay in
        // fieldsToValidate either way.
        containerMobileNumber.setVisibility(enabled ? VISIBLE : GONE);
    }

    public TextView getTextViewTitle() {
        return tvTitle;
    }

    public FloatLabelTextField getHomeNumberField() {
        return tvHomeNumber;
    }

    /**
     * Returns the internal set itself, not a copy.
     */
    public Collection<? extends AbstractFloatLabelTextField> getFieldsToValidate() {
        return fieldsToValidate;
    }

    public UICountry getHomeCountry() {
        return this.pickerHomeNumber.getSelectedCountry();
    }

    /**
     * Returns the text as shown, including any separators the formatting watcher inserted.
     */
    public String getHomeNumber() {
        return this.tvHomeNumber.getEditText().getText().toString();
    }

    public InternationalPhoneNumberPicker getHomeNumberPicker() {
        return pickerHomeNumber;
    }

    public FloatLabelTextField getMobileNumberField() {
        return tvMobileNumber;
    }

    public UICountry getMobileNumberCountry() {
        return this.pickerMobileNumber.getSelectedCountry();
    }

    public String getMobileNumber() {
        return this.tvMobileNumber.getEditText().getText().toString();
    }

    public InternationalPhoneNumberPicker getMobileNumberPicker() {
        return pickerMobileNumber;
    }

    /**
     * Builds one spoken string. For each field whose valid flag is false, it appends an alert
     * prefix and then that field's error message, in set order.
     */
    public String getContentDescriptionForErrorMessages() {
        ContentDescriptionBuilder  accessibilityBuilder = new ContentDescriptionBuilder(getContext());

        for (AbstractFloatLabelTextField field : fieldsToValidate) {
            if (!field.valid) {
                accessibilityBuilder.append(R.string.accessibility_alert_prefix);
                accessibilityBuilder.append(field.getErrorMessage());
            }
        }
        return accessibilityBuilder.toString();
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setHomeNumber(String phoneNumber) {
        this.tvHomeNumber.setText(phoneNumber);
    }

    /**
     * Only the mobile picker is loaded here; the home picker gets its list through
     * getHomeNumberPicker().loadContent. A null list fails the picker's not-null check.
     */
    public final void setMobileNumbersList(final List<UICountry> countries, String title) {
        pickerMobileNumber.loadContent(countries, title);
    }

    public void setMobileNumber(String phoneNumber) {
        this.tvMobileNumber.setText(phoneNumber);
    }

    /**
     * Adds to the listeners already on the field, including the formatting watcher, rather than
     * replacing them.
     */
    public final void addTextChangedListenerToMobileNumber(TextWatcher changeListener) {
        tvMobileNumber.getEditText().addTextChangedListener(changeListener);
    }

}
