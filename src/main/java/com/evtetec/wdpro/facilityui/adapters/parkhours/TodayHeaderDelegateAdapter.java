/*
 * Binds section header rows: each TodayHeader item supplies the visible title and an item count,
 * and the row's content description combines the title with a localized count so screen readers
 * announce both. The view holder inflates the header layout and replaces only its left padding
 * with a dimension resource.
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
import com.evtetec.wdpro.facilityui.model.parkhours.TodayHeader;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import javax.inject.Inject;

/** Manages the view holding the park hours header. */
public final class TodayHeaderDelegateAdapter implements DelegateAdapter {

  Context context;

  @Inject
  public TodayHeaderDelegateAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new TodayHeaderViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    TodayHeaderViewHolder header = (TodayHeaderViewHolder) holder;

    // Only TodayHeader items may be bound here; other types cause a ClassCastException.
    TodayHeader todayHeader = (TodayHeader) viewType;
    header.headerText.setText(todayHeader.title);

    View itemView = header.itemView;
    Context context = this.context;
    // For example, a title of Attractions with an itemCount of 5 yields the title, a separator,
    // then the accessibility_items_in_list string formatted with 5.
    String title = new ContentDescriptionBuilder(context).appendWithSeparator(todayHeader.title).appendWithSeparator(
        context.getString(R.string.accessibility_items_in_list, todayHeader.itemCount)).toString();
    itemView.setContentDescription(title);
  }

  /** View holder for the TodayHeaderDelegateAdapter. */
  public final class TodayHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView headerText;

    TodayHeaderViewHolder(ViewGroup parent) {

      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.today_item_header, parent, false));
      // Top, right and bottom padding keep the layout's values; only the left is replaced.
      itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.park_hours_margin_left), itemView.getPaddingTop(),
          itemView.getPaddingRight(), itemView.getPaddingBottom());
      headerText = (TextView) itemView.findViewById(R.id.park_hours_item_header);
    }
  }
}
