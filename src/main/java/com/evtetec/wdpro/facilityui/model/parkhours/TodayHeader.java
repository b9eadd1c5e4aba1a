/*
 * Header row for the today view that carries a title and an item count, copied from a Builder when
 * build runs.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class TodayHeader implements RecyclerViewType {

    public String title;
    public int itemCount;

    private TodayHeader(final Builder builder) {
        title = builder.title;
        itemCount = builder.itemCount;
    }

    @Override
    public int getViewType() {
        return 16001;
    }

    public static final class Builder {
        public String title;
        public int itemCount;

        /**
         * Values are copied at build time, so changing the builder afterwards does not affect a
         * header that is already built.
         */
        public final TodayHeader build() {
            return new TodayHeader(this);
        }
    }
}
