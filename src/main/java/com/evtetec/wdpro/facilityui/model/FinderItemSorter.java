/*
 * Strategy that returns finder items in some order; WaitTimesItemSorter returns a new list rather
 * than sorting in place.
 */
package com.evtetec.wdpro.facilityui.model;

import java.util.List;

public interface FinderItemSorter {

    List<FinderItem> sort (List<FinderItem> itemList);
}
