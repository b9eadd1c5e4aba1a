/*
 * Describes one dated splash animation: its colors and drawables, its raw animation resource, its
 * timings, and the dates bounding when it applies.
 */
package com.evtetec.wdpro.park.splash;

import android.graphics.drawable.Drawable;

import java.util.Date;

public final class SplashAnimationConfig {
    public int textColor;
    public Drawable backgroundDrawable;
    public Drawable logoDrawable;
    public Drawable sponsorDrawable;
    public int fadeInDuration;
    int animationRaw;
    int duration;
    int fadeOutDuration;
    Date endDate;
    Date startDate;
}
