package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.service.model.Affiliations;
import com.google.common.base.Predicate;

public final class MembershipsAndPassesUtils$2 implements Predicate {

   @Override
   public boolean apply(Object object) {
      Affiliations.Affiliation input = (Affiliations.Affiliation) object;
      // Drops main entrance passes. valueOf throws unless the type string equals an enum constant
      // name.
      return Affiliations.Affiliation.AffiliationType.MAIN_ENTRANCE_PASS
              != Affiliations.Affiliation.AffiliationType.valueOf(input.getAffiliationType());
   }
}
