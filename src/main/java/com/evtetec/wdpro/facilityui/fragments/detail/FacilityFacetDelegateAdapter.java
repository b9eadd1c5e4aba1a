/*
 * Binds one facet category of a facility detail list as a header plus a comma-separated list of
 * facet values. The untyped bind casts its arguments and forwards to a typed overload, which
 * subclasses override to change how facets are picked. categoryType, fixed at construction,
 * selects both the header text and the facets.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

public class FacilityFacetDelegateAdapter implements DelegateAdapter {

    protected final FacetCategory.FacetCategoryTypes categoryType;
    protected final Context context;

    /**
     * A view holder for the header and value of a facet.
     */
    public final class FacetViewHolder extends RecyclerView.ViewHolder {
        /**
         * The header shows the category's display string; the value shows the joined facet values.
         */
        TextView header;
        TextView value;

        public FacetViewHolder(ViewGroup v) {
            super(LayoutInflater.from(v.getContext()).inflate(R.layout.finderitem_row_facet, v, false));

            header = (TextView) itemView.findViewById(R.id.finderitem_row_facet_header);
            value = (TextView) itemView.findViewById(R.id.finderitem_row_facet_value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacetViewHolder(parent);
    }

    /**
     * Requires a FacetViewHolder and a FinderDetailViewModel, otherwise the casts throw
     * ClassCastException. Forwarding to the typed overload lets a subclass override decide how
     * binding is done.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType model) {
        onBindViewHolder((FacetViewHolder) holder, (FinderDetailViewModel) model);
    }

    @Inject
    public FacilityFacetDelegateAdapter(Context context, FacetCategory.FacetCategoryTypes categoryType) {
        this.categoryType = categoryType;
        this.context = context;
    }

    /**
     * The transform is a lazy view over the facets: getValue runs only as joinList walks it, once
     * per facet, and the values are separated by a comma and space, for example Thrill, Water.
     */
    public void onBindViewHolder(FacetViewHolder holder, FinderDetailViewModel finderDetailViewModel) {
        final FinderDetailViewModel viewModel = finderDetailViewModel;
        holder.header.setText(viewModel.getFacetDisplayStringByType(categoryType));

        List<FacilityFacet> facets = viewModel.getFacetByCategory(categoryType);

        Iterable<String> transform = Iterables.transform(facets, new Function<FacilityFacet, String>() {
            @Override
            public String apply(FacilityFacet input) {
                return input.getValue();
            }
        });

        holder.value.setText(FinderAdapterUtils.joinList(transform, ", "));
    }

}
