/*
 * Base for profile screens below the landing level: once the activity exists it is cast to
 * ConfirmPanelConfiguration, and each resume disables that confirm panel. The ConfirmPanelListener
 * callbacks are empty, so subclasses override only the ones they need.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.os.Bundle;

import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener;

public abstract class ProfileBaseSecondLevelFragment extends ProfileBaseFragment implements ConfirmPanelListener {
   protected ConfirmPanelConfiguration confirmToReturnActions;

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      try {
         // Fails early with a clearer message when the host activity lacks the interface, because
         // onResume calls it without a check.
         confirmToReturnActions = (ConfirmPanelConfiguration)this.getActivity();
      } catch (ClassCastException e) {
         throw new ClassCastException("Activity must implement ConfirmPanelConfiguration interface");
      }
   }

   public void onResume() {
      super.onResume();
      confirmToReturnActions.disableConfirmPanel();
   }

   public void onPanelOpened() {
   }

   public void onPanelClosed() {
   }

   public void onNoReturn() {
   }
}
