/*
 * Supplies the shared view creation for delegate adapters that show an informative message row.
 * Every subclass gets the same view holder, inflated from the park hours message layout with a
 * title and a subtitle text view. Putting text into it is left to each concrete subclass's
 * onBindViewHolder, and the constructor's context is kept for subclasses to use.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

public abstract class BaseMessageDelegateAdapter<T extends RecyclerViewType> implements DelegateAdapter {

    /**
     * Used for showing informative messages to the user.
     *
     * It will show the given Title and Subtitle.
     */
    public static final class ParkHoursMessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both text views are looked up once in the constructor and left for subclasses in this
         * package to fill while binding.
         */
        protected TextView messageTitle;
        protected TextView messageSubtitle;

        ParkHoursMessageViewHolder(final ViewGroup parent) {
            super(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours_messages, parent, false));
            messageTitle = (TextView) itemView.findViewById(R.id.park_hours_message_title);
            messageSubtitle = (TextView) itemView.findViewById(R.id.park_hours_message_subtitle);
        }
    }
    protected Context context;

    protected BaseMessageDelegateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Final, so every subclass shows the same message layout and only binding can differ.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new ParkHoursMessageViewHolder(parent);
    }

}
