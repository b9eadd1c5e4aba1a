/*
 * Redirects accessibility focus inside the confirm panel. When focus is cleared from the yes
 * button or the title, the delegate remembers that view. On a later focus event on certain views,
 * it asks ConfirmPanelAccessibilityActions to move focus back to the remembered view. Both flags
 * live in fields and persist across events. Focus leaving any other host view resets both flags.
 */
package com.evtetec.wdpro.support.accessibility;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.support.R;

/**
 * To help on deciding which element should be focused in the confirm panel.
 *
 */
public final class ConfirmPanelAccessibilityDelegate extends AccessibilityDelegateCompat {
  private View yesButton;
  private boolean wasYesButtonFocused;
  private View title;
  private boolean wasTitleButtonFocused;
  private ConfirmPanelAccessibilityActions actions;

  public ConfirmPanelAccessibilityDelegate(ConfirmPanelAccessibilityActions actions) {
    this.actions = actions;
  }

  @Override
  public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    int hostId = host.getId();
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      // Because this is else-if, when both flags are set only the yes-button rule is checked. A
      // focus event on the title then does nothing.
      if (wasYesButtonFocused) {
        // Moving from the yes button to the pulldown button puts focus back on the yes button
        if (hostId == R.id.img_pulldown_button) {
          actions.focusView(yesButton);
          // Returning early skips super, so the event for the view that just took focus is not
          // initialized.
          return;
        }
      } else if (wasTitleButtonFocused) {
        if (hostId == R.id.confirm_panel_title || hostId == R.id.panel_go_back_touch) {
          actions.focusView(title);
          return;
        }
      }
    } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
      // Confirm panel buttons IDs
      if (hostId == R.id.confirm_panel_yes) {
        wasYesButtonFocused = true;
        // The view is kept so it can be refocused later. It is only set after a focus-cleared
        // event, which is what makes the flag true.
        yesButton = host;
      } else if (hostId == R.id.confirm_panel_title) {
        wasTitleButtonFocused = true;
        title = host;
      } else {
        // Focus leaving any view other than the yes button or title forgets both, so the redirects
        // above stop applying.
        wasYesButtonFocused = false;
        wasTitleButtonFocused = false;
      }
    }
    super.onInitializeAccessibilityEvent(host, event);
  }

}
