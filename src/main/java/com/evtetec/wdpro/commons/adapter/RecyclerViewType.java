/*
 * Lets a list item report its integer RecyclerView view type.
 */
package com.evtetec.wdpro.commons.adapter;

public interface RecyclerViewType {

    int getViewType();

}
