package com.evtetec.wdpro.support.font;

import android.graphics.Typeface;

/**
 * Class that is a representation of a String, where font style and font type need to be override.
 */
public final class DisneyFontCustomString {
  /**
   * Package-private and read by DisneyFonts.createSpannableStringBuilder. fontStyle is a style
   * resource id from which text size and color are looked up.
   */
  final String text;
  final int fontStyle;
  final Typeface fontTypeface;

  /**
   * Creates an instance of {@link DisneyFontCustomString} with the text, font style and font type.
   *
   * @param text
   *          string of text.
   * @param fontStyle
   *          text appearance style.
   * @param fontTypeface
   *          typeface of the font.
   */
  public DisneyFontCustomString(String text, int fontStyle, Typeface fontTypeface) {
    this.text = text;
    this.fontStyle = fontStyle;
    this.fontTypeface = fontTypeface;
  }
}
