/*
 * Starts a card's animation only after shouldPlayAnimation allows it. The view gets a listener
 * that repeats the check right before playback, stores the play's end time under the section key,
 * and posts DashboardAnimationEnded on the bus when playback finishes. The stored times form the
 * map read through DistinctlyPreferences, so what is written here decides the next call's answer.
 */
package com.evtetec.wdpro.park.distinctly;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.evtetec.wdpro.support.views.AnimatedViewHolder;
import com.google.common.base.Strings;
import com.squareup.otto.Bus;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

/**
 * Default implementation of the rules for playing Distinctly card animations: an animation plays
 * at most once per day, a day starting at 6:00, and only while the animation view is visible on
 * screen.
 */
public final class DefaultDistinctlyDashboardAnimationRules implements DistinctlyDashboardAnimationRules {

    private final Time time;

    final Bus bus;

    final DistinctlyPreferences distinctlyPreferences;

    @Inject
    public DefaultDistinctlyDashboardAnimationRules(final Time time,
                                                    final Bus bus, final DistinctlyPreferences distinctlyPreferences) {
        this.time = time;
        this.bus = bus;
        this.distinctlyPreferences = distinctlyPreferences;
    }

    @Override
    public boolean animate(final AnimatedViewHolder animatedViewHolder) {
        // True means playback was requested, not that it ran, because the listener can still
        // refuse it at start.
        boolean animate = false;

        final AppCompatActivity activity = ViewUtil.extractActivityFromContext(animatedViewHolder.getAnimatedImageView().getContext());
        if (shouldPlayAnimation(animatedViewHolder, activity)) {
            AnimatedImageView animatedImageView = animatedViewHolder.getAnimatedImageView();
            String animationUrl = animatedViewHolder.getAnimationUrl();
            AnimatedImageView.Options options = new AnimatedImageView.Options();
            options.animatedImageViewListener = new AnimatedImageView.AnimatedImageViewListener() {
                @Override
                public boolean onBeforeStartAnimation(long duration) {
                    // called before the animation starts with its duration; the time at which
                    // the animation ends is stored for the section
                    boolean doAnimation = shouldPlayAnimation(animatedViewHolder, activity);
                    if (doAnimation) {
                        Map<String, Date> map = distinctlyPreferences.getMapFromPreferences();
                        // The stored time is the end of this play, now plus duration, so the 6:00
                        // rule counts from when it finishes.
                        map.put(animatedViewHolder.getAnimationSectionKey(),
                                new Date(new Date().getTime() + duration));

                        // Writes the whole map back under the same file and key that
                        // getMapFromPreferences reads, so the next check sees this entry. commit
                        // writes synchronously.
                        SharedPreferences.Editor editor = distinctlyPreferences.context
                                .getSharedPreferences("default", Context.MODE_PRIVATE).edit();
                        editor.putString("DISTINCTLY_SHARED_PREFERENCES", distinctlyPreferences.gsonObject.toJson(map));
                        editor.commit();
                    }
                    return doAnimation;
                }

                @Override
                public void onAnimationEnded() {
                    // Lets other dashboard code react once playback finishes.
                    bus.post(new DashboardAnimationEnded());
                }
            };
            animatedImageView.setAnimationUrl(animationUrl, options);
            animate = true;
        }
        return animate;
    }

    boolean shouldPlayAnimation(final AnimatedViewHolder animatedViewHolder,
            final AppCompatActivity activity) {

        boolean shouldPlayAnimation = false;
        // Defaults to true so a section with no stored play is allowed whenever it is visible.
        boolean validState = true;
        boolean isVisible = false;

        // Without an animation URL nothing is checked and the result is false.
        if (!Strings.isNullOrEmpty(animatedViewHolder.getAnimationUrl())) {

            Date lastDateDisplayed = distinctlyPreferences.getMapFromPreferences()
                    .get(animatedViewHolder.getAnimationSectionKey());
            if (lastDateDisplayed != null) {
                Date now = new Date();
                // the animation may play again from the first 6:00 after it was last displayed
                Calendar nextAllowed = Calendar.getInstance(time.timezone);
                nextAllowed.setTime(lastDateDisplayed);
                // Last shown at 14:30 on some day: hour 14 is at least 6, so the limit moves to
                // 6:00 the next day. Last shown at 04:00: the limit is 6:00 that same day.
                if (nextAllowed.get(Calendar.HOUR_OF_DAY) >= 6) {
                    nextAllowed.add(Calendar.DAY_OF_MONTH, 1);
                }
                nextAllowed.set(Calendar.HOUR_OF_DAY, 6);
                nextAllowed.set(Calendar.MINUTE, 0);
                nextAllowed.set(Calendar.SECOND, 0);
                nextAllowed.set(Calendar.MILLISECOND, 0);
                // The comparison is strictly after, so a check at exactly 6:00:00.000 still
                // refuses.
                validState = now.after(nextAllowed.getTime());
            }

            isVisible = ViewUtil.isViewVisibleInScreen(animatedViewHolder.getAnimatedImageView(), activity);

            shouldPlayAnimation = validState && isVisible;
        }
        return shouldPlayAnimation;
    }

}
