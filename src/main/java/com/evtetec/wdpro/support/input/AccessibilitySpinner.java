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
     * Returns the fully qualified Spinner class name, so accessibility services recognise the
     * widget as a spinner.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Spinner.class.getName();
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
        // The node info gets the same name as the events, so both report one class.
        nodeInfo.setClassName(getAccessibilityClassName());
        return nodeInfo;
    }
}
