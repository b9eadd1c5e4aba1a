/*
 * Base for rows that show one facility with its image, name, optional park name and optional
 * hours, and that report a detail-view action to analytics when tapped. Subclasses choose the row
 * layout through getLayout, which the view holder constructor calls while inflating. Binding
 * stores the facility id, type and closed state on the holder. The click handler reads those
 * later, together with the title and subtitle text on screen.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.parkhours.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHoursFacilityItem;
import com.evtetec.wdpro.support.widget.CircleImageView;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;

public abstract class ParkHoursFacilityDelegateAdapter implements DelegateAdapter {

  private Context context;

  FacilityUIManager facilityManager;

  AnalyticsHelper analyticsHelper;

  /**
   * Must return a layout containing the event image, title, subtitle and hours views with the ids
   * looked up below; it is called during holder construction, before any binding.
   */
  public abstract int getLayout();

  public ParkHoursFacilityDelegateAdapter(Context context,
                                          FacilityUIManager facilityManager, AnalyticsHelper analyticsHelper) {
    this.context = context;
    this.facilityManager = facilityManager;
    this.analyticsHelper = analyticsHelper;
  }

  public final class ParkHoursFacilityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private String facilityId;

    private CircleImageView imageView;

    private TextView title;

    private TextView subTitle;

    private TextView hoursTextView;

    private String type;

    private boolean isRefurb;

    public ParkHoursFacilityViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
      imageView = (CircleImageView) itemView.findViewById(R.id.event_image);
      title = (TextView) itemView.findViewById(R.id.event_title);
      subTitle = (TextView) itemView.findViewById(R.id.event_subtitle);
      hoursTextView = (TextView) itemView.findViewById(R.id.event_hours);

      // The holder is its own click listener, registered once here rather than on every bind.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      facilityManager.getFinderItemByFacilityId(facilityId);

      // All values are read at click time, so they reflect the last bind. oneSourceId keeps only
      // the text before the first semicolon of the facility id, so "abc;def" gives "abc"; an id
      // without a semicolon is sent whole.
      analyticsHelper.trackAction("TodayEventDetails",
          Maps.immutableEntry("link.category", "TimesGuide"),
          Maps.immutableEntry("entity.type", type),
          Maps.immutableEntry("page.detailName", title.getText().toString()),
          Maps.immutableEntry("location", subTitle.getText().toString()),
          Maps.immutableEntry("oneSourceId", facilityId.split(";")[0]),
          Maps.immutableEntry("refurb", isRefurb ? "1" : "0"));

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ParkHoursFacilityViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final RecyclerViewType viewType) {
    ParkHoursFacilityViewHolder viewHolder = (ParkHoursFacilityViewHolder) holder;
    ParkHoursFacilityItem facilityItem = (ParkHoursFacilityItem) viewType;

    viewHolder.facilityId = facilityItem.getFacility().getId();
    viewHolder.type = facilityItem.getType();
    viewHolder.title.setText(facilityItem.getFacility().getName());
    // Only ClosedFacilityItem instances count as refurbishment, which is reported to analytics as
    // "1".
    viewHolder.isRefurb = facilityItem instanceof ClosedFacilityItem;
    if (!TextUtils.isEmpty(facilityItem.getPark())) {
      viewHolder.subTitle.setVisibility(View.VISIBLE);
      viewHolder.subTitle.setText(facilityItem.getPark());
    } else {
      viewHolder.subTitle.setVisibility(View.GONE);
      // Clearing the hidden subtitle keeps the click handler from reporting a previously bound
      // item's park name as its location.
      viewHolder.subTitle.setText("");
    }

    String hours = facilityItem.getHours();
    // An empty or null hours string hides the hours view.
    if (!TextUtils.isEmpty(hours)) {
      viewHolder.hoursTextView.setVisibility(View.VISIBLE);
      viewHolder.hoursTextView.setText(hours);
    } else {
      viewHolder.hoursTextView.setVisibility(View.GONE);
    }

    // The placeholder icon shows until the facility image loads, which also covers a recycled
    // holder's old image.
    Picasso.with(context).load(facilityItem.getFacility().getListImageUrl())
            .placeholder(R.drawable.icon_attractions_blue_bg)
        .into(viewHolder.imageView, null);

    viewHolder.itemView.setContentDescription(facilityItem.getContentDescription(context));
  }


}
