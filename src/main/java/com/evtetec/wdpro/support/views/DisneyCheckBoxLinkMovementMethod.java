package com.evtetec.wdpro.support.views;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method for the text of a check box: links in the text open as usual, and a tap on
 * the check box drawable, left of the text, is reported to the listener.
 */
public class DisneyCheckBoxLinkMovementMethod extends LinkMovementMethod {

    /**
     * Told when the drawable of the check box is tapped.
     */
    public interface OnLinkMovementMethodListener {
        void onDrawableClick();
    }

    public OnLinkMovementMethodListener movementMethodListener;

    /**
     * A new instance each time, so each check box keeps its own listener.
     */
    public static MovementMethod getInstance() {
        return new DisneyCheckBoxLinkMovementMethod();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && movementMethodListener != null
                && event.getX() < widget.getTotalPaddingLeft()) {
            movementMethodListener.onDrawableClick();
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
