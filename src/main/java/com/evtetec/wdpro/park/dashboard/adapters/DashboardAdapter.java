/*
 * Keeps the dashboard's flat list of RecyclerView rows in step with one DashboardSectionViewModel
 * per section configuration, and follows each list edit with the matching notify call. init
 * expands the dashboard's sections into rows and builds the view models. loadSectionItems shows a
 * loader and runs the section's command. insertSectionDynamicRows or hideLoaders later replace
 * that loader with results or clear it. Row positions are never stored: each method finds rows
 * again with indexOf on the shared items list. A section's controls and dynamic rows are placed
 * relative to its last initial row.
 */
package com.evtetec.wdpro.park.dashboard.adapters;

import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.commons.utils.CollectionsUtils;
import com.evtetec.wdpro.park.dashboard.Dashboard;
import com.evtetec.wdpro.park.dashboard.DashboardSectionViewModel;
import com.evtetec.wdpro.park.dashboard.commons.InnerCardLoader;
import com.evtetec.wdpro.park.dashboard.commons.SwipeableAdapter;
import com.evtetec.wdpro.park.dashboard.models.AnchorPointItem;
import com.evtetec.wdpro.park.dashboard.models.ClickToActionItem;
import com.evtetec.wdpro.park.dashboard.models.LoaderItem;
import com.evtetec.wdpro.park.dashboard.models.RefreshItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public final class DashboardAdapter extends SwipeableAdapter {

    /**
     * Linked map, so updateCTAs walks sections in the order init met them; keys are the
     * configuration rows themselves, so lookups depend on their equals and hashCode.
     */
    public Map<DashboardSectionConfiguration, DashboardSectionViewModel> dashboardConfigViewModels =
            Maps.newLinkedHashMap();

    @Inject
    public DashboardAdapter(@Named("dash_adapters") Map<Integer, DelegateAdapter> sectionAdapters) {
        super();
        // Copies each injected entry into a SparseArrayCompat under the same integer key.
        delegateAdapters = new SparseArrayCompat<>();

        for (Map.Entry<Integer, DelegateAdapter> entry : sectionAdapters.entrySet()) {
            delegateAdapters.put(entry.getKey(), entry.getValue());
        }
    }

    public void init(Dashboard dashboard) {
        // Rows whose view type is 15014 are cast to DashboardSectionConfiguration, so any row with
        // that type must be one.
        for (RecyclerViewType section : dashboard.dashboardSections) {
            // Section configurations expand into their own rows; anything else is added as is.
            if (section.getViewType() == 15014) {
                DashboardSectionConfiguration configuration = (DashboardSectionConfiguration) section;
                DashboardSectionViewModel sectionViewModel = new DashboardSectionViewModel(configuration);
                dashboardConfigViewModels.put(configuration, sectionViewModel);

                List<RecyclerViewType> initialRows = sectionViewModel.initialRows;
                if (!CollectionsUtils.isNullOrEmpty(initialRows)) {
                    // Size is read before addAll so the notification starts at the first appended
                    // row; with 4 existing rows and 3 initial rows it notifies range (4, 3).
                    int size = items.size();
                    items.addAll(initialRows);
                    notifyItemRangeInserted(size, initialRows.size());
                }

                if (!CollectionsUtils.isNullOrEmpty(sectionViewModel.dynamicRowsControls)) {
                    // Controls go right after the section's last initial row. With no initial rows
                    // they go to the end of the list, where this section starts.
                    int dynamicControlsStartPositionInSection = getDynamicControlsStartPositionInSection(sectionViewModel);
                    items.addAll(dynamicControlsStartPositionInSection, sectionViewModel.dynamicRowsControls);
                    notifyItemRangeInserted(dynamicControlsStartPositionInSection, sectionViewModel.dynamicRowsControls.size());
                }

            } else {
                items.add(section);
                notifyItemInserted(items.indexOf(section));
            }
        }
    }

    /**
     * For each section, only its initial rows are searched for the first row with view type 15009.
     * That row's provider supplies a fresh list, and the row is rebound only when the list differs
     * by equals, so unchanged sections trigger no rebind.
     */
    public void updateCTAs() {
        for (DashboardSectionConfiguration sectionConfiguration : dashboardConfigViewModels.keySet()) {
            RecyclerViewType ctaItem = null;
            DashboardSectionViewModel dashboardSectionViewModel = dashboardConfigViewModels.get(sectionConfiguration);
            for (RecyclerViewType row : dashboardSectionViewModel.initialRows) {
                if (row.getViewType() == 15009) {
                    ctaItem = row;
                    break;
                }
            }
            // ctaItem came from initialRows, so indexOf only recovers its position there; -1 means
            // the section has no such row.
            int ctaItemPosition = ctaItem != null ? dashboardSectionViewModel.initialRows.indexOf(ctaItem) : -1;

            if (ctaItemPosition != -1) {
                ClickToActionItem clickToActionItem = (ClickToActionItem) dashboardSectionViewModel.initialRows.get(ctaItemPosition);
                List<CallToAction> ctAs = clickToActionItem.ctaProvider.getCTAs();
                boolean itemUpdated = false;
                if (!clickToActionItem.actionList.equals(ctAs)) {
                    clickToActionItem.actionList = ctAs;
                    itemUpdated = true;
                }
                if (itemUpdated) {
                    // Uses the row's position in the whole adapter list, not its index inside the
                    // section.
                    notifyItemChanged(items.indexOf(clickToActionItem));
                }
            }
        }
    }

    /**
     * Returns the live list itself, so edits made through it skip the notify calls.
     */
    public List<RecyclerViewType> getRows() {
        return items;
    }

    /**
     * Does nothing unless the section has a command and was not hidden by removeConfiguredRow. If
     * dynamic rows are already shown, their InnerCardLoader rows switch to loading in place.
     * Otherwise the loader row is added both to dynamicRows and to items, right after the
     * section's controls.
     */
    public void loadSectionItems(DashboardSectionViewModel dashboardSectionViewModel) {
        if (dashboardSectionViewModel.hasCommand() && !dashboardSectionViewModel.hidden) {
            DashboardSectionViewModel.LoaderType loaderType;

            if (dashboardSectionViewModel.dynamicRows != null && !dashboardSectionViewModel.dynamicRows.isEmpty()) {
                loaderType = DashboardSectionViewModel.LoaderType.INNER;
            } else {
                dashboardSectionViewModel.dynamicRows.add(dashboardSectionViewModel.loader);
                loaderType = DashboardSectionViewModel.LoaderType.NORMAL;
            }

            if (loaderType == DashboardSectionViewModel.LoaderType.INNER) {
                showInnerLoaders(dashboardSectionViewModel, true);
            } else {
                RecyclerViewType loaderItem = dashboardSectionViewModel.loader;
                // Position is computed before insertion as last initial row + 1 + number of
                // controls; initial rows ending at index 5 with 2 controls put the loader at 8.
                items.add(getDynamicContentStartPositionInSection(dashboardSectionViewModel), loaderItem);
                notifyItemInserted(items.indexOf(loaderItem));
            }

            if (dashboardSectionViewModel.hasCommand()) {
                dashboardSectionViewModel.dashboardSectionConfig.getCommand().retrieveInfo(dashboardSectionViewModel.dashboardSectionConfig);
            }
        }
    }

    /**
     * Removes the section's initial rows and marks it hidden so loadSectionItems skips it later.
     * The notified range starts at the first row and spans the list size, so the rows must sit
     * together in items. If the first row is absent, nothing is removed, but hidden is still set.
     */
    public void removeConfiguredRow(DashboardSectionViewModel dashboardSectionViewModel) {
        List<RecyclerViewType> configRows = dashboardSectionViewModel.initialRows;
        if (!CollectionsUtils.isNullOrEmpty(configRows)) {
            int firstPosition = items.indexOf(configRows.get(0));
            if (firstPosition != -1) {
                items.removeAll(configRows);
                notifyItemRangeRemoved(firstPosition, configRows.size());
            }
        }
        dashboardSectionViewModel.hidden = true;
    }

    /**
     * Returns the first row with view type 15015, or null when there is none or items is null.
     */
    public RecyclerViewType getFirstItemByViewType() {
        if (items != null) {
            for (RecyclerViewType recyclerViewType : items) {
                if (recyclerViewType.getViewType() == 15015) {
                    return recyclerViewType;
                }
            }
        }
        return null;
    }

    /**
     * Matches by class rather than view type and returns the first match or null.
     */
    public AnchorPointItem getAnchorPointItem() {
        if (items != null) {
            for (RecyclerViewType recycleItem : items) {
                if (recycleItem instanceof AnchorPointItem) {
                    return (AnchorPointItem) recycleItem;
                }
            }
        }
        return null;
    }

    public int getItemPosition(RecyclerViewType item) {
        // Gives -1 for a null or empty list as well as for an item that is not present.
        return !CollectionsUtils.isNullOrEmpty(items) ? items.indexOf(item) : -1;
    }

    /**
     * Located by the first dynamic row's position and removed as one range, so the rows must be
     * contiguous in items; if the first is absent nothing changes.
     */
    public void removeDynamicRowInSection(DashboardSectionViewModel dashboardSectionViewModel) {
        List<RecyclerViewType> dynamicRows = dashboardSectionViewModel.dynamicRows;
        if (!CollectionsUtils.isNullOrEmpty(dynamicRows)) {
            int indexOf = items.indexOf(dynamicRows.get(0));
            if (indexOf != -1) {
                items.removeAll(dynamicRows);
                notifyItemRangeRemoved(indexOf, dynamicRows.size());
            }
        }
    }

    /**
     * When the loader row is in items, it is animated closed, and only in the callback is it
     * removed and the new rows inserted. Otherwise, inner loaders are cleared and old dynamic rows
     * removed, and the new ones go in at once.
     */
    public void insertSectionDynamicRows(final DashboardSectionViewModel updatedSection, final List<RecyclerViewType> dynamicRows) {
        int posLoader = items.indexOf(updatedSection.loader);

        if (posLoader != -1) {
            updatedSection.loader.animateToClose(new LoaderItem.LoaderAnimationListener() {
                @Override
                public void onLoaderAnimationFinished() {
                    // Looked up again because rows may have moved or been removed during the
                    // animation; if the loader is gone by then, the new rows are not inserted.
                    int newLoaderPosition = items.indexOf(updatedSection.loader);
                    if (newLoaderPosition != -1) {
                        items.remove(newLoaderPosition);
                        notifyItemRemoved(newLoaderPosition);
                        updatedSection.dynamicRows = dynamicRows;
                        insertAndNotifyDynamicRows(updatedSection);
                    }
                }
            });
            notifyItemChanged(posLoader);
        } else {
            // The loader is absent here, so hideLoaders takes its other branch and only switches
            // off inner loaders and the refresh row's loader.
            hideLoaders(updatedSection);
            removeDynamicRowInSection(updatedSection);
            updatedSection.dynamicRows = dynamicRows;
            insertAndNotifyDynamicRows(updatedSection);
        }
    }

    /**
     * With the loader row present, it is rebound and, after its close animation, removed from both
     * dynamicRows and items. Without it, inner loaders are switched off and the refresh row, if
     * found in items, stops showing its loader.
     */
    public void hideLoaders(final DashboardSectionViewModel updatedSection) {
        int posLoader = items.indexOf(updatedSection.loader);
        if (posLoader != -1) {
            notifyItemChanged(posLoader);
            updatedSection.loader.animateToClose(new LoaderItem.LoaderAnimationListener() {
                @Override
                public void onLoaderAnimationFinished() {
                    int newLoaderPosition = items.indexOf(updatedSection.loader);
                    if (newLoaderPosition != -1) {
                        updatedSection.dynamicRows.remove(updatedSection.loader);
                        items.remove(newLoaderPosition);
                        notifyItemRemoved(newLoaderPosition);
                    }
                }
            });
        } else {
            showInnerLoaders(updatedSection, false);
            RefreshItem refreshItem =
                    (RefreshItem) updatedSection.dashboardSectionConfig.getRefreshSection();
            int position = getItemPosition(refreshItem);
            if (position != -1) {
                refreshItem.isDisplayingLoader = false;
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Toggles every InnerCardLoader among the section's dynamic rows and rebinds each at its
     * position in items.
     */
    private void showInnerLoaders(DashboardSectionViewModel dashboardSectionViewModel, boolean loaderVisible) {
        for (RecyclerViewType row : dashboardSectionViewModel.dynamicRows) {
            if (row instanceof InnerCardLoader) {
                ((InnerCardLoader) row).setDisplayingLoader(loaderVisible);
                notifyItemChanged(items.indexOf(row));
            }
        }
    }

    private void insertAndNotifyDynamicRows(DashboardSectionViewModel updatedSection) {
        // Dynamic rows go in as one block directly after the section's controls.
        int firstItemOfTheSection = getDynamicContentStartPositionInSection(updatedSection);
        items.addAll(firstItemOfTheSection,
                updatedSection.dynamicRows);
        notifyItemRangeInserted(firstItemOfTheSection, updatedSection.dynamicRows.size());
    }

    private int getDynamicContentStartPositionInSection(DashboardSectionViewModel updatedSection) {
        // Dynamic content follows the controls; controls starting at 6 with 2 of them give 8.
        return getDynamicControlsStartPositionInSection(updatedSection) + updatedSection.dynamicRowsControls.size();
    }

    /**
     * Start of the controls block, one past the section's last initial row. With no initial rows
     * it is the controls' current position, or the list end when they are not yet in items, which
     * is where init appends them. Returns 0 when neither case applies.
     */
    private int getDynamicControlsStartPositionInSection(DashboardSectionViewModel updatedSection) {
        int nextPositionInSection = 0;
        List<RecyclerViewType> staticRows = updatedSection.initialRows;
        if (!CollectionsUtils.isNullOrEmpty(staticRows) && items.size() >= staticRows.size()) {
            // Last initial row at index 3 gives 4; if that row is not in items, indexOf gives -1
            // and the result is 0.
            nextPositionInSection = items.indexOf(staticRows.get(staticRows.size() - 1)) + 1;
        }
        if (CollectionsUtils.isNullOrEmpty(staticRows)
                && !CollectionsUtils.isNullOrEmpty(updatedSection.dynamicRowsControls)) {
            int controlsPosition = items.indexOf(updatedSection.dynamicRowsControls.get(0));
            nextPositionInSection = controlsPosition != -1 ? controlsPosition : items.size();
        }

        return nextPositionInSection;
    }
}
