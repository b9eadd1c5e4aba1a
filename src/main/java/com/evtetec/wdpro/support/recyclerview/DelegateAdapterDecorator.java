/*
 * Base for adapter decorators: creation and binding go straight to the wrapped adapter, and
 * subclasses add behavior by overriding onBindViewHolder.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public abstract class DelegateAdapterDecorator<VH extends RecyclerView.ViewHolder, T extends RecyclerViewType> implements DelegateAdapter<VH, T> {

    private DelegateAdapter delegateAdapter;

    public DelegateAdapterDecorator(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    /**
     * Final, so decorators cannot change holder creation; the cast to VH is unchecked.
     */
    @Override
    public final VH onCreateViewHolder(ViewGroup parent) {
        return (VH) delegateAdapter.onCreateViewHolder(parent);
    }

    /**
     * Overrides call super first so the wrapped binding runs before added behavior.
     */
    @Override
    public void onBindViewHolder(VH holder, T item){
        delegateAdapter.onBindViewHolder(holder, item);
    }

}
