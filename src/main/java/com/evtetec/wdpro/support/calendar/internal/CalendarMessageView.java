/*
 * Inflates a message layout into this RelativeLayout, keeps its title and description text views
 * for callers to fill, and draws a rounded border around the whole view.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

final class CalendarMessageView extends RelativeLayout {

    TextView titleTextView;
    TextView descriptionTextView;

    public CalendarMessageView(Context context) {
        super(context);
        // Because attachToRoot is true, inflate returns this view itself, so the cast holds and
        // the lookups below search the newly added children.
        RelativeLayout messageLayout = (RelativeLayout)((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.calendar_message_view,this, true);
        titleTextView = (TextView) messageLayout.findViewById(R.id.calendar_message_title);
        descriptionTextView = (TextView) messageLayout.findViewById(R.id.calendar_message_description);
        ViewUtil.setBorder(getContext(), this, R.dimen.calendar_month_border_width, R.color.calendar_border_color, R.dimen.button_radius);
    }

}
