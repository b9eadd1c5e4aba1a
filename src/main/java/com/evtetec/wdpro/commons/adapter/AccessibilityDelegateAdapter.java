/*
 * Contract for a RecyclerView delegate that applies accessibility setup to a bound holder for one
 * item type.
 */
package com.evtetec.wdpro.commons.adapter;

import android.support.v7.widget.RecyclerView;

public interface AccessibilityDelegateAdapter<VH extends RecyclerView.ViewHolder, T extends RecyclerViewType> {

    void onBindViewHolderAccessibility(VH holder, T item);

}
