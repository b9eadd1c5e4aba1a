/*
 * Validates each typed character of a card expiry date in MM/YY form through the validateChunk
 * hook of ValidatingEditText. The hook gets the character's position, the character and the text
 * so far, and returns either the character to insert (possibly rewritten) or null to reject it.
 * Every constructor reads the current two-digit year, which the year positions are checked
 * against.
 */
package com.ixrerex.bam.gui;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ixrerex.bam.ValidatingEditText;

/**
 * credit card expiry edit text
 * <p></p>
 * handles validation and formatting of expiry date input
 *
 */
public class ExpiryEditText extends ValidatingEditText {

    private String month;
    /**
     * Two-digit current year, for example "25", captured when the view is built; the digits at
     * positions 3 and 4 are compared against it character by character.
     */
    private String year;

    public ExpiryEditText(Context context) {
        super(context);

        initDates();
    }

    public ExpiryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDates();
    }

    public ExpiryEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initDates();
    }

    private void initDates() {
        SimpleDateFormat yearFormat = new SimpleDateFormat("MM", Locale.getDefault());
        month = yearFormat.format(new Date());
        yearFormat = new SimpleDateFormat("yy", Locale.getDefault());
        year = yearFormat.format(new Date());
    }

    @Override
    protected final String validateChunk(int index, String chunk, String currentText) {
        boolean isValid = false;
        boolean builtIn = Character.isDigit(chunk.charAt(0));

        // Position 0 is the first month digit. "0" and "1" fall through to the final branch, while
        // a higher digit such as "5" comes back as "05", filling both month positions.
        if (index == 0 && !chunk.equals("") && !chunk.equals("0") && !chunk.equals("1")) {
            // a month digit above 1 gets a leading zero
            chunk = "0" + chunk;
            isValid = builtIn;
        } else if (index == 1) {
            String currentMonth = currentText.substring(0, 1);
            // The second month digit depends on the first: after 0 it may be 1 to 9, and after 1
            // only 0 to 2, which keeps the month within 01 to 12.
            if (currentMonth.equals("0")) {
                if (!chunk.equals("0")) {
                    isValid = builtIn;
                }
            } else if (currentMonth.equals("1")) {
                if (chunk.equals("0") || chunk.equals("1") || chunk.equals("2")) {
                    isValid = builtIn;
                }
            } else {
                isValid = builtIn;
            }
        } else if (index == 3) {
            /*
             * check first year digit
             */
            if (chunk.length() == 0 || chunk.charAt(0) < year.charAt(0)) {
                // Characters compare by code, so with current year "25" a first year digit of '1'
                // is rejected and '2' to '9' pass.
                isValid = false;
            } else {
                isValid = builtIn;
            }
        } else if (index == 4) {
            /*
             * check second year digit
             */
            boolean firstDigit = currentText.substring(3, 4).equals(year.substring(0, 1));
            boolean secondDigit;

            if (chunk.length() == 0 || (chunk.charAt(0) < year.charAt(1))) {
                secondDigit = true;
            } else {
                secondDigit = false;
            }

            // Rejected only when the decade matches the current one and the second digit is lower:
            // with "25", "24" fails while "25" and "26" pass.
            if (firstDigit && secondDigit) {
                isValid = false;
            } else {
                isValid = builtIn;
            }
        } else {
            isValid = builtIn;
        }

        if (!isValid) {
            /*
             * validation error -> return null
             */
            return null;
        }

        return chunk;
    }
}
