/*
 * Runs a paired show and hide transition. reveal plays several animators together with an
 * accelerate interpolator: the content animator, a 500 px upward carousel slide, a 0.9-to-1 scale
 * of the revealed view and, if present, a 500 px downward slide of a buttons container. unreveal
 * reverses each of those animators. Instances come from the nested Builder, which takes three
 * required views and optional container, map and dashboard fields. setSlideDownView must be called
 * before unreveal, since unreveal dereferences contentHiddenAnimator. View visibility is switched
 * from animator listeners at the start and end.
 */
package com.evtetec.wdpro.facilityui.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/*
 * *
 *    Animates the reveal and hide of a view. The reveal animation scales the
 *    revealed view up while sliding the carousel view up.
 *
 */
public final class FinderFilterAnimation {

  /**
   * These views are read by the listeners in reveal and unreveal to toggle visibility when the
   * animations start and end.
   */
  View revealView;
  View dismissView;
  private ObjectAnimator slideUpCarousel;
  public ObjectAnimator slideDownButtons;
  public ObjectAnimator contentHiddenAnimator;
  private ObjectAnimator scaleX;
  private ObjectAnimator scaleY;

  public boolean isAnimationRunning;
  private View buttonsContainerView;
  View mapView;
  SlidingUpDashboard dashboardView;


  private FinderFilterAnimation(final View revealView,
                                final View slideUpView,
                                final View dismissView,
                                final View buttonsContainerView,
                                final View mapView,
                                final SlidingUpDashboard dashboardView) {
    // The three required views throw IllegalArgumentException when null; the buttons container,
    // map view and dashboard may be null, and each use of them is guarded.
    Preconditions.checkArgument(revealView != null, "Reveal view can not be null");
    Preconditions.checkArgument(slideUpView != null, "Slide up view can not be null");
    Preconditions.checkArgument(dismissView != null, "Dismiss view can not be null");



    // Always starts from a translation of 0, whatever the carousel's current offset; for example,
    // a carousel already at -100 jumps to 0 and then slides to -500 over 400 ms.
    this.slideUpCarousel = ObjectAnimator.ofFloat(slideUpView, View.TRANSLATION_Y, 0F, -500F)
        .setDuration(400);
    this.revealView = revealView;
    // Both scale animators run from 0.9 to 1 over 400 ms, so the revealed view grows by 10 percent
    // while it appears.
    this.scaleX = ObjectAnimator.ofFloat(this.revealView, View.SCALE_X, .9F, 1F).setDuration(400);
    this.scaleY = ObjectAnimator.ofFloat(this.revealView, View.SCALE_Y, .9F, 1F).setDuration(400);

    this.dismissView = dismissView;
    this.mapView = mapView;
    this.dashboardView = dashboardView;

    // Without a container, slideDownButtons stays null, and reveal and unreveal skip the button
    // slide and the accessibility changes.
    if (buttonsContainerView != null) {
      this.buttonsContainerView = buttonsContainerView;
      // Slides the container 500 px down from its translation at build time.
      this.slideDownButtons = ObjectAnimator.ofFloat(buttonsContainerView, View.TRANSLATION_Y,
          buttonsContainerView.getTranslationY(), buttonsContainerView.getTranslationY() + 500)
          .setDuration(400);
    }
  }

  /**
   *  Creates the animator that moves the given view to the given Y translation.
   * @param slideDownView
   * @param maxHeightLimit
   */
  public void setSlideDownView(View slideDownView, float maxHeightLimit) {
    // With a single value, the start translation is read from the view when the animator starts.
    // For example, if maxHeightLimit is 800 and the view is at 0, reveal moves it from 0 to 800
    // and reverse moves it back. Calling this again replaces the previous animator.
    this.contentHiddenAnimator = ObjectAnimator.ofFloat(slideDownView, View.TRANSLATION_Y, maxHeightLimit)
                  .setDuration(400);

  }

  public void reveal() {
    // The list is mutable so the optional button slide can be appended; all entries last 400 ms,
    // so they finish together.
    final List<ObjectAnimator> animators = Lists.newArrayList(contentHiddenAnimator, slideUpCarousel, scaleX, scaleY);

    if (slideDownButtons != null) {
      animators.add(slideDownButtons);
      // Hides the container and its children from accessibility services while it slides away;
      // unreveal sets it back to IMPORTANT_FOR_ACCESSIBILITY_YES.
      buttonsContainerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    final AnimatorSet animatorSet = new AnimatorSet();

    animatorSet.setInterpolator(new AccelerateInterpolator());
    animatorSet.playTogether(animators.toArray(new ObjectAnimator[0]));
    // The revealed view is made visible as the set starts, so the scale is seen, while the dismiss
    // view appears only after every animator has finished.
    animatorSet.addListener(new DefaultAnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
        revealView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        isAnimationRunning = false;
        dismissView.setVisibility(View.VISIBLE);
      }
    });
    animatorSet.start();
  }


  public void unreveal() {
    // The listener sits on contentHiddenAnimator alone, so the hide steps follow that one
    // animation's timing.
    contentHiddenAnimator.addListener(new DefaultAnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
        dismissView.setVisibility(View.GONE);
        if (dashboardView != null) {
          dashboardView.toggleAvatarVisibility(true);
        }
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        isAnimationRunning = false;
        // Removes itself so that a later reveal, which plays this same animator inside its set,
        // does not rerun these hide steps, and repeated unreveals do not stack listeners.
        animation.removeListener(this);
        if (mapView != null) {
          mapView.setVisibility(View.VISIBLE);
        }
        revealView.setVisibility(View.GONE);
      }
    });
    // Each animator is reversed on its own rather than in a set, so each plays back toward the
    // start values captured when it was built.
    contentHiddenAnimator.reverse();
    slideUpCarousel.reverse();
    scaleX.reverse();
    scaleY.reverse();
    if (slideDownButtons != null) {
      buttonsContainerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      slideDownButtons.reverse();
    }
  }

  /**
   * Builder of {@link FinderFilterAnimation}
   */
  public static final class Builder {
    /**
     * The three required views are fixed by the constructor; the public optional fields are
     * assigned directly before build and stay null when left unset.
     */
    private View revealView;
    private View slideUpView;
    private View dismissView;
    public View buttonsContainerView;
    public View mapView;
    public SlidingUpDashboard dashboardView;

    public Builder(final View revealView, final View slideUpView, final View dismissView) {
      this.revealView = revealView;
      this.slideUpView = slideUpView;
      this.dismissView = dismissView;
    }

    /**
     * Null checks on the required views happen here, through the constructor, and the buttons
     * container's current translation is captured now as the start of its slide.
     */
    public FinderFilterAnimation build() {
      return new FinderFilterAnimation(revealView, slideUpView, dismissView, buttonsContainerView, mapView,
          dashboardView);
    }
  }

}
