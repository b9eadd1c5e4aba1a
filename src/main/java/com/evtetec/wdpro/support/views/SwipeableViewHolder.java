package com.evtetec.wdpro.support.views;

import android.view.View;

import com.evtetec.wdpro.aligator.NavigationEntry;

/**
 * Implemented by Recycler adapter view holders that can be swiped.
 */
public interface SwipeableViewHolder {

  /**
   * Returns the {@link NavigationEntry} used to navigate to another screen.
   * @return NavigationEntry
   */
  NavigationEntry getSwipeNavigationEntry();

  /**
   * Returns the View that triggers a swipe action.
   * @return View that triggers swipe
   */
  View getSwipeTriggerButton();

  /**
   * Returns the view that contains the content to be swiped.
   * @return View that contains the swipeable content
   */
  View getSwipeableMainContainer();

}
