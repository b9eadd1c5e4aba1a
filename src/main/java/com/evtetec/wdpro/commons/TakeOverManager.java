/*
 * Routes take-over events from an Otto bus to the activity on screen. The injected constructor
 * takes the configured list and registers the manager on the bus, and onShow records the current
 * activity, which onTakeOver reads later. Until onShow has been given a non-null activity, every
 * event is ignored. For an event, the first configuration with the same id whose activity list
 * holds the current activity's class starts the event's intent, unless the activity is a
 * TakeOverListener that returns false.
 */
package com.evtetec.wdpro.commons;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows take overs received on the bus when the current activity is one configured for them.
 */
public final class TakeOverManager {

  public static interface TakeOverListener {

    boolean onTakeOver();
  }

  public static final class TakeOverEvent {

    String id;
    IntentNavigationEntry navigationEntry;
  }

  public static final class TakeOverConfiguration implements TakeOverAction {

    private TakeOverAction action;
    private List<Class<? extends Activity>> activities;

    @Override
    public final String getId() {
      return action.getId();
    }

    public final boolean shouldShow(Activity activity) {
      // The match is on the exact runtime class, so a subclass of a configured activity does not
      // match.
      return activities.contains(activity.getClass());
    }

  }

  public static final class TakeOverActions {

    List<TakeOverConfiguration> actions = new ArrayList<>();
  }

  public Activity currentActivity;

  public List<TakeOverConfiguration> actions;

  public final void onShow(Activity activity) {
    this.currentActivity = activity;
    if (currentActivity != null) {
      for (TakeOverConfiguration action : actions) {
        
        // check if current active is the activity that in the configuration
        action.shouldShow(currentActivity);
      }
    }
  }

  /**
   * 
   * @param actions Injected from the giving DI module.
   */
  @Inject
  public TakeOverManager(TakeOverActions actions, Bus bus) {
    this.actions = actions.actions;
    // Registering lets Otto deliver TakeOverEvent posts to onTakeOver.
    bus.register(this);
  }

  @Subscribe
  public final void onTakeOver(TakeOverEvent event) {
    if (currentActivity != null) {
      for (TakeOverConfiguration action : actions) {
        if (action.getId().equals(event.id) && action.shouldShow(currentActivity)) {
          if (currentActivity instanceof TakeOverListener) {
            // A false answer cancels the whole event, not just this configuration, so no later
            // configuration is tried.
            if (!((TakeOverListener) currentActivity).onTakeOver()) {
              return;
            }
          }

          NavigationEntry navigationEntry = event.navigationEntry;
          // The event's target must be an Intent, or the cast throws ClassCastException.
          currentActivity.startActivity((Intent) navigationEntry.target);
          NavigationEntry.CustomAnimations animations = navigationEntry.animations;
          if (animations != null) {
            currentActivity.overridePendingTransition(animations.enter, animations.exit);
          }
          // Only the first matching configuration launches, so one event starts at most one
          // activity.
          break;
        }
      }
    }
  }

}
