package com.evtetec.wdpro.park.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.facilityui.activities.FinderFilterAnimation;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.Serializable;

/**
 * This class is responsible for mediating interaction among dashboard view components
 */
public final class DashboardIntroAnimMediator {

    /**
     * Read by setSlidingPanelBackgroundColor, showTapToExploreViews and setControlsVisibility;
     * looked up once in the constructor.
     */
    private final View dashboardScrollView;
    private final View transparentTapView;
    public final View mapControlsView;
    private final View slidingHeader;
    public final View avatarViewContainer;
    final ImageView avatarView;
    public final TextView tapToExploreTv;
    public final CarouselFragment carouselFragment;
    public final SlidingUpDashboard slidingUpDashboard;
    public Context context;
    /**
     * Mutable state shared with the animation listeners, which set animationFinished and read
     * anchorPoint. A State passed through the Builder keeps its flags instead of starting fresh.
     */
    public State animationState;
    final AnalyticsHelper analyticsHelper;
    final AnalyticsTimeTracker analyticsTimeTracker;

    private final AccessibilityUtil accessibilityUtil;
    private final FinderFilterAnimation finderFilterAnimation;
    /**
     * True from the moment a controls toggle starts until slideDownButtons ends. While it is true,
     * setControlsVisibility ignores every request.
     */
    boolean controlsAnimationRunning;

    private DashboardIntroAnimMediator(Builder builder) {
        this.finderFilterAnimation = builder.finderFilterAnimation;
        this.context = builder.finderActivity;
        this.carouselFragment = builder.carouselFragment;

        // Without a previous State, the welcome screen is flagged only for logged-out users. The
        // other flags start false and anchorPoint starts null.
        if (builder.animationState == null) {
            this.animationState = new State();
            this.animationState.welcomeScreen = !builder.userLoggedIn;
        } else {
            this.animationState = builder.animationState;
        }

        // The views below come from finderActivity, so build() must run after the activity has a
        // content view with these ids. If img_avatar_container is missing, the lookup on the next
        // lines throws.
        this.accessibilityUtil = AccessibilityUtil.getInstance(builder.finderActivity);
        this.analyticsTimeTracker = builder.analyticsTimeTracker;
        this.analyticsHelper = builder.analyticsHelper;
        transparentTapView = builder.finderActivity.findViewById(R.id.launch_tap_area);
        slidingUpDashboard = (SlidingUpDashboard) builder.finderActivity
                .findViewById(R.id.sliding_layout);
        dashboardScrollView = builder.finderActivity.findViewById(R.id.dashboard_scroll_view);
        mapControlsView = builder.finderActivity.findViewById(R.id.view_map_buttons);
        avatarViewContainer = builder.finderActivity.findViewById(R.id.img_avatar_container);
        slidingHeader = builder.finderActivity.findViewById(R.id.sliding_layout_header);
        avatarView = (ImageView) avatarViewContainer.findViewById(R.id.img_avatar);
        tapToExploreTv = (TextView) builder.finderActivity
                .findViewById(R.id.tap_to_explore_logo_view);

        // The same animator runs forward to hide and in reverse to show, so this end callback
        // clears the flag for both directions. finderFilterAnimation must be non-null here.
        finderFilterAnimation.slideDownButtons.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                controlsAnimationRunning = false;
            }
        });
    }

    /**
     * Makes the tap area transparent and sets the colour the panel fades to while it covers the
     * content.
     */
    public void setSlidingPanelBackgroundColor() {
        transparentTapView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        slidingUpDashboard.setCoveredFadeColor(context.getResources().getColor
                (R.color.transparent_blue));
    }

    /**
     *
     * @param show indicates whether to show the map controls or not
     * @return <code>true</code> if the animation happen and <code>false</code> if it was skipped
     */
    public boolean setControlsVisibility(boolean show) {
        // Returns false when a toggle is already animating or the controls already match the
        // request. A dropped request is not queued.
        boolean animationExecuted = false;

        if (!controlsAnimationRunning) {
            // With a screen reader on, the target is always "shown", so hide requests cannot take
            // the controls away.
            boolean voiceOverEnabled = accessibilityUtil.isVoiceOverEnabled();
            if (animationState.displayingControls != (show || voiceOverEnabled)) {
                // Set before anything starts, so calls made during the animation are rejected
                // until the end listener clears it.
                controlsAnimationRunning = true;
                animationState.displayingControls = (show || voiceOverEnabled);
                if (animationState.displayingControls) {
                    carouselFragment.showOrHideCarousel(true, true);
                } else {
                    carouselFragment.showOrHideCarousel(false, true);
                }
                slidingUpDashboard.toggleAvatarVisibility(animationState.displayingControls);
                // Showing reverses the slide-down animator and hiding runs it forward.
                if (animationState.displayingControls) {
                    finderFilterAnimation.slideDownButtons.reverse();
                } else {
                    finderFilterAnimation.slideDownButtons.start();
                }

                animationExecuted = true;
            }
        }

        return animationExecuted;
    }

    /**
     * <p>Useful for controlling when the TapToExplore logo is or isn't displayed</p>
     * <p>And the transparent tap area for user interaction</p>
     * @param show true or false to show or hide the logo and view
     */
    public void showTapToExploreViews(boolean show) {
        tapToExploreTv.setVisibility(show ? View.VISIBLE : View.GONE);
        transparentTapView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * <p>Useful for hiding when the TapToExplore logo is displayed</p>
     */
    public void hideTapToExplore() {
        tapToExploreTv.setVisibility(View.GONE);
    }

    /**
     * Posts to the dashboard view 500 ms later. Posts are never cancelled, so several calls all
     * apply, in order, and the last one posted wins.
     */
    public void setPanelStateWithDelay(final SlidingUpPanelLayout.PanelState panelState) {
        // Set panel state with delay
        slidingUpDashboard.postDelayed(new Runnable() {
            @Override
            public void run() {
                slidingUpDashboard.setPanelState(panelState);
            }
        }, 500L);
    }

    /**
     * Ends the splash: a signed-in user goes straight to the dashboard, whose intro shows the map
     * controls and then notifies the listener; anyone else gets the welcome page with the
     * tap-to-explore logo, and the panel stops at its first-launch state.
     */
    public void loadWelcomeDashboardPageOrAuthDashboard(boolean userLoggedIn,
            DashboardIntroAnimMediatorListener listener) {
        if (userLoggedIn) {
            showTapToExploreViews(false);
            setSlidingPanelBackgroundColor();
            startAvatarAnimation(new DashboardAuthenticatedAnimationListener(this, listener));
        } else {
            tapToExploreTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.welcome_logo, 0, 0);
            showTapToExploreViews(true);
            startAvatarAnimation(new AnonymousDashboardAnimationListener(this));
        }
    }

    /**
     * After a sign-in: collapses the panel, then swaps the default avatar for the user's and
     * expands the panel again, notifying the listener.
     */
    public void animateOpenAvatar(UserMinimumProfile user, DashboardIntroAnimMediatorListener listener) {
        String urlAvatar = user != null && user.getAvatar() != null ? user.getAvatar().getImageAvatar() : null;
        slidingUpDashboard.addPanelSlideListener(new AvatarPanelSlideListener(this, urlAvatar, listener));
        slidingUpDashboard.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     *  Start first phase of the Avatar animation (grow the avatar container)
     */
    public void startAvatarAnimation(Animation.AnimationListener listener) {
        // Uses the duration defined in the XML, unlike startAvatarImageAnimation, which overrides
        // it.
        Animation avatarAnimation = AnimationUtils.loadAnimation(context, R.anim.avatar_grow);
        avatarAnimation.setAnimationListener(listener);
        avatarViewContainer.startAnimation(avatarAnimation);
    }

    /**
     * Start the avatar image animation
     * @param listener listener to produce actions when the animation is finished
     * @param anim  id of the animation to apply (R.anim.avatar_shrink, R.anim.avatar_grow)
     */
    void startAvatarImageAnimation(Animation.AnimationListener listener, int anim) {
        Animation animation = AnimationUtils.loadAnimation(context, anim);
        animation.setAnimationListener(listener);
        // Overrides the XML duration so that shrink and grow both last
        // dashboard_avatar_animation_time.
        animation.setDuration(context.getResources()
                .getInteger(R.integer.dashboard_avatar_animation_time));
        avatarView.startAnimation(animation);
    }

    public interface DashboardIntroAnimMediatorListener {
        void onAnimationEnd();
    }

    /**
     * Serializable so the flags can be saved and passed back through the Builder.
     */
    public static final class State implements Serializable {
        public boolean welcomeScreen;
        public boolean displayingControls;
        public boolean animationFinished;
        /**
         * May be null. It is passed as-is to setFirstLaunchState.
         */
        public Float anchorPoint;
    }

    /**
     * finderActivity, finderFilterAnimation and carouselFragment must be set before build(). The
     * analytics fields are dereferenced by the intro animation listeners.
     */
    public static final class Builder {
        public FinderActivity finderActivity;
        public CarouselFragment carouselFragment;
        public FinderFilterAnimation finderFilterAnimation;
        public boolean userLoggedIn;
        public State animationState;
        public AnalyticsTimeTracker analyticsTimeTracker;
        public AnalyticsHelper analyticsHelper;

        public DashboardIntroAnimMediator build() {
            return new DashboardIntroAnimMediator(this);
        }
    }
}
