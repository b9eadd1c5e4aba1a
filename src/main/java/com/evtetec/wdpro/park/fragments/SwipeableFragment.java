/*
 * Base fragment for lists whose cards can be swiped, where a swipe hands a navigation entry to the
 * subclass and the card slides back into place when the fragment resumes. swiped records the
 * card's adapter position and marks a back transition as pending before calling onSwiped. onResume
 * then finds that card's holder, resets its offset, and plays the slide-back animation. The
 * pending flag and position are written to the saved state and read back in onActivityCreated, so
 * the slide-back also runs after the fragment is recreated. Subclasses supply the adapter and the
 * swipe action.
 */
package com.evtetec.wdpro.park.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.commons.SwipeableAdapter;
import com.evtetec.wdpro.park.dashboard.commons.SwipeableAdapter.RestoreAnimationListener;
import com.evtetec.wdpro.support.recyclerview.ViewHolderDecorator;
import com.evtetec.wdpro.support.views.SwipeableViewHolder;

public abstract class SwipeableFragment extends BaseFragment implements SwipeableAdapter.SwipeAdapterActions {

    /**
     * Adapter position of the swiped card, or NO_POSITION. It is reset at the end of every
     * onResume.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    /**
     * True from a swipe until the next onResume handles it.
     */
    private boolean isPendingBackTransition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty FrameLayout filling its parent; the inflater and container are not
        // used.
        final FrameLayout contentFrameLayout = new FrameLayout(getContext());
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentFrameLayout.setLayoutParams(layoutParams);

        return contentFrameLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isPendingBackTransition) {
            final SwipeableAdapter swipeableAdapter = getSwipeableAdapter();
            if (swipeableAdapter != null) {
                // slide the previously swiped card back into place
                final RecyclerView.ViewHolder holder =
                        swipeableAdapter.recycler.findViewHolderForAdapterPosition(lastSelectedPosition);
                // findViewHolderForAdapterPosition gives null when that position has no laid-out
                // view, and the card is animated only when a SwipeableViewHolder is found.
                final SwipeableViewHolder swipeableViewHolder =
                        ViewHolderDecorator.getViewHolderByType(holder, SwipeableViewHolder.class);
                if (swipeableViewHolder != null) {
                    // Set before the animation starts, so isRestoringSwipedItem reports true while
                    // the card slides back.
                    swipeableAdapter.restoringSwipedItem = true;
                    // The card's offset and the other visible holders' offsets are set to 0 first,
                    // so the animation starts from the resting layout.
                    swipeableViewHolder.getSwipeableMainContainer().setTranslationX(0.0f);
                    swipeableAdapter.callback.translateOtherVisibleViewHolders(0.0f, holder);
                    final Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(),
                            R.anim.slide_back_swipeable_card);
                    // The listener is given the adapter and the restored position.
                    animation.setAnimationListener(new RestoreAnimationListener(swipeableAdapter, lastSelectedPosition));
                    swipeableViewHolder.getSwipeableMainContainer().startAnimation(animation);
                }
                // The swiped state is cleared whether or not a holder was found.
                swipeableAdapter.callback.isSwiped = false;
            }
            // Cleared even when the adapter is null, so each swipe gets at most one restore
            // attempt.
            isPendingBackTransition = false;
        }
        // Reset on every resume, whether or not a transition was pending.
        lastSelectedPosition = RecyclerView.NO_POSITION;
    }

    protected abstract SwipeableAdapter getSwipeableAdapter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // restore a pending back transition from the saved state
        if(savedInstanceState != null && savedInstanceState.containsKey("isPendingBackTransition")
                && savedInstanceState.containsKey("lastSelectedPosition")) {
            // Both keys must be present. onSaveInstanceState writes them only while a transition
            // is pending, so any other saved state leaves the defaults.
            isPendingBackTransition = savedInstanceState.getBoolean("isPendingBackTransition");
            lastSelectedPosition = savedInstanceState.getInt("lastSelectedPosition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // keep a pending back transition so onActivityCreated can restore it
        if(isPendingBackTransition) {
            // Nothing is written when no transition is pending, which keeps the restore in
            // onActivityCreated from running.
            outState.putBoolean("isPendingBackTransition", isPendingBackTransition);
            outState.putInt("lastSelectedPosition", lastSelectedPosition);
        }
    }

    @Override
    public final void swiped(int position, NavigationEntry navigationEntry) {
        // State is recorded before onSwiped, so it is already in place if the subclass navigates
        // and the fragment is then paused or saved.
        lastSelectedPosition = position;
        isPendingBackTransition = true;
        onSwiped(navigationEntry);
    }

    protected abstract void onSwiped(NavigationEntry navigationEntry);

    public final boolean isRestoringSwipedItem() {
        // Requires a non-null adapter; unlike onResume, this does no null check, so a null adapter
        // throws NullPointerException.
        return getSwipeableAdapter().restoringSwipedItem;
    }

}
