/*
 * Wraps an inflated CheckBox in a RelativeLayout and builds the wrapper's spoken description
 * itself. That description includes the checked state, the label, the checkbox role, an optional
 * position, and a required marker when the label contains an asterisk. Styled attributes set the
 * text, description, drawable, position, initial state and click handling at construction.
 * Clicking the wrapper toggles the box and announces the new state. Clicks on the inner box
 * announce through its delegate. Checked changes go to at most one external listener.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.DisneyCheckBoxLinkMovementMethod;

/**
 * A layout wrapping a CheckBox, with a settable checkbox width and an optional position in a list (ie 2 of 3)
 * and number of items; the position is given to talkback only if there are 2 or more items.
 * 
 */
public class DisneyCheckBox extends RelativeLayout implements View.OnClickListener, android.widget.CompoundButton.OnCheckedChangeListener {
  /**
   * Public, so callers can change the box directly; doing so bypasses the announcements in
   * setChecked.
   */
  public CheckBox checkBox;
  /**
   * Stays null when voice-over is reported enabled at construction, and setMovementMethodListener
   * then has no effect.
   */
  private DisneyCheckBoxLinkMovementMethod disneyCheckBoxLinkMovementMethod;
  private CompoundButton.OnCheckedChangeListener checkedChangeListener;

  /**
   * Zero-based index, or -1 for no position. The description reads it as index plus one.
   */
  private int componentPosition = -1;
  private int totalItems = 0;
  /**
   * When non-null it replaces the checkbox text as the label. The other description parts are
   * still added around it.
   */
  private CharSequence contentDescription;

  public DisneyCheckBox(final Context context) {
    this(context, null);
  }

  public DisneyCheckBox(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DisneyCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    inflate(getContext(), R.layout.view_disney_checkbox, this);
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

    checkBox = (CheckBox) findViewById(R.id.cb_accessibility);
    checkBox.setOnCheckedChangeListener(this);
    // Announces the state whenever a click event on the inner box is populated, before the default
    // population runs.
    checkBox.setAccessibilityDelegate(new AccessibilityDelegate() {
      @Override
      public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // announce the current state when the checkbox is clicked
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED){
          announceForAccessibilityCurrentState();
        }
        super.onPopulateAccessibilityEvent(host, event);
      }
    });

    if(!AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled()){
      disneyCheckBoxLinkMovementMethod = (DisneyCheckBoxLinkMovementMethod) DisneyCheckBoxLinkMovementMethod.getInstance();
      checkBox.setMovementMethod(disneyCheckBoxLinkMovementMethod);
    }
    

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DisneyCheckBox);

    setPosition(a.getInt(R.styleable.DisneyCheckBox_position, -1));
    setTotalItems(a.getInt(R.styleable.DisneyCheckBox_totalItems, 0));
    // Uses the silent setter so nothing is announced while inflating. No external listener exists
    // yet, so no change is forwarded either.
    setCheckedWithOutTalk(a.getBoolean(R.styleable.DisneyCheckBox_checked, false));

    String text = a.getString(R.styleable.DisneyCheckBox_text);
    if (!TextUtils.isEmpty(text)) {
      setText(text);
    }

    // Read after text, so when both attributes are given the spanned text wins.
    CharSequence spannedText = a.getString(R.styleable.DisneyCheckBox_spannedText);
    if (!TextUtils.isEmpty(spannedText)) {
      setSpannedText(ViewUtil.getHtmlText(spannedText.toString()));
    }
    
    
    String contentDescriptionText = a.getString(R.styleable.DisneyCheckBox_contentDescription);
    if (!TextUtils.isEmpty(contentDescriptionText)) {
      contentDescription = contentDescriptionText;
    }
    
    // Read after contentDescription, so the spanned version wins when both are set.
    CharSequence spannedContentDescription = a.getString(R.styleable.DisneyCheckBox_spannedContentDescription);
    if (!TextUtils.isEmpty(spannedContentDescription)) {
      contentDescription = ViewUtil.getHtmlText(spannedContentDescription.toString());
    }
    
    // Falls back to selector_chkbox when no drawableLeft attribute is given.
    int drawableLeft = a.getResourceId(R.styleable.DisneyCheckBox_drawableLeft, R.drawable.selector_chkbox);
    checkBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableLeft), null, null, null);

    // Defaults to true. When false, taps on the wrapper do not toggle the box.
    if (a.getBoolean(R.styleable.DisneyCheckBox_onClickEnabled, true)) {
      setOnClickListener(this);
    }

    // Recycled only after every attribute has been read.
    a.recycle();
  }
  
  private void announceForAccessibilityCurrentState(){
    announceForAccessibility(getCheckboxStatus(checkBox.isChecked()));
  }

  public void setCheckBoxWidth(int width) {
    ViewGroup.LayoutParams params = checkBox.getLayoutParams();
    // Changes the inner box's existing layout params in place and reapplies them, so the box must
    // already have params, as the inflated layout gives it.
    params.width = width;
    checkBox.setLayoutParams(params);
  }

  public CharSequence getText() {
    return checkBox.getText();
  }

  private String getCheckboxStatus(boolean isChecked) {
    return getResources().getString(isChecked ? R.string.accessibility_checkbox_checked : R.string.accessibility_checkbox_not_checked);
  }
  
  public int getNumberOfItems() {
    
    return totalItems;
  }

  public int getPosition() {
    return componentPosition;
  }

  /**
   * Sets a listener to be called when the checked state of this view changed
   * 
   * @param listener
   *          to be called with the new state of this view
   */
  public void setOnCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener listener) {
    checkedChangeListener = listener;
  }

  public void setChecked(boolean value) {
    // The announcement reads the state after it changes, so it speaks the new value.
    setCheckedWithOutTalk(value);
    announceForAccessibilityCurrentState();
  }

  public void setCheckedWithOutTalk(boolean value) {
    // Still triggers onCheckedChanged when the state actually changes, so the external listener is
    // notified; only the announcement is skipped.
    checkBox.setChecked(value);
  }

  public void setText(final CharSequence text) {
    checkBox.setText(text);
    DisneyFonts.removeUnderlines(checkBox);
  }

  public void setSpannedText(final Spanned spannedText) {
    checkBox.setText(spannedText);
    DisneyFonts.removeUnderlines(checkBox);
  }

  /**
   * see {@link #getContentDescription()}
   */
  @Override
  public void setContentDescription(CharSequence contentDescription) {
    // Stores only the label part; the getter still adds the state, role, position and required
    // marker around it.
    this.contentDescription = contentDescription;
  }
  
  /**
   * Builds the description from the checked state, the label, the checkbox role, the position and the required marker.
   */
  @Override
  public CharSequence getContentDescription() {
    final ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(getContext());
    
    CharSequence labelSource = contentDescription != null ? contentDescription : getText();
    // Any asterisk in the resulting text marks the box as required. Every asterisk is then removed
    // before the label is read.
    String textToBeRead = ViewUtil.getHyperlinkAnnouncementAccessibility(checkBox.getContext(), labelSource);
    boolean isRequired = textToBeRead.contains("*");
    
    // First piece, so no joiner precedes the state text. The label that follows is preceded by the
    // label separator.
    contentDescriptionBuilder.append(getCheckboxStatus(checkBox.isChecked()));
    contentDescriptionBuilder.append((Spannable) ViewUtil.getHtmlText(textToBeRead.replaceAll("\\*", "")), R.string.accessibility_label_separator);
    contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_checkbox);
    
    //show position only if there are more than one item in a group
    if (componentPosition != -1 && totalItems >= 2) {
      contentDescriptionBuilder.appendPosition(componentPosition + 1, totalItems);  
    }
    
    // For a checked label like "Accept*", the result is the checked string, separator, Accept,
    // separator, checkbox role, then the required string after another separator.
    if (isRequired) {
      contentDescriptionBuilder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
    }
    
    return contentDescriptionBuilder.toString();
  }

  public void setPosition(int position) {
    this.componentPosition = position;
  }

  public void setTotalItems(int totalItems) {
    this.totalItems = totalItems;
  }

  /**
   * Toggle the checked flag on the DisneyCheckBox if {@code onClickEnabled } is true.
   * 
   * @param view
   *          the view
   */
  @Override
  public void onClick(final View view) {
    // Goes through setChecked, so a tap both toggles and announces.
    setChecked(!checkBox.isChecked());
  }

  @Override
  public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
    // The first argument passed on is the inner CheckBox, not this wrapper.
    if (checkedChangeListener != null) {
      checkedChangeListener.onCheckedChanged(checkBox, isChecked);
    }
  }
  
  public void setMovementMethodListener(DisneyCheckBoxLinkMovementMethod.OnLinkMovementMethodListener movementMethodListener){
    // Only sets the listener when the movement method was installed at construction.
    if(disneyCheckBoxLinkMovementMethod != null){
      disneyCheckBoxLinkMovementMethod.movementMethodListener = movementMethodListener;
    }
  }

}
