/*
 * Binds a facet category row like FacilityFacetDelegateAdapter, but takes its facets from the view
 * model's group list for the category instead of its direct category list, joining their values
 * with commas under the category header.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

public final class FacilityFacetGroupDelegateAdapter extends FacilityFacetDelegateAdapter {

    @Inject
    public FacilityFacetGroupDelegateAdapter(Context context, FacetCategory.FacetCategoryTypes categoryType) {
        super(context, categoryType);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderDetailViewModel finderDetailViewModel) {
        final FinderDetailViewModel viewModel = finderDetailViewModel;
        holder.header.setText(viewModel.getFacetDisplayStringByType(categoryType));

        // getFacetsListForGroup replaces getFacetByCategory here; the rest matches the base bind.
        List<FacilityFacet> facets = viewModel.getFacetsListForGroup(categoryType);

        Iterable<String> transform = Iterables.transform(facets, new Function<FacilityFacet, String>() {
            @Override
            public String apply(FacilityFacet input) {
                return input.getValue();
            }
        });

        // Values are joined in list order, so two facets A and B give A, B.
        holder.value.setText(FinderAdapterUtils.joinList(transform, ", "));
    }
}
