/*
 * A CompoundButton with no content of its own that makes itself clickable in all three
 * constructors, so a tap toggles its checked state through the standard CompoundButton click
 * handling.
 */
package com.evtetec.wdpro.facilityui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Blank Button implementation of Checkable.
 */
public class CheckableButton extends CompoundButton {

    public CheckableButton(Context context) {
        super(context);
        setClickable(true);
    }

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }
}
