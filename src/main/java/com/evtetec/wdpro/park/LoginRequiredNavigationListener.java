/*
 * Holds back navigation to entries that need login while the user is signed out. onNavigate either
 * redirects to LoginActivity and returns true, or leaves the entry alone and returns false.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity;

final class LoginRequiredNavigationListener implements Navigator.NavigationListener {

   final ParkLibModule parkLibModule;
   final AuthenticationManager authenticationManager;
   final Context context;

   LoginRequiredNavigationListener(ParkLibModule parkLibModule, AuthenticationManager authenticationManager, Context context) {
      this.parkLibModule = parkLibModule;
      this.authenticationManager = authenticationManager;
      this.context = context;
   }

   @Override
   public boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry) {
      // Both conditions must hold. An entry that needs no login, or any entry while the user is
      // signed in, falls through to false.
      if (navigationEntry.isLoginRequired() && !authenticationManager.isUserAuthenticated()) {
         // The held entry is keyed by the string form of REQUEST_SIGNIN, the same code that is set
         // on the login launch below.
         navigator.addPendingNavigation(BaseActivity.REQUEST_SIGNIN.toString(), navigationEntry);
         IntentNavigationEntry.Builder builder = navigator.to(new Intent(context, LoginActivity.class));
         builder.code = BaseActivity.REQUEST_SIGNIN;
         builder.navigate();
         return true;
      }
      return false;
   }
}
