/*
 * Binds the hotel address row of the facility detail list. It inflates a single-TextView layout
 * and fills it with FinderDetailViewModel.getAddress, which yields an empty string when the model
 * has no address.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

public final class HotelAddressDelegateAdapter implements DelegateAdapter {

  @Inject
  public HotelAddressDelegateAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType viewType) {
    ViewHolder vh = (ViewHolder) holder;
    // The row item must be a FinderDetailViewModel, or this cast throws ClassCastException.
    FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) viewType;

    vh.value.setText(finderDetailViewModel.getAddress());
  }

  public final class ViewHolder extends RecyclerView.ViewHolder {
    TextView value;

    public ViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.finder_detail_module_address, parent, false));

      // The holder keeps this view so binding does not repeat the lookup.
      value = (TextView) itemView.findViewById(R.id.finder_detail_address_text);
    }
  }
}
