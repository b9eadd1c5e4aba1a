/*
 * A CompoundButton that is clickable in each of its constructors, so a tap toggles its checked
 * state. Accessibility services get its runtime simple class name and a node marked not checkable.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

public class CheckableButton extends CompoundButton {

    public CheckableButton(final Context context) {
        super(context);
        setClickable(true);
    }

    public CheckableButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public CheckableButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // getSimpleName uses the runtime class, so a subclass reports its own name rather than
        // this one.
        return getClass().getSimpleName();
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        AccessibilityNodeInfo node = super.createAccessibilityNodeInfo();
        node.setClassName(getAccessibilityClassName());
        // This runs after super has filled the node, so it replaces any checkable flag
        // CompoundButton set.
        node.setCheckable(false);

        return node;
    }

}
