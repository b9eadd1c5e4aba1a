/*
 * Starts the avatar swap once the dashboard panel has collapsed. It runs the shrink animation on
 * the avatar image; that animation's listener later reads this object's mediator, avatar URL and
 * listener to load the new picture and grow it back.
 */
package com.evtetec.wdpro.park.dashboard;

import android.view.View;

import com.evtetec.wdpro.park.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class AvatarPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    final DashboardIntroAnimMediator mediator;
    /**
     * May be null when the user or the user's avatar is null, as computed in animateOpenAvatar.
     */
    final String urlAvatar;
    final DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener;

    public AvatarPanelSlideListener(DashboardIntroAnimMediator mediator,
                                    String urlAvatar, DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener) {
        this.mediator = mediator;
        this.urlAvatar = urlAvatar;
        this.listener = listener;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public
    void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                             SlidingUpPanelLayout.PanelState newState) {
        // Only COLLAPSED triggers the swap, and other states are ignored. The listener then
        // removes itself, so a later collapse does not restart the swap.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // Shrink animation of avatar image
            mediator.startAvatarImageAnimation(
                    new AvatarShrinkAnimationListener(AvatarPanelSlideListener.this),
                    R.anim.avatar_shrink);

            // Remove listener
            mediator.slidingUpDashboard.removePanelSlideListener(this);
        }
    }
}
