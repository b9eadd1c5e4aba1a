/*
 * Turns a park-hours filter into its blockout type and pulls that type's blockouts from the
 * repository. It keeps only those dated after one day before now and before numberOfDays from now,
 * then returns their dates in a BlockoutDatesEvent. The filtering and the mapping to dates run
 * lazily through FluentIterable and happen only when ImmutableList.copyOf walks the chain.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public final class AnnualPassBlockoutManagerImpl implements AnnualPassBlockoutManager {

    private BlockoutsRepository blockoutsRepository;
    private Context context;

    @Inject
    public AnnualPassBlockoutManagerImpl(Context context, BlockoutsRepository blockoutsRepository) {
        this.context = context;
        this.blockoutsRepository = blockoutsRepository;
    }

    @Override
    public final BlockoutDatesEvent fetchBlockoutDates(ParkHoursHeader.Filter filter, int numberOfDays) {
        // A null filter, or a filter whose blockout type is null, leaves this null, so the result
        // is an empty list and the repository is never queried.
        Blockout.BlockoutType blockoutType = null;
        if (filter != null) {
            blockoutType = filter.getBlockoutType();
        }
        BlockoutDatesEvent event = new BlockoutDatesEvent();
        List<Date> blockoutDates;
        if (blockoutType == null) {
            // This branch gives a mutable ArrayList, while the other branch gives an
            // ImmutableList, so callers cannot rely on either kind.
            blockoutDates = new ArrayList<>();
        } else {
            // end of the range: numberOfDays from now
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(Calendar.DATE, numberOfDays);
            // The bound keeps the current time of day, so it lies exactly numberOfDays calendar
            // days ahead of now, not at the end of that day.
            final Date time = gc.getTime();

            // The lower bound is one calendar day before now, time of day included, and both
            // bounds are exclusive. With numberOfDays = 30, a blockout stamped at midnight today
            // passes, but one stamped at midnight yesterday falls before the bound and is dropped.
            final Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DATE, -1);

            Iterable<Blockout> blockoutByType = blockoutsRepository.getBlockoutByType(blockoutType);
            FluentIterable<Blockout> blockoutsFiltered = FluentIterable.from(blockoutByType).filter(new Predicate<Blockout>() {
                @Override
                public boolean apply(Blockout blockout) {
                    // the blockout is after yesterday and before numberOfDays from now
                    return (blockout.getDate().before(time) && (blockout.getDate().after(instance.getTime())));
                }
            });

            // copyOf iterates the lazy chain once, so the predicate runs here. The list keeps the
            // repository's iteration order and cannot be modified afterwards.
            List<Date> dates = ImmutableList.copyOf(FluentIterable.from(blockoutsFiltered).transform(new Function<Blockout, Date>() {
                @Override
                public Date apply(Blockout blockout) {
                    return blockout.getDate();
                }
            }));

            blockoutDates = dates;
        }
        event.setResult(blockoutDates);
        return event;
    }
}
