/*
 * Shows a fixed disclaimer row: DisclaimerItem marks its place in the list, onCreateViewHolder
 * inflates the disclaimer layout, and binding does nothing because the row shows no item data. The
 * inner view holder reads the outer adapter's context to set its left padding, so that context
 * must be set before any holder is created.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

public final class DisclaimerDelegateAdapter implements DelegateAdapter {

  public final class DisclaimerViewHolder extends RecyclerView.ViewHolder {

    DisclaimerViewHolder(final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_park_hours_disclaimer, parent, false));
      // Only the left padding is replaced, by the park hours left margin dimension; the other
      // three sides keep the values the layout already had.
      itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.park_hours_margin_left),
          itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
  }

  Context context;

  @Inject
  public DisclaimerDelegateAdapter(Context context) {
    this.context = context;
  }

  /**
   * Left empty because the row shows no item data, so a recycled holder needs no reset.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new DisclaimerViewHolder(parent);
  }

  /**
   * Carries no data; every instance returns the same fixed view type value.
   */
  public static final class DisclaimerItem implements RecyclerViewType {
    @Override
    public int getViewType() {
      return 15508;
    }
  }


}
