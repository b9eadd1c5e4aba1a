/*
 * Binds a message row whose title and subtitle are string resource ids carried by the TodayMessage
 * item, casting the holder to ParkHoursMessageViewHolder.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayMessage;

import javax.inject.Inject;

/** Shows a message title and, when set, its subtitle. */
public final class TodayMessageDelegateAdapter extends BaseMessageDelegateAdapter {

  @Inject
  public TodayMessageDelegateAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ParkHoursMessageViewHolder viewHolder = (ParkHoursMessageViewHolder) holder;
    TodayMessage message = (TodayMessage) viewType;
    int title = message.title;
    int subtitle = message.subtitle;
    viewHolder.messageTitle.setText(title);

    // The R.string.empty_string id marks a missing subtitle and hides the view; the check compares
    // ids, not text, so another resource that resolves to empty text is still shown.
    if (subtitle != R.string.empty_string) {
      viewHolder.messageSubtitle.setText(subtitle);
      viewHolder.messageSubtitle.setVisibility(View.VISIBLE);
    } else {
      viewHolder.messageSubtitle.setVisibility(View.GONE);
    }
  }

}
