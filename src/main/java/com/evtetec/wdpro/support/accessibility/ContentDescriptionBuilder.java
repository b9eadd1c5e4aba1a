/*
 * Builds spoken text in a SpannableStringBuilder that callers chain appends onto and read with
 * toString. Each piece after the first is preceded by a joining string resource:
 * word_plus_white_space for plain appends, accessibility_label_separator for the WithSeparator
 * variants. Overloads accept either text or string resource ids, and the id forms resolve the id
 * through the context first.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;

import com.evtetec.wdpro.support.R;

/** 
 * Builder object for ContentDescription instances.
 * Hides the need to deal with the StringBuilder, SpannableStringBuilder types.
 */
public final class ContentDescriptionBuilder {

  public SpannableStringBuilder builder;
  public final Context context;
  
  public ContentDescriptionBuilder(Context context) {
    this.context = context;
    this.builder = new SpannableStringBuilder();
  }
  
  /**
   * The suffix is placed before the new text, not after it, and only when something is already in
   * the builder. Null or empty text is skipped without adding a suffix. For example, append("A")
   * then appendWithSeparator("B") gives A, then the separator, then B.
   */
  public final ContentDescriptionBuilder append(CharSequence text, @StringRes int suffixId) {
    // The suffix resource is looked up even when the text ends up skipped.
    String suffix = context.getString(suffixId);
    
    if (text != null && text.length() != 0) {
      if (builder.length() > 0) {
        builder.append(suffix);
      }
      builder.append(text);
    }
    return this;
  }
  
  public final ContentDescriptionBuilder append(@StringRes int stringId, @StringRes int suffixId) {
    String text = this.context.getString(stringId);
    
    return append(text, suffixId);
  }
  
  public final ContentDescriptionBuilder append(String text) {
    return append(text, R.string.word_plus_white_space);
  }
  
  public final ContentDescriptionBuilder append(@StringRes int id) {
    return append(id, R.string.word_plus_white_space);
  }
  
  public final ContentDescriptionBuilder appendWithSeparator(String text) {
    return append(text, R.string.accessibility_label_separator);
  }
  
  public final ContentDescriptionBuilder appendWithSeparator(@StringRes int id) {
    return append(id, R.string.accessibility_label_separator);
  }

  public final ContentDescriptionBuilder appendPosition(int position, int totalItems) {
    // For position 2 of 3 this gives "2", the of-suffix resource and "3", each joined with
    // word_plus_white_space.
    return append(String.valueOf(position)).append(R.string.accessibility_of_suffix).append(String.valueOf(totalItems));
  }
  
  @Override
  public final String toString() {
    return builder.toString();
  }
}
