/*
 * Keeps a dots progress bar in step with a ViewPager and reports each newly selected tutorial page
 * to analytics. The scroll callbacks are empty, so only page selection has any effect.
 */
package com.evtetec.wdpro.park.fragments.tutorial;

import android.support.v4.view.ViewPager;

import com.evtetec.wdpro.support.widget.DotsProgressBar;

final class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    final TutorialFragment tutorialFragment;
    private final DotsProgressBar bar;

    TutorialPageChangeListener(final TutorialFragment fragment, final DotsProgressBar dotsProgressBar) {
        this.tutorialFragment = fragment;
        this.bar = dotsProgressBar;
    }

    public final void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageScrollStateChanged(final int state) {
    }

    public final void onPageSelected(final int position) {
        this.bar.setActiveDot(position);
        // Pages are reported one-based, so position 0 is tracked as tools/tutorial/1.
        tutorialFragment.getAnalyticsHelper().trackStateWithSTEM("tools/tutorial/" + (position + 1), getClass().getSimpleName(), tutorialFragment.getAnalyticsHelper().getDefaultContext());
    }
}
