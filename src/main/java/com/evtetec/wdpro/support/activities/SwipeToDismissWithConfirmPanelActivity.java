/*
 * Adds a yes/no confirmation panel beneath the sliding panel inherited from
 * SwipeToDismissActivity, so that dismissing, pressing back or clicking the pull-down bar can ask
 * first instead of closing. While the panel is enabled, showing it means moving the sliding panel
 * to its ANCHORED state, which reveals the confirm panel below it, and hiding it means moving back
 * to EXPANDED. The onPanelStateChanged callback reacts to those state changes. The flags
 * fromDismissPress, fromBackPress and shouldDismissOnConfirm record why the panel was opened, and
 * the Yes handler reads them to choose between dismissing, popping a fragment or finishing.
 * enableConfirmPanel and disableConfirmPanel switch the sliding layout between the two setups, and
 * the enabled flags are kept across activity recreation through the saved state bundle.
 */
package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions;
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityDelegate;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener;
import com.evtetec.wdpro.support.util.AndroidVersionUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SwipeToDismissWithConfirmPanelActivity extends SwipeToDismissActivity
      implements ConfirmPanelAccessibilityActions, ConfirmPanelConfiguration {

   private LinearLayout confirmPanel;

   private View panelGoBackTouch;

   private TextView confirmPanelTitle;

   private TextView confirmPanelYesButton;

   private TextView confirmPanelNoButton;

   private ImageView pullDownImage;

   private View closeButton;

   private int defaultFadeColorRes;

   /**
    * Stays null until the first layout pass after enableConfirmPanel, so onPanelSlide skips the
    * arrow rotation before then.
    */
   private ArrowAngleFunction arrowAngleFunction;

   ConfirmPanelListener confirmPanelListener;

   boolean confirmPanelEnabled = false;

   /**
    * Set to true only by the Yes button, so that the following onDismiss call goes to the parent
    * dismiss instead of reopening the panel; No and back reset it to false.
    */
   boolean shouldDismissOnConfirm;

   /**
    * True when the panel was opened by a back press; Yes then pops the back stack or finishes
    * instead of dismissing, and reaching EXPANDED clears it.
    */
   boolean fromBackPress = false;

   /**
    * Set by every onDismiss call and cleared by No or back, so Yes can tell that the panel came
    * from a dismiss request.
    */
   boolean fromDismissPress;

   // Stores if app wants to prevent back press event or not.
   private boolean preventBackPressWithConfirmPanel = false;

   /**
    * Fraction of the screen height at which the sliding panel stops to reveal the confirm panel;
    * computed in enableConfirmPanel once the panel has been measured.
    */
   private float anchorPoint = 0;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      confirmPanel = findViewById(R.id.confirm_panel);
      confirmPanelTitle = confirmPanel.findViewById(R.id.confirm_panel_title);
      confirmPanelYesButton = confirmPanel.findViewById(R.id.confirm_panel_yes);
      confirmPanelYesButton.setContentDescription(getString(R.string.confirm_panel_yes_button_text_content_description_format,
            confirmPanelYesButton.getText()));
      confirmPanelYesButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(final View v) {
            // A dismiss request takes priority; with confirmPanelEnabled false and
            // shouldDismissOnConfirm true, onDismiss goes straight to the parent dismiss.
            if (fromDismissPress) {
               shouldDismissOnConfirm = true;
               confirmPanelEnabled = false;
               onDismiss();
            } else if (fromBackPress && (getSupportFragmentManager().getBackStackEntryCount() != 0)) {

               // Pop the back stack once the panel has been fully expanded again
               slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                  @Override
                  public void onPanelSlide(final View view,
                        final float v) {
                     //nothing
                  }

                  @Override
                  public void onPanelStateChanged(final View panel,
                        final SlidingUpPanelLayout.PanelState previousState,
                        final SlidingUpPanelLayout.PanelState newState) {
                     if (SlidingUpPanelLayout.PanelState.EXPANDED == newState) {
                        getSupportFragmentManager().popBackStackImmediate();
                        slidingUpPanelLayout.removePanelSlideListener(this);
                     }
                  }
               });

               hideConfirmPanel();
            } else if (fromBackPress && thirdLevelNavigationEnabled) {
               useThirdLevelAnimationsOnExit();
               confirmPanelEnabled = false;
               finish();
            } else {
               shouldDismissOnConfirm = true;
               onDismiss();
            }
         }
      });

      // Shared by the No button and the touch area outside the panel. It resets the dismiss flags
      // so that a later dismiss asks again.
      final View.OnClickListener noClickListener = new View.OnClickListener() {
         @Override
         public final void onClick(final View v) {
            if (confirmPanelListener != null) {
               confirmPanelListener.onNoReturn();
            }
            shouldDismissOnConfirm = false;
            fromDismissPress = false;
            hideConfirmPanel();
         }
      };

      confirmPanelNoButton = confirmPanel.findViewById(R.id.confirm_panel_no);
      confirmPanelNoButton.setContentDescription(getString(R.string.confirm_panel_no_button_text_content_description_format,
            confirmPanelNoButton.getText()));
      confirmPanelNoButton.setOnClickListener(noClickListener);
      panelGoBackTouch = findViewById(R.id.panel_go_back_touch);
      panelGoBackTouch.setOnClickListener(noClickListener);
      Resources resources = getResources();
      // Holds a resolved color value, which disableConfirmPanel passes back to setCoveredFadeColor
      // when it restores the default look.
      defaultFadeColorRes = resources.getColor(R.color.default_color_fade_out);

      pullDownImage = (ImageView) findViewById(R.id.pulldown_image);
      closeButton = findViewById(R.id.img_pulldown_button);

      // The keys match those written in onSaveInstanceState; a missing key reads as false.
      if (savedInstanceState != null) {
         confirmPanelEnabled = savedInstanceState.getBoolean("SwipeToDismissActivity.ConfirmPanelEnabled", false);
         preventBackPressWithConfirmPanel = savedInstanceState.getBoolean("SwipeToDismissActivity.PreventBackPress", false);
      }

      // Views are new after recreation, so the layout settings are applied again rather than
      // relying on the restored flag alone.
      if (confirmPanelEnabled) {
         enableConfirmPanel();
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("SwipeToDismissActivity.ConfirmPanelEnabled", confirmPanelEnabled);
      outState.putBoolean("SwipeToDismissActivity.PreventBackPress", preventBackPressWithConfirmPanel);
   }

   @Override
   public final void onPanelSlide(final View panel, final float slideOffset) {
      if (confirmPanelEnabled) {
         // Makes the confirm panel visible for any offset above zero, so it is already in place
         // while the sliding panel moves toward the anchor.
         if (slideOffset > 0) {
            confirmPanel.setVisibility(View.VISIBLE);
         }
         if (arrowAngleFunction != null) {
            // Maps the anchor offset to 180 degrees and full expansion to 0. Example: with
            // anchorPoint 0.75, slope is 4 and zero is 3; at offset 0.875 the angle is (1 - (3.5 -
            // 3)) * 180 = 90. Offsets below the anchor give more than 180, which is clamped.
            final float degreesAngle =
                  ((1 - ((arrowAngleFunction.slope * slideOffset) - arrowAngleFunction.zero)) * 180);
            pullDownImage.setRotation(degreesAngle > 180 ? 180 : degreesAngle);
         }
      }
   }

   @Override
   public final void onPanelStateChanged(final View panel, final SlidingUpPanelLayout.PanelState previousState,
         final SlidingUpPanelLayout.PanelState newState) {

      // Reaching EXPANDED means the confirm panel is closed, so the outside touch area is removed
      // and the back origin is forgotten.
      if (SlidingUpPanelLayout.PanelState.EXPANDED == newState) {
         confirmPanel.setVisibility(View.GONE);
         panelGoBackTouch.setVisibility(View.GONE);
         fromBackPress = false;
      } else if (SlidingUpPanelLayout.PanelState.ANCHORED == newState) {
         // ANCHORED only counts as the confirm panel being open while it is enabled; otherwise the
         // parent handles the state.
         if (confirmPanelEnabled) {
            // Moves accessibility focus to the question so a screen reader announces it first.
            confirmPanel.findViewById(R.id.confirm_panel_title).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            panelGoBackTouch.setVisibility(View.VISIBLE);
         } else {
            super.onPanelStateChanged(panel, previousState, newState);
         }
      } else {
         super.onPanelStateChanged(panel, previousState, newState);
      }
   }

   @Override
   public void onBackPressed() {

      // When the panel is not expanded, the confirm panel is showing, and back closes it like No,
      // but without calling onNoReturn on the listener.
      if (!isSlidingUpPanelExpanded()) {
         fromDismissPress = false;
         shouldDismissOnConfirm = false;
         hideConfirmPanel();
      } else if (confirmPanelEnabled && preventBackPressWithConfirmPanel) {
         fromDismissPress = false;
         showConfirmPanel(true);
      } else if (!getSupportFragmentManager().popBackStackImmediate()) {
         if (thirdLevelNavigationEnabled) {
            useThirdLevelAnimationsOnExit();
            disableConfirmPanel();
            fromBackPress = true;
            super.onBackPressed();
         } else {
            // Disabling first lets onDismiss skip the confirmation and go straight to the parent
            // dismiss.
            disableConfirmPanel();
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            onDismiss();
         }
      }
   }

   @Override
   protected final void onDismiss() {
      // Set before the check so that a confirm panel opened here is known to come from a dismiss.
      fromDismissPress = true;
      if (confirmPanelEnabled && !shouldDismissOnConfirm) {
         showConfirmPanel(true);
      } else {
         super.onDismiss();
      }
   }

   @Override
   protected void onPullDownBarClick() {
      if (!isSlidingUpPanelExpanded()) {
         hideConfirmPanel();
      } else if (confirmPanelEnabled) {
         // Passes false, so Yes after a pull-down click dismisses rather than taking a back-press
         // path.
         showConfirmPanel(false);
      } else {
         super.onPullDownBarClick();
      }
   }

   @Override
   public void finish() {
      // While enabled and expanded, finish only opens the confirm panel; the activity really
      // finishes only when the panel is not expanded, or after Yes has cleared the enabled flag.
      if (confirmPanelEnabled) {
         if (isSlidingUpPanelExpanded()) {
            showConfirmPanel(fromBackPress);
         } else {
            super.finish();

            if (AndroidVersionUtil.isLollipopOrAbove()) {
               overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
            }
         }
      } else {
         super.finish();
      }
   }

   @Override
   public final void attachActionListener(ConfirmPanelListener panelActions) {
      this.confirmPanelListener = panelActions;
   }

   /**
    * Enables the confirm panel and disables animation
    */
   @Override
   public final void enableConfirmPanel() {
      confirmPanelEnabled = true;
      preventBackPressWithConfirmPanel = true;
      // Any current parallax offset is moved onto the confirm panel as a translation before
      // parallax is set to zero.
      if (slidingUpPanelLayout.getCurrentParallaxOffset() != 0) {
         confirmPanel.setTranslationY(getResources().getDimensionPixelSize(R.dimen.sliding_panel_offset));
      }
      slidingUpPanelLayout.setParallaxOffset(0);
      confirmPanel.setVisibility(View.VISIBLE);
      // The anchor depends on the confirm panel's measured height, which is known only after
      // layout; the listener removes itself so this runs once. Example: screen 2000 px, panel 500
      // px, anchor (2000 - 500) / 2000 = 0.75.
      confirmPanel.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
               @SuppressWarnings("deprecation")
               @Override
               public final void onGlobalLayout() {
                  final DisplayMetrics dm = getResources().getDisplayMetrics();
                  anchorPoint = (float) (dm.heightPixels - confirmPanel.getMeasuredHeight()) / (float) dm
                        .heightPixels;
                  arrowAngleFunction = new ArrowAngleFunction(anchorPoint);
                  confirmPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  slidingUpPanelLayout.setAnchorPoint(anchorPoint);
               }
            });
      slidingUpPanelLayout.setPanelHeight(0);
      slidingUpPanelLayout.setReturnToAnchorEnabled(true);
      slidingUpPanelLayout.setShadowHeight(0);
      slidingUpPanelLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
      slidingUpPanelLayout.setBackgroundColor(getResources().getColor(R.color.panel_gray));

      final AccessibilityManager accessibilityManager =
            (AccessibilityManager) confirmPanel.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
      // The custom delegates are installed only while touch exploration is on.
      if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
         final ConfirmPanelAccessibilityDelegate delegate = new ConfirmPanelAccessibilityDelegate(this);
         ViewCompat.setAccessibilityDelegate(confirmPanelTitle, delegate);
         ViewCompat.setAccessibilityDelegate(confirmPanelYesButton, delegate);
         ViewCompat.setAccessibilityDelegate(confirmPanelNoButton, delegate);
         ViewCompat.setAccessibilityDelegate(panelGoBackTouch, delegate);
      }
   }

   @Override
   public final void disableConfirmPanel() {
      // Drops the listener so later panel moves no longer report to it, then restores the sliding
      // layout defaults.
      confirmPanelListener = null;
      confirmPanel.setVisibility(View.GONE);
      slidingUpPanelLayout.setPanelHeight(0);
      slidingUpPanelLayout.setCoveredFadeColor(defaultFadeColorRes);
      slidingUpPanelLayout
            .setShadowHeight(getResources().getDimensionPixelSize(R.dimen.sliding_panel_shadow_height_without_return_panel));
      slidingUpPanelLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
      slidingUpPanelLayout.setReturnToAnchorEnabled(false);
      slidingUpPanelLayout
            .setParallaxOffset(getResources().getDimensionPixelSize(R.dimen.sliding_panel_offset));

      confirmPanelEnabled = false;
      preventBackPressWithConfirmPanel = false;
   }

   private void showConfirmPanel(final boolean fromBackPress) {
      // Stores the origin before anchoring, because the Yes handler reads it once the panel is
      // open.
      this.fromBackPress = fromBackPress;
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
      if (confirmPanelListener != null) {
         confirmPanelListener.onPanelOpened();
      }
   }

   final void hideConfirmPanel() {
      // Expanding triggers onPanelStateChanged, which hides the confirm panel and the outside
      // touch area; focus then returns to the close button.
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
      if (confirmPanelListener != null) {
         confirmPanelListener.onPanelClosed();
      }
      closeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
   }

   @Override
   public void focusView(final View viewToFocus) {
      // Sends a focus event so accessibility services move to the given view.
      viewToFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
   }

   // Linear function mapping the slide offset to the pull down arrow rotation
   private final static class ArrowAngleFunction {
      /**
       * A linear function of the slide offset, built from the anchor point so that the anchor maps
       * to 0 and full expansion maps to 1 before it is scaled to degrees.
       */
      private float slope;

      private float zero;

      private ArrowAngleFunction(final float anchorPoint) {
         this.slope = 1 / (1 - anchorPoint);
         this.zero = slope * anchorPoint;
      }
   }

}
