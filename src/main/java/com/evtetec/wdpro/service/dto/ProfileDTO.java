/*
 * Carries a profile's type, age, swid and avatar id, with first and last name grouped in an
 * optional NameDTO that starts absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

public final class ProfileDTO {

   public static final class NameDTO {

      public String firstName;
      public String lastName;
   }

   public String type;

   public Optional<NameDTO> name = Optional.absent();

   public int age;

   public String swid;

   public String avatarId;

}
