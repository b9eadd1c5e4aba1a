/*
 * Shows one filter group as a header, a row of checkable buttons inside an ExpandableFlowLayout,
 * and a more/fewer toggle. Callers set the group and the selected items before calling setItems or
 * setItemsByGroup, because button creation reads the selection and the header refresh reads the
 * group title. Checking a button refreshes the header count, notifies the listener and rewrites
 * the button's accessibility text. In SINGLE mode a click unchecks every other button. setState
 * switches the toggle's label and icon, expands or collapses the layout and reports the state to
 * the listener.
 */
package com.evtetec.wdpro.support.filter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.utils.CollectionsUtils;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.CheckableButton;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FilterCategoryView extends LinearLayout {
	private FilterGroup filterGroup;
	private SelectionMode selectionMode;
	private FilterCategoryViewListener listener;
	CheckableButtonManager buttonManager;
	/**
	 * Buttons in the order they were added to the layout; the header count and single-selection
	 * logic walk this list.
	 */
	List<CheckableButton> checkableButtonList = new ArrayList<>();
	/**
	 * Read only when buttons are created, so setting it later does not re-check buttons already
	 * shown.
	 */
	private Collection<FilterItem> selectedFilters;
	private LayoutInflater inflater;
	/**
	 * Item order used for the "position of total" part of each button's accessibility text.
	 */
	private List<FilterItem> filterItems = new ArrayList<>();
	private ViewState state;
	TextView txtToggleButton;
	private TextView txtGroupName;
	private ExpandableFlowLayout expandableFlowLayout;

	private final int CONTENT_DESC_DELAY_FULL_MS = 1000;

	public FilterCategoryView(Context context) {
		super(context);

		this.inflater = LayoutInflater.from(getContext());
		// Attached to this view, so the header, toggle and options layout can be looked up right
		// after.
		inflater.inflate(R.layout.item_filter_radio, this, true);
		buttonManager = new CheckableButtonManager();
		selectionMode = SelectionMode.MULTIPLE;

		this.txtGroupName = (TextView) findViewById(R.id.group_header);
		this.txtToggleButton = (TextView) findViewById(R.id.more_options_tv);
		this.expandableFlowLayout = (ExpandableFlowLayout) findViewById(R.id.options_layout);

		txtToggleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decides from the layout's own expansion flag rather than the state field, so a
				// toggle tap always flips what is shown.
				if (expandableFlowLayout.isExpanded) {
					setState(ViewState.COLLAPSED, true);
				} else {
					setState(ViewState.EXPANDED, true);
				}
			}
		});

		expandableFlowLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
				int oldRight, int oldBottom) {
				if (!expandableFlowLayout.isExpandable) {
					// Posted instead of set directly, so the visibility change runs after the
					// current layout pass rather than during it.
					txtToggleButton.post(new Runnable() {
						@Override
						public void run() {
							txtToggleButton.setVisibility(GONE);
						}
					});

				}
			}
		});
	}

	public void setListener(FilterCategoryViewListener listener) {
		this.listener = listener;
	}

	public FilterGroup getFilterGroup() {
		return filterGroup;
	}

	/**
	 * Must be set before the items, since setItemsByGroup and the header refresh read this group's
	 * title.
	 */
	public void setFilterGroup(FilterGroup filterGroup) {
		Preconditions.checkNotNull(filterGroup, "Filter Group should not be null.");

		this.filterGroup = filterGroup;

	}

	public void setItems(final List<FilterItem> itemsList) {
		// Since we are re-creating the filter button items, clear out
		// previous ones
		filterItems.clear();
		// Filled before any button is created so each new button's accessibility text can find its
		// index and the full count.
		filterItems.addAll(itemsList);
		// Removes only the old buttons, by reference; createFilterItemView adds each new button to
		// the layout itself.
		for (CheckableButton oldButton : checkableButtonList) {
			expandableFlowLayout.removeView(oldButton);
		}
		checkableButtonList.clear();
		for (FilterItem facetItem : itemsList) {
			CheckableButton checkableButton = createFilterItemView(facetItem);
			checkableButtonList.add(checkableButton);
		}
		buttonManager.init();
		refreshSubgroupTitle();
		addGroupContentDescription();
	}

	public void setItemsByGroup(final Map<String, List<FilterItem>> groupedFilterItems) {
		// Old buttons and subgroup titles go, and the first new title becomes the collapse point.
		expandableFlowLayout.removeAllViews();
		expandableFlowLayout.setFirstCollapsibleView(null);
		checkableButtonList.clear();
		filterItems.clear();
		String mainGroup = filterGroup.getGroupTitle();

		// Concat filterItems with the main group's items first, then the subgroups'
		for (String subgroupTitle : groupedFilterItems.keySet()) {
			List<FilterItem> items = groupedFilterItems.get(subgroupTitle);
			if (!CollectionsUtils.isNullOrEmpty(items)) {
				if (!subgroupTitle.equals(mainGroup)) {
					filterItems.addAll(items);
				} else {
					filterItems.addAll(0, items);
				}
			}
		}

		// The main group's buttons come first and get no subtitle; a missing or empty list adds
		// nothing.
		addFiltersToLayout(groupedFilterItems.get(mainGroup));

		// Each other subgroup adds its title and then its buttons, in the map's iteration order.
		for (String subgroupTitle : groupedFilterItems.keySet()) {
			if (!subgroupTitle.equals(mainGroup)) {
				TextView txtSubcategoryTitle = (TextView) inflater
					.inflate(R.layout.item_filter_subcategory, expandableFlowLayout, false);
				txtSubcategoryTitle.setText(subgroupTitle);
				expandableFlowLayout.addView(txtSubcategoryTitle);

				if (!expandableFlowLayout.isCollapsibleByView()) {
					expandableFlowLayout.setFirstCollapsibleView(txtSubcategoryTitle);
				}

				addFiltersToLayout(groupedFilterItems.get(subgroupTitle));
			}
		}

		buttonManager.init();
		refreshSubgroupTitle();
		addGroupContentDescription();
	}

	private void addFiltersToLayout(final List<FilterItem> items) {

		if (!CollectionsUtils.isNullOrEmpty(items)) {
			// addAll walks the lazy transformed view once, so each button is created and added to
			// the layout exactly once here.
			checkableButtonList.addAll(Lists.transform(items, getFilterToCheckableButtonTransformation()));
		}
	}

	/**
	 * Transformation that converts FilterItem objects into CheckableButtons in the View.
	 */
	private Function<FilterItem, CheckableButton> getFilterToCheckableButtonTransformation() {
		return new Function<FilterItem, CheckableButton>() {
			@Override
			public CheckableButton apply(final FilterItem filterItem) {
				return createFilterItemView(filterItem);
			}
		};
	}

	private void addGroupContentDescription() {
		// The plural form follows the button count, and the header text is read as it stands, so
		// this runs after refreshSubgroupTitle to include the checked count. Example: three
		// buttons choose the form for 3.
		String contentDesc = getResources()
			.getQuantityString(R.plurals.accessibility_filter_group_title, checkableButtonList.size(),
				txtGroupName.getText().toString(), checkableButtonList.size());
		txtGroupName.setContentDescription(contentDesc);
	}

	private CheckableButton createFilterItemView(final FilterItem filterItem) {
		CheckableButton checkableButton = (CheckableButton) inflater
			.inflate(R.layout.item_filter_button, expandableFlowLayout, false);
		checkableButton.setText(filterItem.getValue());
		// Set before the listener is attached, so the initial checked state does not report an
		// onItemChecked to the listener.
		checkableButton.setChecked(selectedFilters != null && selectedFilters.contains(filterItem));
		setFormattedContentDescription(checkableButton, filterItem);
		checkableButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				refreshSubgroupTitle();
				if (listener != null) {
					listener.onItemChecked(filterItem, isChecked);
				}
				buttonView.announceForAccessibility(isChecked ? getResources().getString(R.string.accessibility_selected) : getResources().getString(R.string.accessibility_unselected));
				FilterCategoryView.this.setFormattedContentDescription((CheckableButton) buttonView, filterItem);
			}
		});
		expandableFlowLayout.addView(checkableButton);
		return checkableButton;
	}

	/**
	 * Example: the second of five items gives the counter string with 2 and 5; an item missing
	 * from filterItems would give position 0.
	 */
	private void setFormattedContentDescription(final CheckableButton checkableButton, final FilterItem filterItem) {
		// format content description: "<item value>, <checked state>, <index>"
		AccessibilityUtil.addButtonSuffix(checkableButton,
			new ContentDescriptionBuilder(getContext()).appendWithSeparator(filterItem.getValue())
				.appendWithSeparator(checkableButton.isChecked() ? getResources().getString(R.string.accessibility_selected)
                    : getResources().getString(R.string.accessibility_unselected))
				.appendWithSeparator(getResources().getString(R.string.accessibility_filter_items_counter,
					filterItems.indexOf(filterItem) + 1, filterItems.size()))
				.toString());
	}

	/**
	 * Reapplies the font and click handling to every current button; it must be rerun whenever the
	 * button list or the selection mode changes.
	 */
	final class CheckableButtonManager {

		public void init() {
			for (CheckableButton btn : checkableButtonList) {
				// Clearing first means that switching from SINGLE back to MULTIPLE drops the
				// exclusive-click behaviour.
				btn.setOnClickListener(null);
				btn.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avenir_heavy));
			}

			if (selectionMode == SelectionMode.SINGLE) {
				for (CheckableButton btn : checkableButtonList) {
					if (btn != null) {
						btn.setOnClickListener(onClickListener);
					}
				}
			}

		}

		private OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckableButton button = (CheckableButton) v;
				for (CheckableButton btn : checkableButtonList) {
					if (btn != button) {
						btn.setChecked(false);
					}
				}

			}
		};
	}

	/**
	 * Example: two checked buttons in a group titled Price show filter_group_counter formatted
	 * with Price and 2; none checked shows the bare title.
	 */
	private void refreshSubgroupTitle() {
		int checkedButtonsCounter = 0;
		for (CheckableButton checkableButton : checkableButtonList) {
			if (checkableButton.isChecked()) {
				checkedButtonsCounter++;
			}
		}

		if (checkedButtonsCounter > 0) {
			String groupName = filterGroup.getGroupTitle();
			txtGroupName.setText(getContext()
				.getString(com.evtetec.wdpro.support.R.string.filter_group_counter, groupName, checkedButtonsCounter));
		} else {
			txtGroupName.setText(filterGroup.getGroupTitle());
		}
	}

	public ViewState getState() {
		return state;
	}

	public void setState(final ViewState state) {
		setState(state, false);
	}

	/**
	 * NOT_EXPANDABLE only hides the toggle and leaves the layout as it is; the listener hears
	 * every call, repeated states included.
	 */
	public void setState(final ViewState state, boolean animate) {
		this.state = state;

		switch (this.state) {
		case EXPANDED:
			txtToggleButton.setText(R.string.filter_less_options);
            txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_icon, 0, 0, 0);

			// The layout flips only when its current state differs, so repeating a state never
			// toggles it back.
			if (!expandableFlowLayout.isExpanded) {
				expandableFlowLayout.toggle(animate);
			}
			break;
		case COLLAPSED:
			txtToggleButton.setText(R.string.filter_more_options);
            txtToggleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus_icon, 0, 0, 0);

			if (expandableFlowLayout.isExpanded) {
				expandableFlowLayout.toggle(animate);
			}
			break;
		case NOT_EXPANDABLE:
			txtToggleButton.setVisibility(GONE);
		}

		if (listener != null) {
			listener.onChangeState(state);
		}

		txtToggleButton.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Only COLLAPSED announces more options; EXPANDED and NOT_EXPANDABLE both get the
				// fewer-options text.
				AccessibilityUtil.addButtonSuffix(txtToggleButton,
					new ContentDescriptionBuilder(getContext())
						.appendWithSeparator(
							state.equals(ViewState.COLLAPSED) ? getResources()
								.getString(R.string.accessibility_filter_more_options)
								: getResources().getString(R.string.accessibility_filter_fewer_options))
						.toString());
			}
		}, CONTENT_DESC_DELAY_FULL_MS); // Added delay as this happens immediately after expandable view toggles.

	}

	/**
	 * Affects only buttons created afterwards by setItems or setItemsByGroup.
	 */
	public void setSelectedFilters(Collection<FilterItem> selectedFilters) {
		this.selectedFilters = selectedFilters;
	}

	public void setSelectionMode(SelectionMode selectionMode) {
		this.selectionMode = selectionMode;
		// Rerun so the buttons already shown pick up or drop the single-selection click handler.
		buttonManager.init();
	}

	public enum ViewState {
		NOT_EXPANDABLE, EXPANDED, COLLAPSED
	}

	public enum SelectionMode {
		SINGLE, MULTIPLE
	}

	/**
	 * Receives item check changes from any button and every state set through setState.
	 */
	public interface FilterCategoryViewListener {
		void onItemChecked(FilterItem item, boolean checked);

		void onChangeState(ViewState state);
	}

}
