package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Spinner;

/**
 * Sets the appropriate class name on send accessibility events.
 *
 *
 */
public class AccessibilitySpinner extends Spinner {

    public AccessibilitySpinner(Context context) {
        super(context);
    }

    public AccessibilitySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessibilitySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the runtime simple class name, so a subclass announces its own name instead of
     * Spinner.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
        // The node info gets the same name as the events, so both report one class.
        nodeInfo.setClassName(getAccessibilityClassName());
        return nodeInfo;
    }
}
