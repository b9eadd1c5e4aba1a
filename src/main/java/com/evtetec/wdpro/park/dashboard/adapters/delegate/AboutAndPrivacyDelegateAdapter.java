/*
 * Binds the dashboard footer row, which holds two text links. On bind, each link whose navigation
 * entry is present gets a click handler. That handler fires an analytics model tagged with its own
 * action name, built from the injected link category provider, and then passes the entry to the
 * RecyclerView click listener taken from the holder. onCreateViewHolder inflates the footer layout
 * and looks up both links once. onBindViewHolder depends on that holder type and on an
 * AboutAndPrivacyItem model, so a mismatched pair throws a ClassCastException.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.AboutAndPrivacyItem;
import com.evtetec.wdpro.park.dashboard.models.DashboardAnalyticsModel;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;

import javax.inject.Inject;

/**
 * Adapter for about and privacy section.
 */
public final class AboutAndPrivacyDelegateAdapter implements DelegateAdapter {

    /**
     * Used by both click handlers, so every analytics event from this row carries the same link
     * category.
     */
    final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;

    @Inject
    public AboutAndPrivacyDelegateAdapter(DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType modelView) {
        final AboutAndPrivacyViewHolder viewHolder = (AboutAndPrivacyViewHolder) holder;
        final AboutAndPrivacyItem item = (AboutAndPrivacyItem) modelView;
        // Looked up once per bind and captured by both anonymous handlers, so the listener is
        // fixed when binding happens, not when the link is tapped.
        final RecyclerViewClickListener listener = RecyclerViewUtil.extractRecyclerViewClickListener(viewHolder);

        // Only a non-null entry gets a click handler; each link is handled on its own, so one link
        // can be active without the other.
        if (item.aboutNavigationEntry != null) {
            viewHolder.about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is fired before the navigation call, so it is recorded
                    // first for every tap.
                    listener.onAnalyticsModelFired(DashboardAnalyticsModel.create(dashboardLinkCategoryProvider)
                            .withAction("About")
                            .build());
                    listener.onItemClicked(item.aboutNavigationEntry);
                }
            });
        }

        if (item.privacyLegalNavigationEntry != null) {
            viewHolder.privacyAndLegal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnalyticsModelFired(DashboardAnalyticsModel.create(dashboardLinkCategoryProvider)
                            .withAction("PrivacyAndLegal")
                            .build());
                    listener.onItemClicked(item.privacyLegalNavigationEntry);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AboutAndPrivacyViewHolder(parent);
    }

    public final class AboutAndPrivacyViewHolder extends RecyclerView.ViewHolder {

        TextView privacyAndLegal;
        TextView about;

        public AboutAndPrivacyViewHolder(ViewGroup parent) {
            // attachToRoot is false because the parent is needed only for layout params, and
            // RecyclerView attaches the row view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_footer, parent, false));
            privacyAndLegal = (TextView) itemView.findViewById(R.id.link_privacy_legal);
            about = (TextView) itemView.findViewById(R.id.link_about);
        }
    }
}
