/*
 * Supplies a deprecated AppCompat text view that is marked important for accessibility. Its links
 * are clickable through LinkMovementMethod unless the accessibility helper reports voice-over as
 * enabled. Underlines are removed from its initial text.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

@Deprecated
public class DisneyTextView extends AppCompatTextView {

    public DisneyTextView(Context context) {
        this(context, null);
    }

    public DisneyTextView(Context context, AttributeSet attrs) {
        // Defaulting to textViewStyle keeps the platform's standard text view styling when no
        // style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DisneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (!AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled()) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (getText() != null) {
            DisneyFonts.removeUnderlines(this);
        }
    }

}
