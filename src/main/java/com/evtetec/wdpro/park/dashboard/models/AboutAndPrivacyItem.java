/*
 * List item carrying two navigation entries, one for privacy and legal and one for about, which
 * are read from a mutable Builder when the item is constructed.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class AboutAndPrivacyItem implements RecyclerViewType {

    public final NavigationEntry privacyLegalNavigationEntry;
    public final NavigationEntry aboutNavigationEntry;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public AboutAndPrivacyItem(Builder builder, byte unused) {
        this(builder);
    }

    private AboutAndPrivacyItem(Builder builder) {
        this.privacyLegalNavigationEntry = builder.privacyLegalNavigationEntry;
        this.aboutNavigationEntry = builder.aboutNavigationEntry;
    }

    @Override
    public int getViewType() {
        return 15010;
    }

    /**
     * Plain holder with public fields; set them before passing it to the constructor, because
     * later changes do not reach an item that is already built.
     */
    public static final class Builder {
        public NavigationEntry privacyLegalNavigationEntry;
        public NavigationEntry aboutNavigationEntry;
    }
}
