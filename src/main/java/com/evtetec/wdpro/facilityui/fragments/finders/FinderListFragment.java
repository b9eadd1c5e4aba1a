/*
 * Shows one list of finder entries in either of two modes: a flat list of facilities through the
 * injected FinderListAdapter, or grouped characters through an expandable adapter wrapped by a
 * RecyclerViewExpandableItemManager. reload picks the mode by swapping the RecyclerView's adapter.
 * Data arrives through setFacilities and setGuestServiceFacilities, and through setCharacters,
 * whose CharactersEvent is observed so that later property changes redraw the groups. The host
 * activity must implement FinderListener. It is told about row clicks, scrolling and transition
 * animations, and in onResume it is asked for data. Scroll position, expansion state and the last
 * content type are saved in the Bundle; the scroll position is applied once, by the next reload.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.app.Activity;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FinderChildFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderListener;
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.CharacterExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.FinderExpandableListAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.evtetec.wdpro.support.widget.LineDividerItemDecoration;
import com.google.common.collect.ArrayListMultimap;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.List;

import javax.inject.Inject;

/**
 * List of either Guest Services locations and other facilities or Characters.
 *
 */
public class FinderListFragment extends BaseFragment implements FinderChildFragment, OnExpandListener {

    /**
     * Layout-manager scroll state, filled in onViewStateRestored or onSaveInstanceState. The next
     * reload applies it and then nulls it, so later reloads keep the live scroll position.
     */
    private Parcelable listViewState;

    private ViewGroup noResultsView;
    public TextView noResultsTitleTextView;
    public TextView noResultsSubtitleTextView;
    private RecyclerView finderListView;
    private BackgroundMessageMediator backgroundMessageMediator;

    private FinderExpandableListAdapter expandableListAdapter;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private ExpandableListAdapterHandler characterAdapterHandler;
    /**
     * List of {@link FinderItem} for characters
     */
    private ArrayListMultimap<String, FinderItem> characterFinderItem;
    /**
     * Content type last applied by reload. reload compares against it to decide whether character
     * groups must be collapsed, and it is saved under "LastChildContent".
     */
    private ChildFinderListContents currentFinderListContentType;
    /**
     * Character list and guest-service entries last received; onGroupExpanded compares their sizes
     * with a group position to detect the last group.
     */
    private List<Character> characterKeysList;
    private List<FinderItem> guestServiceKeysList;

    private FinderListener finderListener;
    private View bottomGradientView;

    /**
     * Running number of child rows under character groups expanded through the accessibility path.
     * It offsets the row looked up for focus and is reset to zero when reload collapses all
     * groups.
     */
    private int expandedItemsCount;


    /**
     * While true, a null or empty setFacilities call shows the no-results message. While false,
     * one such call is ignored and the flag goes back to true.
     */
    boolean showErrorMessages = true;

    @Inject
    protected FacilityTypeContainer facilityTypeContainer;

    @Inject
    protected FacilityLocationRule facilityLocationRule;

    @Inject
    protected List<ParkHourEntry> parkHours;

    @Inject
    protected List<ParkHourEntry> themeParks;

    @Inject
    protected SchedulesRepository schedulesRepository;

    @Inject
    protected FinderListAdapter finderListAdapter;

    @Inject
    protected List<Property> properties;

    private LinearLayoutManager layoutManager;

    /**
     * Wrapper built by the expandable item manager; this instance, not expandableListAdapter
     * itself, goes on the RecyclerView, and reload compares against it by identity.
     */
    private RecyclerView.Adapter wrappedExpandableListAdapter;
    /**
     * Event currently observed through charactersListener; kept so the callback can be removed
     * from it later.
     */
    private CharactersEvent charactersEvent;


    public FinderListFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, because every later callback calls finderListener directly.
        if (!(activity instanceof FinderListener)) {
            throw new IllegalStateException("activity must implement "
                    + FinderListener.class.getName());
        }
        finderListener = (FinderListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Stored only; reload applies it once content is shown.
            listViewState = savedInstanceState.getParcelable("ListViewState");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        Parcelable eimSavedState = null;
        if (savedInstanceState != null) {
            // Read before the manager is built, because the saved expansion state is passed to its
            // constructor.
            eimSavedState = savedInstanceState.getParcelable("RecyclerViewExpandableItemManager");
            currentFinderListContentType = (ChildFinderListContents) savedInstanceState.getSerializable("LastChildContent");
        }

        final View view = inflater.inflate(R.layout.fragment_finder_list, container, false);
        noResultsView = (ViewGroup) view.findViewById(R.id.view_no_results);
        noResultsTitleTextView = (TextView) view.findViewById(R.id.view_no_results_title);
        noResultsSubtitleTextView = (TextView) view.findViewById(R.id.view_no_results_subtitle);

        bottomGradientView = view.findViewById(R.id.view_bottom_gradient);
        finderListView = (RecyclerView) view.findViewById(R.id.finder_list);

        // A divider line is drawn between rows in both list modes.
        finderListView.addItemDecoration(new LineDividerItemDecoration(getActivity(), (byte) 0));


        backgroundMessageMediator = new BackgroundMessageMediator(noResultsView);
        final RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(inflater.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                FinderListViewHolder holder = (FinderListViewHolder) finderListView.getChildViewHolder(view);

                if (holder.finderItem != null) {
                    // Passes position + 1, so the first row is reported as 1. A row whose holder
                    // has no finderItem ignores the click.
                    finderListener.onNavigateToDetails(holder.finderItem, position + 1);
                }
            }
        });

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // No adapter is set on the list here; reload chooses between the wrapped character adapter
        // and finderListAdapter.
        this.expandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        characterAdapterHandler =
                new CharacterExpandableListAdapterHandler(this, facilityTypeContainer.getFacilityTypeByType(FacilityType.FacilityTypes.CHARACTERS), themeParks, facilityLocationRule,
                        expandableItemManager);
        expandableListAdapter = new FinderExpandableListAdapter(characterAdapterHandler);
        wrappedExpandableListAdapter = expandableItemManager.createWrappedAdapter(expandableListAdapter);
        expandableItemManager.attachRecyclerView(finderListView);
        layoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false);
        finderListView.setLayoutManager(layoutManager);
        finderListView.setItemAnimator(animator);
        finderListView.setHasFixedSize(true);
        finderListView.addOnItemTouchListener(itemClickListener);
        finderListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Scrolling toward the end (dy > 0) hides the bottom gradient and the host
                // controls. Any other value, including 0, shows them again.
                if (dy > 0) {
                    bottomGradientView.setVisibility(View.GONE);
                    finderListener.onHideControls();
                } else {
                    bottomGradientView.setVisibility(View.VISIBLE);
                    finderListener.onShowControls();
                }
            }
        });

        // With the voice-over accessibility setting on, the list gets no top padding.
        enablePadding(!AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled());

        return view;
    }

    @Override
    public final String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finderListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With showErrorMessages true, this clears the adapter and shows the filter-empty message
        // until real data arrives. If the flag is false, it only resets the flag.
        setFacilities(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // send ready state
        finderListener.onFacilitiesRequested(this);
    }

    @Override
    public final void setFacilities(final List<FinderItem> entries) {
        setFacilities(entries, false);
    }

    /**
     * Three outcomes. A non-empty list shows the list and hands the entries to the adapter. A null
     * or empty list with showErrorMessages set shows the no-results view: isSearchMode true gives
     * the "no results found / please search again" texts, false gives the filter-empty texts. A
     * null or empty list with the flag cleared changes nothing on screen and re-arms the flag.
     */
    @SuppressWarnings("PMD.NPathComplexity")
    public final void setFacilities(final List<FinderItem> entries, boolean isSearchMode) {
        if ((entries != null && !entries.isEmpty()) || showErrorMessages) {
            backgroundMessageMediator.noResultsViewTitle.setText(R.string.finder_list_no_results_found);
            backgroundMessageMediator.noResultsViewSubTitle.setText(R.string.finder_list_please_search_again);
            if (entries != null && !entries.isEmpty()) {
                toggleNoResults(false);
            } else {
                noResultsTitleTextView.setText(isSearchMode
                        ? R.string.finder_list_no_results_found : R.string.finder_list_filter_results_empty_tile);
                noResultsSubtitleTextView.setText(isSearchMode
                        ? R.string.finder_list_please_search_again : R.string.finder_list_filter_results_empty_body);

                toggleNoResults(true);
                focusFirstItem();
            }
            if (finderListAdapter != null) {
                finderListAdapter.setFacilities(entries);
            }
        } else {
            showErrorMessages = true;
        }
    }

    public final void clearFacilitiesWithNoPrompt() {
        setFacilities(null);
        // setFacilities(null) may have shown the no-results view; hiding it again leaves an
        // emptied list with no message.
        toggleNoResults(false);
    }

    @Override
    public final void setWaitTimes(final WaitTimesEvent waitTimesEvent) {
        if (finderListAdapter != null) {
            finderListAdapter.setWaitTimes(waitTimesEvent);
        }
    }

    @Override
    public final void setSchedules(final SchedulesEvent schedulesEvent) {
        if (finderListAdapter != null) {
            finderListAdapter.setSchedules(schedulesEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed from the event before the field is nulled;
        // clearCharactersListener needs that same callback instance to detach it.
        clearCharactersListener();
        finderListAdapter.clearWaitTimesListener();
        charactersListener = null;

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (expandableItemManager != null) {
            outState.putParcelable("RecyclerViewExpandableItemManager", expandableItemManager.getSavedState());
        }
        if (finderListView != null) {
            // Also refreshes the field, so a later reload in this same instance restores this
            // position.
            listViewState = finderListView.getLayoutManager().onSaveInstanceState();
            outState.putParcelable("ListViewState", listViewState);
        }

        if (currentFinderListContentType != null) {
            outState.putSerializable("LastChildContent", currentFinderListContentType);
        }
    }

    @Override
    public final void setGuestServiceFacilities(final List<FinderItem> entries, ArrayListMultimap<String, FinderItem> poiList) {
        setFacilities(entries);
        // Kept so onGroupExpanded can tell when the last guest-service group opens.
        guestServiceKeysList = entries;
    }

    @Override
    public final void setCharacters(final CharactersEvent charactersEvent, final boolean isFilterApplied) {
        // Detaches from any previous event first, so an event that has been replaced can no longer
        // trigger updates.
        clearCharactersListener();
        this.charactersEvent = charactersEvent;
        // Draws the current contents right away; the callback registered next only covers later
        // changes.
        updateCharacters();
        charactersEvent.addOnPropertyChangedCallback(charactersListener);
    }

    /**
     * Any property change on the observed event redraws the whole character list.
     */
    private Observable.OnPropertyChangedCallback charactersListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            updateCharacters();
        }
    };

    private void clearCharactersListener() {
        if (charactersEvent != null) {
            charactersEvent.removeOnPropertyChangedCallback(charactersListener);
        }
    }

    /**
     * When an event is present, an empty list hides the list and shows either a fetching message
     * (no sync yet) or the closed-park texts (synced). A non-empty list shows the list, passes
     * contents and groups to the handler and refreshes the adapter. When no event is present, only
     * the message texts change, not which view is visible.
     */
    private void updateCharacters() {
        if (charactersEvent != null) {
            List<Character> contents = charactersEvent.characterList;
            characterFinderItem = charactersEvent.groupedCharactersFinderItem;
            backgroundMessageMediator.noResultsViewTitle.setText("");
            backgroundMessageMediator.noResultsViewSubTitle.setText("");
            if (contents == null || contents.isEmpty()) {
                if (!isSyncDone()) {
                    backgroundMessageMediator.setFetchingCharacters();
                } else {
                    backgroundMessageMediator.noResultsViewTitle.setText(R.string.finder_characters_closed_park);
                    backgroundMessageMediator.noResultsViewSubTitle.setText(R.string.finder_characters_closed_park_description);
                }
            }
            toggleNoResults(contents == null || contents.isEmpty());
            if (characterAdapterHandler != null) {
                characterAdapterHandler.setContents(contents, characterFinderItem);
                //Replacing the adapter handler so that, wrappedAdapter can refresh the group items
                if (characterAdapterHandler == null) {
                    throw new IllegalArgumentException("ExpandableListAdapterHandler cannot be null.");
                }
                // Reassigning the handler and then notifying makes the wrapped adapter rebuild its
                // groups from the new contents.
                expandableListAdapter.expandableListAdapterHandler = characterAdapterHandler;

                expandableListAdapter.notifyDataSetChanged();
            }
            characterKeysList = contents;
            focusFirstItem();
        } else {
            if (!isSyncDone()) {
                backgroundMessageMediator.setFetchingCharacters();
            } else {
                backgroundMessageMediator.noResultsViewTitle.setText(R.string.finder_characters_error);
                backgroundMessageMediator.noResultsViewSubTitle.setText("");
            }
        }
    }

    /**
     * With five characters, expanding group 4 scrolls to the last adapter row so the newly shown
     * children come into view. Other groups do not scroll.
     */
    @Override
    public final void onGroupExpanded(final int groupPosition, final FinderItem item) {
        // scroll down only for guest services and character groups if it is the last item
        boolean isGuestServiceLastItem = item.getFacilityType().getType() == FacilityType.FacilityTypes.GUEST_SERVICES
                && guestServiceKeysList != null && guestServiceKeysList.size() - 1 == groupPosition;
        boolean isCharacterLastItem = item.getFacilityType().getType() == FacilityType.FacilityTypes.CHARACTERS
                && characterKeysList != null && characterKeysList.size() - 1 == groupPosition;
        if (isGuestServiceLastItem || isCharacterLastItem) {
            finderListView.smoothScrollToPosition(layoutManager.getItemCount() - 1);
        }
    }

    @Override
    public final void onGroupExpandedWithAccessibility(View view, final boolean isAlreadyExpanded, final int groupPosition, String searchKey) {
        final int delay = 600;
        final View v = view;
        final int adjustedPosition = groupPosition;
        final String key = searchKey;
        final boolean isExpanded = isAlreadyExpanded;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isExpanded) {
                    View vItem = finderListView.getLayoutManager().findViewByPosition(adjustedPosition + expandedItemsCount + 1);
                    if (vItem != null) {
                        vItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else {
                        v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                } else {
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }

                // Keeps the running count in step: collapsing a group with 3 children subtracts 3,
                // expanding one adds 3.
                expandedItemsCount += ((isExpanded ? -1 : 1) * (characterFinderItem.get(key).size()));
            }
        }, delay);
    }

    @Override
    public final void reload(final ChildFinderListContents contentType) {
        if (contentType != null && finderListView != null) {
            switch (contentType) {
                case CHARACTERS:
                    // The adapter is swapped only when it differs, so repeated reloads of the same
                    // type keep the RecyclerView's current adapter.
                    if (finderListView.getAdapter() != wrappedExpandableListAdapter) {
                        finderListView.setAdapter(wrappedExpandableListAdapter);
                    }
                    expandableListAdapter.notifyDataSetChanged();
                    // Collapse all groups only if previous content was different
                    if (contentType != currentFinderListContentType) {
                        final int groupCount = characterAdapterHandler.getGroupCount();
                        for (int i = 0; i < groupCount; i++) {
                            expandableItemManager.collapseGroup(i);
                        }
                        expandedItemsCount = 0;
                    }
                    break;
                case GUEST_SERVICES:
                case OTHERS:
                    if (finderListView.getAdapter() != finderListAdapter){
                        finderListView.setAdapter(finderListAdapter);
                    }
                    break;
                default:
                    break;
            }
            currentFinderListContentType = contentType;
            // The saved scroll position is applied to whichever adapter was just chosen, then
            // dropped.
            if (listViewState != null) {
                finderListView.getLayoutManager().onRestoreInstanceState(listViewState);
                listViewState = null;
            }
            focusFirstItem();
        }
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        Animation result = null;
        // With nextAnim 0 no animation is loaded and null lets the default behaviour apply.
        // Otherwise an exit animation shows the map as it starts, and an enter animation hides the
        // map only when it ends, so the map stays visible during the transition.
        if (nextAnim > 0) {
            result = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            result.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                    if (!enter) {
                        finderListener.setMapVisibility(true);
                    }
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    if (enter) {
                        finderListener.setMapVisibility(false);
                    }
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }
            });
        }
        return result;
    }

    private boolean isSyncDone() {
        // Sync counts as done once the "syncKey" preference holds any non-null string.
        return SharedPreferenceUtility.getString(getActivity(), "syncKey", null) != null;
    }

    public final void toggleNoResults(final boolean b) {
        // Showing the no-results view also sends it a focus event, so accessibility services
        // announce the message.
        if (b) {
            finderListView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);
            noResultsView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else {
            finderListView.setVisibility(View.VISIBLE);
            noResultsView.setVisibility(View.GONE);
        }
    }

    public final void scrollTop() {
        if (finderListView != null && finderListView.getVisibility() == View.VISIBLE) {
            // Posted so the scroll runs after pending layout; it is skipped when the list is
            // hidden or not yet created.
            finderListView.post(new Runnable() {
                @Override
                public void run() {
                    finderListView.scrollToPosition(0);
                }
            });

        }
    }

    /**
     * Set from outside this class. While true, the next focusFirstItem call moves no focus and
     * clears the flag.
     */
    public boolean backFromSearchScreen;

    public final void focusFirstItem() {
        if (!backFromSearchScreen) {
            if (finderListView != null && finderListView.getVisibility() == View.VISIBLE) {
                // After 300 ms the first visible child gets an accessibility focus event; with no
                // child laid out yet, nothing happens.
                finderListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View viewItem = finderListView.getChildAt(0);
                        if (viewItem != null) {
                            viewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                }, 300);

            }
        } else {
            backFromSearchScreen = false;
        }
    }

    public final void enablePadding(boolean enable) {
        int padding;
        if(enable) {
            padding = (int) getResources().getDimension(R.dimen.finder_list_top_padding);
        } else {
            padding = (int) getResources().getDimension(R.dimen.padding_none);
        }
        // Only the top padding changes; left, right and bottom keep their current values.
        finderListView.setPadding(finderListView.getPaddingLeft(), padding, finderListView.getPaddingRight(), finderListView.getPaddingBottom());
        finderListView.requestLayout();
    }
}
