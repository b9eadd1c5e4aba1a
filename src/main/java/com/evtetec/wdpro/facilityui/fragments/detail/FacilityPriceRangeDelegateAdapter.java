/*
 * Renders the price range row of the detail list in a three-line layout: a fixed header, the price
 * in the middle line and an optional description in the sub-heading. Bind pulls the PRICE_RANGE
 * facets from the FinderDetailViewModel and writes the header and an accessible price phrase from
 * FinderAdapterUtils into the content description. It then fills the visible lines from the
 * facets, taking one path for several facets and another for a single one.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

/**
 * Prices facets.
 */
public final class FacilityPriceRangeDelegateAdapter implements DelegateAdapter {

  private final Context context;

  @Inject
  public FacilityPriceRangeDelegateAdapter(Context context) {
    this.context = context;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // The casts require this adapter's ViewHolder and a FinderDetailViewModel.
    FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) viewType;

    List<FacilityFacet> facets = finderDetailViewModel
        .getFacetByCategory(FacetCategory.FacetCategoryTypes.PRICE_RANGE);

    String header = context.getString(R.string.facet_category_price_range_type);
    viewHolder.header.setText(header);

    ContentDescriptionBuilder contentDescription = new ContentDescriptionBuilder(context);
    contentDescription.appendWithSeparator(header);

    // The spoken text comes from FinderAdapterUtils, not from the visible lines, so screen readers
    // hear its phrasing instead of the raw values.
    contentDescription.appendWithSeparator(FinderAdapterUtils.getAccessiblePriceRange(context, facets, true));

    // With several facets, their URL-friendly ids are joined with " - ", so ids a and b give "a -
    // b", and the sub-heading is hidden.
    if (facets.size() > 1) {

      String priceRange = Joiner.on(" - ").join(Iterables.transform(facets, new Function<FacilityFacet, String>() {
        @Override
        public String apply(FacilityFacet facet) {
          return facet.getUrlFriendlyId();
        }
      }));

      if (!TextUtils.isEmpty(priceRange)) {
        viewHolder.value.setText(priceRange);
        viewHolder.subHeader.setVisibility(View.GONE);
      }
    } else {
      // This branch reads the first facet, so it expects one facet. A value such as "$10 (per
      // person)" is split at either parenthesis into "$10 " and "per person".
      String price = facets.get(0).getValue();
      // Split "price (description)" into the price and its description
      String[] priceRangeParts = price.split("\\(|\\)");
      // String.split drops trailing empty parts, so a value with no parentheses yields one part:
      // the trimmed price, with the sub-heading hidden.
      if (priceRangeParts.length > 0) {
        String priceRange = priceRangeParts[0].trim();
        viewHolder.value.setText(priceRange);
        viewHolder.subHeader.setVisibility(View.GONE);
      }
      // A second part is the text inside the parentheses and is shown untrimmed, e.g. "per person"
      // becomes visible in the sub-heading.
      if (priceRangeParts.length > 1) {
        viewHolder.subHeader.setText(priceRangeParts[1]);
        viewHolder.subHeader.setVisibility(View.VISIBLE);
      }
    }

    // Set once all parts are appended, so the whole row reads as one description.
    viewHolder.itemView.setContentDescription(contentDescription.toString());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ViewHolder(parent);
  }

  /**
   * Looks up the three text views once at creation for reuse on every bind.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {
    TextView header, value, subHeader;

    public ViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_three_line_facet,
          parent, false));

      header = (TextView) itemView.findViewById(R.id.finder_detail_three_line_heading);
      value = (TextView) itemView.findViewById(R.id.finder_detail_three_line_middle);
      subHeader = (TextView) itemView.findViewById(R.id.finder_detail_three_line_sub_heading);
    }
  }
}
