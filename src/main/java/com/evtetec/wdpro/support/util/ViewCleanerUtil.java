package com.evtetec.wdpro.support.util;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewCleaner object that keeps references to the the Views that need to be unbinded and invoke the proper
 * for each referenced object
 */
public final class ViewCleanerUtil {

    /**
     * One cleaner per view type; entries are never removed, so cleanViews may run again on the
     * same views.
     */
    public List<ViewCleaner> viewCleaners = new ArrayList<>();

    /**
     * Add a new ViewCleaner with the ViewCleaner Delegate that will be needed to begin tracking objects
     *
     * @param viewCleaner the new instance of the ViewCleaner Delegate
     */
    public final void addViewCleaner(ViewCleaner viewCleaner) {
        viewCleaners.add(viewCleaner);
    }

    /**
     * Sweep the whle list of ViewCleaners unbinding objects
     */
    public final void cleanViews() {
        for (ViewCleaner cleaner: viewCleaners) {
            for (Object weakReferenceObject: cleaner.viewsReferences) {
                // The list holds raw ViewCleaner objects, so each reference is cast here.
                WeakReference weakReference = (WeakReference) weakReferenceObject;
                // Views already garbage collected are skipped; their references stay in the list.
                Object view = weakReference.get();
                if (view != null) {
                    cleaner.cleanerDelegate.cleanView((View) view);
                }
            }
        }
    }

    /**
     * Delegate in charge to define which method will be invoked for the unbinding of each object
     */
    public interface ViewCleanerDelegate<T extends View> {

        void cleanView(T view);
    }

    /**
     * ViewCleaner that will be referencing to a list of instances of a specific type to be able to automatically
     * unbind by invoking of a delegate
     */
    public static final class ViewCleaner<T extends View> {

        ViewCleanerDelegate<T> cleanerDelegate;
        /**
         * Weak references keep tracking from holding views in memory.
         */
        List<WeakReference<T>> viewsReferences = new ArrayList<>();

        /**
         * Build the ViewCleaner instance with the delegate that unbinds the views of the sublcass type
         * @param cleaner the delegate that unbinds each view
         */
        public ViewCleaner(ViewCleanerDelegate<T> cleaner) {
            cleanerDelegate = cleaner;
        }

        /**
         * Method tp add a view to track to the ViewRemover object
         *
         * @param view the view that needs to be unbinded, note it will be referenced using weak references
         * @return The ViewRemove object to be able to chain the construction and have all the views in one sentence
         */
        public final ViewCleaner addViewToClean(T view) {
            viewsReferences.add(new WeakReference<T>(view));
            // Returns this so several views can be added in one chained expression.
            return this;
        }
    }
}
