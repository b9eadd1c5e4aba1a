/*
 * Masking character that PartialCrossPasswordTransformationMethod shows in place of hidden card
 * digits.
 */
package com.evtetec.wdpro.profile_ui.utils;

public final class Constants {
	public static final Character X_CHARACTER = 'x';
}
