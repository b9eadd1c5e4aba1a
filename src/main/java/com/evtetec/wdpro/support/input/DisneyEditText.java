/*
 * Reports this EditText to accessibility services under its own simple class name instead of the
 * platform's.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/**
 * Sets the appropriate class name on send accessibility events.
 *
 *
 */
public final class DisneyEditText extends EditText {  
    public DisneyEditText(Context context) {
        super(context);
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // Returns the simple name without the package, unlike AccessibilitySpinner, which reports
        // the full Spinner class name.
        return this.getClass().getSimpleName();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
        AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
        // Copies the same name into the node info so it matches getAccessibilityClassName.
        nodeInfo.setClassName(getAccessibilityClassName());
        return nodeInfo;
    }
}
