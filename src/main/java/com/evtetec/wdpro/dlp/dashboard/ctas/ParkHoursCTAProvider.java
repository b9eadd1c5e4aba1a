/*
 * Gathers the dashboard's park-hours calls-to-action into one list. The six actions are injected
 * once and kept, and getCTAs returns them in a fixed order as a fresh list.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA;
import com.evtetec.wdpro.support.views.CTAProvider;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ParkHoursCTAProvider implements CTAProvider {

    /**
     * Set only in the constructor and never changed afterwards.
     */
    private TodayCTA todayCTA;
    private ParkHoursCTA parkHoursCTA;
    private DLPBuyTicketsCTA buyTicketsCTA;
    private CallForTicketsCTA callForTicketsCTA;
    private ReserveTableCTA reserveTableCTA;
    private DLPGetFastPassCTA getFastPassCTA;

    @Inject
    public ParkHoursCTAProvider(TodayCTA todayCTA, ParkHoursCTA parkHoursCTA, DLPBuyTicketsCTA buyTicketsCTA, CallForTicketsCTA callForTicketsCTA, ReserveTableCTA reserveTableCTA,
                                DLPGetFastPassCTA getFastPassCTA) {
        this.todayCTA = todayCTA;
        this.parkHoursCTA = parkHoursCTA;
        this.buyTicketsCTA = buyTicketsCTA;
        this.callForTicketsCTA = callForTicketsCTA;
        this.reserveTableCTA = reserveTableCTA;
        this.getFastPassCTA = getFastPassCTA;
    }

    @Override
    public List<CallToAction> getCTAs() {
        // A new ArrayList is built per call, so a caller can reorder or remove items without
        // changing later results. The order differs from the constructor's, with FastPass before
        // buy tickets and the two phone actions last.
        return Lists.<CallToAction>newArrayList(todayCTA, parkHoursCTA, getFastPassCTA, buyTicketsCTA, callForTicketsCTA, reserveTableCTA);
    }
}
