/*
 * Shows the dashboard as a swipeable RecyclerView and keeps its sections filled with cards.
 * onCreateView wires the injected adapter to the list and the swipe helper. onResume registers two
 * event-bus subscribers and asks the adapter to load every section. The card subscriber then
 * inserts the new rows, removes an empty section, or shows a warning banner whose retry reloads
 * that one section. The host activity must implement both callback interfaces, which onAttach
 * checks, and injection in onCreate must run before onCreateView reads the adapter and config.
 * Analytics methods report page state, card actions and card groupings.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.analytics.AnalyticsModelProvider;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.Dashboard;
import com.evtetec.wdpro.park.dashboard.DashboardActivityCallback;
import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.DashboardSectionViewModel;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardId;
import com.evtetec.wdpro.park.dashboard.commons.DashboardItemAnimator;
import com.evtetec.wdpro.park.dashboard.commons.DashboardItemsListener;
import com.evtetec.wdpro.park.dashboard.commons.SwipeableAdapter;
import com.evtetec.wdpro.park.dashboard.commons.SwipeableHelperCallback;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.models.AnchorPointItem;
import com.evtetec.wdpro.park.dashboard.models.ProfileInfoItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.recyclerview.ViewHolderDecorator;
import com.evtetec.wdpro.support.views.AnimatedViewHolder;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Swipe handling lives in SwipeableFragment, which reaches this class through getSwipeableAdapter,
 * onSwiped and restoreSwipedItemEnded.
 */
public class DashboardAnonymousFragment extends SwipeableFragment {

    /**
     * Read from the adapter at the end of onCreateView and passed on by the runnable posted in
     * onActivityCreated; when it is null the host receives a null anchor point.
     */
    private AnchorPointItem anchorPointItem;

    @Inject
    protected DashboardConfig dashboardConfig;

    @Inject
    protected DashboardAdapter dashboardAdapter;

    @Inject
    protected DashboardLinkCategoryProvider linkCategoryProvider;

    @Inject
    protected DistinctlyDashboardAnimationRules distinctlyDashboardAnimationRules;

    @Inject
    protected Vendomatic vendomatic;

    /**
     * Registered in onResume and unregistered in onPause, so card events that arrive while the
     * fragment is paused are not handled here.
     */
    private Object dashboardEvents = new Object() {
        @com.squareup.otto.Subscribe
        public final void onLoadCards(final DashboardManager.DashboardCardsEvent dashboardCardsEvent) {
            if (dashboardCardsEvent.payload != null) {
                final List<RecyclerViewType> items = dashboardCardsEvent.payload.items;
                final DashboardSectionConfiguration configurationSection = dashboardCardsEvent.payload
                        .dashboardSectionConfiguration;
                // Section view models are keyed by their configuration; an event for a section the
                // adapter no longer holds is ignored.
                final DashboardSectionViewModel viewModel = dashboardAdapter.dashboardConfigViewModels
                        .get(configurationSection);
                if (viewModel != null) {

                    if (dashboardCardsEvent.isSuccess()) {
                        // With an empty result in a section set to hide when empty, the loaders
                        // are hidden and the whole section row is removed.
                        if (items.isEmpty() && configurationSection.shouldHideEmptySection()) {
                            dashboardAdapter.hideLoaders(viewModel);
                            dashboardAdapter.removeConfiguredRow(viewModel);
                        } else {
                            // The section's current rows minus the loader placeholder are compared
                            // with the new items. For rows [loader, A] and items [A], the list
                            // becomes [A], which equals items, so only the loaders are hidden; for
                            // items [A, B] the lists differ, so the rows are inserted.
                            List<RecyclerViewType> list = Lists.newArrayList(viewModel.dynamicRows);
                            list.remove(viewModel.loader);
                            boolean showSeparatorTop;
                            if ((list == null || list.isEmpty()) && (items == null || items.isEmpty())) {
                                showSeparatorTop = false;
                            } else if (list == null) {
                                showSeparatorTop = items.equals(list
                                                              ) ? false : true;
                            } else {
                                showSeparatorTop = list.equals(items) ? false : true;
                            }

                            // Rows are inserted only when the content changed, and card and
                            // grouping analytics are sent only when the dashboard is visible.
                            if (showSeparatorTop) {
                                dashboardAdapter.insertSectionDynamicRows(viewModel, items);
                                if (dashboardActivityCallback.isDashboardVisible()) {
                                    // Tracks viewModel.dynamicRows after the insert, that is, the
                                    // rows the section now shows.
                                    trackAnalyticsCardItems(viewModel.dynamicRows);
                                    trackCardGroupsBySection(configurationSection);
                                }
                            } else {
                                dashboardAdapter.hideLoaders(viewModel);
                            }
                        }

                    } else {
                        // On failure the loaders are always hidden, but the banner is built only
                        // while the fragment is added, since getString and getActivity need an
                        // attached fragment.
                        dashboardAdapter.hideLoaders(viewModel);
                        if (isAdded()) {
                            String errorMessage = null;
                            // errorMessage is still null at this point, so the condition always
                            // picks the generic error text.
                            Banner.Builder builder = Banner.from(viewModel.dashboardSectionConfig.getCommand() == null
                                            || Strings.isNullOrEmpty(errorMessage)
                                            ? getString(R.string.dashboard_generic_error)
                                            : errorMessage, getActivity());
                            builder.title = getString(R.string.dashboard_service_error_title);
                            builder.bannerType = Banner.BannerType.WARNING;
                            // The retry banner can be cancelled; retry clears the section's
                            // dynamic rows and reloads only that section, and dismissing leaves
                            // the section as it is.
                            Banner.Builder retryBuilder = builder.withRetry();
                            retryBuilder.isCancelable = true;
                            retryBuilder.addListener(new ErrorBannerFragment.ErrorBannerListener() {
                                        @Override
                                        public void onErrorBannerRetry(String s) {
                                            dashboardAdapter.removeDynamicRowInSection(viewModel);
                                            dashboardAdapter.loadSectionItems(viewModel);
                                        }

                                        @Override
                                        public void onErrorBannerDismiss(String s) {
                                            //NO-OP
                                        }
                                    }).show();
                        }
                    }
                }
            } else {
                // A null payload gives a plain warning banner with no retry, and no section is
                // touched.
                Banner.Builder builder = Banner.from(DashboardAnonymousFragment.this.getString(R.string.dashboard_generic_error),
                        getActivity());
                builder.bannerType = Banner.BannerType.WARNING;
                builder.show();
            }
        }
    };

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    /**
     * Each animation-ended event calls startDistinctlyAnimation again, so animations run one after
     * another while the fragment is resumed.
     */
    private Object animationEndedEvent = new Object() {
        @Subscribe
        public void onDashboardAnimationEnd(DistinctlyDashboardAnimationRules.DashboardAnimationEnded animationEnded) {
            startDistinctlyAnimation();
        }
    };

    protected DashboardActivityCallback dashboardActivityCallback;

    private DashboardItemsListener dashboardItemsListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Preconditions.checkArgument throws IllegalArgumentException naming the activity if the
        // host lacks either interface.
        Preconditions.checkArgument(getActivity() instanceof DashboardActivityCallback,
                getActivity().toString() + " must implement DashboardActivityCallback");
        Preconditions.checkArgument(getActivity() instanceof DashboardItemsListener,
                getActivity().toString() + " must implement DashboardItemsListener");
        // The two casts give the same activity under two interfaces; both stay set for the rest of
        // the fragment's life.
        dashboardActivityCallback = (DashboardActivityCallback) getActivity();
        dashboardItemsListener = (DashboardItemsListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider) getActivity().getApplication()).getParkLibComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the inflated layout must be a RecyclerView.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.dashboard_fragment_layout, container, false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DashboardItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(dashboardAdapter);
        // Wire the adapter for swiping and attach its touch helper to the list
        dashboardAdapter.callback = new SwipeableHelperCallback(dashboardAdapter);
        dashboardAdapter.recycler = recyclerView;
        dashboardAdapter.listener = this;
        dashboardAdapter.manager = layoutManager;
        new ItemTouchHelper(dashboardAdapter.callback).attachToRecyclerView(recyclerView);
        // The adapter is built from the anonymous dashboard config before any rows are added or
        // read, so the profile row below lands in front of the configured rows.
        dashboardAdapter.init(dashboardConfig.anonymousDashboard);
        // A signed-in user's dashboard starts with the profile header, which leads to the profile.
        if (authenticationManager.isUserAuthenticated()) {
            dashboardAdapter.getRows().add(0, new ProfileInfoItem());
            // The row was added straight into the adapter's list, so the adapter must be told
            // about it.
            dashboardAdapter.notifyItemInserted(0);
        }
        // The anchor point is read after the optional profile row has been added.
        anchorPointItem = dashboardAdapter.getAnchorPointItem();
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Posting defers the host callback until the view has been attached and the queued layout
        // work has run.
        getView().post(new Runnable() {
            @Override
            public void run() {
                dashboardActivityCallback
                        .onDashboardFragmentViewCreated(anchorPointItem != null ? anchorPointItem.anchorPoint : null);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(dashboardEvents);
        bus.register(animationEndedEvent);
        // When a swiped item is being restored, loading is skipped here; restoreSwipedItemEnded
        // starts it once the restore finishes.
        dashboardAdapter.updateCTAs();
        if (!isRestoringSwipedItem()) {
            loadSectionItems();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These unregister calls pair with the registrations in onResume, so the two subscribers
        // are registered only while the fragment is resumed.
        bus.unregister(dashboardEvents);
        bus.unregister(animationEndedEvent);
    }

    public final Dashboard getDashboard() {
        return dashboardConfig.anonymousDashboard;
    }

    @Override
    protected final SwipeableAdapter getSwipeableAdapter() {
        return dashboardAdapter;
    }

    @Override
    protected final void onSwiped(NavigationEntry navigationEntry) {
        dashboardItemsListener.onItemSwiped(navigationEntry);
    }

    @Override
    public final void restoreSwipedItemEnded() {
        loadSectionItems();
    }

    /**
     * Builds one state-tracking context. It starts from the default context or a new map, then
     * adds the link category, the card ids from the section configs and adapter rows, and the
     * state card-grouping contexts of each section. Later puts overwrite earlier keys that share
     * the same name.
     */
    public final void trackPageName() {

        Map<String, Object> analyticsDashboardContentContext = analyticsHelper.getDefaultContext();
        if (analyticsDashboardContentContext == null) {
            analyticsDashboardContentContext = Maps.newHashMap();
        }

        Map.Entry<String, String> linkCategory = linkCategoryProvider.getLinkCategory();
        analyticsDashboardContentContext.put(linkCategory.getKey(), linkCategory.getValue());

        List<RecyclerViewType> sectionAndRows = new ArrayList<>();
        for (RecyclerViewType section : dashboardConfig.anonymousDashboard.dashboardSections) {
            if (section instanceof DashboardSectionConfiguration) {
                sectionAndRows.add(section);
            }
        }

        sectionAndRows.addAll(dashboardAdapter.getRows());

        // The HashSet drops repeated ids and has no fixed order, so ids a, b, a become "a, b" or
        // "b, a".
        Set<String> analyticsCardIds = new HashSet<>();
        for (RecyclerViewType row : sectionAndRows) {
            if (row instanceof AnalyticsCardId && ((AnalyticsCardId) row).getAnalyticsCardId() != null) {
                analyticsCardIds.add(((AnalyticsCardId) row).getAnalyticsCardId());
            }
        }

        analyticsDashboardContentContext.put("S.list1", Joiner.on(", ").join(analyticsCardIds));
        // Grouping contexts from all sections are merged into one map, so a key repeated in a
        // later section wins.
        Map<String, Object> groups = Maps.newHashMap();
        for (RecyclerViewType section : dashboardConfig.anonymousDashboard.dashboardSections) {
            if (section instanceof DashboardSectionConfiguration) {
                DashboardSectionConfiguration sectionConfiguration = (DashboardSectionConfiguration) section;
                List<AnalyticsModel> groupingListAnalytics = getAnalyticModelInGroupingList(sectionConfiguration,
                        sectionConfiguration.getAnalyticsStateCardGroupings());
                for (AnalyticsModel groupingAnalytics : groupingListAnalytics) {
                    if (groupingAnalytics != null) {
                        groups.putAll(groupingAnalytics.getAnalyticsContext());
                    }
                }
            }
        }

        analyticsDashboardContentContext.putAll(groups);
        analyticsHelper.trackStateWithSTEM(getAnalyticsPageName(), this.getClass().getSimpleName(),
                analyticsDashboardContentContext);
    }

    @Override
    public final String getAnalyticsPageName() {
        // The page name depends only on whether the host is showing the welcome screen.
        return dashboardActivityCallback.isOnWelcomeScreen() ? "content/welcome" : "tools/signin";
    }

    public final void trackAnalyticsCardItems() {
        trackAnalyticsCardItems(dashboardAdapter.getRows());
    }

    /**
     * Walks the adapter positions from the top and starts at most one animation, the first
     * animated holder the rules accept. The next one is started by the animation-ended event.
     * findViewHolderForAdapterPosition gives null for positions with no bound view.
     */
    public final void startDistinctlyAnimation() {
        if (vendomatic.isDistinctlyAnimationsEnabled()) {

            for (int i = 0; i < layoutManager.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                AnimatedViewHolder animatedViewHolder = ViewHolderDecorator
                        .getViewHolderByType(viewHolder, AnimatedViewHolder.class);
                if (animatedViewHolder != null && distinctlyDashboardAnimationRules.animate(animatedViewHolder)) {
                    return;
                }
            }
        }
    }

    /**
     * One action is tracked for each row that provides a non-null analytics model; other rows are
     * skipped.
     */
    private void trackAnalyticsCardItems(List<RecyclerViewType> rowsToTrack) {
        for (RecyclerViewType currentRow : rowsToTrack) {
            if (currentRow instanceof AnalyticsModelProvider) {
                AnalyticsModel analyticsModel = ((AnalyticsModelProvider) currentRow).getAnalyticsModel();
                if (analyticsModel != null) {
                    analyticsHelper.trackAction(analyticsModel);
                }
            }
        }
    }

    /**
     * Uses the section's card groupings, not the state groupings that trackPageName uses, and
     * sends each resulting model as an action.
     */
    public final void trackCardGroupsBySection(DashboardSectionConfiguration dashboardSectionConfiguration) {

        List<AnalyticsModel> groupingListAnalytics = getAnalyticModelInGroupingList(dashboardSectionConfiguration,
                dashboardSectionConfiguration.getAnalyticsCardGroupings());
        for (AnalyticsModel groupingAnalytics : groupingListAnalytics) {
            analyticsHelper.trackAction(groupingAnalytics);
        }
    }

    /**
     * For each grouping, this finds the first row in the section whose view type is in the
     * grouping's set and passes it, or null when none matches, to build the model. Only non-null
     * models are kept. The section must be present in dashboardConfigViewModels, or reading
     * dynamicRows throws. For grouping types {3, 5} and rows of types [2, 5, 3], the type-5 row is
     * used.
     */
    private List<AnalyticsModel> getAnalyticModelInGroupingList(DashboardSectionConfiguration dashboardSectionConfiguration,
            List<AnalyticsCardGroupingTracker> groupsToCheck) {
        List<AnalyticsModel> analyticsModelList = new ArrayList<>();
        List<RecyclerViewType> rowsToCheck = dashboardAdapter.dashboardConfigViewModels.get(dashboardSectionConfiguration).dynamicRows;
        for (AnalyticsCardGroupingTracker analyticsCardGrouping : groupsToCheck) {
            RecyclerViewType foundCard = null;
            for (RecyclerViewType currentRow : rowsToCheck) {
                if (analyticsCardGrouping.getViewTypes().contains(currentRow.getViewType())) {
                    foundCard = currentRow;
                    break;
                }
            }
            AnalyticsModel groupAnalyticsModel = analyticsCardGrouping.getAnalyticsGroupingModel(foundCard);
            if (groupAnalyticsModel != null) {
                analyticsModelList.add(groupAnalyticsModel);
            }
        }
        return analyticsModelList;
    }

    /**
     * Starts a load for every section view model the adapter holds.
     */
    private void loadSectionItems() {
        for (DashboardSectionViewModel dashboardConfigViewModel: dashboardAdapter.dashboardConfigViewModels.values()) {
            dashboardAdapter.loadSectionItems(dashboardConfigViewModel);
        }
    }

}
