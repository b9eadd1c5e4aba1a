/*
 * Wraps a non-null finder item and turns it into a flat map of analytics attributes. The map marks
 * the view as a detail page, adds the item's name, facility type and id, and adds a fixed
 * link-category entry; a new map is built on each call.
 */
package com.evtetec.wdpro.facilityui.analytics;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Entity to take action on analytics tracking
 */

public final class FinderItemTrackable {

    private final FinderItem finderItem;

    public FinderItemTrackable(final FinderItem finderItem) {
        // Null is rejected here, so the getter below reads the item without null checks.
        this.finderItem = Preconditions.checkNotNull(finderItem);
    }

    public Map<String, String> getTrackableAttributes() {
        Map<String, String> values = new HashMap<>();
        values.put("view.type", "Detail");
        values.put("page.detailName", finderItem.getName());
        values.put("entity.type", finderItem.getFacilityType().name());
        // Keeps only the text before the first semicolon: an id of "a;b" gives "a", and an id
        // without a semicolon is kept whole.
        values.put("oneSourceId", finderItem.getId().split(";")[0]);
        values.put(AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY.getKey(), AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY.getValue());

        return values;
    }
}
