/*
 * Binds the dashboard's welcome header row. It copies the item's title and subtitle into the two
 * text views that the holder finds when it inflates its layout. The adapter keeps no state and
 * sets no click handling, so each bind only overwrites both texts.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.WelcomeToItem;

import javax.inject.Inject;

public final class WelcomeToDelegateAdapter implements DelegateAdapter {

    @Inject
    public WelcomeToDelegateAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new WelcomeToViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
            final RecyclerViewType item) {
        // The casts assume the owning adapter pairs this delegate only with WelcomeToItem rows and
        // its own holder type; any other type throws ClassCastException.
        WelcomeToViewHolder element = ((WelcomeToViewHolder) holder);
        WelcomeToItem welcomeToItem = (WelcomeToItem) item;

        element.headerTitle.setText(welcomeToItem.title);
        // Both texts are set on every bind, so a recycled holder shows nothing from its previous
        // row.
        element.headerSubtitle.setText(welcomeToItem.subtitle);
    }

    /**
     * The type Welcome to view holder.
     */
    public final class WelcomeToViewHolder extends RecyclerView.ViewHolder {

        private final TextView headerTitle;
        private final TextView headerSubtitle;

        /**
         * Instantiates a new welcome to view holder.
         *
         * @param parent the parent
         */
        public WelcomeToViewHolder(final ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dashboard_welcome_to_section, parent, false));
            headerTitle = (TextView) itemView.findViewById(R.id.welcome_to_header);
            headerSubtitle = (TextView) itemView.findViewById(R.id.welcome_to_subtitle);
        }
    }

}
