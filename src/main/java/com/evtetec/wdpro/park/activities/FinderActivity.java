/*
 * Runs the park finder screen: a map or list of facilities under a sliding dashboard panel, plus a
 * facility-type carousel that a search bar can replace. onCreate injects dependencies, wires the
 * layout views into a FinderPresenter and builds the intro and splash animation mediators. It then
 * creates or restores the serializable state objects and hands the same instances to
 * FinderActivityPresenter and FinderActivityAnalytics, so all three read and write one shared
 * state. Query and update events arrive through @Subscribe handlers, which copy results into
 * presenter fields and push them to the map and list fragments. Lifecycle callbacks start and stop
 * wait-time updates, handle deep links after resume, and save or restore the presenter's
 * selections.
 */
package com.evtetec.wdpro.park.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.utils.CollectionsUtils;
import com.evtetec.wdpro.facilityui.activities.FinderFilterAnimation;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderChildFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderListener;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderPresenter;
import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FacilityCarouselItem;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.WaitTimesItemSorter;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.FinderDeepLinkAction;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.DashboardActivityCallback;
import com.evtetec.wdpro.park.dashboard.DashboardIntroAnimMediator;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.commons.DashboardItemsListener;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.DashboardLoginFragment;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.splash.SplashAnimMediator;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.sso.SSOBannerActivity;
import com.evtetec.wdpro.rate_app.AppRate;
import com.evtetec.wdpro.rate_app.views.AppRateDialog;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.model.DeepLinkEntry;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.filter.FilterFragment;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.support.recyclerview.OnScrollListenerProvider;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.SearchBarFragment;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.primitives.Ints;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragments and widgets call back into the activity through the many listener interfaces it
 * implements. Most callbacks either change panel or fragment state directly or delegate to
 * finderPresenter or finderActivityPresenter, which were wired to each other in onCreate.
 */
public class FinderActivity extends SSOBannerActivity
        implements FinderListener, FinderPresenter.FilterFinderActions, FinderDeepLinkAction, DashboardActivityCallback,
        LoginDelegateAdapter.LoginListener,
        DashboardItemsListener, DashboardLoginFragment.LoginFragmentListener, FilterFragment.FilterActionsListener,
        CarouselFragment.CarouselListener, OnScrollListenerProvider, SearchBarFragment.SearchBarListener,
        SlidingUpDashboard.DashboardListener {

    /**
     * Passed both to the splash-end path (loadWelcomeDashboardPageOrAuthDashboard) and to
     * onLoginSuccessful (animateOpenAvatar). When the intro or avatar animation ends, it swaps in
     * the signed-in dashboard and retries the SSO banner if showSSOBanner earlier recorded that it
     * could not be displayed. The field initializer only reads finderState when the callback runs,
     * so finderState must already be assigned in onCreate by then.
     */
    private final DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener showAuthenticatedDashboardCallback =
            new DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener() {
                @Override
                public void onAnimationEnd() {
                    showAuthDashboard();

                    if (finderState.ssoBannerPendingToShow) {
                        showSSOBanner();
                    }
                }
            };

    /**
     * Built in onCreate from the carousel, filter animation and restored animation state; its
     * animationState object is the one later stored in animationState and in
     * linkCategoryProvider.dashboardState.
     */
    private DashboardIntroAnimMediator dashboardIntroAnimMediator;

    private SplashAnimMediator splashAnimMediator;

    /**
     * Request code handed to the Play Services error dialog, identifying the resolution activity's
     * result when it returns.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Inject
    protected WaitTimesUpdateTask waitTimesUpdateTask;

    /**
     * Holds the registry of deep-link entries scanned by handleDeepLinking and the timestamp of
     * the last handled link, which keeps the same intent from being dispatched twice.
     */
    @Inject
    protected DeepLinkDelegate deepLinkDelegate;

    @Inject
    protected AnalyticsTimeTracker analyticsTimeTracker;

    /**
     * Receives finderState, finderPresenter, both animation mediators and the sliding panel in
     * onCreate; many callbacks below read its state and delegate to it.
     */
    @Inject
    protected FinderActivityPresenter finderActivityPresenter;

    /**
     * Its state is restored from the bundle or created fresh in onCreate; it also keeps the search
     * query, view type and start time that reloadFacilityList uses for search-result analytics.
     */
    @Inject
    protected FinderActivityAnalytics finderAnalytics;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    protected UpdateTask updateTask;

    /**
     * Supplies the optional zoom used to center the map when the guest arrives on property; a null
     * zoom disables that centering.
     */
    @Inject
    protected MapConfiguration mapConfiguration;

    @Inject
    protected AppConfiguration appConfig;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected Settings settings;
    /**
     * Provides the saved remote configuration checked for a forced upgrade in onResume and takes
     * part in the tutorial check in loadTutorial.
     */
    @Inject
    protected Vendomatic vendomatic;

    /**
     * Supplies the dashboard fragment for both showAnonymousDashboard and showAuthDashboard.
     */
    @Inject
    protected FinderConfiguration finderConfiguration;

    @Inject
    protected GooglePlayServicesChecker googlePlayServicesChecker;

    @Inject
    protected SplashAnimationHelper splashAnimationHelper;

    /**
     * Receives the dashboard animation state in onCreate so the link category it reports for
     * analytics follows that state.
     */
    @Inject
    protected DashboardLinkCategoryProvider linkCategoryProvider;

    /**
     * The same instance is assigned to finderActivityPresenter.state and saved under
     * "finderActivityPresenterState". It carries searchMode, showingAnonymousDashboard,
     * ssoBannerPendingToShow, isFilterHandledByDeepLinking and the last wait-time, schedule and
     * character events across configuration changes.
     */
    private FinderActivityPresenter.FinderActivityPresenterState finderState;

    /**
     * Occupies R.id.fragment_carousel. It is detached while the search bar is shown there and
     * attached again on dismissal, and it is saved under its class name.
     */
    private CarouselFragment carouselFragment;
    /**
     * Package-private so the nested accessibility listener can read it. showAuthDashboard and
     * showAnonymousDashboard replace it, and it is saved under "dashboardfragment".
     */
    Fragment dashboardFragment;
    /**
     * Created on the first search and afterwards only attached or detached. It is saved and
     * restored only while searchMode is true, so outside search mode it can be null after
     * recreation.
     */
    private SearchBarFragment searchFragment;

    /**
     * Its fields are saved one by one in onSaveInstanceState and partly restored in
     * onRestoreInstanceState, because the presenter itself is rebuilt on every onCreate.
     */
    private FinderPresenter finderPresenter;

    SlidingUpDashboard slidingUpDashboard;

    private View carouselContainer;

    /**
     * Created once in onCreate and returned by getOnScrollListener, so every dashboard list that
     * asks for a scroll listener shares this one instance and the panel it controls.
     */
    private DashboardCTAsScrollListener dashboardCTAsScrollListener;
    /**
     * Identifier returned by addTouchExplorationListener; onDestroy needs it to unregister the
     * listener.
     */
    private String accessibilityStatusChangedListenerId;


    /**
     * Restored from the bundle (null on a fresh start) and passed to the mediator builder, then
     * reassigned from the mediator after build. All later reads therefore use the mediator's
     * instance, and that instance is what gets saved.
     */
    private DashboardIntroAnimMediator.State animationState;

    private AccessibilityUtil accessibilityUtil;

    /**
     * Kept so onDestroy can clear its weak reference after unregistering it.
     */
    private AccessibilityStatusChangedListener accessibilityStatusChangedListener;

    /**
     * Static, and holding the activity only through a WeakReference, so the accessibility
     * utility's listener list does not keep a destroyed activity reachable.
     */
    private static final class AccessibilityStatusChangedListener implements
            AccessibilityUtil.AccessibilityStateChangeListener {

        final WeakReference<FinderActivity> finderActivityRef;

        public AccessibilityStatusChangedListener(FinderActivity finderActivity) {
            super();
            this.finderActivityRef = new WeakReference<>(finderActivity);
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            // When the activity has been collected, or onDestroy has cleared the reference, the
            // state change is ignored.
            if (finderActivityRef.get() != null) {
                FinderActivity finderActivity = finderActivityRef.get();
                // Forwards the touch-exploration change together with the current dashboard
                // fragment, so the presenter can adapt the dashboard to the screen reader being on
                // or off.
                finderActivity.finderActivityPresenter
                        .onVoiceOverStatusChanged(enabled, false, finderActivity.dashboardFragment);
            }
        }
    }

    /**
     * Stops the sliding panel from taking touches while a dashboard RecyclerView is being dragged,
     * so vertical scrolling of the list does not also drag the panel. Touch is restored only at
     * SCROLL_STATE_IDLE: after a fling the SETTLING state leaves it disabled until the list stops
     * moving.
     */
    private static final class DashboardCTAsScrollListener extends RecyclerView.OnScrollListener {
        private SlidingUpDashboard slidingUpDashboard;

        public DashboardCTAsScrollListener(SlidingUpDashboard slidingUpDashboard) {
            super();
            this.slidingUpDashboard = slidingUpDashboard;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                slidingUpDashboard.setTouchEnabled(false);
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                slidingUpDashboard.setTouchEnabled(true);
            }
        }
    }

    /**
     * Never assigned in the code shown, so the null check in onDashboardClose skips hiding it.
     */
    private ImageView staticMapImageView;

    /**
     * The SHOW_BANNER extra also decides whether onNewIntent keeps a later intent as the current
     * one.
     */
    public static Intent createIntent(Context context, boolean isBannerEnable) {
        Intent intent = new Intent(context, FinderActivity.class);
        intent.putExtra("SHOW_BANNER", isBannerEnable);
        return intent;
    }

    /**
     * The order of steps matters. The content view must exist before findViewById. Injection must
     * run before any injected field is used. The FinderPresenter and filter animation must exist
     * before the mediators are built. The shared state objects must be assigned before the
     * presenter is wired and before the dashboard is chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finder);

        // Obtained before injection because the accessibility listener registered later in
        // onCreate is added through it.
        accessibilityUtil = AccessibilityUtil.getInstance(this);

        // The Application must implement ParkLibComponentProvider; otherwise this cast throws
        // ClassCastException.
        ParkLibComponent injector = ((ParkLibComponentProvider) getApplication()).getParkLibComponent();
        injector.inject(this);

        slidingUpDashboard = (SlidingUpDashboard) findViewById(R.id.sliding_layout);
        dashboardCTAsScrollListener = new DashboardCTAsScrollListener(slidingUpDashboard);
        carouselContainer = findViewById(R.id.fragment_carousel);
        // setAccessibilityTraversalAfter and setAccessibilityTraversalBefore exist from API 22.
        // They place the avatar after the find-me button and before the filter button in
        // screen-reader order; on older devices the default layout order applies.
        if (Build.VERSION.SDK_INT >= 22) {
            View avatarView = findViewById(R.id.img_avatar);
            avatarView.setAccessibilityTraversalAfter(R.id.img_find_me);
            avatarView.setAccessibilityTraversalBefore(R.id.img_filter);
        }

        slidingUpDashboard.setDashboardListener(this);
        // The tap area opens the dashboard fully; it is the tap counterpart to dragging the panel
        // up.
        findViewById(R.id.launch_tap_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingUpDashboard.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        // Every touch on the dashboard scroll view is reported to the presenter, whatever the
        // gesture.
        slidingUpDashboard.setDashboardScrollViewListener(new SlidingUpDashboard.DashboardTouchListener() {
            @Override
            public void onTouch(final MotionEvent ev) {
                finderActivityPresenter.onDashboardTouch();
            }
        });
        findViewById(R.id.static_map_stub);

        // The same filter animation instance goes to both the FinderPresenter and the intro
        // mediator, so filter reveal and intro animation move the same carousel, map, buttons and
        // dashboard views.
        FinderFilterAnimation.Builder filterAnimationBuilder = new FinderFilterAnimation.Builder(
                findViewById(R.id.filter_container),
                carouselContainer,
                findViewById(R.id.filter_dismiss_layout));
        filterAnimationBuilder.buttonsContainerView = findViewById(R.id.view_map_buttons);
        filterAnimationBuilder.mapView = findViewById(R.id.map_container);
        filterAnimationBuilder.dashboardView = slidingUpDashboard;
        FinderFilterAnimation finderFilterAnimation = filterAnimationBuilder.build();

        FinderPresenter.Builder presenterBuilder =
                new FinderPresenter.Builder(this, getSupportFragmentManager(), analyticsHelper, this);
        presenterBuilder.listContainer = findViewById(R.id.list_container);
        presenterBuilder.mapContainer = findViewById(R.id.map_container);
        presenterBuilder.mapToggleView = (ImageView) findViewById(R.id.img_map_toggle);
        presenterBuilder.filterToggleView = (ImageView) findViewById(R.id.img_filter);
        presenterBuilder.findMeView = (ImageView) findViewById(R.id.img_find_me);
        presenterBuilder.filterAnimation = finderFilterAnimation;
        presenterBuilder.filterDismissLayout = findViewById(R.id.filter_dismiss_layout);
        presenterBuilder.facilityUIManager = facilityManager;
        presenterBuilder.facilityConfig = facilityConfig;
        finderPresenter = new FinderPresenter(presenterBuilder, (byte) 0);


        final FinderActivityAnalytics.AnalyticsState finderActivityAnalyticsState;
        // Fresh start: new analytics and presenter state objects are created, and a new carousel
        // is navigated into its container with noPush set. On recreation the fragment manager
        // restores the carousel instead, so it must not be added again.
        if (savedInstanceState == null) {
            finderActivityAnalyticsState = new FinderActivityAnalytics.AnalyticsState();
            finderState = new FinderActivityPresenter.FinderActivityPresenterState();
            carouselFragment = CarouselFragment.newInstance(injector.getCarouselItems());
            FragmentNavigationEntry.Builder carouselEntry =
                    navigator.to(carouselFragment).withContainerId(R.id.fragment_carousel);
            carouselEntry.noPush = true;
            carouselEntry.navigate();
        } else {
            // These keys must match the ones written in onSaveInstanceState. The casts fail with
            // ClassCastException if another type was stored under the same key.
            finderActivityAnalyticsState =
                    (FinderActivityAnalytics.AnalyticsState) savedInstanceState.getSerializable("finderActivityAnalyticsState");
            finderState =
                    (FinderActivityPresenter.FinderActivityPresenterState) savedInstanceState.getSerializable("finderActivityPresenterState");
            animationState =
                    (DashboardIntroAnimMediator.State) savedInstanceState.getSerializable("dashboardAnimationState");

            // Restored through getFragment so the field points to the instance the fragment
            // manager already re-created, not to a second copy.
            dashboardFragment = getSupportFragmentManager().getFragment(
                    savedInstanceState, "dashboardfragment");

            // Bundle.getFloat returns 0 when the key is missing; the anchor is always written in
            // onSaveInstanceState, so it is present here.
            slidingUpDashboard.setAnchorPoint(savedInstanceState.getFloat("anchorPoint"));
            // The search fragment was saved only in search mode, so it is looked up only then;
            // otherwise the field stays null until the next search creates it.
            if (finderState.searchMode) {
                searchFragment = (SearchBarFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState,
                        SearchBarFragment.class.getName());
            }
            carouselFragment = (CarouselFragment) getSupportFragmentManager().getFragment(savedInstanceState, CarouselFragment.class.getName());
        }

        DashboardIntroAnimMediator.Builder mediatorBuilder = new DashboardIntroAnimMediator.Builder();
        mediatorBuilder.carouselFragment = carouselFragment;
        mediatorBuilder.finderFilterAnimation = finderFilterAnimation;
        mediatorBuilder.finderActivity = this;
        mediatorBuilder.animationState = animationState;
        // A snapshot of the login state at creation; later login changes reach the mediator
        // through animateOpenAvatar and the splash-end callback.
        mediatorBuilder.userLoggedIn = isUserLoggedIn();
        mediatorBuilder.analyticsTimeTracker = analyticsTimeTracker;
        mediatorBuilder.analyticsHelper = this.analyticsHelper;
        dashboardIntroAnimMediator = mediatorBuilder.build();

        SplashAnimMediator.Builder splashBuilder = new SplashAnimMediator.Builder(this);
        splashBuilder.splashAnimationHelper = splashAnimationHelper;
        // The splash mediator shares the intro mediator's state object, so both see the same
        // animationFinished flag.
        splashBuilder.dashboardIntroState = dashboardIntroAnimMediator.animationState;
        splashBuilder.splashAnimMediatorListener = new SplashAnimMediator.SplashAnimMediatorListener() {
            @Override
            public void onAnimationEnd() {
                // The login state is read again when the splash ends, not taken from onCreate, so
                // a login completed during the splash selects the signed-in path.
                dashboardIntroAnimMediator.loadWelcomeDashboardPageOrAuthDashboard(isUserLoggedIn(), showAuthenticatedDashboardCallback);
            }
        };
        splashAnimMediator = splashBuilder.build();

        animationState = dashboardIntroAnimMediator.animationState;
        linkCategoryProvider.dashboardState = animationState;

        // Sharing these instances means FinderActivityAnalytics, FinderActivityPresenter and this
        // activity all read and write the same state, and whatever onSaveInstanceState serializes
        // reflects every change.
        finderAnalytics.state = finderActivityAnalyticsState;

        finderActivityPresenter.state = finderState;

        // Hide the map controls until the intro animation shows them
        if (!dashboardIntroAnimMediator.animationState.displayingControls) {
            // The controls are moved down from their current y by a fixed offset, out of view, and
            // the intro animation brings them back. The avatar is hidden only while the animation
            // has not yet finished.
            dashboardIntroAnimMediator.mapControlsView.setTranslationY(
                    dashboardIntroAnimMediator.mapControlsView.getY() + 500.0F);
            if (!dashboardIntroAnimMediator.animationState.animationFinished) {
                dashboardIntroAnimMediator.slidingUpDashboard.setAvatarVisibility(false);
            }
            dashboardIntroAnimMediator.carouselFragment.showOrHideCarousel(false, false);
        }
        // After recreation with the animation already finished, the final tap-to-explore layout is
        // applied at once instead of replaying the intro. The welcome screen shows the logo
        // variant; otherwise the views are hidden and the panel color is set for the normal
        // finder.
        if (dashboardIntroAnimMediator.animationState.animationFinished) {
            if (dashboardIntroAnimMediator.animationState.welcomeScreen) {
                dashboardIntroAnimMediator.tapToExploreTv.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.welcome_logo, 0, 0);
                dashboardIntroAnimMediator.showTapToExploreViews(true);
            } else {
                dashboardIntroAnimMediator.showTapToExploreViews(false);
                dashboardIntroAnimMediator.setSlidingPanelBackgroundColor();
            }
        }

        // Prepare the splash screen content
        SplashAnimMediator.setLogoTopMargin(splashAnimMediator.splashLogoContainerView);
        // The splash has three outcomes: hidden when the intro already finished; styled from
        // splashAnimationConfig when the helper reports it distinctly enabled and a config exists
        // (each optional view null-checked); otherwise the default splash background is shown.
        if (splashAnimMediator.dashboardIntroState.animationFinished) {
            splashAnimMediator.splashContent.setVisibility(View.GONE);
        } else if (splashAnimMediator.splashAnimationHelper.distinctlyEnabled
                && splashAnimMediator.splashAnimationConfig != null) {
            splashAnimMediator.splashContent.setBackground(splashAnimMediator.splashAnimationConfig.backgroundDrawable);
            splashAnimMediator.splashContent.setVisibility(View.VISIBLE);
            splashAnimMediator.splashLogoContainerView.setVisibility(View.VISIBLE);
            if (splashAnimMediator.logoImage != null) {
                splashAnimMediator.logoImage.setImageDrawable(splashAnimMediator.splashAnimationConfig.logoDrawable);
                SplashAnimMediator.setLogoAspectRatio(splashAnimMediator.logoImage);
            }
            if (splashAnimMediator.splashCopyrightView != null) {
                splashAnimMediator.splashCopyrightView.setTextColor(splashAnimMediator.splashAnimationConfig.textColor);
            }
            if (splashAnimMediator.splashSponsorView != null) {
                splashAnimMediator.splashSponsorView.setTextColor(splashAnimMediator.splashAnimationConfig.textColor);
                splashAnimMediator.splashSponsorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        splashAnimMediator.splashAnimationConfig.sponsorDrawable);
            }
        } else {
            splashAnimMediator.splashContent.setBackground(ContextCompat.getDrawable(splashAnimMediator.context,
                    R.drawable.splash_background));
            splashAnimMediator.splashContent.setVisibility(View.VISIBLE);
            SplashAnimMediator.setLogoAspectRatio(splashAnimMediator.logoImage);
        }

        // Gets the same bundle (null on a fresh start) so it can restore its own fragments and
        // mode, along with the remote setting for displaying property bounds.
        finderPresenter.onCreate(savedInstanceState, settings.config.displayPropertyBoundsEnabled);

        // These references must be set before any fragment callback or bus event reaches the
        // presenter, since its methods read them without null checks.
        finderActivityPresenter.finderPresenter = finderPresenter;
        finderActivityPresenter.dashboardIntroAnimMediator = dashboardIntroAnimMediator;
        finderActivityPresenter.splashAnimMediator = splashAnimMediator;
        finderActivityPresenter.slidingUpDashboard = slidingUpDashboard;

        finderAnalytics.finderPresenter = finderPresenter;
        finderAnalytics.finderActivityPresenter = finderActivityPresenter;

        accessibilityStatusChangedListener = new AccessibilityStatusChangedListener(this);
        // The returned id is the only handle onDestroy has to unregister this listener.
        accessibilityStatusChangedListenerId =
                accessibilityUtil.addTouchExplorationListener(accessibilityStatusChangedListener);
        // Chooses the initial dashboard from the current login state. onResume repeats the check
        // and swaps the dashboard if the state changed while the activity was away.
        if (isUserLoggedIn()) {
            showAuthDashboard();
        } else {
            showAnonymousDashboard();
        }

        // Fixed rating-prompt parameters are committed to the default shared preferences on every
        // launch and then read back. The prompt therefore always uses these values: 7 launches
        // before the first prompt, 0 days, a 365-day reset, at most 3 occurrences and 7 launches
        // between prompts.
        AppRateDialog appRate = new AppRateDialog(this,
                this.getString(R.string.rate_app_message),
                analyticsHelper);
        PreferenceManager.getDefaultSharedPreferences(appRate.activity).edit().putInt("launches_until_show", 7).commit();
        PreferenceManager.getDefaultSharedPreferences(appRate.activity).edit().putInt("days_until_show", 0).commit();
        PreferenceManager.getDefaultSharedPreferences(appRate.activity).edit().putInt("days_to_reset", 365).commit();
        PreferenceManager.getDefaultSharedPreferences(appRate.activity).edit()
                .putInt("max_ocurrences_before_reset", 3).commit();
        PreferenceManager.getDefaultSharedPreferences(appRate.activity).edit()
                .putInt("interval_launches_to_show", 7).commit();
        SharedPreferences rateSettings = PreferenceManager.getDefaultSharedPreferences(appRate.activity);

        AppRate rate = new AppRate(appRate.activity);
        // Both buttons get null listeners on the builder; presses are reported through
        // rate.clickListener, set below.
        rate.dialogBuilder = new AlertDialog.Builder(appRate.activity)
                .setTitle(appRate.activity.getString(com.evtetec.wdpro.rate_app.R.string.rate_app_dialog_title))
                .setMessage(appRate.message)
                .setPositiveButton(appRate.activity.getString(com.evtetec.wdpro.rate_app.R.string.rate_app_positive_btn),
                        null)
                .setNegativeButton(appRate.activity.getString(com.evtetec.wdpro.rate_app.R.string.rate_app_negative_btn),
                        null);
        // With showIfHasCrashed false, a recorded crash flag keeps the prompt from appearing until
        // the preferences are cleared. init chains an ExceptionHandler in front of the current
        // default handler.
        rate.showIfHasCrashed = false;
        // Each stored int is widened to long and checked with Preconditions.checkArgument, which
        // throws IllegalArgumentException on failure. daysToReset and maxOccurrences accept -1 as
        // the lowest value, the others 0; with the values written above, for example 365 ≥ -1,
        // every check passes.
        long minLaunchesUntilPrompt = rateSettings.getInt("launches_until_show", 7);
        Preconditions.checkArgument(minLaunchesUntilPrompt >= 0L, "minLaunchesUntilPrompt must be 0 or greater");
        rate.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
        long minDaysUntilPrompt = rateSettings.getInt("days_until_show", 0);
        Preconditions.checkArgument(minDaysUntilPrompt >= 0L, "minDaysUntilPrompt must be 0 or greater");
        rate.minDaysUntilPrompt = minDaysUntilPrompt;
        long daysToReset = rateSettings.getInt("days_to_reset", 365);
        Preconditions.checkArgument(daysToReset >= -1L, "daysToReset must be -1 or greater");
        rate.daysToReset = daysToReset;
        long maxOccurrences = rateSettings.getInt("max_ocurrences_before_reset", 3);
        Preconditions.checkArgument(maxOccurrences >= -1L, "maxOcurrences must be -1 or greater");
        rate.maxOccurrences = maxOccurrences;
        long intervalBetweenOccurrences = rateSettings.getInt("interval_launches_to_show", 7);
        Preconditions.checkArgument(intervalBetweenOccurrences >= 0L,
                "intervalBetweenOccurrences must be 0 or greater");
        rate.intervalBetweenOccurrences = intervalBetweenOccurrences;
        rate.clickListener = new AppRateDialog.RateTrackListener(appRate.analyticsHelper);

        // Called last, after every parameter and the dialog builder are set, because init works
        // with the values configured above.
        rate.init();
    }

    /**
     * Wait-time updates run only between onResume and onPause. The rest re-syncs state that may
     * have changed while the activity was in the background: a forced upgrade, the login state,
     * the map or list toggle, and the selected facility type.
     */
    @Override
    public void onResume() {
        super.onResume();
        waitTimesUpdateTask.startUpdates();

        // Force an upgrade when the remote configuration requires a newer version than 4104
        RemoteConfig savedConfiguration = vendomatic.getSavedConfiguration();
        if (savedConfiguration != null) {
            RemoteConfig.Values values = savedConfiguration.values;
            if (!TextUtils.isEmpty(values.minAppVersionForceUpgradeAndroid)) {
                // Ints.tryParse returns null for non-numeric text, so a malformed value never
                // triggers the dialog. For example, "4200" exceeds 4104 and shows it, while "4104"
                // or "abc" do not.
                Integer minAppVersion = Ints.tryParse(values.minAppVersionForceUpgradeAndroid);
                if (minAppVersion != null && minAppVersion.intValue() > 4104) {
                    String message = vendomatic.context.getString(R.string.force_upgrade,
                            vendomatic.appConfiguration.get().getAppVersionName());
                    Vendomatic.UpdateAppAction updateAppAction = vendomatic.new UpdateAppAction(this);
                    // Not cancelable and shown on every resume while the remote minimum stays
                    // above the constant, so the only way on is the update action.
                    new AlertDialog.Builder(this).setMessage(message).setTitle(R.string.force_upgrade_title)
                            .setPositiveButton(R.string.update_now, updateAppAction).setCancelable(false).show();
                }
            }
        }

        // Swaps the dashboard when the user signed in or out while the activity was in the
        // background; each branch applies only when the shown dashboard disagrees with the login
        // state.
        if (!finderState.showingAnonymousDashboard && !isUserLoggedIn()) {
            showAnonymousDashboard();
        }
        if (finderState.showingAnonymousDashboard && isUserLoggedIn()) {
            showAuthDashboard();
        }
        // Restores the toggle icon for the current mode. List mode shows the map icon and hides
        // find-me; map mode shows the list icon, and find-me only when the guest is on property.
        if (finderPresenter.isListMode) {
            finderPresenter.mapToggleView.setImageResource(com.evtetec.wdpro.facilityui.R.drawable.white_map);
            finderPresenter.findMeButton.setVisibility(View.GONE);
        } else {
            finderPresenter.mapToggleView.setImageResource(com.evtetec.wdpro.facilityui.R.drawable.white_list);
            finderPresenter.findMeButton.setVisibility(finderPresenter.isOnProperty ? View.VISIBLE : View.GONE);
        }
        finderActivityPresenter.startUpdatesIfNeeded();

        // The vendomatic check is made only for authenticated users.
        if (authenticationManager.isUserAuthenticated()) {
            vendomatic.isFastPassEnabled();
        }

        FacilityType facilityType = finderPresenter.selectedFacilityType;
        // Applies only when a facility type is selected but no facilities are loaded. Without
        // deep-link filtering, the type is applied again unless the welcome screen is up. With it,
        // the flag survives only while the user is signed out, on the welcome screen and already
        // flagged; for a signed-in user it becomes false.
        if (facilityType != null && CollectionsUtils.isNullOrEmpty(finderPresenter.selectedFacilities)) {
            if (finderState.isFilterHandledByDeepLinking == false) {
                finderPresenter.selectedFacilityType = facilityType;
                if (!animationState.welcomeScreen) {
                    finderPresenter.setFacilityType(facilityType);
                }
            } else {
                finderState.isFilterHandledByDeepLinking = !isUserLoggedIn() &&
                        animationState.welcomeScreen &&
                        finderState.isFilterHandledByDeepLinking;
            }
        }
    }

    /**
     * Removes the presenter's callbacks from the wait-time and character events while the screen
     * is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finderPresenter.clearWaitTimesListener();
        finderPresenter.clearCharactersListener();
    }

    /**
     * Runs after onResume has finished, and since Android delivers onNewIntent before onResume,
     * getIntent already holds any newly accepted intent. Deep links go first, then the tutorial,
     * then the Play Services check.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        handleDeepLinking();
        loadTutorial();
        showGoogleServicesErrorDialog();
    }

    /**
     * verifies if Google Play Services are available.
     * if not then shows error dialog
     */
    private void showGoogleServicesErrorDialog() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int errorResult = apiAvailability.isGooglePlayServicesAvailable(this);

        if (errorResult != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(errorResult)) {
            apiAvailability.getErrorDialog(this, errorResult, PLAY_SERVICES_RESOLUTION_REQUEST, null).show();
        }
    }

    /**
     * The tutorial activity decides for itself, through shouldShowTutorial, whether to appear.
     */
    private void loadTutorial() {
        if (TutorialSecondLevelActivity.shouldShowTutorial(this, vendomatic)) {
            navigator.to(TutorialSecondLevelActivity.createIntent(FinderActivity.this)).navigate();
        }
    }

    /**
     * Dispatches a deep-link intent at most once per timestamp. The timestamp is recorded before
     * the path is matched, so an unmatched link is also treated as handled. Matching requires a
     * stored timestamp other than -1: an intent handled with timestamp 1000 stores 1000, and a
     * later resume with the same intent returns early.
     */
    private void handleDeepLinking() {
        Intent intent = getIntent();
        // A deep link with the same timestamp has already been handled
        boolean alreadyHandled = deepLinkDelegate.deeplinkTimestamp != -1L
                && deepLinkDelegate.deeplinkTimestamp == intent.getLongExtra("deeplink_timestamp", -1L);
        if (!intent.getBooleanExtra("is_deep_link_flag", false) || alreadyHandled) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        deepLinkDelegate.deeplinkTimestamp = intent.getLongExtra("deeplink_timestamp", -1L);

        String deepLinkSchema = getResources().getString(com.evtetec.wdpro.ref_unify_messaging.R.string.deeplink_schema);
        String pushNotificationSchema = getResources()
                .getString(com.evtetec.wdpro.ref_unify_messaging.R.string.push_notification_deeplink_schema);
        // Removes the scheme prefix using a regex built from a string resource and the two scheme
        // strings. The remainder is compared case-insensitively with each registry URI, and the
        // first match wins.
        String deepLinkPath = data.toString().replaceAll(getResources()
                .getString(com.evtetec.wdpro.ref_unify_messaging.R.string.two_scheme_regex, deepLinkSchema,
                        pushNotificationSchema), "");

        DeepLinkEntry selectedEntry = null;
        for (DeepLinkEntry entry : deepLinkDelegate.registry) {
            if (deepLinkPath.equalsIgnoreCase(entry.uri)) {
                selectedEntry = entry;
                break;
            }
        }

        Intent activityIntent = null;
        if (selectedEntry != null) {
            activityIntent = createActivityIntent(selectedEntry.activityClass, data);
        }

        // When nothing in the registry matches the path, no activity is started and the link is
        // dropped.
        if (activityIntent != null) {
            startActivity(activityIntent);
        }
    }

    /**
     * Copies the incoming action, the URI and any push-notification payload, and marks the new
     * intent as a deep link so the target handles it as one. This implementation always returns an
     * intent; handleDeepLinking still checks for null.
     */
    @Nullable
    protected Intent createActivityIntent(Class<?> targetActivity, Uri data) {
        Intent firedIntent = getIntent();

        Intent activityIntent = new Intent(this, targetActivity);
        activityIntent.setAction(firedIntent.getAction());
        activityIntent.setData(data);
        // get push notification object to pass along to target activity
        PushNotificationData notificationData =
                (PushNotificationData) firedIntent.getSerializableExtra("push_notification_data");
        if (notificationData != null) {
            activityIntent.putExtra("push_notification_data", notificationData);
        }
        activityIntent.putExtra("is_deep_link_flag", true);

        // When this activity was started for a result, FLAG_ACTIVITY_FORWARD_RESULT makes the
        // target's result go back to the original caller. setFlags replaces any other flags on the
        // intent.
        if (getCallingActivity() != null) {
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }

        return activityIntent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        waitTimesUpdateTask.stopUpdates();
    }

    /**
     * Only deep-link or banner intents replace the current intent; any other new intent is
     * ignored, and getIntent keeps returning the previous one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (intent.getBooleanExtra("is_deep_link_flag", false) ||
                intent.getBooleanExtra("SHOW_BANNER", false)) {
            setIntent(intent);
        }
    }

    /**
     * Every key written here must match a read in onCreate, onRestoreInstanceState or the
     * presenter's own restore. The map, dashboard and carousel fragments are stored
     * unconditionally, so they must be attached to their fragment manager, or putFragment throws
     * IllegalStateException. List, filter and search fragments are stored only when present or
     * relevant.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("finderActivityAnalyticsState",
                finderAnalytics.state);
        outState.putSerializable("finderActivityPresenterState", finderState);
        outState.putSerializable("dashboardAnimationState", animationState);

        outState.putFloat("anchorPoint", slidingUpDashboard.getAnchorPoint());
        outState.putSerializable("filter", finderPresenter.filter);
        // The cast requires the presenter's list to be a Serializable implementation; otherwise it
        // throws ClassCastException.
        outState.putSerializable("selectedFacilities", (Serializable) finderPresenter.selectedFacilities);
        outState.putBoolean("isFilterMode", finderPresenter.isFilterMode);
        outState.putBoolean("isListMode", finderPresenter.isListMode);
        outState.putSerializable("childContentType", finderPresenter.childContentType);
        outState.putSerializable("selectedPOIMap", finderPresenter.selectedPOIMap);
        outState.putSerializable("selectedFacilityType", finderPresenter.selectedFacilityType);
        finderPresenter.fragmentManager.putFragment(outState, FinderMapFragment.class.getName(),
                finderPresenter.mapFragment);
        if (finderPresenter.listFragment != null) {
            finderPresenter.fragmentManager.putFragment(outState, FinderListFragment.class.getName(),
                    finderPresenter.listFragment);
        }
        if (finderPresenter.filterFragment != null) {
            finderPresenter.fragmentManager.putFragment(outState, FinderFilterFragment.class.getName(),
                    finderPresenter.filterFragment);
        }
        getSupportFragmentManager().putFragment(outState, "dashboardfragment",
                dashboardFragment);
        if (finderState.searchMode) {
            getSupportFragmentManager().putFragment(outState, SearchBarFragment.class.getName(),
                    searchFragment);
        }

        getSupportFragmentManager()
                .putFragment(outState, CarouselFragment.class.getName(), carouselFragment);

    }

    /**
     * Runs after onStart, later than onCreate, and reapplies the saved presenter selections. The
     * final setFacilityType call rebuilds the finder content for the restored type, which may be
     * null.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        slidingUpDashboard.setAnchorPoint(savedInstanceState.getFloat("anchorPoint"));
        finderPresenter.childContentType =
                (ChildFinderListContents) savedInstanceState.getSerializable("childContentType");
        finderPresenter.selectedPOIMap = (ArrayListMultimap) savedInstanceState.getSerializable("selectedPOIMap");
        finderPresenter.selectedFacilities = (List) savedInstanceState.getSerializable("selectedFacilities");
        finderPresenter.selectedFacilityType = (FacilityType) savedInstanceState.getSerializable("selectedFacilityType");
        finderPresenter.setFacilityType(finderPresenter.selectedFacilityType);

    }

    /**
     * Unregisters before super.onDestroy, then clears the weak reference so any callback already
     * queued finds no activity and does nothing.
     */
    @Override
    protected void onDestroy() {
        accessibilityUtil.removeTouchExplorationListener(accessibilityStatusChangedListenerId);
        accessibilityStatusChangedListener.finderActivityRef.clear();
        super.onDestroy();
    }

    /**
     * The back key unwinds the screen from the most to the least recent layer: collapse an open
     * dashboard (scrolled to top), leave search, close the filter by applying its current value,
     * return from list to map, close a map info window. Only when none applies does the activity
     * finish. For example, in list mode with search open, the first press leaves search and the
     * second returns to the map.
     */
    @Override
    public void onBackPressed() {
        if (slidingUpDashboard.isDashboardVisible()) {
            slidingUpDashboard.forceToCollapse = false;
            slidingUpDashboard.dashboardScrollView.scrollTo(0, 0);
            slidingUpDashboard.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (finderState.searchMode) {
            onSearchDismiss();
        } else if (finderPresenter.isFilterMode) {
            finderPresenter.applyFilter(finderPresenter.filterFragment.getFilter());
        } else if (finderPresenter.isListMode) {
            dashboardIntroAnimMediator.setControlsVisibility(true);
            finderPresenter.toggleFinderFragment();
        } else if (finderPresenter.mapFragment.isInfoWindowShown()) {
            dashboardIntroAnimMediator.setControlsVisibility(true);
            finderPresenter.mapFragment.hideInfoWindow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void navigate(String key, NavigationEntry<?> entry) {
        super.navigate(key, entry);
        // A navigation entry with key "shouldFinishActivity" closes this activity after the
        // superclass has performed the navigation.
        if ("shouldFinishActivity".equals(key)) {
            finish();
        }
    }

    @Override
    public void onSignInClicked() {
        slidingUpDashboard.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void onShowAvatarProgressIndicator() {
        slidingUpDashboard.toggleAvatarProgressIndicator(true);
    }

    /**
     * getUserData is cast to UserMinimumProfile to animate the avatar; the shared callback then
     * shows the signed-in dashboard when the animation ends.
     */
    @Override
    public void onLoginSuccessful() {
        UserMinimumProfile user = (UserMinimumProfile) authenticationManager.getUserData();
        dashboardIntroAnimMediator.animateOpenAvatar(user, showAuthenticatedDashboardCallback);

        slidingUpDashboard.resetDashboardScroll();
    }

    @Override
    public void onHideAvatarProgressIndicator() {
        slidingUpDashboard.toggleAvatarProgressIndicator(false);
    }

    @Override
    public void onCarouselItemSelected(CarouselFragment.CarouselItem item) {
        // Throws IllegalStateException for any carousel item that is not a FacilityCarouselItem,
        // so the carousel must be filled with facility items only.
        Preconditions.checkState(item instanceof FacilityCarouselItem,
                "Must provide FacilityCarouselItems for the FinderActivity");
        finderActivityPresenter.onFacilityTypeSelected(((FacilityCarouselItem) item).facilityType);
        // In map mode, focus goes to the map toggle so screen-reader users land on the control
        // that switches to the new results.
        if (!finderPresenter.isListMode) {
            finderPresenter.mapToggleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void onSearchClicked() {
        // "search" is tracked with the finder context entry only when search mode is not yet
        // active, and then tracked again every time with link.category "Finder".
        FinderActivityAnalytics analytics = finderActivityPresenter.finderAnalytics;
        if (!analytics.finderActivityPresenter.state.searchMode) {
            analytics.analyticsHelper.trackAction("search", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY);
        }
        analytics.analyticsHelper.trackAction("search", Maps.immutableEntry("link.category", "Finder"));
        // Entering search mode clears the stored wait-time event, hides the map controls and, in
        // one transaction, puts the search bar into the carousel container while detaching the
        // carousel. If the carousel is not added or the activity is finishing,
        // commitAllowingStateLoss is used because it does not throw when state has already been
        // saved.
        if (!finderActivityPresenter.state.searchMode) {
            finderActivityPresenter.state.searchMode = true;
            finderActivityPresenter.state.clearWaitTimesEvent();
            finderPresenter.changeControlsVisibility(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            if (searchFragment == null) {
                searchFragment = new SearchBarFragment();
                transaction.add(R.id.fragment_carousel, searchFragment);
            } else {
                transaction.attach(searchFragment);
            }
            if (carouselFragment.isAdded() && !isFinishing()) {
                transaction.detach(carouselFragment).commit();
            } else {
                transaction.detach(carouselFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onNavigateToDetails(FinderItem finderItem) {
        // Without a known position, the click is reported as position 0.
        onNavigateToDetails(finderItem, 0);
    }

    @Override
    public void onNavigateToDetails(FinderItem facility, int resultClickedPosition) {
        // A null facility is logged as a handled exception and the call returns, so there is
        // neither analytics nor navigation.
        if (facility == null) {
            finderActivityPresenter.crashHelper.logHandledException(
                    new IllegalStateException("Called FinderActivty.onNavigateToDetails with null facility"));
            return;
        }
        FinderActivityAnalytics analytics = finderActivityPresenter.finderAnalytics;
        // A tap on a search result in list mode, for any facility type except characters, is
        // tracked as "Choose_<TYPE>" with the search keyword, the clicked position and the size of
        // selectedFacilities as the result count.
        if (analytics.finderActivityPresenter.state.searchMode && analytics.finderPresenter.isListMode
                && facility.getFacilityType().getType() != null
                && facility.getFacilityType().getTitle() != R.string.facility_type_characters) {
            String viewType = AnalyticsConstants.getFinderViewTypeAsString(analytics.finderPresenter.isListMode);
            AnalyticsModel.Builder builder =
                    new AnalyticsModel.Builder("Choose_".concat(facility.getFacilityType().getType().name()));
            FinderActivityAnalytics.addFacilityInformation(builder, facility);
            FinderActivityAnalytics.addFacilityLocationInformation(builder, facility);
            builder.addContextEntry("view.type", viewType)
                    .addContextEntry("search.results.clicked.text", facility.getName())
                    .addContextEntry("search.clicked.keyword", analytics.state.analyticsLastSearchQuery)
                    .addContextEntry("search.results.clicked", String.valueOf(resultClickedPosition))
                    .addContextEntry("search.results.number",
                            Integer.toString(analytics.finderPresenter.selectedFacilities.size()));
            analytics.analyticsHelper.trackAction(builder.build());
        } else {
            // Outside search, only list-mode taps are tracked. For characters, the location is the
            // character location string followed by the first non-null ancestor (theme park,
            // resort, then entertainment venue); Iterables.find throws NoSuchElementException when
            // all three are null. The oneSourceId is the id text before the first ';', so "a;b"
            // becomes "a". Map-mode taps are not tracked here.
            FinderPresenter presenter = analytics.finderPresenter;
            String viewType = AnalyticsConstants.getFinderViewTypeAsString(presenter.isListMode);
            if (presenter.isListMode) {
                if (facility.getFacilityType().getType() == FacilityType.FacilityTypes.CHARACTERS) {
                    presenter.analyticsHelper.trackAction("Choose_Character",
                            Maps.immutableEntry("page.detailName", facility.getName()),
                            Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()),
                            Maps.immutableEntry("location",
                                    presenter.context.getString(com.evtetec.wdpro.facilityui.R.string.characters_analytics_location)
                                            .concat(Iterables.find(Lists.newArrayList(new String[]{
                                                    facility.getAncestorThemePark(), facility.getAncestorResort(),
                                                    facility.getAncestorEntertainmentVenue()}),
                                                    Predicates.notNull()))),
                            Maps.immutableEntry("oneSourceId", facility.getId().split(";")[0]),
                            Maps.immutableEntry("s.list1", presenter.analyticsCharacterList),
                            Maps.immutableEntry("view.type", viewType),
                            Maps.immutableEntry("search.results",
                                    presenter.selectedFacilities != null
                                            ? Integer.toString(presenter.selectedFacilities.size()) : "0"),
                            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY);
                } else if (facility.getFacilityType().getType() != null) {
                    presenter.analyticsHelper.trackAction("Choose_"
                                    .concat(facility.getFacilityType().getType().name()),
                            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                            Maps.immutableEntry("page.detailName", facility.getName()),
                            Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()),
                            Maps.immutableEntry("oneSourceId", facility.getId().split(";")[0]),
                            Maps.immutableEntry("location",
                                    Iterables.find(Lists.newArrayList(new String[]{
                                            facility.getAncestorThemePark(), facility.getAncestorResort(),
                                            facility.getAncestorEntertainmentVenue()}),
                                            Predicates.notNull())),
                            Maps.immutableEntry("view.type", viewType));
                }
            }
        }
        // Reached for every non-null facility, whichever analytics branch ran; the details entry
        // also receives the list-mode flag and the current filter.
        navigator.navigateTo(finderActivityPresenter.finderNavigationEntriesProvider.getFacilityDetailsNavigationEntry(
                facility, finderActivityPresenter.finderPresenter.isListMode,
                finderActivityPresenter.finderPresenter.filter));
    }

    @Override
    public void onHideControls() {
        dashboardIntroAnimMediator.setControlsVisibility(false);
    }

    @Override
    public void onShowControls() {
        dashboardIntroAnimMediator.setControlsVisibility(true);
    }

    /**
     * Find-me visibility follows the guest's location only in map mode. The map re-centers only on
     * the transition from off to on property and only when a zoom is configured: going false→true
     * centers once, while true→true does not. isOnProperty is updated last so that comparison sees
     * the old value.
     */
    @Override
    public void onGuestOnProperty(boolean onProperty) {
        Float userLocationInitialZoom = mapConfiguration.getUserLocationInitialZoom();
        if (!finderPresenter.isListMode) {
            finderPresenter.findMeButton.setVisibility(onProperty ? View.VISIBLE : View.GONE);
        }
        // Center on the user only when the guest has just arrived on property
        if (userLocationInitialZoom != null && onProperty && finderPresenter.isOnProperty != onProperty) {
            finderPresenter.mapFragment.centerOnUserLocation(userLocationInitialZoom);
        }
        finderPresenter.isOnProperty = onProperty;
    }

    /**
     * A list or map fragment asks for its data. Cached wait-time and schedule events are handed
     * over first, then the content that matches childContentType. The list fragment gets a list
     * without POIs in search mode, or the facility manager's list for the selected type; other
     * fragments get the raw selection. Every request ends with a reload.
     */
    @Override
    public void onFacilitiesRequested(FinderChildFragment fragment) {
        List<FinderItem> listOfInterestFacilities;
        if (finderState.searchMode) {
            listOfInterestFacilities = FinderAdapterUtils.filterOutPOIs(finderPresenter.selectedFacilities);
        } else {
            listOfInterestFacilities = facilityManager.getFacilitiesForList(finderPresenter.selectedFacilities,
                    !isSelectedFacilityTypeOfInterest());
        }

        boolean searchMode = finderState.searchMode;
        if (finderPresenter.waitTimesEvent != null) {
            fragment.setWaitTimes(finderPresenter.waitTimesEvent);
        }
        if (finderPresenter.schedulesEvent != null) {
            fragment.setSchedules(finderPresenter.schedulesEvent);
        }
        switch (finderPresenter.childContentType) {
            case CHARACTERS:
                if (finderPresenter.charactersEvent != null) {
                    fragment.setCharacters(finderPresenter.charactersEvent, finderPresenter.isFilterApplied);
                }
                break;
            case GUEST_SERVICES:
                fragment.setGuestServiceFacilities(finderPresenter.selectedFacilities, finderPresenter.selectedPOIMap);
                break;
            case OTHERS:
                // This identity check gives only the presenter's current list fragment the derived
                // list; any other fragment, such as the map, receives the full selectedFacilities.
                if (fragment == finderPresenter.listFragment) {
                    finderPresenter.listFragment.setFacilities(listOfInterestFacilities, searchMode);
                } else {
                    fragment.setFacilities(finderPresenter.selectedFacilities);
                }
                break;
            default:
                break;
        }
        fragment.reload(finderPresenter.childContentType);
    }

    /**
     * Map info-window clicks are tracked with view type "Map". In search mode the clicked position
     * is always "1" and the result count is the number of facilities in the tapped cluster.
     */
    @Override
    public void onInfoWindowClickTrackAction(String onClickAction, FinderClusterItem selectedFinderClusterItem) {
        FinderItem facility = selectedFinderClusterItem.getFacility();
        AnalyticsModel.Builder builder = new AnalyticsModel.Builder(onClickAction);
        FinderActivityAnalytics.addFacilityInformation(builder, facility);
        FinderActivityAnalytics.addFacilityLocationInformation(builder, facility);
        builder.addContextEntry("view.type", "Map");
        if (finderAnalytics.finderActivityPresenter.state.searchMode) {
            builder.addContextEntry("search.results.clicked.text", selectedFinderClusterItem.getFacility().getName())
                    .addContextEntry("search.clicked.keyword", finderAnalytics.state.analyticsLastSearchQuery)
                    .addContextEntry("search.results.clicked", "1")
                    .addContextEntry("search.results.number",
                            Integer.toString(selectedFinderClusterItem.getFacilities().size()));
        }
        finderAnalytics.analyticsHelper.trackAction(builder.build());
    }

    @Override
    public void setMapVisibility(boolean isVisible) {
        finderPresenter.setMapVisibility(isVisible);
    }

    /**
     * For a pin stack opened during search, the clicked position and the result count are both
     * reported as "1".
     */
    @Override
    public void onPinStackDetailTrackAction(FinderItem finderItemStackMap) {
        AnalyticsModel.Builder builder = new AnalyticsModel.Builder("OpenPinStackDetail");
        FinderActivityAnalytics.addFacilityInformation(builder, finderItemStackMap);
        builder.addContextEntry("view.type", "Map");
        if (finderAnalytics.finderActivityPresenter.state.searchMode) {
            builder.addContextEntry("search.results.clicked.text", finderItemStackMap.getName())
                    .addContextEntry("search.clicked.keyword", finderAnalytics.state.analyticsLastSearchQuery)
                    .addContextEntry("search.results.clicked", "1")
                    .addContextEntry("search.results.number", "1");
        }
        finderAnalytics.analyticsHelper.trackAction(builder.build());
    }

    /**
     * Records the lowercased query, the current view and the start time; reloadFacilityList later
     * uses them to report search duration and results. The search runs only when the last network
     * event is known and has a connection, so an unknown state counts as offline. Offline, the
     * list fragment shows a connection message or, without one, the map shows an error banner with
     * retry.
     */
    @Override
    public void onSearchSubmit(final String searchCriteria) {
        FinderActivityAnalytics analytics = finderActivityPresenter.finderAnalytics;
        String viewType = AnalyticsConstants.getFinderViewTypeAsString(finderPresenter.isListMode);
        analytics.state.analyticsLastSearchQuery = searchCriteria.toLowerCase();
        analytics.state.analyticsLastSearchFinderView = viewType;
        analytics.state.analyticsLastSearchStartTime = System.currentTimeMillis();
        if (finderActivityPresenter.reachabilityMonitor.getLastNetworkChangedEvent() != null
                && finderActivityPresenter.reachabilityMonitor.getLastNetworkChangedEvent().hasConnection()) {
            // The spinner replaces the search icon only when the search bar is visible;
            // reloadFacilityList or clearFacilityList hides it again.
            if (searchFragment.isVisible()) {
                searchFragment.searchImage.setVisibility(View.GONE);
                searchFragment.spinnerImage.setVisibility(View.VISIBLE);
                searchFragment.spinnerImage.spin();
            }
            finderActivityPresenter.facilityManager.remoteFacilitySearch(searchCriteria);
        } else if (finderPresenter.listFragment != null) {
            FinderListFragment listFragment = finderPresenter.listFragment;
            listFragment.noResultsTitleTextView.setText(com.evtetec.wdpro.facilityui.R.string.finder_list_internet_required);
            listFragment.noResultsSubtitleTextView.setText(com.evtetec.wdpro.facilityui.R.string.finder_list_please_check_connection);
            listFragment.toggleNoResults(true);
            listFragment.focusFirstItem();
        } else {
            FinderMapFragment mapFragment = finderPresenter.mapFragment;
            String title = mapFragment.getString(com.evtetec.wdpro.facilityui.R.string.finder_list_internet_required);
            String message = mapFragment.getString(com.evtetec.wdpro.facilityui.R.string.finder_list_please_check_connection);
            Banner.Builder builder = new Banner.Builder(message, "error_banner_tag", mapFragment.getActivity());
            builder.title = title;
            ErrorBannerFragment.getInstance(builder.withRetry())
                    .show(mapFragment.getActivity().getSupportFragmentManager(), "error_banner_tag");
        }
    }

    @Override
    public void onSearchDismiss() {
        // Leaves search only when search mode is active, so repeated calls do nothing. The list
        // fragment is told it is returning from search, the text is cleared, the controls come
        // back and the carousel is attached while the search bar is detached. Updates then restart
        // as needed.
        if (finderActivityPresenter.state.searchMode) {
            finderActivityPresenter.finderAnalytics.analyticsHelper.trackAction("Cancel",
                    AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY);
            finderActivityPresenter.state.searchMode = false;
            if (finderPresenter.listFragment != null) {
                finderPresenter.listFragment.backFromSearchScreen = true;
            }
            searchFragment.clearSearchTextView();
            finderPresenter.changeControlsVisibility(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            transaction.attach(carouselFragment);
            if (searchFragment.isAdded() && !isFinishing()) {
                transaction.detach(searchFragment).commit();
            } else {
                transaction.detach(searchFragment).commitAllowingStateLoss();
            }
            finderActivityPresenter.startUpdatesIfNeeded();
        }
    }

    @Override
    public void onApplyFilter(Object filter) {
        // Filters of any other type are ignored.
        if (filter instanceof FacilityFilter) {
            finderPresenter.applyFilter((FacilityFilter) filter);
        }
    }

    @Override
    public void onShouldDismissFilter() {
        finderPresenter.shouldDismissFilter();
    }

    @Override
    public boolean isDashboardVisible() {
        return slidingUpDashboard.isDashboardVisible();
    }

    @Override
    public boolean isOnWelcomeScreen() {
        return animationState.welcomeScreen;
    }

    @Override
    public void onDashboardFragmentViewCreated(Float anchorPoint) {
        finderActivityPresenter.onDashboardFragmentViewCreated(dashboardFragment, anchorPoint);
    }

    /**
     * Opening the dashboard ends welcome-screen mode and turns off accessibility for the finder
     * views beneath it. A signed-out user's login fragment drops its sign-in text and gets
     * checkbox accessibility back. Swipe-up, card and section analytics are tracked only when the
     * mediator's state does not report the welcome screen.
     */
    @Override
    public void onDashboardOpen() {
        finderActivityPresenter.finishWelcomeScreenMode();
        finderPresenter.enableAccessibility(false);
        if (finderActivityPresenter.accessibilityUtil.isVoiceOverEnabled()) {
            finderActivityPresenter.toggleLoginFormOnDashboard(true, dashboardFragment);
        }
        dashboardIntroAnimMediator.hideTapToExplore();
        dashboardIntroAnimMediator.setSlidingPanelBackgroundColor();
        if (!finderActivityPresenter.authenticationManager.isUserAuthenticated()
                && dashboardFragment instanceof DashboardLoginFragment) {
            DashboardLoginFragment loginFragment = (DashboardLoginFragment) dashboardFragment;
            loginFragment.loginItem.enableSignInText = false;
            loginFragment.notifyLoginChanged();
            loginFragment.enableCheckboxAccessibility(true);
        }
        DashboardAnonymousFragment anonymousFragment = (DashboardAnonymousFragment) dashboardFragment;
        anonymousFragment.trackPageName();
        if (!dashboardIntroAnimMediator.animationState.welcomeScreen) {
            FinderActivityAnalytics analytics = finderActivityPresenter.finderAnalytics;
            analytics.analyticsHelper.trackAction("SwipeUp", analytics.linkCategoryProvider.getLinkCategory());
            anonymousFragment.trackAnalyticsCardItems();
            // Only sections that are DashboardSectionConfiguration instances get card-group
            // tracking; other row types in dashboardSections are skipped.
            for (RecyclerViewType type : anonymousFragment.getDashboard().dashboardSections) {
                if (type instanceof DashboardSectionConfiguration) {
                    anonymousFragment.trackCardGroupsBySection((DashboardSectionConfiguration) type);
                }
            }
        }
    }

    /**
     * Closing the dashboard gives accessibility back to the finder, hides tap-to-explore, shows
     * the map controls and tracks "SwipeDown". If the welcome screen is still on, the carousel is
     * shown with animation and welcome mode is ended.
     */
    @Override
    public void onDashboardClose() {
        finderPresenter.enableAccessibility(true);
        dashboardIntroAnimMediator.setSlidingPanelBackgroundColor();
        dashboardIntroAnimMediator.showTapToExploreViews(false);
        dashboardIntroAnimMediator.setControlsVisibility(true);
        if (staticMapImageView != null) {
            staticMapImageView.setVisibility(View.GONE);
        }
        if (finderActivityPresenter.accessibilityUtil.isVoiceOverEnabled()) {
            finderActivityPresenter.toggleLoginFormOnDashboard(true, dashboardFragment);
        }
        FinderActivityAnalytics analytics = finderActivityPresenter.finderAnalytics;
        analytics.analyticsHelper.trackAction("SwipeDown", analytics.linkCategoryProvider.getLinkCategory());
        if (dashboardIntroAnimMediator.animationState.welcomeScreen) {
            carouselFragment.showOrHideCarousel(true, true);
            finderActivityPresenter.finishWelcomeScreenMode();
        }
    }

    @Override
    public void onAvatarClicked() {
        // Only with the dashboard open and a login fragment showing: checkbox accessibility is
        // turned off, and with a screen reader on and no signed-in user the login form opens.
        if (slidingUpDashboard.isDashboardVisible() && dashboardFragment instanceof DashboardLoginFragment) {
            DashboardLoginFragment loginFragment = (DashboardLoginFragment) dashboardFragment;
            loginFragment.enableCheckboxAccessibility(false);
            if (accessibilityUtil.isVoiceOverEnabled() && !isUserLoggedIn() &&
                    dashboardFragment instanceof DashboardLoginFragment) {
                loginFragment.toggleLoginForm(true);
            }
        }
    }

    @Override
    public void onDashboardMovingAfterClick() {
        // On the welcome screen, the first movement of the panel after a tap switches to the
        // normal panel color and hides the tap-to-explore prompt.
        if (animationState.welcomeScreen) {
            dashboardIntroAnimMediator.setSlidingPanelBackgroundColor();
            dashboardIntroAnimMediator.hideTapToExplore();
        }
    }

    @Override
    public void onItemClicked(NavigationEntry<?> entry) {
        navigator.navigateTo(entry);
    }

    @Override
    public void onItemSwiped(NavigationEntry entry) {
        // A swipe on an item is tracked as "PlansArrow" before navigating, which a plain click
        // does not do.
        finderAnalytics.analyticsHelper.trackAction("PlansArrow",
                finderAnalytics.linkCategoryProvider.getLinkCategory());
        navigator.navigateTo(entry);
    }

    @Override
    public void onAnalyticsModelFired(AnalyticsModel model) {
        analyticsHelper.trackAction(model);
    }

    /**
     * Without a selected facility type, nothing happens. When the type is not CHARACTERS, any
     * stored characters event loses its callbacks and is cleared, so character updates stop
     * reaching the screen. The lookup is then chosen by type, with WAIT_TIMES issuing none here
     * and unlisted types falling back to a database lookup.
     */
    @Override
    public void applyNewFilter(FacilityFilter newFilter) {
        FacilityType selectedFacilityType = finderPresenter.selectedFacilityType;
        if (selectedFacilityType == null) {
            return;
        }
        finderActivityPresenter.startUpdatesIfNeeded();
        if (selectedFacilityType.getType() != FacilityType.FacilityTypes.CHARACTERS) {
            FinderActivityPresenter.FinderActivityPresenterState state = finderActivityPresenter.state;
            if (state.charactersEvent != null) {
                state.charactersEvent.removeAllPropertyChangedCallbacks();
                state.charactersEvent = null;
            }
        }
        switch (selectedFacilityType.getType()) {
            case WAIT_TIMES:
                break;
            case GUEST_SERVICES:
                // Photo-pass and restroom POIs are left out of the guest-services lookup because
                // each has its own case below.
                FacilityType.FacilityTypes[] excludedTypes = {FacilityType.FacilityTypes.PHOTO_PASS,
                        FacilityType.FacilityTypes.RESTROOMS};
                finderActivityPresenter.facilityManager.lookupGuestServicePOIsExcept(Arrays.asList(excludedTypes),
                        newFilter);
                break;
            case RESTROOMS:
                finderActivityPresenter.facilityManager.lookupRestrooms(newFilter);
                break;
            case PHOTO_PASS:
                finderActivityPresenter.facilityManager.lookupPhotoPasses(newFilter);
                break;
            case CHARACTERS:
                finderActivityPresenter.facilityManager.lookupCharacters(newFilter,
                        finderActivityPresenter.properties, selectedFacilityType);
                break;
            case RECREATION:
                finderActivityPresenter.facilityManager.lookupRecreationAndRecreationActivities(newFilter);
                break;
            case DINING:
                finderActivityPresenter.facilityManager.lookupDiningEventsAndDiningFacilities(newFilter);
                break;
            default:
                finderActivityPresenter.facilityManager.lookupFacilities(selectedFacilityType.getDatabaseType(),
                        newFilter);
                break;
        }
    }

    @Override
    public void onRevealFilter() {
        slidingUpDashboard.toggleAvatarVisibility(false);
    }

    @Override
    public int getContainerHeight() {
        // The container height reported to callers is the sliding panel's full height.
        return slidingUpDashboard.getHeight();
    }

    @Override
    protected boolean showSSOBanner() {
        // When the banner cannot be displayed yet, the pending flag makes
        // showAuthenticatedDashboardCallback try again once the dashboard animation ends.
        boolean bannerDisplayed = super.showSSOBanner();
        finderState.ssoBannerPendingToShow = !bannerDisplayed;
        return bannerDisplayed;
    }

    @Override
    protected boolean shouldShowSSOBanner() {
        // Keeps the banner back until the intro animation has finished.
        return animationState.animationFinished;
    }

    @Subscribe
    // Share between map and finderlist
    public void onSchedules(SchedulesEvent event) {
        // The schedules are stored in the shared state, so they survive recreation, and in the
        // presenter, so fragments created later get them in onFacilitiesRequested. They are then
        // pushed to the map and, if it exists, the list.
        finderActivityPresenter.state.schedulesEvent = event;
        finderPresenter.schedulesEvent = event;
        finderPresenter.mapFragment.setSchedules(event);
        if (finderPresenter.listFragment != null) {
            finderPresenter.listFragment.setSchedules(event);
        }
    }

    @Subscribe
    // Share between finderlist
    public void onWaitTimesEvent(WaitTimesEvent event) {
        // The facility list is computed before the presenter's wait-time fields change. The list
        // fragment's facilities are replaced only when the selected type is WAIT_TIMES; for other
        // types only the wait times themselves are updated.
        finderState.waitTimesEvent = event;
        List<FinderItem> listOfFacilityInterest = facilityManager
                .getFacilitiesForList(finderPresenter.selectedFacilities, !isSelectedFacilityTypeOfInterest());

        boolean selectedFacilityTypeOfInterest = isSelectedFacilityTypeOfInterest();
        finderPresenter.clearWaitTimesListener();
        finderPresenter.waitTimesEvent = event;
        finderPresenter.mapFragment.setWaitTimes(event);
        if (finderPresenter.listFragment != null) {
            finderPresenter.listFragment.setWaitTimes(event);
            if (selectedFacilityTypeOfInterest) {
                finderPresenter.listFragment.setFacilities(listOfFacilityInterest, finderState.searchMode);
            }
        }
    }

    @Subscribe
    public void onWaitTimesWithFacilities(FacilityUIManager.FacilitiesWithWaitTimesEvent event) {
        // On success, the old wait-time listener is cleared before the new event's sorting
        // listener is attached, so only one event feeds the presenter. The list is sorted and
        // reloaded only when schedules are known; the scroll-to-top request is used once and then
        // reset. On failure the facility list is cleared.
        if (event.isSuccess()) {
            finderState.waitTimesEvent = event.waitTimesEvent;
            boolean selectedFacilityTypeOfInterest = isSelectedFacilityTypeOfInterest();
            finderPresenter.clearWaitTimesListener();
            finderPresenter.waitTimesEvent = event.waitTimesEvent;
            finderPresenter.waitTimesEvent.addOnPropertyChangedCallback(finderPresenter.sortedWaitTimesListener);
            finderPresenter.mapFragment.setWaitTimes(finderPresenter.waitTimesEvent);
            if (selectedFacilityTypeOfInterest && finderPresenter.listFragment != null
                    && finderPresenter.listFragment.isAdded()) {
                finderPresenter.listFragment.setWaitTimes(finderPresenter.waitTimesEvent);
            }
            if (finderState.schedulesEvent != null) {
                WaitTimesItemSorter sorter = new WaitTimesItemSorter(this, event.waitTimesEvent,
                        finderState.schedulesEvent);
                // The payload is cast to a raw List and handed to WaitTimesItemSorter, so it must
                // hold FinderItem entries.
                List<FinderItem> sortedList = sorter.sort((List) event.payload);
                reloadFacilityList(sortedList, finderState.searchMode, finderState.waitTimesShouldScrollToTop);
                finderState.waitTimesShouldScrollToTop = false;
            }
        } else {
            clearFacilityList();

        }

    }

    @Subscribe
    public void onFacilityQuery(FacilityUIManager.FacilityQueryEvent event) {
        if (event.isSuccess()) {
            FacilityType presenterFacilityType = finderPresenter.selectedFacilityType;
            FacilityType evenFacilityType = event.facilityType;
            // A result is accepted in search mode, or when its type matches the selected type, so
            // results for a type the user has since left are dropped. For example, a DINING result
            // arriving after the user picked RESTROOMS is ignored. Any failure clears the list,
            // whatever its type.
            if (finderState.searchMode || presenterFacilityType != null &&
                    evenFacilityType != null &&
                    presenterFacilityType.getType() == evenFacilityType.getType()) {
                reloadFacilityList((List) event.payload, finderState.searchMode, true);
            }
        } else {
            clearFacilityList();
        }
    }

    @Subscribe
    public void onGuestServicePOIQuery(FacilityUIManager.GuestServicePOIQueryEvent event) {
        // Compared by identity, so the event must carry the very FacilityType instance that is
        // selected. On a failed query the content type still switches to GUEST_SERVICES while the
        // previous facilities stay.
        if (finderPresenter.selectedFacilityType == event.facilityType) {
            finderPresenter.childContentType = ChildFinderListContents.GUEST_SERVICES;
            if (event.isSuccess()) {
                finderPresenter.selectedFacilities = event.ancestorFacilities;
                finderPresenter.selectedPOIMap = (ArrayListMultimap) event.payload;
                finderPresenter.mapFragment.setGuestServiceFacilities(finderPresenter.selectedFacilities,
                        finderPresenter.selectedPOIMap);
                finderPresenter.mapFragment.reload(finderPresenter.childContentType);
                if (finderPresenter.listFragment != null) {
                    finderPresenter.listFragment.setGuestServiceFacilities(finderPresenter.selectedFacilities,
                            finderPresenter.selectedPOIMap);
                    finderPresenter.listFragment.reload(finderPresenter.childContentType);
                }
            }
        }
    }

    @Subscribe
    // Share between finderlist
    public void onCharacterEvent(CharactersEvent event) {
        // Only events for the selected type are kept. The previous characters listener is removed
        // before the new event is stored and listened to, so only one event drives
        // updateCharacters.
        if (finderPresenter.selectedFacilityType == event.facilityType) {
            finderState.charactersEvent = event;
            finderPresenter.clearCharactersListener();
            finderPresenter.charactersEvent = event;
            finderPresenter.updateCharacters();
            event.addOnPropertyChangedCallback(finderPresenter.charactersListener);
        }
    }

    /**
     * Swaps in the signed-in dashboard only when the user is authenticated and the anonymous
     * dashboard, or none, is showing; with the signed-in one already up nothing happens. When the
     * user is not authenticated, the panel is expanded instead.
     */
    private void showAuthDashboard() {
        if (authenticationManager.isUserAuthenticated() &&
                (finderState.showingAnonymousDashboard || dashboardFragment == null)) {
            finderState.showingAnonymousDashboard = false;
            // The finder configuration offers one dashboard, for signed-in users as well.
            dashboardFragment = finderConfiguration.getWelcomeDashboard();

            FragmentNavigationEntry.Builder dashboardEntry =
                    navigator.to(dashboardFragment).withContainerId(slidingUpDashboard.getDashboardContainerId());
            dashboardEntry.noPush = true;
            dashboardEntry.navigate();

        } else if (!authenticationManager.isUserAuthenticated()) {
            slidingUpDashboard.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * The avatar is reset to the default drawable on every call. The fragment is replaced only
     * when the anonymous dashboard is not already showing or no dashboard exists yet.
     */
    private void showAnonymousDashboard() {
        slidingUpDashboard.setAvatarDrawable(R.drawable.mickeydefault);
        if (!finderState.showingAnonymousDashboard || dashboardFragment == null) {
            finderState.showingAnonymousDashboard = true;
            dashboardFragment = finderConfiguration.getWelcomeDashboard();

            FragmentNavigationEntry.Builder dashboardEntry =
                    navigator.to(dashboardFragment).withContainerId(slidingUpDashboard.getDashboardContainerId());
            dashboardEntry.noPush = true;
            dashboardEntry.navigate();
        }
    }

    private boolean isUserLoggedIn() {
        return authenticationManager.isUserAuthenticated();
    }

    /**
     * True only for the WAIT_TIMES type. It decides whether the facility manager's list includes
     * everything or is narrowed, and whether wait-time events replace the list content.
     */
    private boolean isSelectedFacilityTypeOfInterest() {
        return finderPresenter.selectedFacilityType != null && finderPresenter.selectedFacilityType.getType() == FacilityType.FacilityTypes.WAIT_TIMES;
    }

    /**
     * Resets the finder to an empty OTHERS selection on the map and, without a prompt, in the
     * list. In search mode it also hides the map toggle and the search spinner.
     */
    private void clearFacilityList() {
        boolean searchMode = finderState.searchMode;
        finderPresenter.selectedPOIMap = null;
        finderPresenter.childContentType = ChildFinderListContents.OTHERS;
        finderPresenter.selectedFacilities = new ArrayList<>();
        finderPresenter.mapFragment.setFacilities(finderPresenter.selectedFacilities);
        if (finderPresenter.listFragment != null) {
            finderPresenter.listFragment.clearFacilitiesWithNoPrompt();
        }
        if (searchMode) {
            finderPresenter.mapToggleView.setVisibility(View.GONE);
        }

        if (finderState.searchMode) {
            searchFragment.hideSearchSpinner();
        }
    }

    /**
     * The map gets the full list, the list fragment gets the same list without POIs in search mode
     * or the facility manager's list otherwise. The map's extra flag is true only for a non-empty
     * filter together with search mode, an applied filter or deep-link filtering. isFilterApplied
     * is reset after one reload, and the list fragment is updated only when it is added.
     */
    private void reloadFacilityList(List<FinderItem> finderList, boolean searchMode,
                                                          boolean shouldScrollToTop) {

        List<FinderItem> listOfInterestFacilities;
        if (searchMode) {
            listOfInterestFacilities = FinderAdapterUtils.filterOutPOIs(finderList);
        } else {
            listOfInterestFacilities = facilityManager
                    .getFacilitiesForList(finderList, !isSelectedFacilityTypeOfInterest());
        }

        boolean isFilterHandledByDeepLinking = finderState.isFilterHandledByDeepLinking;
        finderPresenter.selectedPOIMap = null;
        finderPresenter.childContentType = ChildFinderListContents.OTHERS;
        finderPresenter.selectedFacilities = finderList;
        finderPresenter.mapFragment.setFacilities(finderPresenter.selectedFacilities,
                finderPresenter.filter != null && !finderPresenter.filter.isEmpty()
                        && (searchMode || finderPresenter.isFilterApplied || isFilterHandledByDeepLinking));
        finderPresenter.isFilterApplied = false;
        if (finderPresenter.listFragment != null && finderPresenter.listFragment.isAdded()) {
            finderPresenter.listFragment.setFacilities(listOfInterestFacilities, searchMode);
            finderPresenter.listFragment.reload(finderPresenter.childContentType);
            if (shouldScrollToTop) {
                finderPresenter.listFragment.scrollTop();
            }
        }
        if (searchMode) {
            // In search mode, the map toggle is hidden when there are no results, since there is
            // nothing to switch to.
            finderPresenter.mapToggleView.setVisibility(
                    finderPresenter.selectedFacilities.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // The deep-link filter flag is kept only while the user is signed in or on the welcome
        // screen, and it is never set back to true here.
        finderState.isFilterHandledByDeepLinking = finderState.isFilterHandledByDeepLinking &&
                (isUserLoggedIn() || animationState.welcomeScreen);
        if (searchMode) {
            searchFragment.hideSearchSpinner();
            // The duration is computed from the start time recorded in onSearchSubmit and
            // formatted with Locale.US to three decimals, so 1234 ms becomes "1.234". entity.type
            // calls name() on the selected facility type, so a type must be selected when search
            // results arrive. A screen reader then announces the number of listed results.
            long searchDuration = System.currentTimeMillis() - finderAnalytics.state.analyticsLastSearchStartTime;
            String searchTime = String.format(Locale.US, "%.3f", Float.valueOf(searchDuration / 1000.0F));
            int resultsNumber = finderList == null ? 0 : finderList.size();
            finderAnalytics.analyticsHelper.trackStateWithSTEM("content/finder/search/results",
                    finderAnalytics.getClass().getSimpleName(),
                    Maps.immutableEntry("search.keyword", finderAnalytics.state.analyticsLastSearchQuery),
                    Maps.immutableEntry("search.results.number", Integer.toString(resultsNumber)),
                    Maps.immutableEntry("search.type", "Regular"),
                    Maps.immutableEntry("search.results.time", searchTime),
                    Maps.immutableEntry("view.type", finderAnalytics.state.analyticsLastSearchFinderView),
                    Maps.immutableEntry("entity.type", finderAnalytics.finderPresenter.selectedFacilityType.name()));
            getWindow().getDecorView().announceForAccessibility(
                    getString(R.string.accessibility_n_results, Integer.valueOf(listOfInterestFacilities.size())));
        }
    }

    @Override
    public RecyclerView.OnScrollListener getOnScrollListener() {
        // Returns the single listener created in onCreate, so every dashboard list requesting one
        // affects the same sliding panel.
        return dashboardCTAsScrollListener;
    }
}
