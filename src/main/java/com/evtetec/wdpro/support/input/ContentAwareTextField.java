/*
 * Extends the float-label field's content description with up to three extra phrases: one at the
 * beginning, one before the required marker and one at the end. It also adds a provided suffix
 * when the field holds valid, non-empty text. Each phrase can come from a string resource or a
 * plain string. The resource is used when it is non-zero and the optional condition check passes;
 * otherwise the string is used if it is set. The three append hooks override the parent's and add
 * to the builder they are given. Each phrase setter rebuilds the description at once.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 *  To be able to modify the content descriptions of required text fields
 *
 *
 */
public class ContentAwareTextField extends FloatLabelTextField {

    /**
     * Resource ids where 0 means unset. A non-zero id is used instead of the matching text field
     * below while the conditions pass.
     */
    private int accessibilityExtraResourceBeforeRequired = 0;
    private int accessibilityExtraResourceAtTheBeginning = 0;
    private int accessibilityExtraResourceAtTheEnd = 0;

    /**
     * Plain-text fallbacks, appended when the matching resource is 0 or the conditions fail; null
     * adds nothing.
     */
    private String accessibilityExtraTextBeforeRequired;
    private String accessibilityExtraTextAtTheBeginning;
    private String accessibilityExtraTextAtTheEnd;

    /**
     * Consulted only when evaluateAccessibilityConditions is true. It must be set by then, because
     * checkExtraAccessibilityConditions calls it without a null check.
     */
    private ExtraAccessibilityConditions extraAccessibilityConditions;
    private boolean evaluateAccessibilityConditions = false;

    /**
     * String resource appended at the end once the field is valid and non-empty; the default is
     * the common provided text.
     */
    private int accessibilityProvidedResource = R.string.accessibility_common_provided;

    public ContentAwareTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each phrase setter stores its value and rebuilds the content description right away, so no
     * further call is needed.
     */
    public void setAccessibilityExtraResourceBeforeRequired(final int accesibilityExtraTextBeforeRequired) {
        this.accessibilityExtraResourceBeforeRequired = accesibilityExtraTextBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceAtTheBeginning(final int accesibilityExtraTextAtTheBeginning) {
        this.accessibilityExtraResourceAtTheBeginning = accesibilityExtraTextAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceAtTheEnd(final int accesibilityExtraTextAtTheEnd) {
        this.accessibilityExtraResourceAtTheEnd = accesibilityExtraTextAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextBeforeRequired(final String accesibilityExtraTextBeforeRequired) {
        this.accessibilityExtraTextBeforeRequired = accesibilityExtraTextBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheBeginning(final String accesibilityExtraTextAtTheBeginning) {
        this.accessibilityExtraTextAtTheBeginning = accesibilityExtraTextAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheEnd(final String accesibilityExtraTextAtTheEnd) {
        this.accessibilityExtraTextAtTheEnd = accesibilityExtraTextAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    @Override
    protected final void appendAccessibilityTextAtTheEnd(final ContentDescriptionBuilder contentDescriptionBuilder) {
        // The parent's end text comes first, then the extra phrase, then the provided suffix.
        super.appendAccessibilityTextAtTheEnd(contentDescriptionBuilder);

        // Example: if the resource is set, the conditions return false and the text is also set,
        // the text is appended instead. With no text set, nothing is appended.
        if (this.accessibilityExtraResourceAtTheEnd != 0 && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraResourceAtTheEnd);
        } else {
            if (this.accessibilityExtraTextAtTheEnd != null) {
                contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraTextAtTheEnd);
            }
        }

        // valid comes from the parent class. An empty field never gets the provided suffix, even
        // when it is valid.
        if(valid && !editText.getText().toString().isEmpty()) {
            contentDescriptionBuilder.appendWithSeparator(getContext().getString(accessibilityProvidedResource));
        } 
    }

    @Override
    protected final void appendAccessibilityTextAtTheBeginning(final ContentDescriptionBuilder contentDescriptionBuilder) {
        // Extras are appended before the parent's beginning text, so they come ahead of the
        // float-label phrase.
        if (this.accessibilityExtraResourceAtTheBeginning != 0 && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraResourceAtTheBeginning);
        } else {
            if (this.accessibilityExtraTextAtTheBeginning != null) {
                contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraTextAtTheBeginning);
            }
        }

        super.appendAccessibilityTextAtTheBeginning(contentDescriptionBuilder);
    }

    @Override
    protected final void appendAccessibilityTextBeforeRequired(final ContentDescriptionBuilder contentDescriptionBuilder) {
        // Here the extra phrase follows the parent's before-required text.
        super.appendAccessibilityTextBeforeRequired(contentDescriptionBuilder);

        if (this.accessibilityExtraResourceBeforeRequired != 0 && checkExtraAccessibilityConditions()) {
            contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraResourceBeforeRequired);
        } else {
            if (this.accessibilityExtraTextBeforeRequired != null) {
                contentDescriptionBuilder.appendWithSeparator(this.accessibilityExtraTextBeforeRequired);
            }
        }    
    }

    /**
     * Returns true unless evaluation is switched on; in that case the callback's answer decides.
     */
    private boolean checkExtraAccessibilityConditions() {
        boolean conditions = true;

        if (this.evaluateAccessibilityConditions) {
            conditions = this.extraAccessibilityConditions.evaluateConditions();
        }

        return conditions;
    }

    /**
     * Unlike the phrase setters, this setter and the two below don't rebuild the description.
     * Their values take effect at the next rebuild, so set them before calling a phrase setter.
     */
    public void setExtraAccessibilityConditions(final ExtraAccessibilityConditions extraAccessibilityConditions) {
        this.extraAccessibilityConditions = extraAccessibilityConditions;
    }

    public void setEvaluateAccessibilityConditions(final boolean evaluateAccessibilityConditions) {
        this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
    }

    /**
     * Callback, asked while the description is built, that decides whether resource phrases are
     * used instead of their text fallbacks.
     */
    public interface ExtraAccessibilityConditions {
        boolean evaluateConditions();
    }
    
    public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }
}
