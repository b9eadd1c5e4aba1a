package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Subclass of android.widget.TextView that breaks its text at word boundaries when it
 * doesn't fit in the measured width.
 */
public class DisneyTextView extends AppCompatTextView {

    /**
     * Creates the view.
     *
     * @param context the context
     */
    public DisneyTextView(final Context context) {
        this(context, null);
    }

    /**
     * Used to create configurable views from XML.
     *
     * @param context the context
     * @param attrs the attributes of the XML tag that is inflating the view
     */
    public DisneyTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used to create configurable views from XML.
     *
     * @param context the context
     * @param attrs the attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a
     *        reference to a style resource that supplies default values for
     *        the view. Can be 0 to not look for defaults.
     */
    public DisneyTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After normal measuring, text wider than the measured width is rebuilt with explicit newlines
     * at word boundaries. Splitting on whitespace drops any existing line breaks.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthCondition = this.getMeasuredWidth();
        String stringToBreak = this.getText().toString();
        Rect stringBounds = new Rect();
        this.getPaint().getTextBounds(stringToBreak, 0, stringToBreak.length(), stringBounds);
        if (stringBounds.width() > this.getMeasuredWidth()) {
            // The width of "H" serves as the allowance for the space between words.
            this.getPaint().getTextBounds("H", 0, 1, stringBounds);
            int spaceWidth = stringBounds.width();
            String[] stringSplit = stringToBreak.split("\\s+");
            int[] splitSize = new int[stringSplit.length];
            int i;
            for (i = 0; i < splitSize.length; i++) {
                this.getPaint().getTextBounds(stringSplit[i], 0, stringSplit[i].length(), stringBounds);
                splitSize[i] = stringBounds.width();
            }
            String textBUild = "";
            int sum = 0;
            for (i = 0; i < splitSize.length; i++) {
                int lineStart = i;
                // A word joins the line while the line's word widths plus one allowance stay under
                // the width. For width 100 and allowance 8: word 40 gives 0+40+8=48, word 45 gives
                // 40+45+8=93, both fit.
                while (i < splitSize.length && ((sum + splitSize[i] + spaceWidth) < widthCondition)) {
                    sum += splitSize[i];
                    textBUild += stringSplit[i] + " ";
                    i++;
                }

                // A word wider than the view gets a line of its own
                if (i == lineStart) {
                    textBUild += stringSplit[i] + " ";
                    i++;
                }

                // Steps back so that the for loop's i++ lands on the first word of the next line.
                i--;
                textBUild += "\n";
                sum = 0;
            }
            // Every line ends with a trailing space and a newline.
            if (!textBUild.equals(stringToBreak)) {
                this.setText(textBUild);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
