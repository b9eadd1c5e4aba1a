/*
 * Shows a facility's height requirement as a header plus the height in inches and, when present, a
 * parenthesized metric part on its own line. onBindViewHolder reads the first HEIGHT facet. It
 * picks the guests-can-be header when that facet is the any-height one, and the guests-must-be
 * header otherwise. In the second case it turns inch words into a quote mark with
 * getFormattedHeight, then splits at the opening parenthesis. It also sets a content description
 * that matches the shown text.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.List;

import javax.inject.Inject;

public final class FacilityFacetHeightDelegateAdapter implements DelegateAdapter {

    /**
     * Used for header strings and for building content descriptions.
     */
    private final Context context;

    /**
     * A view holder for the header and value of all the facets in the height category.
     */
    public final class FacetViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        /**
         * Holds the inches part, or the whole value when there is nothing to split.
         */
        TextView guestsMustBeInches;
        TextView guestsMustBeCm;

        public FacetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_facet_height, parent, false));

            header = (TextView) itemView.findViewById(R.id.finderitem_row_height_header);
            guestsMustBeInches = (TextView) itemView.findViewById(R.id.finderitem_row_height_inches);
            guestsMustBeCm = (TextView) itemView.findViewById(R.id.finderitem_row_height_cm);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacetViewHolder(parent);
    }

    /**
     * Only the first facet of the HEIGHT category is read; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType model) {
        final FacetViewHolder facetViewHolder = (FacetViewHolder) holder;
        final FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) model;
        final List<FacilityFacet> facets = finderDetailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.HEIGHT);

        String value = facets.get(0).getValue();
        String facetId = facets.get(0).getFacetId();

        // Hidden first so a recycled view shows the metric line only when this bind sets it again.
        facetViewHolder.guestsMustBeCm.setVisibility(View.GONE);

        // Evaluates to a single opening parenthesis. It is used both to test for a metric part and
        // to put the parenthesis back after split removes it.
        String IN_PATTERN = "\\(".substring(1);


        // Any-height facet: the raw value is shown under the guests-can-be header and the content
        // description is cleared.
        if (finderDetailViewModel.getFacetValueByType(FacetCategory.FacetCategoryTypes.ANY_HEIGHT).equals(facetId)) {
            facetViewHolder.guestsMustBeInches.setText(value);
            facetViewHolder.header.setText(context.getString(R.string.finder_detail_guests_can_be));
            facetViewHolder.itemView.setContentDescription(null);
        } else {
            facetViewHolder.header.setText(context.getString(R.string.finder_detail_guests_must_be));
            String heightFormatted = getFormattedHeight(value);

            // For 48 in (122 cm), formatting gives 48 " (122 cm). Splitting at the parenthesis
            // puts 48 " on the inches line and, with the parenthesis restored, (122 cm) on the
            // metric line.
            if (heightFormatted.contains(IN_PATTERN)) {
                String[] valueSeparated = heightFormatted.split("\\(");

                facetViewHolder.guestsMustBeInches.setText(valueSeparated[0].trim());

                facetViewHolder.guestsMustBeCm.setText(IN_PATTERN + valueSeparated[1].trim());
                facetViewHolder.guestsMustBeCm.setVisibility(View.VISIBLE);

                // set content description
                ContentDescriptionBuilder descriptionBuilderMetric =
                        new ContentDescriptionBuilder(context)
                        .append(R.string.finder_detail_guests_must_be)
                        .append(valueSeparated[0])
                        .append(R.string.inches)
                        .append(IN_PATTERN + valueSeparated[1]);
                facetViewHolder.itemView.setContentDescription(descriptionBuilderMetric.toString());
            } else {
                // The formatted text is shown as is.
                facetViewHolder.guestsMustBeInches.setText(heightFormatted);

                // set content description
                ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(context);
                descriptionBuilder.append(R.string.finder_detail_guests_must_be)
                        .append(heightFormatted)
                        .append(R.string.inches);
                facetViewHolder.itemView.setContentDescription(descriptionBuilder.toString());
            }
        }
    }

    @Inject
    public FacilityFacetHeightDelegateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every occurrence of inches with a double quote, or, when that word is absent, every
     * occurrence of in; any other text is returned unchanged. Checking inches first keeps it from
     * becoming a quote followed by ches.
     */
    private static String getFormattedHeight(String height) {
        String targetString = height;
        if (height.contains("inches")) {
            targetString = height.replace("inches", "\"");
        } else if (height.contains("in")) {
            targetString = height.replace("in", "\"");
        }

        return targetString;
    }

}
