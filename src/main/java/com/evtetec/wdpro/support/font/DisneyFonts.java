package com.evtetec.wdpro.support.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Class has to have some methods that determine which sizes for each type have to be used in order to create SpannableStrings.
 */
public final class DisneyFonts {

  /**
   * Receives a String, style and typeface in order to create a SpannableString with the color, size, style and face.
   *
   * @param context where the component is located in.
   * @param text string to apply the custom font.
   * @param fontStyle with text information like color, size, font style.
   * @param typeface uses to define the appeareance of the text with the style predefine and the description.
   *
   * @return a SpannableString with applied attributes for the specific string and set of attributes.
   */
  public static SpannableString getStyledSpannableString(Context context, String text, int fontStyle, Typeface typeface) {
    // The order fixes the indexes read below: 0 is textSize and 1 is textColor. Reordering breaks
    // both lookups.
    int[] attrs = new int[] { android.R.attr.textSize,
        android.R.attr.textColor };

    TypedArray typedArray = context.obtainStyledAttributes(fontStyle, attrs);

    // If the style lacks an attribute, size falls back to 0 px and color to 0, which is fully
    // transparent.
    int textSize = typedArray.getDimensionPixelSize(0, 0);
    int textColor = typedArray.getColor(1, 0);
    // Values are read before recycle; the TypedArray must not be used after it.
    typedArray.recycle();

    SpannableString spanString = new SpannableString(text);
    // The typeface and size spans are EXCLUSIVE_INCLUSIVE, so text typed at the end keeps them,
    // while the color span is EXCLUSIVE_EXCLUSIVE and does not extend.
    spanString.setSpan(new DisneyTypefaceSpan("", typeface), 0, text.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    spanString.setSpan(new ForegroundColorSpan(textColor), 0, text.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanString.setSpan(new AbsoluteSizeSpan(textSize), 0, text.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    return spanString;
  }

  /**
   * Creates a new SpannableStringBuilder with various pieces of style text.
   *
   * @param context where the component is located in.
   * @param disneyFontCustomStringList with a list of elements to create different styles and pieces composing a
   *                                   SpannableStringBuilder definition.
   *
   * @return the object with all the created descriptions defined.
   */
  public static SpannableStringBuilder createSpannableStringBuilder(Context context, List<DisneyFontCustomString> disneyFontCustomStringList) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    // Pieces are appended in list order, each keeping its own spans. An empty list yields an empty
    // builder.
    for (DisneyFontCustomString disneyFontCustomString : disneyFontCustomStringList) {
      SpannableString spannableString = DisneyFonts.getStyledSpannableString(context,
          disneyFontCustomString.text, disneyFontCustomString.fontStyle, disneyFontCustomString.fontTypeface);
      spannableStringBuilder.append(spannableString);
    }

    return spannableStringBuilder;
  }

  /**
   * Removes the underline from any web link in the text view.
   *  
   * @param textView where you are going to find if there are any links that should be converted to URLSpanNoUnderline.
   */
  public static void removeUnderlines(TextView textView) {
    // SpannableString.valueOf copies the text unless it already is a SpannableString. The result
    // is set back on the view at the end.
    Spannable spannable = (Spannable) SpannableString.valueOf(textView.getText());
    URLSpan[] spanArray = spannable.getSpans(0, spannable.length(), URLSpan.class);

    for (URLSpan urlSpan : spanArray) {
      int start = spannable.getSpanStart(urlSpan);
      int end = spannable.getSpanEnd(urlSpan);
      // Each span is replaced over the same start and end, so the link keeps its range and URL.
      spannable.removeSpan(urlSpan);
      URLSpanNoUnderline urlSpanNoUnderline = new URLSpanNoUnderline(urlSpan.getURL());
      spannable.setSpan(urlSpanNoUnderline, start, end, 0);
    }

    textView.setText(spannable);
  }

}
