/*
 * Looks up the facility tagged for the welcome screen in the local facility database and turns it
 * into at most one dashboard card. retrieveSpecialEngagement queries facilities joined to their
 * facets and takes the first match. It then loads that facility's facets and facility type, wraps
 * them in a FacilityFinderItem, and adds a FacilityCardItem to the list inside the returned event.
 * Failures are not thrown; they are recorded on the event.
 */
package com.evtetec.wdpro.park.dashboard.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DashboardManagerImpl implements DashboardManager {
	private final Context context;
    private final FacilityTypeContainer facilityTypeContainer;
	private final FacilityDAO facilityDAO;

    @Inject
	public DashboardManagerImpl(Context context, FacilityTypeContainer facilityTypeContainer,
                                FacilityDAO facilityDAO) {
		this.context = context;
		this.facilityDAO = facilityDAO;
		this.facilityTypeContainer = facilityTypeContainer;
	}

	@Override
    public DashboardCardsEvent retrieveSpecialEngagement(DashboardSectionConfiguration dashboardSectionConfiguration) {
        List<RecyclerViewType> spotlightCardItems = new ArrayList<>();
        DashboardCardsEvent event = new DashboardCardsEvent();
        // The result is attached before the query runs, so the caller always gets a
        // CardInfoResponse, with an empty list when no facility matches or when an exception is
        // raised before a card is added.
        event.setResult(new CardInfoResponse(spotlightCardItems, dashboardSectionConfiguration));

        try {
            SQLiteDatabase readableDatabase = facilityDAO.sqliteOpenHelper.getReadableDatabase();
            // Facility featured on the welcome screen
            String url = FacilityDAO.FACILITY_QUERY
                    + "JOIN facilityFacets ON F.id = facilityFacets.facility_id"
                    + " WHERE facilityFacets.facet_url_friendly_id = ?"
                    + " AND facilityFacets.facet_category = ?";

            // The two values bind to the ? placeholders in order: first the facet's url-friendly
            // id, then its facet category.
            String param0 = "welcome-screen";
            String param1 = "featuredEventLocation";
            String[] params = { param0, param1 };
            // getReadableDatabase returns an SQLiteDatabase, so for any non-null database the
            // instanceof test is true and the query runs through New Relic's
            // SQLiteInstrumentation.rawQuery wrapper.
            final List<Facility> facilityDO =
                    FacilityDAO.getFacilitiesFromCursor(!(readableDatabase instanceof SQLiteDatabase)
                            ? readableDatabase.rawQuery(url, params)
                            : SQLiteInstrumentation.rawQuery(readableDatabase, url, params));
            // Only the first matching row is used, and any further matches are ignored.
            Facility spotlightFacility = facilityDO.isEmpty() ? null : facilityDO.get(0);
            if (spotlightFacility != null) {
                List<FacilityFacet> spotlightFacets = facilityDAO.findFacetsByFacilityId(spotlightFacility.getId());
                FacilityType spotlightType = facilityTypeContainer.lookupByFacility(spotlightFacility);
                FacilityFinderItem spotlightItem = new FacilityFinderItem(spotlightFacility, spotlightFacets, spotlightType);
                spotlightCardItems.add(new FacilityCardItem(spotlightItem,
                        context.getString(R.string.learn_more)));
            }
        } catch (Exception e) {
            // The event carries the exception alongside the result that was already set, and the
            // method still returns normally.
            event.setException(e);
        }
        return event;
    }
}
