/*
 * Shows a facility's age facets, narrowing them to the all-ages facet when the facility has it. It
 * reuses the header and value layout of FacilityFacetDelegateAdapter and overrides only its typed
 * bind.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public final class FacilityFacetAgeDelegateAdapter extends FacilityFacetDelegateAdapter {

    @Inject
    public FacilityFacetAgeDelegateAdapter(Context context, FacetCategory.FacetCategoryTypes categoryType) {
        super(context, categoryType);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderDetailViewModel finderDetailViewModel) {
        final FinderDetailViewModel viewModel = finderDetailViewModel;
        holder.header.setText(viewModel.getFacetDisplayStringByType(categoryType));

        final List<FacilityFacet> facets = viewModel.getFacetByCategory(categoryType);

        // Lazy filter keeping facets whose id equals the ALL_AGES facet value; the predicate runs
        // only when the filter is iterated below.
        Iterable<FacilityFacet> filterFacet = Iterables.filter(facets, new Predicate<FacilityFacet>() {
            @Override
            public boolean apply(FacilityFacet input) {
                return viewModel.getFacetValueByType(FacetCategory.FacetCategoryTypes.ALL_AGES).equals(input.getFacetId());
            }
        });

        List<FacilityFacet> facetsToShow = facets;

        // If any facet matches, only the matching ones are shown; otherwise every facet of the
        // category is shown. For facets All Ages and Preschoolers, where the all-ages id matches
        // the first, the value reads just All Ages.
        if (filterFacet.iterator().hasNext()) {
            facetsToShow = (List<FacilityFacet>) Lists.newArrayList(filterFacet);
        }

        Iterable<String> transform = Iterables.transform(facetsToShow, new Function<FacilityFacet, String>() {
            @Override
            public String apply(FacilityFacet input) {
                return input.getValue();
            }
        });

        holder.value.setText(FinderAdapterUtils.joinList(transform, ", "));
    }

}
