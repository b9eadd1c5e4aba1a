package com.evtetec.wdpro.support.views;

/**
 * This interface has the information about an animate image
 */
public interface AnimatedViewHolder {
    /**
     * The view that shows the animation from getAnimationUrl().
     */
    AnimatedImageView getAnimatedImageView();

    String getAnimationUrl();

    /**
     * @return the Animation section unique key
     */
    String getAnimationSectionKey();
}
