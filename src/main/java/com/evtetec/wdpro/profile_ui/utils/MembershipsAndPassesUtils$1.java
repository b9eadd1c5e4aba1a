package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;

import java.util.Comparator;

public final class MembershipsAndPassesUtils$1 implements Comparator {

   @Override
   public int compare(Object first, Object second) {
      ManagedGuestAffiliation lhs = (ManagedGuestAffiliation) first;
      ManagedGuestAffiliation rhs = (ManagedGuestAffiliation) second;
      // Sorts by full name, ignoring case. A null profile or full name throws
      // NullPointerException.
      return lhs.getProfile().getFullName().compareToIgnoreCase(rhs.getProfile().getFullName());
   }
}
