/*
 * Contract for one item type's RecyclerView delegate: create a holder for a parent, then bind an
 * item into it.
 */
package com.evtetec.wdpro.commons.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface DelegateAdapter<VH extends RecyclerView.ViewHolder, T extends RecyclerViewType> {

    VH onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(VH holder, T item);

}
