/*
 * Binds the call-to-action row of a finder detail screen. On each bind it asks the injected
 * CTAProvider for the list of CallToAction entries that match the view model, and hands that list
 * to the CTASection that forms the row. It also installs a listener that forwards each click to
 * the hosting Context, but only when that Context implements CTASection.CTAListener; otherwise
 * clicks are ignored.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.List;

import javax.inject.Inject;

/**
 * View Type for the CTA(s) for any given Finder Item
 */
public final class FacilityCTADelegateAdapter implements DelegateAdapter {

    /**
     * Supplies the CTA list for each bound model; it is set once by the injected constructor.
     */
    private CTAProvider ctaProvider;

    public final class CTAViewHolder extends RecyclerView.ViewHolder {
        CTASection ctaSection;

        public CTAViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_cta, parent, false));
            // The row layout's root must be a CTASection, or this cast throws.
            ctaSection = (CTASection) itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerViewType model) {
        final CTAViewHolder ctaHolder = (CTAViewHolder) viewHolder;
        FinderDetailViewModel finderDetailViewModel = (FinderDetailViewModel) model;
        // The CTA list is recomputed on every bind, so a recycled holder always shows the CTAs for
        // the current model.
        List<CallToAction> ctaModelData = ctaProvider.getCTAs(finderDetailViewModel);
        ctaHolder.ctaSection.setUpCTAs(ctaModelData);
        ctaHolder.ctaSection.setCtaListener(new CTASection.CTAListener() {
            @Override
            public void onCallToActionClicked(CallToAction callToAction) {
                // The Context is looked up when the click happens rather than when the row is
                // bound, so the click goes to whatever Context the item view belongs to at that
                // moment.
                Context context = ctaHolder.itemView.getContext();
                // If the hosting Context is not a CTAListener, the click has no effect.
                if (context instanceof CTASection.CTAListener) {
                    ((CTASection.CTAListener) context).onCallToActionClicked(callToAction);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CTAViewHolder(parent);
    }

    @Inject
    public FacilityCTADelegateAdapter(CTAProvider ctaProvider) {
        this.ctaProvider = ctaProvider;
    }

}
