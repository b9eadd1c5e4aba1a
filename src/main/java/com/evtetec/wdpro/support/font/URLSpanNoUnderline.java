package com.evtetec.wdpro.support.font;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Class that handles links and removes the underlines that are brought by default.
 */
public final class URLSpanNoUnderline extends URLSpan {

    private OnCustomUrlClickListener urlClickListener;

    /**
     * Provides handlers for those actions that require external processing.
     */
    public interface OnCustomUrlClickListener {
    }

    /**
     * Creates a new instance of {@link URLSpanNoUnderline}.
     *
     * @param url internal link resource we are handling.
     */
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super has applied the link color and underline, so only the underline is
        // turned off.
        textPaint.setUnderlineText(false);
    }

    /**
     * Without a listener the click falls through to URLSpan's default handling of the link.
     */
    @Override
    public void onClick(View view) {
        if (urlClickListener != null) {
            getURL();
        }else{
            //Treat normal hyperlink
            super.onClick(view);
        }
    }

}
