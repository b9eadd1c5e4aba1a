/*
 * Builds the call-to-book actions for a facility detail screen, based on the facility type. Dining
 * gets the restaurant reservation number, but only when the facility is not prepaid and has the
 * reservations-accepted facet. Hotels always get the number for the current market's language,
 * plus a disclaimer string. Every other type is passed to the shared CallToBookCTAProviderImpl.
 * The result is always a new list, which may be empty.
 */
package com.evtetec.wdpro.dlp.cta;

import android.content.Context;

import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTA;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.views.CallToAction;

import fr.disneylandparis.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * DLP's call to book CTA provider.
 */
public final class DLPCallToBookProviderImpl implements CTAProvider {

    private final Context context;
    private final FacilityUIAnalyticsTracker analyticsTracker;
    /**
     * Fallback provider, used only for types other than DINING and HOTELS.
     */
    private final CallToBookCTAProviderImpl callToBookCTAProvider;
    private final MarketsHelper marketsHelper;

    @Inject
    public DLPCallToBookProviderImpl(final Context context, final FacilityUIAnalyticsTracker analyticsTracker,
                                     final CallToBookCTAProviderImpl bookCTAProvider, final MarketsHelper marketsHelper) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.callToBookCTAProvider = bookCTAProvider;
        this.marketsHelper = marketsHelper;
    }

    @Override
    public List<CallToAction> getCTAs(final FinderDetailViewModel finderDetailViewModel) {
        List<CallToAction> result = new ArrayList<>();
        // Switching on an enum throws NullPointerException if getType() returns null.
        Facility.FacilityDataType facilityDataType = finderDetailViewModel.finderDetailModel.finderItem.getType();
        switch (facilityDataType) {
            case DINING:
                // Both conditions must hold. For example, a prepaid restaurant that accepts
                // reservations gets no CTA, and the list comes back empty.
                final boolean canBeAdded = !finderDetailViewModel.finderDetailModel.isPrepaid &&
                        finderDetailViewModel.isFacilityFacet(FacetCategory.FacetCategoryTypes.RESERVATIONS_ACCEPTED);
                if (canBeAdded) {
                    result.add(new CallToBookCTA(context, analyticsTracker, finderDetailViewModel,
                            context.getString(R.string.restaurant_reservation_dial_phone_number)));
                }
                break;
            case HOTELS:
                    // No condition here, so a hotel always gets exactly one CTA; its number comes
                    // from marketsHelper at call time and can change with the market.
                    result.add(new CallToBookCTA(context, analyticsTracker, finderDetailViewModel,
                    marketsHelper.getLanguageSupported().callToBook, com.evtetec.wdpro.park.R.string.make_call_disclaimer));
                break;
            default:
                // addAll copies the delegate's CTAs into this method's own list, so later changes
                // to the returned list do not touch the delegate's list.
                result.addAll(callToBookCTAProvider.getCTAs(finderDetailViewModel));
                break;
        }
        return result;
    }

}
