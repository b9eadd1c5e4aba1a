package com.evtetec.wdpro.support.calendar.internal;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A mechanism that allows a component to take over the process of making the application more
 * accessible.
 */
public interface AccessibilityComponent {

    /**
     * Performs a custom accessibility action.
     *
     * @param action The action that is to be performed.
     * @return {@code true} if the action has been performed by this component, {@code false}
     * otherwise.
     */

    boolean performScrollAction(int action);

    /**
     * Initializes the provided {@link AccessibilityNodeInfoCompat}, adding any additional
     * accessibility actions that are performed by this component.
     *
     * @param accessibilityNodeInfo The info to initialize.
     */

    void initializeActions(AccessibilityNodeInfoCompat accessibilityNodeInfo);
}
