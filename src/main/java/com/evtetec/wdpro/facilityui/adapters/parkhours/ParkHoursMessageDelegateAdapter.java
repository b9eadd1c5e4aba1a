/*
 * Fills a message row with two fixed string resources, a title and a subtitle, rather than
 * anything carried by the bound item, so the viewType argument is ignored.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

/** Class where the message indicator will be loaded when there are not park hours information. */
public final class ParkHoursMessageDelegateAdapter extends BaseMessageDelegateAdapter {

  @Inject
  public ParkHoursMessageDelegateAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ParkHoursMessageViewHolder viewHolder = (ParkHoursMessageViewHolder) holder;
    String title = context.getString(R.string.no_park_hours);
    String subtitle = context.getString(R.string.change_date_try_again);
    viewHolder.messageTitle.setText(title);

    // The subtitle view is hidden when the resolved string is empty, so a locale that leaves that
    // resource blank shows only the title.
    if (!TextUtils.isEmpty(subtitle)) {
      viewHolder.messageSubtitle.setText(subtitle);
      viewHolder.messageSubtitle.setVisibility(View.VISIBLE);
    } else {
      viewHolder.messageSubtitle.setVisibility(View.GONE);
    }
  }
}
