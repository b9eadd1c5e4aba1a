package com.evtetec.wdpro.facilityui.maps;

import android.view.View;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

/**
 * Logs the tap, then opens details for the tapped facility or for its ancestor.
 */
final class FinderInfoWindowDialogFragment$2 implements RecyclerItemClickListener.OnItemClickListener {

    final FinderInfoWindowDialogFragment fragment;
    final ImmutableMap ancestors;

    FinderInfoWindowDialogFragment$2(
            final FinderInfoWindowDialogFragment finderinfowindowdialogfragment,
            ImmutableMap ancestors) {
        fragment = finderinfowindowdialogfragment;
        this.ancestors = ancestors;
    }

    @Override
    public final void onItemClick(View view, int position) {

        FinderItem finderItem = (FinderItem) fragment.finderListAdapter.getFacilities().get(position);

        // Only the part of the id before the first ';' is reported; an id without ';' is sent
        // whole.
        fragment.analyticsHelper
                .trackAction("OpenPinStackDetail", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                        Maps.immutableEntry("page.detailName", finderItem.getName()),
                        Maps.immutableEntry("entity.type", finderItem.getFacilityType().name()),
                        Maps.immutableEntry("oneSourceId", finderItem.getId().split(";")[0]),
                        Maps.immutableEntry("view.type", "Map"));

        if (fragment.finderListener != null) {
            // An item whose ancestor id is a key in ancestors is replaced by that ancestor. A null
            // map leaves the item unchanged.
            if (ancestors != null && ancestors.containsKey(finderItem.getAncestorFacilityId())) {

                finderItem = (FinderItem) ancestors.get(finderItem.getAncestorFacilityId());
            }

            fragment.finderListener.onPinStackDetailTrackAction(finderItem);
            fragment.finderListener.onNavigateToDetails(finderItem);
        }
    }
}
