/*
 * Click listener for dashboard items that is also told the navigation entry of an item the user
 * swiped.
 */
package com.evtetec.wdpro.park.dashboard.commons;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;

public interface DashboardItemsListener extends RecyclerViewClickListener {

    void onItemSwiped(NavigationEntry navigationEntry);

}
