/*
 * Binds the title row at the top of a facility detail list. The header text comes from the model's
 * headerText used as a format string, with the finder item's facility type name as its argument.
 * The same text is shown in the SnowballHeader and announced through the row's content
 * description.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.widget.SnowballHeader;

import javax.inject.Inject;

public final class FacilityHeaderDelegateAdapter implements DelegateAdapter {
    /**
     * Used only to resolve the accessibility suffix string in the content description.
     */
    private final Context context;

    /**
     * A ViewHolder for the header on the top of the finder detail screen UI
     */
    public final class FacilityHeaderViewHolder extends RecyclerView.ViewHolder {
        public final SnowballHeader detailResortHeaderTextView;

        public FacilityHeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_header, parent, false));
            detailResortHeaderTextView = (SnowballHeader) itemView.findViewById(R.id.finder_detail_resort_header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacilityHeaderViewHolder(parent);
    }

    /**
     * Requires a FacilityHeaderViewHolder and a FinderDetailViewModel whose finder item is set.
     * When headerText contains one %s, that placeholder receives the facility type's enum constant
     * name exactly as declared.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType model) {
        FacilityHeaderViewHolder typedHolder = (FacilityHeaderViewHolder) holder;
        FinderDetailViewModel viewModel = (FinderDetailViewModel) model;
        FinderItem finderItem = viewModel.finderDetailModel.finderItem;
        String headerString = String.format(viewModel.finderDetailModel.headerText, finderItem.getFacilityType().name());

        // set content description for the header
        ContentDescriptionBuilder descriptionBuilder =
                new ContentDescriptionBuilder(context).append(headerString)
                        .append(R.string.common_header_for_accessibility);
        // The description appends the common header string after the title, so screen readers hear
        // the title followed by that suffix.
        typedHolder.itemView.setContentDescription(descriptionBuilder.toString());
        typedHolder.detailResortHeaderTextView.setHeaderTitle(headerString);
    }

    @Inject
    public FacilityHeaderDelegateAdapter(Context context) {
        this.context = context;
    }
}
