/*
 * Shows a single tappable link row that leads to information about extra hours. Binding sets the
 * label from resources and attaches a click handler. That handler asks the navigation provider for
 * an entry for the bound item and passes it to the RecyclerView click listener found through the
 * view holder. Binding also marks the label as a button for accessibility. EarlyAdmissionItem is
 * the list item type that stands for this row.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.model.parkhours.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

import javax.inject.Inject;

public final class ParkHoursEarlyAdmissionDelegateAdapter implements DelegateAdapter {

  public final class ParkHoursEarlyAdmissionViewHolder extends RecyclerView.ViewHolder {

    private TextView title;

    public ParkHoursEarlyAdmissionViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_admission, parent, false));
      title = (TextView) itemView.findViewById(R.id.park_admission_link);
    }
  }
  private Context context;
  private ParkHoursConfig parkHoursConfig;

  EarlyAdmissionNavigationProvider navigationProvider;

  @Inject
  public ParkHoursEarlyAdmissionDelegateAdapter(Context context, FacilityConfig facilityConfig, EarlyAdmissionNavigationProvider navigationProvider) {
    this.context = context;
    // Only the park hours part of the facility config is kept; the rest of FacilityConfig is not
    // referenced after construction.
    this.parkHoursConfig = facilityConfig.getParkHoursConfig();
    this.navigationProvider = navigationProvider;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ParkHoursEarlyAdmissionViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final RecyclerViewType viewType) {
    ParkHoursEarlyAdmissionViewHolder viewHolder = (ParkHoursEarlyAdmissionViewHolder) holder;
    final String earlyAdmissionLabel = context.getString(R.string.about_extra_hours);
    viewHolder.title.setText(earlyAdmissionLabel);

    // Looked up once per bind and captured by the click handler, so a tap uses the listener found
    // at bind time.
    final RecyclerViewClickListener listener = RecyclerViewUtil.extractRecyclerViewClickListener(viewHolder);
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // viewType is the item captured at this bind; a later bind of a recycled holder replaces
        // this handler with one for its new item.
        listener.onItemClicked(navigationProvider.getNavigationEntry(viewType));
      }
    });

    // Appends button wording to the label's spoken text, passing the same label string so that
    // speech matches what is shown.
    AccessibilityUtil.addButtonSuffix(viewHolder.title, earlyAdmissionLabel);
  }

  /**
   * Carries no data; every instance returns the same fixed view type value.
   */
  public static final class EarlyAdmissionItem implements RecyclerViewType {
    @Override
    public int getViewType() {
      return 15503;
    }
  }
}
