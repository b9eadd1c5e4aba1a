/*
 * Middle step of the avatar swap. When the shrink animation on the avatar image ends, it loads the
 * avatar URL held by the slide listener into the image view, fitted and cropped to a circle over a
 * default placeholder. It then starts the grow animation, whose listener expands the panel.
 */
package com.evtetec.wdpro.park.dashboard;

import android.view.animation.Animation;

import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

final class AvatarShrinkAnimationListener implements Animation.AnimationListener {
    /**
     * Read only when the animation ends, so the mediator, URL and listener used are the ones the
     * slide listener was built with.
     */
    final AvatarPanelSlideListener outer;

    AvatarShrinkAnimationListener(AvatarPanelSlideListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DashboardIntroAnimMediator mediator = outer.mediator;
        String urlAvatar = outer.urlAvatar;
        DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener = outer.listener;

        // Load the new image
        RequestCreator request = Picasso.with(mediator.context)
                .load(urlAvatar)
                .placeholder(R.drawable.mickeydefault);
        // Waits until avatarView has a size before loading.
        request.fit();

        // The grow animation starts as soon as the load is queued, not once it completes, so the
        // placeholder may still be showing while the image grows.
        request.transform(new CropCircleTransformation())
                .into(mediator.avatarView, null);

        // Expand animation of avatar image
        mediator.startAvatarImageAnimation(new AvatarGrowAnimationListener(mediator, listener),
                R.anim.avatar_grow);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
