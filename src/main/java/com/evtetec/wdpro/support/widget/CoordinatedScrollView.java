package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Scroll View which has a callback specifying when it has come to rest.
 */
@SuppressWarnings("PMD.AvoidReassigningParameters")
public class CoordinatedScrollView extends ScrollView {

    /**
     * Listener that gets notified when the Scrollview has come to rest.
     */
    public interface CoordinatedScrollViewListener {

        /**
         * When the ScrollView stops.
         */
        void onScrollStop();
    }

    private CoordinatedScrollViewListener coordinatedScrollViewListener;
    private Runnable scrollerTask;
    private boolean isFling;
    private int lastYPoint;
    private int lastXpoint;
    /**
     * The system's scaled touch slop, read in every constructor.
     */
    private int touchSlop;
    /**
     * Starts false, so every touch is dropped until this is set in the package or restored from
     * saved state.
     */
    boolean dispatch;
    private boolean isScrollEnabled = true;

    /**
     * Constructor.
     * 
     * @param context
     *            : Activity context.
     */
    public CoordinatedScrollView(final Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        init();
    }

    /**
     * @param context
     *            : Activity context.
     * @param attrs
     *            : CoordinatedScrollView layout attributes.
     */
    public CoordinatedScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        init();
    }

    /**
     * @param context
     *            : Activity context.
     * @param attrs
     *            : CoordinatedScrollView layout attributes.
     * @param defStyle
     *            : the style to be used for this view.
     */
    public CoordinatedScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        init();
    }

    private void init() {
        scrollerTask = new Runnable() {

            @Override
            public void run() {

                int newPosition = getScrollY();
                // Runs 100 ms after ACTION_UP. If no fling started and the position hasn't changed
                // since the finger lifted, scrolling has stopped. A fling's end is reported from
                // onScrollChanged instead.
                if (!isFling && newPosition - lastYPoint == 0) {// has stopped

                    if (coordinatedScrollViewListener != null) {
                        coordinatedScrollViewListener.onScrollStop();
                    }
                }
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Short-circuits: when dispatch is false, super is never called, children get nothing and
        // the event counts as unhandled.
        return dispatch && super.dispatchTouchEvent(ev);
    }

    /** 
     * Enables or disables scrolling; while disabled, the view is kept at the top.
     */
    public void setScrollEnabled(final boolean scrollEnabled) {
         // Does not move the view itself; takes effect on the next scroll change.
         this.isScrollEnabled = scrollEnabled;
    }
    
    @Override
    public ArrayList<View> getFocusables(final int direction) {
        // An empty list means focus search finds no focusable views inside this view.
        return new ArrayList<View>();
    }

    @Override
    protected boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
		// With this override Accessibility doesn't automatically scroll to the
		// active view.
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle stateToSave = new Bundle();
        Parcelable superState = super.onSaveInstanceState();

        // These keys must match the ones read in onRestoreInstanceState.
        stateToSave.putParcelable("parentState", superState);
        stateToSave.putBoolean("enableDispatchState", dispatch);

        return stateToSave;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle stateToRestore = (Bundle) state;
            dispatch = stateToRestore.getBoolean("enableDispatchState");
            // Unwraps the framework's own state before handing it to super. A non-Bundle state is
            // passed through as is and dispatch keeps its value.
            state = stateToRestore.getParcelable("parentState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        boolean shouldIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastXpoint = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int newX = (int) ev.getX();
                // Horizontal movement beyond the slop stops this view from intercepting, which
                // leaves the gesture to children. lastXpoint updates on every move, so the slop is
                // measured per event, not from the down point.
                shouldIntercept = Math.abs(newX - lastXpoint) > touchSlop;
                lastXpoint = newX;
        }

        return !shouldIntercept && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void fling(final int velocityY) {
        super.fling(velocityY);
        isFling = true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Cleared before super.onTouchEvent, which may call fling() on this same ACTION_UP and
            // set it back to true. In that case the delayed check does nothing and onScrollChanged
            // reports the stop.
            isFling = false;
            lastYPoint = getScrollY();
            postDelayed(scrollerTask, 100);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
    	if (isScrollEnabled) {
	        super.onScrollChanged(x, y, oldx, oldy);
	        // A fling counts as finished when a step moves less than 2 px, or y reaches 0 or the
	        // end of the content. isFling is cleared so each fling notifies once.
	        if (isFling && ((Math.abs(y - oldy) < 2) || !canScrollVertically(1) || (y == 0))) {
	            if (coordinatedScrollViewListener != null) {
	                coordinatedScrollViewListener.onScrollStop();
	            }
	            isFling = false;
	        }
    	} else {
    		// While scrolling is disabled, any scroll is undone by jumping to the top, and
    		// super.onScrollChanged is skipped.
    		scrollTo(0, 0);
    	}
    }

    public void setCoordinatedScrollViewListener(final CoordinatedScrollViewListener coordinatedScrollViewListener) {
        this.coordinatedScrollViewListener = coordinatedScrollViewListener;
    }
}
