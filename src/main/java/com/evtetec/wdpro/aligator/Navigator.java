package com.evtetec.wdpro.aligator;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries out navigation entries for one activity: starts activities, puts fragments into
 * containers and shows dialogs. Entries can be parked under a key and run later.
 */
public final class Navigator {

    /**
     * Sees every entry before it is navigated.
     */
    public interface NavigationListener {
        /**
         * @return true when the listener took over the navigation, so the entry is not navigated.
         */
        boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry);
    }

    public final FragmentManager fragmentManager;

    private final FragmentActivity activity;

    private final int defaultContainerId;

    private final NavigationListener navigationListener;

    private final Map<String, NavigationEntry<?>> pendingNavigations = new HashMap<>();

    /**
     * @param defaultContainerId the container for fragment entries that name none.
     * @param navigationListener may be null.
     */
    public Navigator(FragmentActivity activity, int defaultContainerId, NavigationListener navigationListener) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.defaultContainerId = defaultContainerId;
        this.navigationListener = navigationListener;
    }

    public IntentNavigationEntry.Builder to(Intent intent) {
        return new IntentNavigationEntry.Builder(this, intent);
    }

    public FragmentNavigationEntry.Builder to(Fragment fragment) {
        return new FragmentNavigationEntry.Builder(this, fragment);
    }

    public void addPendingNavigation(String key, NavigationEntry<?> entry) {
        pendingNavigations.put(key, entry);
    }

    /**
     * Navigates the entry parked under key, once; does nothing when none is parked.
     */
    public void executePendingNavigation(String key) {
        NavigationEntry<?> entry = pendingNavigations.remove(key);
        if (entry != null) {
            navigateTo(entry);
        }
    }

    /**
     * A null entry (an action that did its work itself, such as find-on-map) navigates nowhere.
     */
    public void navigateTo(NavigationEntry<?> entry) {
        if (entry == null) {
            return;
        }
        if (navigationListener != null && navigationListener.onNavigate(this, entry)) {
            return;
        }
        NavigationEntry.CustomAnimations animations = entry.animations;
        if (entry instanceof IntentNavigationEntry) {
            IntentNavigationEntry intentEntry = (IntentNavigationEntry) entry;
            Intent intent = intentEntry.target;
            Integer code = intentEntry.code;
            Fragment fragment = intentEntry.fromFragment;
            if (fragment != null) {
                if (code != null) {
                    fragment.startActivityForResult(intent, code);
                } else {
                    fragment.startActivity(intent);
                }
            } else if (code != null) {
                activity.startActivityForResult(intent, code);
            } else {
                activity.startActivity(intent);
            }
            if (animations != null) {
                activity.overridePendingTransition(animations.enter, animations.exit);
            }
        } else if (entry instanceof FragmentNavigationEntry) {
            FragmentNavigationEntry fragmentEntry = (FragmentNavigationEntry) entry;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (animations != null) {
                transaction.setCustomAnimations(animations.enter, animations.exit, animations.popEnter,
                        animations.popExit);
            }
            transaction.replace(fragmentEntry.containerId != 0 ? fragmentEntry.containerId : defaultContainerId,
                    fragmentEntry.target, fragmentEntry.tag);
            if (!fragmentEntry.noPush) {
                transaction.addToBackStack(fragmentEntry.target.getClass().getName());
            }
            transaction.commit();
        } else if (entry instanceof DialogFragmentNavigationEntry) {
            DialogFragmentNavigationEntry dialogEntry = (DialogFragmentNavigationEntry) entry;
            dialogEntry.target.show(fragmentManager, dialogEntry.tag);
        }
    }
}
