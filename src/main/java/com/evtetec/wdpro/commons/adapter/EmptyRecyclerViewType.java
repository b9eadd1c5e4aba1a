/*
 * Item that holds nothing but the view type passed at construction and returns it unchanged from
 * getViewType.
 */
package com.evtetec.wdpro.commons.adapter;

public final class EmptyRecyclerViewType implements RecyclerViewType {
    private final int viewType;

    public EmptyRecyclerViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }
}
