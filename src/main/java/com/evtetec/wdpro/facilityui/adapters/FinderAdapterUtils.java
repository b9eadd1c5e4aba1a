/*
 * Static helpers shared by the finder list adapters. They pick the first non-null value, show or
 * hide text views, and test whether a time window has ended. They split a finder list into points
 * of interest and the ancestors those points belong to. They also build spoken price and schedule
 * strings from facility facets and resource strings, and join or color text for display.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FinderAdapterUtils {

    /**
     * Returns the first non-null argument in order, or null when every argument is null or none is
     * given.
     */
    public static <T> T either(T... possibilities) {

        for (T possibility : possibilities) {
            if (possibility != null) {
                return possibility;
            }
        }
        return null;
    }

    /**
     * An empty or null text hides the view with GONE, so it takes no layout space. Any other text
     * is set and the view is made visible again, which matters for recycled rows. A null view is
     * ignored.
     */
    public static void setTextOrHide(TextView v, CharSequence text) {

        if (v != null) {
            if (TextUtils.isEmpty(text)) {
                v.setVisibility(View.GONE);
            } else {
                v.setText(text);
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The end date is checked first. The start date is used only when the end date is null or
     * already past. For example, with an end time one hour ago and a start time one hour ahead,
     * the result is true. Both bounds are inclusive of the current millisecond.
     */
    public static boolean isTimeInFuture(Date startDate, Date endDate) {
        boolean future = false;

        long now = System.currentTimeMillis(); // now
        if (endDate != null && now <= endDate.getTime()) {
            future = true;
        } else if (startDate != null && now <= startDate.getTime()) {
            future = true;
        }

        return future;
    }

    /**
     * Collections2.filter gives a live view, and copying it into a new ArrayList takes a snapshot.
     * Later changes to the input list do not show up in the result. A null input returns null.
     */
    public static List<FinderItem> filterOutPOIs(final List<FinderItem> finderItems) {

        return finderItems == null ? null :
                Lists.newArrayList(Collections2.filter(finderItems,
                        new Predicate<FinderItem>() {
                            public boolean apply(FinderItem finderItem) {
                                return finderItem.getType() != Facility.FacilityDataType.POINT_OF_INTEREST;
                            }
                        })
                );

    }

    /**
     * Works in two passes: first it collects the ancestor ids of every point of interest, then it
     * keeps the items in the same list whose own id is among them. A parent that is not in the
     * list is not found. Maps.uniqueIndex throws if two kept items share an id, or if a kept
     * item's id is null. FinderListAdapter looks items up in this map by ancestor id to title a
     * point of interest with its parent's name.
     */
    public static ImmutableMap<String, FinderItem> getAncestorsOfPOIs(final List<FinderItem> finderItems) {

        if (finderItems == null) {
            return ImmutableMap.<String, FinderItem> of();
        }

        // Collect the ancestor ids of all points of interest first
        final Set<String> parentIds = new HashSet<>();
        for (FinderItem finderItem : finderItems) {
            if (finderItem.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                parentIds.add(finderItem.getAncestorFacilityId());
            }
        }

        return Maps.uniqueIndex(FluentIterable.from(finderItems)
                        .filter(new Predicate<FinderItem>() {

                            @Override
                            public boolean apply(FinderItem finderItem) {
                                return parentIds.contains(finderItem.getId());
                            }

                        }), new Function<FinderItem, String>() {

                    public String apply(final FinderItem finderItem) {
                        return finderItem.getId();
                    }
                });

    }

    /**
     * Finds runs of one to four repetitions of the currency resource string. The first run's
     * length becomes the minimum and the last run's length the maximum. For a one-character
     * currency X, the input "XX - XXXX" gives 2 and then 4, producing the range text with "2" and
     * the plural form for 4. A single run gives only the plural form, and no run gives the empty
     * string.
     */
    private static String getAccessiblePrice(Context context, String price) {
        String accessiblePrice = "";
        Integer minPrice = null;
        Integer maxPrice = null;
        int minLength = 1;
        int maxLength = 4;
        String currency = context.getResources().getString(R.string.diner_price_currency);
        // The currency string goes into the pattern unescaped, so its characters are read with
        // their regex meaning.
        String regex = String.format("(%s{%s,%s})", currency, minLength, maxLength);
        Matcher mat = Pattern.compile(regex).matcher(price);
        while (mat.find()) {
            // Length counts characters of the whole match, so it equals the repetition count only
            // for a one-character currency.
            int length = mat.group().length();
            if (minPrice == null) {
                minPrice = length;
            } else {
                maxPrice = length;
            }
        }
        if (minPrice != null) {
            if (maxPrice == null) {
                accessiblePrice = context.getResources()
                        .getQuantityString(R.plurals.diner_price_currency_content, minPrice, minPrice);
            } else {
                String accessibleMaxPrice = context.getResources()
                        .getQuantityString(R.plurals.diner_price_currency_content, maxPrice, maxPrice);
                accessiblePrice = context
                        .getString(R.string.diner_price_range, String.valueOf(minPrice), accessibleMaxPrice);
            }
        }
        return accessiblePrice;
    }


    /**
     * An empty list adds nothing to the builder. Several facets are joined by " - " from their
     * URL-friendly ids and parsed as a range.
     */
    public static String getAccessiblePriceRange(Context context, List<FacilityFacet> prices, boolean addInfoFromWrapper) {
        ContentDescriptionBuilder contBuilder = new ContentDescriptionBuilder(context);
        if (!prices.isEmpty()) {
            if (prices.size() > 1) {
                String priceRangeCd = Joiner.on(" - ").join(Iterables.transform(prices, new Function<FacilityFacet, String>() {
                    @Override
                    public String apply(FacilityFacet input) {
                        return input.getUrlFriendlyId();
                    }
                }));

                if (!TextUtils.isEmpty(priceRangeCd)) {
                    contBuilder.appendWithSeparator(getAccessiblePrice(context, priceRangeCd));
                }
            } else {
                FacilityFacet facet = prices.get(0);
                String valueString = facet.getValue();
                // Splits the value at parentheses. For "XX (note)", part 0 is "XX " and part 1 is
                // "note". An input such as "()" leaves no parts, and the length checks guard
                // against that.
                String[] singlePrice = valueString.split("\\(|\\)");
                if (singlePrice.length > 0) {
                    valueString = singlePrice[0].trim();
                    contBuilder.appendWithSeparator(getAccessiblePrice(context, valueString));
                }
                // The text inside the parentheses is spoken only when the caller asks for it and a
                // second part exists.
                if (addInfoFromWrapper && singlePrice.length > 1) {
                    contBuilder.appendWithSeparator(singlePrice[1]);
                }
            }
        }
        return contBuilder.toString();
    }

    /**
     * The separator resource is used as a regex. When it splits the text into at least two parts,
     * the first two fill the opens/closes template. Otherwise the schedule is returned unchanged.
     */
    public static String getAccessibleSchedule(Context context, String schedules) {
        String[] times = schedules.split(context.getString(R.string.time_separator));

        return times.length > 1 ? String.format(context.getResources()
                .getString(R.string.hours_opens_closes),
                times[0],
                times[1])
                : schedules;
    }

    /**
     * Null elements are skipped, so no empty slot or extra delimiter appears for them.
     */
    public static String joinList(Iterable<?> listItems, String delim) {

        return Joiner.on(delim).skipNulls().join(listItems);
    }

    public static String joinArray(String[] listItems, String delim) {

        return Joiner.on(delim).skipNulls().join(listItems);
    }

    public static CharSequence colorStringWith(String statusText, @ColorInt int fgColor) {

        SpannableStringBuilder result = new SpannableStringBuilder(statusText);
        // One span covers the whole text, from 0 to its length, with no flags.
        result.setSpan(new ForegroundColorSpan(fgColor), 0, result.length(), 0);

        return result;
    }

}
