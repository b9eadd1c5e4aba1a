/*
 * Hands four slide animation resources to the navigation entry's custom-animation base:
 * in-from-right and out-to-left first, then in-from-left and out-to-right.
 */
package com.evtetec.wdpro.support.anim;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

public final class SnowballNextFlowAnimation extends NavigationEntry.CustomAnimations {

  public SnowballNextFlowAnimation() {
    super(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
  }
}
