/*
 * Binds one park's daily hours row: name, opening hours, an image loaded through Picasso, and
 * three optional groups of extra rows filled by the view holder's setExtras. Each bind clears the
 * extra rows container and refills it group by group. It then builds a spoken content description
 * that repeats the same text in the same order and ends with the item's position. The
 * constructor's context drives both image loading and the description builder.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHourItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public final class ParkHoursDelegateAdapter implements DelegateAdapter {

  public final class ParkHoursViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    private TextView title;

    private TextView hours;

    LinearLayout extraHourItemsContainer;

    public ParkHoursViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours, parent, false));
      imageView = (ImageView) itemView.findViewById(R.id.park_hours_image);
      title = (TextView) itemView.findViewById(R.id.park_hours_title);
      hours = (TextView) itemView.findViewById(R.id.park_hours_hours);
      extraHourItemsContainer = (LinearLayout) itemView.findViewById(R.id.park_hours_extra_items);
    }

    /**
     * Adds one row per string, each headed by the same string resource, and shows the container
     * only when the list has entries. It never hides or clears the container, so binding must
     * reset it first. Example: two morning entries give two rows, both headed by the morning
     * header.
     */
    void setExtras(final List<String> extrasList, int headerResourceId) {
      LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
      ViewGroup row;
      TextView title, text;
      if (!extrasList.isEmpty()) {
        for (String extra : extrasList) {
          row = (ViewGroup) inflater.inflate(R.layout.item_park_hours_row, extraHourItemsContainer, false);
          title = (TextView) row.findViewById(R.id.extra_hours_title);
          text = (TextView) row.findViewById(R.id.extra_hours_text);
          title.setText(headerResourceId);
          text.setText(extra);
          extraHourItemsContainer.addView(row);
        }
        extraHourItemsContainer.setVisibility(View.VISIBLE);
      }
    }
  }
  private Context context;

  @Inject
  public ParkHoursDelegateAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ParkHoursViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final RecyclerViewType viewType) {
    ParkHoursViewHolder viewHolder = (ParkHoursViewHolder) holder;
    ParkHourItem parkHourItem = (ParkHourItem) viewType;

    // Holders are recycled, so rows from the previous item are removed and the container hidden.
    // Otherwise rows would pile up, and an item with no extras would still show old rows.
    viewHolder.extraHourItemsContainer.removeAllViews();
    viewHolder.extraHourItemsContainer.setVisibility(View.GONE);
    viewHolder.title.setText(parkHourItem.parkName);
    viewHolder.hours.setText(parkHourItem.openHours);

    // Call order sets the on-screen order; for example, one morning entry, no extra hours and two
    // events give three rows.
    viewHolder.setExtras(parkHourItem.extraMorningHours, R.string.extra_magic_morning_hours);
    viewHolder.setExtras(parkHourItem.extraHours, R.string.extra_magic_hours);
    viewHolder.setExtras(parkHourItem.specialTicketedEvent, R.string.special_ticketed_event);

    Picasso.with(context).load(parkHourItem.image)
        .into(viewHolder.imageView, null);

    View itemView = viewHolder.itemView;
    int position = viewHolder.getAdapterPosition();
    int count = parkHourItem.size;

    ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(context)
        .appendWithSeparator(parkHourItem.parkName)
        .appendWithSeparator(parkHourItem.openHours);

    // Each group adds its header once, then its entries, and is skipped when empty, matching the
    // rows shown.
    if (!parkHourItem.extraMorningHours.isEmpty()) {
      descriptionBuilder.appendWithSeparator(R.string.extra_magic_morning_hours);
      for (String morningItem : parkHourItem.extraMorningHours) {
        descriptionBuilder.appendWithSeparator(morningItem);
      }
    }

    if (!parkHourItem.extraHours.isEmpty()) {
      descriptionBuilder.appendWithSeparator(R.string.extra_magic_hours);
      for (String hourItem : parkHourItem.extraHours) {
        descriptionBuilder.appendWithSeparator(hourItem);
      }
    }

    if (!parkHourItem.specialTicketedEvent.isEmpty()) {
      descriptionBuilder.appendWithSeparator(R.string.special_ticketed_event);
      for (String ticketedItem : parkHourItem.specialTicketedEvent) {
        descriptionBuilder.appendWithSeparator(ticketedItem);
      }
    }

    // Adapter positions start at zero, so position 2 with an item size of 5 is passed as 3 of 5.
    descriptionBuilder.appendPosition(position + 1, count);

    itemView.setContentDescription(descriptionBuilder.toString());
  }
}
