package com.evtetec.wdpro.park.finder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderPresenter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.dashboard.DashboardIntroAnimMediator;
import com.evtetec.wdpro.park.fragments.DashboardLoginFragment;
import com.evtetec.wdpro.park.splash.AnimatedImageListener;
import com.evtetec.wdpro.park.splash.SplashAnimMediator;
import com.evtetec.wdpro.park.splash.SplashTransitionListener;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

 /* Mediator class responsible to manage how the buttons in the setup and in
  * sliding dashboard behave and reflect those in the finder presenter.*/
@Singleton
public final class FinderActivityPresenter {
	
	private final Context context;
	public final AccessibilityUtil accessibilityUtil;
    public final FinderActivityAnalytics finderAnalytics;
    public final CrashHelper crashHelper;
    public final FinderNavigationEntriesProvider finderNavigationEntriesProvider;
    public final ReachabilityMonitor reachabilityMonitor;
    public final FacilityUIManager facilityManager;
    public final AuthenticationManager authenticationManager;
    private final FacilityConfig facilityConfig;
    public final List<Property> properties;
    public FinderActivityPresenterState state = new FinderActivityPresenterState();
    private final ArrayList<CarouselFragment.CarouselItem> carouselItems;

    // this mediator has partial dependency on both
    public FinderPresenter finderPresenter;
    public DashboardIntroAnimMediator dashboardIntroAnimMediator;
    // due to mediation work between FinderActivity and SlidingUpDashboard
    public SlidingUpDashboard slidingUpDashboard;
	public SplashAnimMediator splashAnimMediator;

    /** How long the plain splash stays, then how long it takes to fade out, in milliseconds. */
    private static final long SPLASH_DELAY = 1000L;
    private static final long SPLASH_FADE_OUT_DURATION = 500L;

    @Inject
    public FinderActivityPresenter(Context context, FinderActivityAnalytics finderActivityAnalytics, CrashHelper crashHelper,
								   FinderNavigationEntriesProvider finderNavigationEntriesProvider, ReachabilityMonitor reachabilityMonitor,
								   FacilityUIManager facilityManager, AuthenticationManager authenticationManager, FacilityConfig facilityConfig,
								   List<Property> properties, ArrayList<CarouselFragment.CarouselItem> carouselItems) {
		this.context = context;
        accessibilityUtil = AccessibilityUtil.getInstance(context);
        finderAnalytics = finderActivityAnalytics;
        this.crashHelper = crashHelper;
        this.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
        this.reachabilityMonitor = reachabilityMonitor;
        this.facilityManager = facilityManager;
        this.authenticationManager = authenticationManager;
        this.facilityConfig = facilityConfig;
		this.properties = properties;
		this.carouselItems = carouselItems;
	}

    /** Starts updates if needed. */
    public final void startUpdatesIfNeeded() {
        // finderPresenter must be set before this is called; with no selected type nothing is
        // cleared or looked up.
        FacilityType facilityType = finderPresenter.selectedFacilityType;
        Facility.FacilityDataType facilityDataType;
        if (facilityType != null) {
            // The previous event loses its callbacks before new lookups start, so old listeners
            // get no later updates.
            state.clearWaitTimesEvent();

            // Wait times load for any configured type, whatever branch the switch below takes.
            if (facilityConfig.getFacilityTypesWithWaitTime().contains(facilityType)) {
                facilityManager.lookupWaitTimes();
            }

            switch (facilityType.getType()) {
                case WAIT_TIMES:
                    // In search mode only the facility list lookup is skipped; the scroll flag is
                    // still set and schedules still load.
                    state.waitTimesShouldScrollToTop = true;
                    if (!state.searchMode) {
                        facilityManager.lookupFacilitiesWithWaitTimes(finderPresenter.filter);
                    }
                    // wait times also load the attraction schedules
                case ATTRACTIONS:
                    facilityDataType = Facility.FacilityDataType.ATTRACTIONS;
                    break;
                case CHARACTERS:
                    // Characters load theme park schedules, not a type of their own.
                    facilityDataType = Facility.FacilityDataType.THEME_PARK;
                    break;
                case RECREATION:
                    facilityDataType = Facility.FacilityDataType.RECREATION;
                    break;
                case DINING:
                    facilityDataType = Facility.FacilityDataType.DINING;
                    break;
                case ENTERTAINMENT:
                    facilityDataType = Facility.FacilityDataType.ENTERTAINMENT;
                    break;
                case EVENTS:
                    facilityDataType = Facility.FacilityDataType.EVENTS;
                    break;
                case TOURS:
                    facilityDataType = Facility.FacilityDataType.TOURS;
                    break;
                case SHOPPING:
                    facilityDataType = Facility.FacilityDataType.SHOPPING;
                    break;
                case SPAS:
                    facilityDataType = Facility.FacilityDataType.SPAS;
                    break;
                // Types without a mapping load no schedules.
                default:
                    facilityDataType = null;

            }

            if (facilityDataType != null) {
                facilityManager.lookupSchedules(facilityDataType);
            }
        }
    }
    /**
	 * This method should be called when the Voice over state changes.
	 * @param enabled true, if voice over service is enabled.
     */
	public final void onVoiceOverStatusChanged(boolean enabled, boolean isInitialState, Fragment dashboardFragment) {
        // With voice over off the login form is always shown; with it on it follows dashboard
        // visibility.
        boolean loginFormVisible = true;

		// if sliding dashboard is anchored, enables or disables its scrolling
		if (slidingUpDashboard.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            slidingUpDashboard.dashboardScrollView.setEnabled(!enabled);
		}
        if (enabled) {
            dashboardIntroAnimMediator.setControlsVisibility(true);
            loginFormVisible = slidingUpDashboard.isDashboardVisible();
            // The focus fix is skipped for the first report of the voice over state.
            if (!isInitialState) {
                slidingUpDashboard.fixAccessibilityFocus(!slidingUpDashboard.isDashboardVisible());
                // it ensures that the focus won't change to the collapsed dashboard
            }
        }

        // Show or hide the login form according to dashboard visibility, if any exists.
        toggleLoginFormOnDashboard(loginFormVisible, dashboardFragment);
        // The finder is accessible only while the dashboard is hidden.
        finderPresenter.enableAccessibility(!slidingUpDashboard.isDashboardVisible());
        finderPresenter.toggleTopSpacing(enabled, !finderPresenter.isFilterMode);
    }

    /**
     * Called once the dashboard fragment has laid out its rows: keeps the anchor point the intro
     * ends on, reports the initial voice over state and, unless the intro already ran, starts the
     * splash animation. A seasonal configuration plays its animated image; otherwise the splash
     * content fades out.
     */
    public final void onDashboardFragmentViewCreated(Fragment dashboardFragment, Float anchorPoint) {
        // The anchor row's top, in pixels below the panel's header, becomes the share of the
        // panel's slide range the first launch stops at.
        int slideRange = slidingUpDashboard.getHeight() - slidingUpDashboard.getPanelHeight();
        dashboardIntroAnimMediator.animationState.anchorPoint = anchorPoint != null && slideRange > 0
                ? Math.min(1f, anchorPoint / slideRange) : null;
        onVoiceOverStatusChanged(accessibilityUtil.isVoiceOverEnabled(), true, dashboardFragment);
        if (!dashboardIntroAnimMediator.animationState.animationFinished) {
            ObjectAnimator splashAnimator;
            if (splashAnimMediator.splashAnimationConfig != null) {
                splashAnimator = ObjectAnimator.ofFloat(splashAnimMediator.animatedImageView, View.ALPHA, 0f, 1f);
                splashAnimator.setDuration(splashAnimMediator.splashAnimationConfig.fadeInDuration);
                splashAnimator.addListener(new AnimatedImageListener(splashAnimMediator));
            } else {
                splashAnimator = ObjectAnimator.ofFloat(splashAnimMediator.splashContent, View.ALPHA, 1f, 0f);
                splashAnimator.setStartDelay(SPLASH_DELAY);
                splashAnimator.setDuration(SPLASH_FADE_OUT_DURATION);
                splashAnimator.addListener(new SplashTransitionListener(splashAnimMediator));
            }
            splashAnimator.start();
        }
    }

    /**
     * A touch on the dashboard while the welcome screen shows takes the tap-to-explore logo away.
     */
    public final void onDashboardTouch() {
        if (dashboardIntroAnimMediator.animationState.welcomeScreen) {
            dashboardIntroAnimMediator.setSlidingPanelBackgroundColor();
            dashboardIntroAnimMediator.hideTapToExplore();
        }
    }

    /** Sets the finder state to normal instead of welcome dashboard mode. */
    public final void finishWelcomeScreenMode() {
        // The flag must be cleared before reselecting, because onFacilityTypeSelected applies the
        // type only outside the welcome screen; the check also makes repeated calls do nothing.
        if (dashboardIntroAnimMediator.animationState.welcomeScreen) {
            dashboardIntroAnimMediator.animationState.welcomeScreen = false;
            onFacilityTypeSelected(finderPresenter.selectedFacilityType);
        }
    }
	
	/**
	 * Shows or hides the login form of the dashboard for anonymous users.
     */
	public final void toggleLoginFormOnDashboard(boolean visible, Fragment dashboardFragment) {
        // Authenticated users and other fragment types are left unchanged.
        if (!authenticationManager.isUserAuthenticated() && dashboardFragment instanceof DashboardLoginFragment) {
            ((DashboardLoginFragment)dashboardFragment).toggleLoginForm(visible);
        }
    }

    /**
	 * Handles changes in facilities carousel filter.
	 * 
	 * @param facilityType
	 *            the selected FacilityType
	 */
	public final void onFacilityTypeSelected(FacilityType facilityType) {
		// if its value was set, so FacilityType filter was originated by
		// deep link.
		if (!state.isFilterHandledByDeepLinking) {

			finderPresenter.selectedFacilityType = facilityType;

			// During the welcome screen the type is only stored; finishWelcomeScreenMode applies
			// it later.
			if (!dashboardIntroAnimMediator.animationState.welcomeScreen) {
				finderPresenter.setFacilityType(facilityType);
				new StringBuilder("Carousel Selected ").append(context.getString(facilityType.getTitle()));
			}
		} else {
            // the flag stays set only for anonymous users while the welcome screen is shown
            state.isFilterHandledByDeepLinking = !authenticationManager.isUserAuthenticated() &&
                    dashboardIntroAnimMediator.animationState.welcomeScreen && state.isFilterHandledByDeepLinking;
		}
	}

    // serializable state of the presenter; events are not kept
    public static final class FinderActivityPresenterState implements Serializable {
        /**
         * Events are transient, so they are null after deserialization while the flags are
         * restored.
         */
        public transient WaitTimesEvent waitTimesEvent;
        public transient CharactersEvent charactersEvent;
        public transient SchedulesEvent schedulesEvent;
        public boolean waitTimesShouldScrollToTop;
        public boolean searchMode;

        public boolean isFilterHandledByDeepLinking;
        public boolean ssoBannerPendingToShow;

        // keeps track of authentication status when the dashboard is figured out
        public boolean showingAnonymousDashboard;

        /**
         * Callbacks are removed before the reference is dropped; with no event this does nothing.
         */
        public final void clearWaitTimesEvent() {
            if (waitTimesEvent != null) {
                waitTimesEvent.removeAllPropertyChangedCallbacks();
                waitTimesEvent = null;
            }
        }
    }
}
