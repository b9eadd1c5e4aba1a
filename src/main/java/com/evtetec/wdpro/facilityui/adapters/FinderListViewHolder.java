/*
 * Holds the views of one finder cell, looked up once by id so binding does not search the layout
 * again. Both adapters use it for their own layouts.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

/**
 * Finder List View Holder
 */
public class FinderListViewHolder extends AbstractExpandableItemViewHolder {
    public ImageView image;
    public TextView title;
    public TextView location;
    public TextView waitTime;
    public View divider;
    public Button getDirectionsButton;
    public Button orderFoodButton;
    /**
     * Set by the adapter on each bind so code holding the view holder can tell which item it
     * shows.
     */
    public FinderItem finderItem;

    public FinderListViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when a layout lacks an id. That is why the list adapter checks
        // the divider for null, while the map adapter uses the divider and directions button
        // directly.
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.txt_title);
        location = (TextView) itemView.findViewById(R.id.txt_location);
        waitTime = (TextView) itemView.findViewById(R.id.txt_wait_time);
        divider = itemView.findViewById(R.id.list_divider);
        getDirectionsButton = (Button) itemView.findViewById(R.id.btn_get_directions);
        orderFoodButton = (Button) itemView.findViewById(R.id.btn_order_food);
    }
}
