/*
 * Describes one guest through id, roles, typed identifiers and contact lists, which stay null when
 * unset, plus age group and redemption counts as Optionals that start absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.util.List;

public final class GuestDTO {

   public static final class IdentifierDTO {

      public String type;
      public String value;
   }

   public String id;

   public List<String> roles;

   public Optional<String> ageGroup = Optional.absent();

   public List<IdentifierDTO> identifiers;

   public List<Object> phones;

   public List<Object> emails;

   public Optional<Integer> redemptionsAllowed = Optional.absent();

   public Optional<Integer> redemptionsRemaining = Optional.absent();
}
