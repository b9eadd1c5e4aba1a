/*
 * Binds the tour price row from the facility's PRICE facets. The first facet with the adult or
 * group id and a non-empty value is parsed, formatted with a pattern from resources, and shown.
 * The sub-heading defaults to the per-adult text but takes the sub-category of each facet visited,
 * up to and including the matched one. When no price is produced, none of the holder's views are
 * set.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

public final class TourPricesDelegateAdapter implements DelegateAdapter {

  private static final String PRICE_FACET_ADULT_ID = "adult";
  private static final String PRICE_FACET_GROUP_ID = "group";

  private final Context context;

  @Inject
  public TourPricesDelegateAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return new ViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ViewHolder vh = (ViewHolder) holder;

    FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) viewType;
    List<FacilityFacet> priceFacetList = finderDetailViewModel.getFacetByCategory(FacetCategoryTypes.PRICE);
    String value = "";
    String header = context.getString(R.string.finder_detail_per_adult);
    for (FacilityFacet facet : priceFacetList) {
      // Updated before the id check, so a non-matching facet earlier in the list can set the
      // header if the matched one has no sub-category.
      if (!TextUtils.isEmpty(facet.getSubCategory())) {
        header = facet.getSubCategory();
      }
      if ((PRICE_FACET_ADULT_ID.equals(facet.getFacetId()) || PRICE_FACET_GROUP_ID.equals(facet.getFacetId())) &&
          !TextUtils.isEmpty(facet.getValue())) {
        try {
          // The regex strips up to three capital letters followed by whitespace. For example, "USD
          // 129.00" becomes "129.00", which parses to 129.0. Text that still isn't numeric throws
          // and leaves value empty.
          float price = Float.parseFloat(facet.getValue().replaceAll("[A-Z]{0,3}\\s", ""));
          NumberFormat format = new DecimalFormat(context.getString(R.string.price_display_format));
          value = format.format(price);
        } catch (NumberFormatException nfe) {
          //disregard and value will not be included
        }
        // Stops at the first adult or group facet even if its value failed to parse, so later
        // facets are never tried.
        break;
      }
    }

    // An empty value means no price was found, and the row's text is left as it was.
    if(!value.isEmpty()) {
      vh.header.setText(R.string.finder_detail_price);
      vh.value.setText(value);
      vh.subHeader.setText(header);
    }
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {
    TextView header;
    TextView value;
    TextView subHeader;

    public ViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.finder_detail_module_three_line_facet, parent, false));

      header = (TextView) itemView.findViewById(R.id.finder_detail_three_line_heading);
      value = (TextView) itemView.findViewById(R.id.finder_detail_three_line_middle);
      subHeader = (TextView) itemView.findViewById(R.id.finder_detail_three_line_sub_heading);
    }
  }
}
