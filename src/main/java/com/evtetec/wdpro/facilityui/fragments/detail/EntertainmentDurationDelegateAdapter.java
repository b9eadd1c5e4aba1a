package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Returns the expected amount of time allocated for an attraction.
 */
public final class EntertainmentDurationDelegateAdapter extends FacilityFacetDelegateAdapter {

    // Duration is given as hours and minutes separated by ':'.
    private static final int HOURS_INDEX = 0;
    private static final int MINUTES_INDEX = 1;

    @Inject
    public EntertainmentDurationDelegateAdapter(final Context context) {

        super(context, null);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder facetViewHolder, FinderDetailViewModel viewModel) {

        FacilityFinderItem finderItem = (FacilityFinderItem) viewModel.finderDetailModel.finderItem;
        String duration = finderItem.facility.getDuration();

        // For example, "1:30" splits to ["1", "30"]. Null, empty or colon-free values fall through
        // and set nothing.
        String[] durationValueSplit = Strings.isNullOrEmpty(duration) ? null : duration.split(":");

        if (durationValueSplit != null && durationValueSplit.length >= 2) {

            Integer hours = Ints.tryParse(durationValueSplit[HOURS_INDEX]);
            Integer minutes = Ints.tryParse(durationValueSplit[MINUTES_INDEX]);

            // Non-numeric parts also leave the header and value as they already were.
            if (hours == null || minutes == null) {

                // Don't parse if we're getting bad data back
                return;
            }

            StringBuilder durationValue = new StringBuilder();

            // final case is just minutes
            if (hours != 0) {

                // Locale.US keeps '.' as the decimal mark.
                // For example, 1:30 gives 1 + 30/60 = 1.5, giving "1.5" plus
                // the hours string. 1:20 gives 1.333, giving "1.3".
                if (minutes != 0) {

                    // Determine decimal value and attach
                    String minutesAsHours = String.format(Locale.US, "%.1f", hours + (((float) minutes) / 60));

                    // Finally attach our appended forms
                    durationValue.append(minutesAsHours)
                            .append(" ")
                            .append(context.getResources().getString(R.string.hours));
                } else {

                    // Add the hours only
                    durationValue.append(
                            context.getResources().getQuantityString(R.plurals.hours, hours, hours));
                }
            } else {

                // Add the minutes only
                durationValue.append(
                        context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes));
            }

            // Reached for any numeric pair. 0:00 goes down the minutes branch with a quantity of
            // 0.
            facetViewHolder.header.setText(R.string.duration);
            facetViewHolder.value.setText(durationValue.toString());
        }
    }
}
