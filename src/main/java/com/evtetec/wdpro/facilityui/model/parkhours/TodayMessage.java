/*
 * Message row for the today view that holds title and subtitle ints taken from a Builder.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class TodayMessage implements RecyclerViewType {

    public int title;
    public int subtitle;

    /**
     * Creates the message from the builder; the second argument is ignored.
     */
    public TodayMessage(final Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Builder fields left unset stay 0, and that value is copied as it is.
     */
    private TodayMessage(final Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
    }

    @Override
    public int getViewType() {
        return 16004;
    }

    public static final class Builder {
        public int title;
        public int subtitle;
    }
}
