/*
 * Binds the dashboard call-to-action section. When the action list is not empty, the section is
 * made visible and given the actions. The host activity's scroll listener is attached to the
 * section's inner RecyclerView, and each clicked action's navigation entry is sent to the
 * RecyclerView click listener. An empty list hides the section with GONE. The bind requires the
 * host activity to implement OnScrollListenerProvider.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.ClickToActionItem;
import com.evtetec.wdpro.support.recyclerview.OnScrollListenerProvider;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for CallToActions.
 */
public final class CTADelegateAdapter implements DelegateAdapter {

    @Inject
    public CTADelegateAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType modelView) {
        final CTAViewHolder viewHolder = (CTAViewHolder) holder;
        final ClickToActionItem item = (ClickToActionItem) modelView;
        final List<CallToAction> actionList = item.actionList;
        if (actionList.size() > 0) {
            // The cast needs the activity behind the row's context to implement
            // OnScrollListenerProvider, or it throws a ClassCastException.
            OnScrollListenerProvider activity = (OnScrollListenerProvider) ViewUtil.extractActivityFromContext(
                    viewHolder.itemView.getContext());
            viewHolder.ctaSection.setVisibility(View.VISIBLE);
            viewHolder.ctaSection.setUpCTAs(actionList);
            // Removing the listener before adding it keeps a holder that is rebound many times
            // from collecting duplicate copies of the same scroll listener on the inner list.
            viewHolder.ctaSection.ctaRecyclerView.removeOnScrollListener(activity.getOnScrollListener());
            viewHolder.ctaSection.ctaRecyclerView.addOnScrollListener(activity.getOnScrollListener());
            viewHolder.ctaSection.setCtaListener(new CTASection.CTAListener() {
                @Override
                public void onCallToActionClicked(CallToAction action) {
                    // The click listener is looked up when an action is clicked, not captured at
                    // bind time.
                    RecyclerViewUtil.extractRecyclerViewClickListener(viewHolder)
                            .onItemClicked(action.getNavigationEntry());
                }
            });

        } else {
            viewHolder.ctaSection.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CTAViewHolder(parent);
    }

    public final class CTAViewHolder extends RecyclerView.ViewHolder {

        CTASection ctaSection;

        public CTAViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_cta_section, parent, false));
            ctaSection = (CTASection) itemView;
        }
    }
}
