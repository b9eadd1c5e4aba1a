package com.evtetec.wdpro.facility.util;

import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Utility class for Facility Entities 
 */
public final class FacilityUtils {

    /**
     * Pattern used to retrieve information of facility type.
     */
    private static final Pattern entityTypePattern = Pattern.compile(";entityType=([^;]+)(;.*)?");

    /**
     * Load FacilityDiscountPercentage with values from discountPercentageString.
     * Values in discountPercentageString must be split by '-'.
     *
     * @param discountPercentageString String with discount description and discount value
     * @return FacilityDiscountPercentage instance with discountPercentageString split into values or empty Strings
     */
    public static FacilityDiscount.FacilityDiscountPercentage getFacilityDiscountPercentage(final String discountPercentageString) {
        Splitter splitter = Splitter.on('-').trimResults();
        // Because empty pieces are dropped, "10--25" still yields two parts. Trimming turns " 10 -
        // 25 " into "10" and "25".
        Splitter omittingEmptySplitter = splitter.omitEmptyStrings();
        // A null input throws NullPointerException here, before any splitting happens.
        Preconditions.checkNotNull(discountPercentageString);
        Iterator<String> splittedIterator = omittingEmptySplitter.split(discountPercentageString).iterator();
        List<String> splittedList = new ArrayList<>();
        while (splittedIterator.hasNext()) {
            splittedList.add(splittedIterator.next());
        }
        List<String> splitted = Collections.unmodifiableList(splittedList);

        String discountPercent = "", amount = "";
        // Only exactly two parts are accepted. Inputs like "10", "" or "10-20-30" leave both
        // values as empty strings.
        if (splitted.size() == 2) {
            discountPercent = splitted.get(0);
            amount = splitted.get(1);
        }

        return new FacilityDiscount.FacilityDiscountPercentage(discountPercent, amount);
    }
}
