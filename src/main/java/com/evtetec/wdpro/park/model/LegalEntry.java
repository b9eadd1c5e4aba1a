/*
 * Describes one legal entry: its title and content resources, its analytics action, and how it is
 * presented, chosen by its LegalEntryTypes value.
 */
package com.evtetec.wdpro.park.model;

import android.support.v4.app.Fragment;

/**
 * Entry point to represent a Legal entry
 */
@SuppressWarnings("PMD.ShortClassName")
public interface LegalEntry {

    enum LegalEntryTypes {
        FIX_CONTENT,
        URL,
        DETAIL_FRAGMENT
    }

    int getTitleResourceId();

    int getContentResourceId();

    LegalEntryTypes getLegalEntryType();

    String getAnalyticsAction();

    Fragment getDetailFragment();
}
