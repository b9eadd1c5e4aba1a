/*
 * Declares the dashboard call that loads special-engagement cards and the types it returns: the
 * call yields a DashboardCardsEvent whose result is a CardInfoResponse pairing the card items with
 * the section configuration that asked for them.
 */
package com.evtetec.wdpro.park.dashboard.manager;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;

import java.util.List;

public interface DashboardManager {

    /**
     * Holds the output of one load; both fields are final, and the list is kept as passed rather
     * than copied.
     */
    final class CardInfoResponse {

		public final DashboardSectionConfiguration dashboardSectionConfiguration;
		public final List<RecyclerViewType> items;

		public CardInfoResponse(List<RecyclerViewType> items,
                DashboardSectionConfiguration dashboardSectionConfiguration) {
			super();
			this.dashboardSectionConfiguration = dashboardSectionConfiguration;
			this.items = items;
		}
	}

    final class DashboardCardsEvent extends ResponseEvent<CardInfoResponse> {
    }

	@UIEvent
    DashboardManager.DashboardCardsEvent retrieveSpecialEngagement(DashboardSectionConfiguration dashboardSectionConfiguration);

}
