/*
 * Shows one month per page in a horizontal peeking list, and keeps its height, the month-change
 * listener and screen-reader focus in step with the month at the horizontal centre. setUpAdapter
 * must run first: it stores the configuration and listener, builds the adapter around a shared
 * SelectionManager and, when legends are on, adds a LegendView to the given container. When a
 * scroll comes to rest, or half a second after a programmatic scroll, refreshSelection finds the
 * centred month, animates the list, its parent and the neighbouring pages to that month's height,
 * and reports the month. Flings become a smooth scroll that centres the next or previous page, and
 * the accessibility delegate routes month actions back through performScrollAction.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.anim.AnimationListenerAdapter;
import com.evtetec.wdpro.support.anim.ResizeHeightAnimation;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.OnMonthChangeListener;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * RecyclerView implementation to display multiple MonthCellViews, each one for a particular month within the calendar
 * range.
 */
public class MonthModeRecyclerView extends PeekingRecyclerView implements DisneyCalendarView.CalendarModeSelectionHandler, AccessibilityComponent {

    /**
     * Callback for when a LegendView has been selected
     */
    public interface LegendViewSelectionListener {
        void onLegendViewSelected(CalendarCategoryInformation calendarCategoryInformation);
    }

    /**
     * Helper for managing data selection
     */
    public final class SelectionManager {

        // To be notified about selection changes in the LegendView:
        public LegendViewSelectionListener legendViewSelectionListener;
        /**
         * The date chosen in the month cells, which getSelectedDate returns; it is null until
         * something sets it.
         */
        public Calendar selectedDate;
        // The list whose months share this selection.
        final MonthModeRecyclerView recyclerView = MonthModeRecyclerView.this;
    }

    /**
     * Set by fling: it is true only for a fling with non-positive horizontal velocity while the
     * screen reader is on, so that the next refreshSelection moves accessibility focus into the
     * newly centred month.
     */
    private boolean forceAccessibilityFocus = false;
    /**
     * Adapter position of the month holding the date most recently passed to setSelectedDate; the
     * delayed selection callback reads this field when it runs, not when it was scheduled.
     */
    private int position = RecyclerView.NO_POSITION;
    private AccessibilityUtil accessibilityUtil;
    private OnMonthChangeListener onMonthChangeListener;
    private MonthsViewAccessibilityDelegate monthsViewAccessibilityDelegate;
    /**
     * Created in setUpAdapter from the configuration's pattern, locale and time zone, so it is
     * null before that call; the accessibility delegate uses it to name the centred month.
     */
    private SimpleDateFormat accessibleMonthFormatter;
    private CalendarConfiguration configuration;
    public MonthModeAdapter adapter;
    /**
     * Created in setUpAdapter and shared with the adapter; getSelectedDate reads through it, so
     * that call must come after setUpAdapter.
     */
    private SelectionManager selectionManager;
    public DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;

    public MonthModeRecyclerView(Context context) {
        this(context, null);
    }

    public MonthModeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Makes the list itself the accessibility target and keeps it out of normal focus; the
     * idle-state listener makes every settled scroll, whether from touch, fling or snap, end in
     * refreshSelection.
     */
    public MonthModeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setFocusable(false);
        setVerticalScrollBarEnabled(false);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        refreshSelection();
                        break;
                }
            }
        });
        accessibilityUtil = AccessibilityUtil.getInstance(getContext());
        // The delegate is built here but only installed in setUpAdapter.
        monthsViewAccessibilityDelegate = new MonthsViewAccessibilityDelegate(MonthModeRecyclerView.this);
    }

    @Override
    public int getPeekDimension() {
        // The superclass's peek field initializer reads this before this class's fields and
        // constructor body exist, so it must return a constant resource id.
        return R.dimen.calendar_month_peek;
    }

    @Override
    public Calendar getFirstVisibleDate() {
        MonthCellRecyclerView monthCellRecyclerView = findSelectedMonthCell(findSelectedView());
        return monthCellRecyclerView != null ? monthCellRecyclerView.getFirstDayOfMonth() : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After half a second, when children have been laid out, sets the parent, the list and
        // pages 0 and 1 straight to the first child's real height, with no animation. The loop
        // runs from -1 to 1, as position-1 to position+1 with position 0, and the bounds check
        // drops -1.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                int oldHeight = getMeasuredHeight();
                View focusView = getChildAt(0);
                int newHeight = ViewUtil.getRealHeight(focusView);
                if (oldHeight != newHeight && getVisibility() == VISIBLE) {
                    adjustViewHeight((View) getParent(), newHeight);
                    adjustViewHeight(MonthModeRecyclerView.this, newHeight);
                    for (int i = -1; i <= 1; i++) {
                        if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                            ViewHolder vh = findViewHolderForAdapterPosition(i);
                            if (vh != null) {
                                adjustViewHeight(vh.itemView, newHeight);
                            }
                        }
                    }
                    // Writing layout params alone does not trigger a new layout, so one request
                    // follows all the height changes.
                    requestLayout();
                }
            }
        }, 500l);
    }

    /**
     * Reads configuration, adapter and the month listener, so setUpAdapter must have run. The
     * height animation is skipped for the last page when the end-of-calendar setting is on, and
     * the listener is told of the month only when the centred page is a month item.
     */
    public final void refreshSelection() {
        View viewUnder = findSelectedView();
        if (viewUnder != null) {
            int position = getChildAdapterPosition(viewUnder);
            if (!(configuration.isEndOfCalendarOn() && position == adapter.getItemCount() - 1)) {
                smoothAdjustComponentHeight(viewUnder, position);
            }
            MonthCellRecyclerView monthCellRecyclerView = findSelectedMonthCell(viewUnder);
            if (monthCellRecyclerView != null) {
                Calendar currentMonth = getFirstVisibleDate();
                onMonthChangeListener.onMonthChanged(currentMonth);
                if (forceAccessibilityFocus) {
                    // Move the accessibility focus to today's day in the first month,
                    // or to the first day of any other month.
                    int day = position == 0 ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 1;
                    monthCellRecyclerView.focusDayOfMonth(day);
                }
            }
        }
    }

    /**
     * Writes the height into the view's existing layout params without requesting layout; callers
     * request layout afterwards.
     */
    private static void adjustViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
    }

    private static Animation smoothAdjustViewHeight(View view, int oldHeight, int newHeight) {
        return new ResizeHeightAnimation(view, oldHeight, newHeight);
    }

    /**
     * Animates from this list's measured height to the real height of currentView. The same old
     * and new heights apply to the parent, the list and whichever of the pages at position-1,
     * position and position+1 are bound. For example, it goes from 600 to 480 px over 200 ms, then
     * requests layout. Nothing happens when the heights match or the list is not visible.
     */
    final void smoothAdjustComponentHeight(View currentView, int position) {
        int oldHeight = getMeasuredHeight();
        int newHeight = ViewUtil.getRealHeight(currentView);
        if (oldHeight != newHeight && getVisibility() == VISIBLE) {
            // Passing true shares one interpolator across all the resize animations, so they move
            // in step.
            AnimationSet set = new AnimationSet(true);
            View parentView = (View) getParent();
            set.addAnimation(smoothAdjustViewHeight(parentView, oldHeight, newHeight));
            set.addAnimation(smoothAdjustViewHeight(MonthModeRecyclerView.this, oldHeight, newHeight));
            for (int i = position - 1; i <= position + 1; i++) {
                if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                    ViewHolder vh = findViewHolderForAdapterPosition(i);
                    if (vh != null) {
                        set.addAnimation(smoothAdjustViewHeight(vh.itemView, oldHeight, newHeight));
                    }
                }
            }
            set.setDuration(200l);
            set.setAnimationListener(new AnimationListenerAdapter() {
                Runnable callback = null;

                @Override
                public final void onAnimationEnd(Animation animation) {
                    requestLayout();
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
            startAnimation(set);
        }
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int lastIndex = manager.findLastVisibleItemPosition();
        int firstIndex = manager.findFirstVisibleItemPosition();
        View firstVisibleChild = manager.findViewByPosition(firstIndex);
        View lastVisibleChild = manager.findViewByPosition(lastIndex);
        int rightBorder = (getWidth() - lastVisibleChild.getWidth()) / 2;
        int leftBorder = (getWidth() - firstVisibleChild.getWidth()) / 2 + firstVisibleChild.getWidth();
        int leftEdge = lastVisibleChild.getLeft();
        int rightEdge = firstVisibleChild.getRight();

        int rightOffset = leftEdge - rightBorder;
        int leftOffset = leftBorder - rightEdge;

        if (velocityX > 0) {
            forceAccessibilityFocus = false;
            smoothScrollBy(rightOffset, 0);
        } else {
            forceAccessibilityFocus = accessibilityUtil.isVoiceOverEnabled();
            smoothScrollBy(-leftOffset, 0);
        }
        return true;
    }

    @Override
    public final void scrollToPosition(int position) {
        // Outside scroll requests go through the delayed path, so selection and height are
        // refreshed once the jump has settled.
        scrollToPosition(position, null);
    }

    /**
     * The layout manager places the target half a peek from the left edge; 500 ms later
     * refreshSelection runs, then callback if one is given.
     */
    private void scrollToPosition(int position, final Runnable callback) {
        super.scrollToPosition(position);
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                refreshSelection();
                if (callback != null)
                    callback.run();
            }
        }, 500l);
    }

    /**
     * Hit-tests the point at the horizontal centre and top edge, returning null when no child
     * covers that point.
     */
    public final View findSelectedView() {
        int centerX = getWidth() / 2;
        return findChildViewUnder(centerX, 0);
    }

    /**
     * Must be called before the list scrolls or is asked for its selection, because
     * refreshSelection, getSelectedDate and the accessibility actions depend on what it stores.
     * The listener hears about the range start at once, without waiting for a scroll, and a shown
     * legend becomes the selection manager's legend listener.
     */
    public final MonthModeAdapter setUpAdapter(DateRange dateRange, OnMonthChangeListener onMonthChangeListener, CalendarConfiguration configuration, FrameLayout legendsContainer) {
        this.onMonthChangeListener = onMonthChangeListener;
        this.configuration = configuration;
        this.accessibleMonthFormatter = new SimpleDateFormat(getResources().getString(configuration.getAccessibleMonthFormatId()), configuration.getLocale());
        this.accessibleMonthFormatter.setTimeZone(configuration.getTimeZone());
        selectionManager = new SelectionManager();
        adapter = new MonthModeAdapter(dateRange, selectionManager, configuration, this);
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
        onMonthChangeListener.onMonthChanged(dateRange.start);
        //Accessibility:
        setAccessibilityDelegateCompat(monthsViewAccessibilityDelegate);
        //Legend Creation
        if (configuration.getShowLegend()) {
            LegendView legendView = new LegendView(getContext(), configuration.getCalendarCategoryList(), configuration.getLegendStyle(), configuration.getLegendNote());
            legendsContainer.addView(legendView);
            selectionManager.legendViewSelectionListener = legendView;
        }
        return adapter;
    }

    public SimpleDateFormat getAccessibleMonthFormatter() {
        return accessibleMonthFormatter;
    }

    /**
     * Moves one page from the centred month, clamped to the first and last items; with 12 items,
     * next month at position 11 stays at 11. Only the two month action ids count as handled,
     * though the delegate calls this for every action.
     */
    @Override
    public final boolean performScrollAction(int action) {
        boolean handled = true;
        if (action == R.id.action_next_month) {
            int value = Math.min(getChildAdapterPosition(findSelectedView()) + 1, getAdapter().getItemCount() - 1);
            scrollToPosition(value);
        } else if (action == R.id.action_previous_month) {
            int prev = Math.max(getChildAdapterPosition(findSelectedView()) - 1, 0);
            scrollToPosition(prev);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void initializeActions(AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfoCompat.AccessibilityActionCompat previousMonthAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_previous_month, getResources().getString(R.string.calendar_accessibility_previous_month));
        AccessibilityNodeInfoCompat.AccessibilityActionCompat nextMonthAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_next_month, getResources().getString(R.string.calendar_accessibility_next_month));
        //If we're in the first month
        int position = getChildAdapterPosition(findSelectedView());
        if (position == 0) {
            if (info.getActionList().contains(previousMonthAction)) {
                info.removeAction(previousMonthAction);
            }
            info.addAction(nextMonthAction);
        } else if (position == getAdapter().getItemCount() - 1) {
            if (info.getActionList().contains(nextMonthAction)) {
                info.removeAction(nextMonthAction);
            }
            info.addAction(previousMonthAction);
        } else {
            info.addAction(previousMonthAction);
            info.addAction(nextMonthAction);
        }
    }

    @Override
    public Calendar getSelectedDate() {
        return selectionManager.selectedDate;
    }

    @Override
    public final void scrollToDate(Calendar date) {
        if (date != null) {
            this.scrollToPosition(adapter.findMonthPosition(date));
        }
    }

    @Override
    public final void setSelectedDate(final Calendar date, final boolean callOnDateSelectedListener) {
        if (date != null) {
            position = adapter.findMonthPosition(date);
            final Runnable scrollCallback = new Runnable() {
                @Override
                public final void run() {
                    postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ViewHolder vh = findViewHolderForAdapterPosition(position);
                            if (vh != null) {
                                View view = vh.itemView;
                                if (view != null && adapter.isItemMonthType(position)) {
                                    ((MonthCellRecyclerView) view).setSelectDate(date, callOnDateSelectedListener);
                                }
                            }
                        }
                    }, 500l);
                }
            };
            scrollToPosition(position, scrollCallback);
        }
    }

    public void setOnDateSelectedListener(DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Returns the view itself, cast to a month cell, when it is bound to a month item; otherwise
     * it returns null, which includes a view with no adapter position.
     */
    final MonthCellRecyclerView findSelectedMonthCell(View selectedView) {
        final int position = getChildAdapterPosition(selectedView);
        MonthCellRecyclerView monthCellRecyclerView = null;
        if (position != NO_POSITION
                && adapter.isItemMonthType(position)) {
            monthCellRecyclerView = (MonthCellRecyclerView) selectedView;
        }
        return monthCellRecyclerView;
    }
}
