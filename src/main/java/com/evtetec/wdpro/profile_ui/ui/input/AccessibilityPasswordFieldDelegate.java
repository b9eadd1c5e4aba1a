/*
 * Keeps a text field's spoken description in step with whether the field holds text. When the host
 * reports a window-content change, the delegate rebuilds the content description from the
 * empty-state or the filled-state string resource, each formatted with the hint string.
 */
package com.evtetec.wdpro.profile_ui.ui.input;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.support.input.FloatLabelTextField;

public final class AccessibilityPasswordFieldDelegate extends View.AccessibilityDelegate {
    private int emptyState;
    private int filledState;
    private int hintText;

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            // Text that is only whitespace counts as empty. The cast means the host must be a
            // FloatLabelTextField.
            if (((FloatLabelTextField) host).getText().trim().isEmpty()) {
                ((FloatLabelTextField) host).setContentDescription(
                    getMessage(host, emptyState, hintText));
            } else {
                ((FloatLabelTextField) host).setContentDescription(
                    getMessage(host, filledState, hintText));
            }
        }

        // This runs after the description is set, so the event picks up the new text.
        super.onInitializeAccessibilityEvent(host, event);
    }

    private static CharSequence getMessage(View host, int message, int hintText) {
        return host.getResources().getString(message, host.getResources().getString(hintText));
    }

    public AccessibilityPasswordFieldDelegate(int emptyStateText, int filledStateText, int hint) {
        emptyState = emptyStateText;
        filledState = filledStateText;
        hintText = hint;
    }
}
