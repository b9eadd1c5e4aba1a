package com.evtetec.wdpro.park.fragments.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/**
 * Interface used by the {@link TutorialFragment} to inflate pages
 */
public interface TutorialPage extends Serializable {

    /**
     * Interface to receive updates when a page has feedback for the {@link TutorialFragment}
     */
    interface PageActionListener {
        /**
         * To be called when a TutorialPage wants to be dismissed
         */
        void onDismissClicked();
    }

    /**
     * Inflates a view for this particular page to be inserted by the {@link TutorialFragment}
     *
     * @param inflater    {@link LayoutInflater} in case the page needs to inflate views
     * @param container   {@link ViewGroup} in case the page needs to inflate views
     * @param listener    {@link PageActionListener} to receive feedback from the page
     * @return  A view to be displayed as a Tutorial view
     */
    View inflatePage(LayoutInflater inflater, ViewGroup container, PageActionListener listener);
}
