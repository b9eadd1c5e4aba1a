/*
 * Delegate for a single loading row. LoadingViewType carries an optional message and reports view
 * type 9, and binding hands that message to the Loader widget found in the inflated layout. The
 * public constructor always uses adapter_loading, and the constructor that takes a layout is
 * private.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.support.widget.Loader;

/**
 * {@link LoadingAdapter} implementation for loading items.
 */
public final class LoadingAdapter<T extends LoadingAdapter.LoadingViewType> implements DelegateAdapter {

    private final int layout;

    public static final class LoadingViewType implements RecyclerViewType {

        protected String loadingText;

        public LoadingViewType(String loadingText) {
            this.loadingText = loadingText;
        }

        public LoadingViewType() {
            // Leaves the message null, so the Loader receives null when the row is bound.
            this(null);
        }

        @Override
        public int getViewType() {
            // The avatar and memberships adapters register this delegate under the same key, 9.
            return 9;
        }
    }

    public LoadingAdapter() {
        this(R.layout.adapter_loading);
    }

    private LoadingAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
        LoadingViewType loadingViewType = (LoadingViewType) item;
        viewHolder.loader.setMessage(loadingViewType.loadingText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(parent, layout);
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        private final Loader loader;

        public LoadingViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            // Looked up once per holder, so binding only updates the message.
            loader = (Loader) itemView.findViewById(R.id.loader_loading_message);
        }
    }
}
