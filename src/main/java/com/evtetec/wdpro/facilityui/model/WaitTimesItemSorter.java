/*
 * Orders finder items for a wait-times list. Temporarily closed items go last, then the rest are
 * sorted by known wait time, shortest first, with unknown waits after the known ones. Ties are
 * broken by a name key with regex matches removed. The wait-time and schedule events given at
 * construction are queried on every compare, so the order reflects those snapshots. sort returns a
 * new list and leaves its input alone.
 */
package com.evtetec.wdpro.facilityui.model;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public final class WaitTimesItemSorter implements FinderItemSorter, Comparator {
    final WaitTimesEvent waitTimesEvent;
    final SchedulesEvent schedulesEvent;
    private final Pattern pattern;
    private final String sortingRegex;

    public WaitTimesItemSorter (Context context, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // The pattern text comes from a string resource and is compiled case-insensitive; whatever
        // it matches is removed from names before they are compared.
        this.sortingRegex = context.getString(R.string.finder_list_sorter_english_regex);
        this.pattern = Pattern.compile(this.sortingRegex, Pattern.CASE_INSENSITIVE);
        this.waitTimesEvent = waitTimesEvent;
        this.schedulesEvent = schedulesEvent;
    }

    /**
     * An item counts as closed only if the wait-times load succeeded, a wait-time entry exists and
     * reports down, and the schedule is operating or an extra-magic-hours variant. A down facility
     * with any other schedule type, or with no schedule, is not treated as closed.
     */
    private static boolean isFacilityTemporaryClosed (WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent,
                                                      FinderItem finderItem) {
        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());
        WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
        return waitTimesEvent.isWaitTimesSuccess() && waitTimeInfo != null && waitTimeInfo.isDown() && (scheduleType
                == Schedule.ScheduleType.OPERATING || scheduleType == Schedule.ScheduleType
                .EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
    }

    /**
     * The compare key is chosen by FinderAdapterUtils.either from the cleaned name, the ancestor
     * facility name, the theme park name and the entertainment venue name, with an empty string as
     * the last candidate.
     */
    private static String getCompareValue (String itemName, FinderItem finderItem) {
        return FinderAdapterUtils.either(itemName, finderItem.getAncestorFacilityName(), finderItem
                        .getAncestorThemePark(), finderItem.getAncestorEntertainmentVenue(),
                "");
    }

    /**
     * Each call repeats the wait-time lookups and closed checks for both items, so sorting n items
     * costs on the order of n log n lookups.
     */
    public final int compare (Object firstObject, Object secondObject) {
        FinderItem firstFinderItem = (FinderItem) firstObject;
        FinderItem secondFinderItem = (FinderItem) secondObject;
        WaitTimeInfo firstWaitTimeInfo = this.waitTimesEvent.getWaitTimeForFacility(firstFinderItem.getId());
        WaitTimeInfo secondWaitTimeInfo = this.waitTimesEvent.getWaitTimeForFacility(secondFinderItem.getId());
        // A wait counts only when the info, its Optional and a value of at least zero are all
        // present; a missing or negative wait becomes null below.
        boolean hasFirstWaitTime = firstWaitTimeInfo != null && firstWaitTimeInfo.getWaitTime() != null &&
                firstWaitTimeInfo.getWaitTime().isPresent() && (firstWaitTimeInfo.getWaitTime().get()).intValue() >= 0;
        boolean hasSecondWaitTime = secondWaitTimeInfo != null && secondWaitTimeInfo.getWaitTime() != null &&
                secondWaitTimeInfo.getWaitTime().isPresent() && (secondWaitTimeInfo.getWaitTime().get()).intValue() >= 0;
        // nullsLast puts null waits after every number. Example: waits 10, missing and 5 sort as
        // 5, 10, then missing, when none of the items is closed.
        Integer firstIntegerValue = hasFirstWaitTime ? firstWaitTimeInfo.getWaitTime().get() : null;
        Integer secondIntegerValue = hasSecondWaitTime ? secondWaitTimeInfo.getWaitTime().get() : null;
        // Under Boolean natural order false comes before true, which is how open items end up
        // ahead of closed ones.
        boolean isFirstClosed = isFacilityTemporaryClosed(this.waitTimesEvent, this.schedulesEvent, firstFinderItem);
        boolean isSecondClosed = isFacilityTemporaryClosed(this.waitTimesEvent, this.schedulesEvent, secondFinderItem);
        // getName must not return null, since Pattern.matcher throws NullPointerException for null
        // input; toLowerCase uses the default locale.
        String firstFinderItemName = this.pattern.matcher(firstFinderItem.getName()).replaceAll("").toLowerCase()
                .trim();
        String secondFinderItemName = this.pattern.matcher(secondFinderItem.getName()).replaceAll("").toLowerCase()
                .trim();
        String firstCompareValue = getCompareValue(firstFinderItemName, firstFinderItem);
        String secondCompareValue = getCompareValue(secondFinderItemName, secondFinderItem);

        // Open items first, then shortest wait, then by name
        return ComparisonChain.start().compare(isFirstClosed, isSecondClosed, Ordering.natural()).compare
                (firstIntegerValue, secondIntegerValue, Ordering.natural().nullsLast()).compare
                (firstCompareValue, secondCompareValue, Ordering.natural().nullsLast()).result();
    }

    /**
     * Ordering.sortedCopy is a stable sort into a new list, so items that compare equal keep their
     * input order.
     */
    public final List<FinderItem> sort (List<FinderItem> itemList) {
        return Ordering.from(this).sortedCopy(itemList);
    }
}
