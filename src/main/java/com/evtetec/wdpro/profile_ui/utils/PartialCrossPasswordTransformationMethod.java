package com.evtetec.wdpro.profile_ui.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.evtetec.wdpro.service.util.CreditCardUtils;

/**
 * Partial hidden field's number by replacing non-important chars with X's.
 */
public final class PartialCrossPasswordTransformationMethod extends PasswordTransformationMethod {

	/** The credit card type, resolved from the number on the first charAt call. */
	public CreditCardUtils.CreditCardType creditCardType;

    /**
     * Defines number of last characters that defines the uniqueness of the number.
     */
    private int UNMASKED_CHARS = 4;

    /**
     * Password string wraper for creating shadowed string from XXXX.
     */
    private final class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        /**
         * Replace char on that position with X.
         *
         * @param index of char.
         * @return X char or original.
         */
        public char charAt(int index) {
			// trigger creditcard type fetch on the first char.
			if (creditCardType == null) {
				// Resolved once and kept on the outer object, so later numbers keep the first type
				// until the field is reset. While no type is found, it is retried on each call.
				creditCardType = CreditCardUtils.getTypeByNumber(mSource.toString());
			}

			// Only the last four characters show: with 16 digits, indices 12 to 15 stay and 0 to
			// 11 become 'x'. Four or fewer characters show in full.
			return index >= mSource.length() - UNMASKED_CHARS ?
					mSource.charAt(index) : Constants.X_CHARACTER;
        }

        public int length() {
            return mSource.length();
        }

        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }

    /**
     * Instead of password string builds shadowed string from some XXXXXX.
     *
     * @param source characters of the number.
     * @param view view of that number.
     *
     * @return result password string wrapper.
     */
	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return new PasswordCharSequence(source);
	}
}
