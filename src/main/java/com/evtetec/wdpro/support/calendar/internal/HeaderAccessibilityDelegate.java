package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.evtetec.wdpro.support.util.AccessibilityUtil;

/**
 * An {@link AccessibilityUtil.HintAccessibilityDelegate} for header components that may be updated when the month or year
 * displayed by the calendar changes.
 */
public final class HeaderAccessibilityDelegate extends AccessibilityUtil.HintAccessibilityDelegate {

    private AccessibilityComponent accessibilityComponent;

    /**
     * Creates a new HeaderAccessibilityDelegate.
     *
     * @param context   The context used by the calling view.
     * @param component The component that is set as the host for performing any custom accessibility actions.
     * @param hintId    The resource id of the accessibility hint.
     */
    public HeaderAccessibilityDelegate(Context context, AccessibilityComponent component, int hintId) {
        super(context, hintId);
        this.accessibilityComponent = component;
    }


    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The component sees every action first. Its return value is not used, and super always
        // runs, so the standard actions are still handled.
        if (accessibilityComponent != null) {
            accessibilityComponent.performScrollAction(action);
        }
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The component adds its actions to the node before super fills in the rest.
        if (accessibilityComponent != null) {
            accessibilityComponent.initializeActions(info);
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
