package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

import com.evtetec.wdpro.facilityui.model.FinderItem;

/**
 * Receives expand and collapse events for character groups from the list handler.
 */
public interface OnExpandListener {

    /**
     * Fired when a character group with more than one entry is expanded or collapsed.
     *
     * @param finderItem the item for the group
     */
    void onGroupExpanded(int position, FinderItem finderItem);

    /**
     * Fired when a group's expand state changes, so accessibility can be updated.
     */
    void onGroupExpandedWithAccessibility(View view, boolean previouslyExpanded, int groupPosition, String
            characterId);
}
