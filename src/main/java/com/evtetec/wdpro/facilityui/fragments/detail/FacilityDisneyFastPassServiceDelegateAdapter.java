/*
 * Shows a fixed Disney FastPass service module in the facility detail list by inflating its
 * layout; no data from the model is bound.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

public final class FacilityDisneyFastPassServiceDelegateAdapter implements DelegateAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FastPassServiceViewHolder(parent);
    }

    /**
     * Binds nothing, so whatever model is passed, the row shows only what the inflated layout
     * holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType model) {
    }

    /**
     * A module to show that the parks has Disney FastPass service.
     */
    public final class FastPassServiceViewHolder extends RecyclerView.ViewHolder {

        public FastPassServiceViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_fastpass_service, parent, false));
        }
    }

    /**
     * Takes no dependencies, so the injector can build it with no arguments.
     */
    @Inject
    public FacilityDisneyFastPassServiceDelegateAdapter() {
    }
}
