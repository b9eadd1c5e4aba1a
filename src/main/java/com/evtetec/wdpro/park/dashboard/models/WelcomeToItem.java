/*
 * List item that always carries the welcome and welcome_to string resource ids from the app's R
 * class as its title and subtitle.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

import fr.disneylandparis.android.R;

public final class WelcomeToItem implements RecyclerViewType {

    public final int title;
    public final int subtitle;

    public WelcomeToItem(){
        this.title = R.string.welcome;
        this.subtitle = R.string.welcome_to;
    }

    @Override
    public int getViewType() {
        return 15017;
    }
}
