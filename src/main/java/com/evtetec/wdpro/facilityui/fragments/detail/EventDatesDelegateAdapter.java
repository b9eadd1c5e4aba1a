/*
 * Binds the event-dates row of a finder detail screen, using the header and value views of the
 * holder its superclass supplies. It reads the facility's start and end dates from the view
 * model's finder item and converts each through Time.formatDate with a "yyyy-MM-dd" formatter and
 * a display formatter built from a localized pattern. It then joins the two results into one
 * localized string. If either date is missing, it shows a not-available message instead.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public final class EventDatesDelegateAdapter extends FacilityFacetDelegateAdapter {

    private final Time time;

    @Inject
    public EventDatesDelegateAdapter(Context context, Time time) {
        super(context, null);
        this.time = time;
    }

    public void onBindViewHolder(FacetViewHolder vh, FinderDetailViewModel model) {
        // The cast requires the bound finder item to be a FacilityFinderItem; any other item type
        // throws ClassCastException here.
        final FacilityFinderItem finderItem = (FacilityFinderItem) model.finderDetailModel.finderItem;
        vh.header.setText(R.string.finder_detail_events_dates_header);
        SimpleDateFormat defaultFormatter = time.createFormatter("yyyy-MM-dd");
        String dates;
        // Both dates must be present; if only one is set, the whole range is replaced by the
        // not-available text.
        if (finderItem.facility.getStartDate() != null && finderItem.facility.getEndDate() != null) {
            // The display formatter is built only when there are dates to show.
            SimpleDateFormat displayFormatter = time.createFormatter(context.getString(R.string.events_date_format));
            String eventStartDate = Time.formatDate(finderItem.facility.getStartDate(), defaultFormatter, displayFormatter);
            String eventEndDate = Time.formatDate(finderItem.facility.getEndDate(), defaultFormatter, displayFormatter);
            dates = context.getString(R.string.events_dates_subtext_display_format, eventStartDate, eventEndDate);
        } else {
            dates = context.getString(R.string.finder_detail_events_dates_not_available);
        }
        vh.value.setText(dates);
    }

}
