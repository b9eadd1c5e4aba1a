/*
 * Holds one facility policy (name, id, group, type and text) and offers static filters that pick
 * guest or discount policies out of a list. Jackson builds instances through the nested builder,
 * whose String overload of group maps JSON text onto the nested enum via findByGroup; text that
 * matches nothing becomes UNKNOWN. Both public filters delegate to filterByCategory, which
 * compares groups by enum identity and returns an immutable snapshot.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

/**
 * With an empty withPrefix on the builder, Jackson matches JSON keys directly to builder methods
 * named like the keys, such as name and text, then calls build.
 */
@JsonDeserialize(builder = FacilityPolicy.Builder.class)
public final class FacilityPolicy implements Serializable {

   private static final long serialVersionUID = 5179877096405751433L;

   private String name;

   private String id;

   private FacilityPolicyGroup group;

   private String type;

   private String text;

   private FacilityPolicy(Builder builder) {
      this.name = builder.name;
      this.id = builder.id;
      this.group = builder.group;
      this.type = builder.type;
      this.text = builder.text;
   }

   public final String getName() {
      return name;
   }

   public final String getId() {
      return id;
   }

   public final FacilityPolicyGroup getGroup() {
      return group;
   }

   public final String getType() {
      return type;
   }

   public final String getText() {
      return text;
   }

   public static List<FacilityPolicy> filterGuestPolicies(List<FacilityPolicy> listOfPolicies) {
      return filterByCategory(listOfPolicies, FacilityPolicyGroup.GUEST_POLICIES);
   }

   public static List<FacilityPolicy> filterDiscountPolicies(List<FacilityPolicy> listOfPolicies) {
      return filterByCategory(listOfPolicies, FacilityPolicyGroup.DISCOUNT_POLICIES);
   }

   /**
    * A null list or group fails at once with NullPointerException; an empty list gives an empty
    * result.
    */
   private static List<FacilityPolicy> filterByCategory(List<FacilityPolicy> listOfPolicies,
      final FacilityPolicyGroup policyGroup) {
      Preconditions.checkNotNull(listOfPolicies);
      Preconditions.checkNotNull(policyGroup);
      // Collections2.filter returns a lazy view, and copying it into ImmutableList fixes the
      // result so later changes to the input list don't show through. The predicate must drop null
      // elements because ImmutableList rejects nulls, and policies with a null group never match.
      return ImmutableList.copyOf(Collections2.filter(listOfPolicies, new Predicate<FacilityPolicy>() {
         @Override
         public final boolean apply(FacilityPolicy facilityPolicy) {
            return facilityPolicy != null && facilityPolicy.getGroup() == policyGroup;
         }
      }));
   }

   @JsonPOJOBuilder(withPrefix = "")
   public static final class Builder {

      private String name;

      private String id;

      private FacilityPolicyGroup group;

      private String type;

      private String text;

      public Builder() {
         // Default constructor needed for Jackson Converter
      }

      /**
       * Copies every field of an existing policy so a caller can change some of them and build a
       * modified copy; passing null throws NullPointerException.
       */
      public Builder(FacilityPolicy facilityPolicy) {
         this.name = facilityPolicy.name;
         this.id = facilityPolicy.id;
         this.group = facilityPolicy.group;
         this.type = facilityPolicy.type;
         this.text = facilityPolicy.text;
      }

      public final Builder name(String name) {
         this.name = name;
         return this;
      }

      public final Builder id(String id) {
         this.id = id;
         return this;
      }

      public final Builder group(FacilityPolicyGroup group) {
         this.group = group;
         return this;
      }

      /**
       * The annotation makes this overload the one Jackson uses for the group key, so JSON text
       * goes through findByGroup; for example "Guest Policies" becomes GUEST_POLICIES.
       */
      @JsonProperty("group")
      public final Builder group(String group) {
         this.group = FacilityPolicyGroup.findByGroup(group);
         return this;
      }

      public final Builder type(String type) {
         this.type = type;
         return this;
      }

      public final Builder text(String text) {
         this.text = text;
         return this;
      }

      public final FacilityPolicy build() {
         return new FacilityPolicy(this);
      }
   }

   public enum FacilityPolicyGroup {
      GUEST_POLICIES("Guest Policies"), DISCOUNT_POLICIES("Discount Policies"), //
      UNKNOWN("Unknown");

      private String group;

      FacilityPolicyGroup(String group) {
         this.group = group;
      }

      public final String getGroup() {
         return group;
      }

      /**
       * Compares the display text exactly and case-sensitively: "Discount Policies" gives
       * DISCOUNT_POLICIES, while "discount policies" or null gives UNKNOWN.
       */
      public static FacilityPolicyGroup findByGroup(String group) {
         FacilityPolicyGroup[] policies = FacilityPolicyGroup.values();
         for (FacilityPolicyGroup policy : policies) {
            if (policy.getGroup().equals(group)) {
               return policy;
            }
         }
         return UNKNOWN;
      }
   }
}
