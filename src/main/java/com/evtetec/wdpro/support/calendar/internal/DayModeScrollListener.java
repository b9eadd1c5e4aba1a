package com.evtetec.wdpro.support.calendar.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Calendar;

/**
 * On scroll listener that triggers {@link com.evtetec.wdpro.support.calendar.OnMonthChangeListener#onMonthChanged(Calendar)}
 * on {@link DayModeRecyclerView}.
 */
public final class DayModeScrollListener extends RecyclerView.OnScrollListener {

    private final DayModeRecyclerView dayModeRecyclerView;

    public DayModeScrollListener(DayModeRecyclerView dayModeRecyclerView) {
        this.dayModeRecyclerView = dayModeRecyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //Sets which child view would appear if we had to lay out at 0,0
        View view = dayModeRecyclerView.findChildViewUnder(0, 0);
        // The child under (0, 0) is the first visible day at the list's top-left corner.
        DayModeAdapter.DayViewHolder dayViewHolder = (DayModeAdapter.DayViewHolder) dayModeRecyclerView.getChildViewHolder(view);
        // The date is cloned so that listeners changing it cannot alter the holder's date.
        dayModeRecyclerView.firstVisibleDate = (Calendar) dayViewHolder.calendarDate.clone();
        dayModeRecyclerView.onMonthChangeListener.onMonthChanged(dayModeRecyclerView.firstVisibleDate);
    }
}
