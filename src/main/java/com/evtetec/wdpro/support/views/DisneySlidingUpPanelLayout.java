/*
 * Extends the sliding panel so that, while return to anchor is enabled, any change of the panel
 * into COLLAPSED is followed at once by a request to go back to ANCHORED.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * A {@link SlidingUpPanelLayout} that, while return to anchor is on, stops a panel being closed at
 * its anchor point instead of collapsing it.
 */
public class DisneySlidingUpPanelLayout extends SlidingUpPanelLayout {

    /**
     * Off by default, so the layout behaves like its parent class until enabled.
     */
    private boolean returnToAnchorEnabled;

    public DisneySlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public DisneySlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisneySlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both shorter constructors chain here, so every instance gets this listener; only state
        // changes matter, and slides are ignored.
        addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                if (returnToAnchorEnabled && newState == PanelState.COLLAPSED) {
                    setPanelState(PanelState.ANCHORED);
                }
            }
        });
    }

    public void setReturnToAnchorEnabled(boolean returnToAnchorEnabled) {
        this.returnToAnchorEnabled = returnToAnchorEnabled;
    }
}
