/*
 * Links the month list's screen-reader support to the list. It adds previous and next month
 * actions to the node info and forwards every action to performScrollAction before the default
 * handling. On events it refreshes the selection, re-aligns the page, or sets the centred month as
 * the list's content description. One flag carries state between events: a content change seen on
 * the first page makes the next scroll event re-align.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.RecyclerViewAccessibilityDelegate;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.Date;

final class MonthsViewAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    private MonthModeRecyclerView monthModeRecyclerView;
    // Whether the window content changed while the first month was selected.
    private boolean contentChanged = false;

    MonthsViewAccessibilityDelegate(MonthModeRecyclerView monthModeRecyclerView) {
        super(monthModeRecyclerView);
        this.monthModeRecyclerView = monthModeRecyclerView;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        monthModeRecyclerView.performScrollAction(action);
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        monthModeRecyclerView.initializeActions(info);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        MonthModeRecyclerView monthsView = (MonthModeRecyclerView) host;
        View currentView = monthsView.findSelectedView();
        if (currentView != null) {
            int position = monthsView.getChildAdapterPosition(currentView);
            switch (event.getEventType()) {
                case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                    monthsView.refreshSelection();
                    // Re-aligns the page unless it is page 0 with no content change recorded.
                    if (!(position != 0 || contentChanged))
                        break;
                    monthsView.scrollToPosition(position);
                    break;
                case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                    // Assumes the centred child is a month cell.
                    Date currentDate = ((MonthCellRecyclerView) currentView).getFirstDayOfMonth().getTime();
                    String month = monthsView.getAccessibleMonthFormatter().format(currentDate);
                    monthsView.setContentDescription(month);
                    break;
                case AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED:
                    // A content change on any other page clears the flag.
                    contentChanged = position == 0;
                    break;
            }
            super.onInitializeAccessibilityEvent(host, event);
        }
    }
}
