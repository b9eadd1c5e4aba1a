package com.evtetec.wdpro.support.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.CheckableButton;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract Filter Fragment which the show the filter in details with Category and Item.
 * @param <T> the return type generally a subclass Filter, as each subclass Filter has different object of filter.
 */
public abstract class FilterFragment<T> extends BaseFragment {

    /**
     * The host activity must implement this; onAttach throws otherwise. onApplyFilter takes Object
     * because it receives whatever getFilter returns.
     */
    public interface FilterActionsListener {

        /**
         * Notify the caller that we want to apply our filter.
         * 
         * @param filter T can be a super class.
         */
        void onApplyFilter(Object filter);

        /**
         * Notify the caller that we want to clear and dismiss the Filter
         */
        void onShouldDismissFilter();
    }

    protected List<FilterGroup> filterGroupList;

    protected LinearLayout filterGroupContainer;
    private TextView clearTextView;
    private TextView titleScreenTextView;
    private ScrollView scrollViewFilter;

    protected Set<String> listUncollapsibleFilters;

    FilterActionsListener filterActionsListener;

    private Set<String> listExpandedFilters;

    /**
     * Set only for the length of clearFilters, so that unchecking every button there skips the
     * per-item getFilter call in onItemChecked.
     */
    private boolean clearingFilters=false;

    private List<FilterCategoryView> filterCategoryViews;

    /**
     * Typically the collapseOnClear is set to true, so the categories collapse when clearing; this value can be
     * overridden to false if we don't want to collapse
     */
    protected boolean collapseOnClear = true;

    /**
     * Fails fast with IllegalStateException when the context does not implement
     * FilterActionsListener, so the listener is never null after attach.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof FilterActionsListener) {
            filterActionsListener = (FilterActionsListener) context;
        } else {
            throw new IllegalStateException("Context must implement FilterActionsListener.");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listExpandedFilters = new HashSet<String>();
        listUncollapsibleFilters = new HashSet<String>();
        filterGroupList = new ArrayList<FilterGroup>();

        // On recreation the saved titles replace the empty set, so createFilterItems reopens the
        // same groups that were expanded before.
        if (savedInstanceState != null) {
            listExpandedFilters = (HashSet<String>) savedInstanceState.getSerializable("EXPANDED_FILTERS");
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filter_fragment, container, false);

        // Consume touches on the header so they don't reach the views underneath
        ViewGroup filterHeader = (ViewGroup)rootView.findViewById(R.id.filter_header);
        // Returning true consumes every touch event on the header.
        filterHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // apply filter
        TextView applyTv = (TextView) rootView.findViewById(R.id.filter_apply);
        AccessibilityUtil.addButtonSuffix(applyTv, new ContentDescriptionBuilder(getContext())
                .appendWithSeparator(getString(R.string.accessibility_filter_action_done)).toString());
        applyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                filterActionsListener.onApplyFilter(getFilter());
            }
        });

        titleScreenTextView = (TextView) rootView.findViewById(R.id.filter_title);

        // clear filter items
        clearTextView = (TextView) rootView.findViewById(R.id.filter_clear);
        AccessibilityUtil.addButtonSuffix(clearTextView, new ContentDescriptionBuilder(getContext())
                .appendWithSeparator(getString(R.string.accessibility_filter_action_clear)).toString());
        clearTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                clearFilters();
            }

        });

        filterGroupContainer = (LinearLayout) rootView.findViewById(R.id.filter_group_container);

        scrollViewFilter = (ScrollView) rootView.findViewById(R.id.scroll_finder_filter);

        // cancel filter
        View footer = rootView.findViewById(R.id.filter_footer);
        footer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                filterActionsListener.onShouldDismissFilter();
            }
        });

        // Must run after clearTextView is found, since both calls write to views looked up above.
        // No groups exist yet, so the title starts at its default.
        onFilterSelectionChanged();
        setFilterTitle(0);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (clearTextView != null) {
            AccessibilityUtil.getInstance(getContext()).sendPostDelayForFocus(clearTextView, 0);
        }
    }

    /**
     * Removes all selection in the checkBoxes for each of the categories, checkBoxes which had been previously selected
     * and collapse all the FilterCategoryViews that are not in the listUncollapsibleFilters
     */
    protected final void clearFilters() {
        // Raised before unchecking so onItemChecked knows a bulk clear is in progress.
        clearingFilters = true;
        for (FilterCategoryView filterView : filterCategoryViews) {
            for (CheckableButton checkableButton : filterView.checkableButtonList) {
                checkableButton.setChecked(false);
            }
            // Collapses only groups that are expanded, not listed as uncollapsible, and only when
            // collapseOnClear is true.
            if (FilterCategoryView.ViewState.EXPANDED == filterView.getState() &&
                    !listUncollapsibleFilters.contains(filterView.getFilterGroup().getGroupTitle()) && collapseOnClear) {
                filterView.setState(FilterCategoryView.ViewState.COLLAPSED, true);
            }
        }
        // When groups stay open, their titles are kept so the expanded state still survives a save
        // and restore.
        if (collapseOnClear) {
            listExpandedFilters.clear();
        }
        filterGroupContainer.invalidate();
        // The subclass drops its own selection after the buttons are unchecked; the flag is
        // lowered only afterwards.
        clearSelectedFilters();
        clearingFilters = false;
        // Disabled directly because nothing is selected after a clear.
        clearTextView.setEnabled(false);
        updateFilterTitle();
        scrollViewFilter.smoothScrollTo(0, 0);
    }

    /**
     * Subclass only needs to implement this method in order to clear the selection from the internal filter
     */
    protected abstract void clearSelectedFilters();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects arguments to be set. This runs after onCreateView, so filterGroupContainer
        // exists when the list is populated.
        if(getArguments().containsKey("FILTER_ITEMS")) {
            populateFilterGroupList((List<FilterGroup>) getArguments().getSerializable("FILTER_ITEMS"));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds while onCreate and onCreate's restore both yield a HashSet.
        outState.putSerializable("EXPANDED_FILTERS", (HashSet<String>) listExpandedFilters);

    }

    /**
     * Populate the filter Group item to be displayed in each view
     */
    public final void populateFilterGroupList(final List<FilterGroup> filterGroupList) {
        // A null list throws NullPointerException. The entries are copied into this fragment's own
        // list, so the caller's list is not kept.
        Preconditions.checkNotNull(filterGroupList, "Filter Group List should not be null.");
        this.filterGroupList.clear();
        this.filterGroupList.addAll(filterGroupList);
        // Old views are removed first so that repopulating does not stack duplicate categories.
        filterGroupContainer.removeAllViews();

        filterCategoryViews = createFilterItems();
        for(FilterCategoryView filterCategoryView : filterCategoryViews) {
            filterGroupContainer.addView(filterCategoryView);
        }
        onFilterSelectionChanged();
        updateFilterTitle();
    }

    /**
     * Need to concret Filter Fragment to update the selection of an Item
     * 
     * @param filterGroup the group the item belongs to
     * @param filterItem the item whose selection changed
     * @param selected whether the item is now selected
     */
    protected abstract void updateFilterItemSelection(FilterGroup filterGroup,
                                                   final FilterItem filterItem,
                                                   final boolean selected);

    /**
     * Updates the title with the number of checked items.
     */
    protected void updateFilterTitle() {
        setFilterTitle(getAllSelectedItems().size());
    }

    /**
     * Retrieve the list of all filter items in every group of items in the filter.
     * 
     * @return a collection of FilterItem with no order
     */
    protected abstract Collection<FilterItem> getAllSelectedItems();

    /**
     * Return the T, the expected filter.
     * 
     * @return T the desired filter in an object form.
     */
    public abstract T getFilter();

    /**
     * Construct a view for each filter group.
     * 
     * @return the list of view by group.
     */
    protected List<FilterCategoryView> createFilterItems() {
        // One view per group, in the order of filterGroupList.
        List<FilterCategoryView> groupViewList = new ArrayList<FilterCategoryView>();

        for (final FilterGroup filterGroup : filterGroupList) {
            final FilterCategoryView groupView = new FilterCategoryView(getContext());
            groupView.setFilterGroup(filterGroup);
            groupView.setSelectedFilters(getSelectedItemForGroup(filterGroup));
            setItemsToGroupView(filterGroup, groupView);
            // Single selection when the category doesn't allow multiple selection
            if (filterGroup.getCategory().isMultipleSelectionAllowed()) {
                groupView.setSelectionMode(FilterCategoryView.SelectionMode.MULTIPLE);
            } else {
                groupView.setSelectionMode(FilterCategoryView.SelectionMode.SINGLE);
            }

            if (listExpandedFilters.contains(filterGroup.getGroupTitle())) {
                groupView.setState(FilterCategoryView.ViewState.EXPANDED);
            } else {
                groupView.setState(FilterCategoryView.ViewState.COLLAPSED);
            }
            // Checked after the expanded lookup so an uncollapsible group is always expanded, and
            // its toggle is hidden so it cannot be collapsed.
            if (listUncollapsibleFilters.contains(filterGroup.getGroupTitle())) {
                groupView.setState(FilterCategoryView.ViewState.EXPANDED);
                groupView.txtToggleButton.setVisibility(View.GONE);
            }
            groupView.setListener(new FilterCategoryView.FilterCategoryViewListener() {
                @Override
                public void onChangeState(FilterCategoryView.ViewState state) {
                    // NOT_EXPANDABLE changes neither scroll nor alter the saved state.
                    if (FilterCategoryView.ViewState.NOT_EXPANDABLE != state) {
                        if(groupView != null && scrollViewFilter != null && filterGroupContainer != null) {
                            int positionOfFilterView = filterGroupContainer.indexOfChild(groupView);
                            // indexOfChild returns -1 when the view is not in the container, for
                            // example before populateFilterGroupList adds it.
                            if (positionOfFilterView != -1) {
                                scrollViewFilter.smoothScrollTo(0, filterGroupContainer.getChildAt(positionOfFilterView).getTop());
                            }
                        }

                        // Titles are the keys, so groups sharing a title share one expanded state.
                        if (FilterCategoryView.ViewState.EXPANDED == state) {
                            listExpandedFilters.add(filterGroup.getGroupTitle());
                        } else {
                            listExpandedFilters.remove(filterGroup.getGroupTitle());
                        }
                    }
                }

                @Override
                public void onItemChecked(FilterItem filterItem, boolean checked) {
                    updateFilterItemSelection(filterGroup, filterItem, checked);
                    if (!clearingFilters) {
                        getFilter();
                    }
                    // After every check change the clear button and the title counter are
                    // refreshed.
                    onFilterSelectionChanged();
                    updateFilterTitle();
                }

            });

            groupViewList.add(groupView);
        }

        return groupViewList;
    }

    /**
     * Abstract under the hood method to be implement where we will know which item we need to check for a given filter
     * group
     * 
     * @param filterGroup the group to look up
     * @return the selected items of the group
     */
    protected abstract Collection<FilterItem> getSelectedItemForGroup(final FilterGroup filterGroup);

    /**
     * Sets the items of the given filter group to its view.
     * 
     * @param filterGroup the group of filter to be set
     * @param filterCategoryView the view we need to implement
     * 
     */
    protected abstract void setItemsToGroupView(final FilterGroup filterGroup, final FilterCategoryView filterCategoryView);

    protected abstract boolean isSelectedFilterEmpty();

    /**
     * The clear button is enabled only while the subclass reports a non-empty selection.
     */
    private void onFilterSelectionChanged() {
        clearTextView.setEnabled(!isSelectedFilterEmpty());
    }

    /**
     * Zero or negative counts show the plain title; a count of 3 shows the counter string
     * formatted with 3.
     */
    protected final void setFilterTitle(int selectedItemsCount) {
        // if no item -> set default
        if (selectedItemsCount <= 0) {
            titleScreenTextView.setText(getString(R.string.filter_title));
        }
        else {
            titleScreenTextView.setText(getString(R.string.filter_title_with_counter, selectedItemsCount));
        }
    }

}
