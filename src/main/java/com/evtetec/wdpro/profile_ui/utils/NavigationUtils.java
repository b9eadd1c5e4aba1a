package com.evtetec.wdpro.profile_ui.utils;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;

import java.lang.ref.WeakReference;

/**
 * Class that holds all the navigation logic.
 *
 */
public final class NavigationUtils {

    /**
     * Held weakly so this helper does not keep a finished activity in memory.
     */
    public WeakReference<AppCompatActivity> weakActivity;
    public SharedTransitionHelper transitionHelper;
    public Navigator navigator;

    /**
     * Constructor.
     *
     * @param activity the first level activity.
     * @param transitionHelper SharedTransitionHelper to apply the animations.
     * @param navigator Navigator to make the transition.
     */
    public NavigationUtils(final AppCompatActivity activity,
                           final SharedTransitionHelper transitionHelper,
                           final Navigator navigator) {
        weakActivity = new WeakReference<>(activity);
        this.transitionHelper = transitionHelper;
        this.navigator = navigator;
    }

    /**
     * Call this method for a navigation transition from 1st level to 2nd level activity.
     *
     * @param intent the intent that handles the change of activity.
     */
    public void navigateToSecondLevelActivity(final Intent intent) {
        AppCompatActivity activity = weakActivity.get();
        // If the activity was collected, the call does nothing on either path.
        if (activity != null) {
            if (SharedTransitionHelper.isLollipopOrAbove()) {
                Pair[] pairedViews = transitionHelper.getPairedViewsSecondLevelActivityTransition();
                // With no shared views, null options start the activity without a scene
                // transition.
                boolean hasViewsToAnimate = pairedViews.length > 0;
                activity.startActivity(intent, hasViewsToAnimate ?
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                pairedViews).toBundle() : null);
            } else {
                // Before Lollipop scene transitions are unavailable, so a sliding-up animation
                // through the navigator is used instead.
                navigator.to(intent)
                        .withAnimations(new SlidingUpAnimation())
                        .navigate();
            }
        }
    }
}
