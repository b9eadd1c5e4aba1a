/*
 * Renders one header row in a RecyclerView whose text comes from a string resource carried by the
 * bound item. HeaderClosedItem supplies both the view type, taken from its constructor rather than
 * fixed, and the resource id. onBindViewHolder resolves that id with the injected Context, sets it
 * as the title text and passes the same text to AccessibilityUtil.addButtonSuffix.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

import javax.inject.Inject;

/** Park Hours Closed Delegate. */
public final class ParkHoursHeaderClosedDelegateAdapter implements DelegateAdapter {

  private Context context;

  @Inject
  public ParkHoursHeaderClosedDelegateAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ParkHoursHeaderClosedViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ParkHoursHeaderClosedViewHolder header = (ParkHoursHeaderClosedViewHolder) holder;
    // The cast assumes only HeaderClosedItem is bound here; any other RecyclerViewType throws
    // ClassCastException.
    int stringId = ((HeaderClosedItem) viewType).statusResourceString;
    String closedText = context.getString(stringId);
    header.title.setText(closedText);
    AccessibilityUtil.addButtonSuffix(header.title, closedText);
  }

  /** View holder for {@link ParkHoursHeaderClosedDelegateAdapter}. */
  public final class ParkHoursHeaderClosedViewHolder extends RecyclerView.ViewHolder {

    private TextView title;

    ParkHoursHeaderClosedViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours_header, parent, false));
      title = (TextView) itemView.findViewById(R.id.park_hours_item_header);
    }
  }

  public static final class HeaderClosedItem implements RecyclerViewType {

    /**
     * Returned by getViewType, so the same class can be registered under whatever view type the
     * caller chooses.
     */
    private int headerType;
    int statusResourceString;

    public HeaderClosedItem(int headerType, int statusResourceString) {
      this.headerType = headerType;
      this.statusResourceString = statusResourceString;
    }

    @Override
    public int getViewType() {
      return headerType;
    }
  }
}
