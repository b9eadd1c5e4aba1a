/*
 * Hands the pull_up_from_bottom and do_nothing animation resources to the navigation entry's
 * custom-animation base.
 */
package com.evtetec.wdpro.support.anim;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

public final class SlidingUpAnimation extends NavigationEntry.CustomAnimations {

  public SlidingUpAnimation() {
    super(R.anim.pull_up_from_bottom, R.anim.do_nothing);
  }
}
