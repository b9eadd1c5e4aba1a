/*
 * Finds the Activity behind a view holder's item view and returns it as the click listener for
 * list items.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.base.Preconditions;

public final class RecyclerViewUtil {

    public static RecyclerViewClickListener extractRecyclerViewClickListener(RecyclerView.ViewHolder holder) {
        AppCompatActivity recyclerViewClickListener = ViewUtil.extractActivityFromContext(holder.itemView.getContext());
        // instanceof is false for null too, so a null result or an Activity not implementing the
        // interface both throw IllegalArgumentException.
        Preconditions.checkArgument(recyclerViewClickListener instanceof RecyclerViewClickListener, "The Activity should implement RecyclerViewClickListener.");
        return (RecyclerViewClickListener) recyclerViewClickListener;
    }
}
