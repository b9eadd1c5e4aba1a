package com.evtetec.wdpro.profile_ui.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.util.Pair;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.evtetec.wdpro.profile_ui.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene transitions between a profile screen and the second-level panels it opens: the panel
 * slides up from the bottom, and the header is shared when it carries a transition name.
 */
public final class SharedTransitionHelper {

    private final WeakReference<Activity> weakActivity;

    public SharedTransitionHelper(Activity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Called by a second-level activity before its content is set.
     */
    public void initSecondLevelActivityTransition() {
        Activity activity = weakActivity.get();
        if (activity != null) {
            Window window = activity.getWindow();
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            window.setEnterTransition(new Slide(Gravity.BOTTOM));
            window.setReturnTransition(new Slide(Gravity.BOTTOM));
        }
    }

    /**
     * The views of the first-level activity shared with the panel it opens, with their transition
     * names; empty when none is shown.
     */
    public Pair[] getPairedViewsSecondLevelActivityTransition() {
        List<Pair<View, String>> pairs = new ArrayList<>();
        Activity activity = weakActivity.get();
        View header = activity != null ? activity.findViewById(R.id.snowball_header) : null;
        if (header != null && header.getTransitionName() != null) {
            pairs.add(Pair.create(header, header.getTransitionName()));
        }
        return pairs.toArray(new Pair[pairs.size()]);
    }
}
