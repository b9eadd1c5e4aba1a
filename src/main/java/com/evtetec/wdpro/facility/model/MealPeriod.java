/*
 * Holds one scheduled meal period for a facility: its id, meal type, price, experience, date,
 * start and end times, and schedule type, all kept as plain strings. Values are set on the nested
 * builder and copied into the instance by the private constructor. Nothing is parsed or validated,
 * so any field not set on the builder reads back as null, and dates or prices stay in whatever
 * text form the caller supplied.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Meal Period of the {@link Dining} experience
 * 
 */
public final class MealPeriod implements Serializable {

   private static final long serialVersionUID = -1727170671946801355L;

   private String id;
   private String mealType;

   private String price;
   private String experience;
   private String facilityId;
   private String date;
   private String startTime;
   private String endTime;
   private String scheduleType;

   public final String getExperience() {
      return experience;
   }

   public final String getId() {
      return id;
   }

   public final String getMealType() {
      return mealType;
   }

   public final String getPrice() {
      return price;
   }

   /**
    * Only the builder reaches this constructor, which copies each of the nine builder fields one
    * to one; with no setters, the instance does not change after build.
    */
   private MealPeriod(Builder builder) {
      id = builder.id;
      mealType = builder.mealType;
      price = builder.price;
      experience = builder.experience;
      facilityId = builder.facilityId;
      date = builder.date;
      startTime = builder.startTime;
      endTime = builder.endTime;
      scheduleType = builder.scheduleType;
   }

   public final String getFacilityId() {
      return facilityId;
   }

   public final String getDate() {
      return date;
   }

   public final String getStartTime() {
      return startTime;
   }

   public final String getEndTime() {
      return endTime;
   }

   public final String getScheduleType() {
      return scheduleType;
   }

   /**
    * Each setter returns the same builder for chaining. A reused builder keeps values from earlier
    * calls, so each build makes a new period from whatever values are present at that moment.
    */
   public static class Builder {
      private String experience;
      private String scheduleType;
      private String endTime;
      private String startTime;
      private String date;
      private String facilityId;
      private String price;
      private String id;
      private String mealType;

      public Builder experience(String experience) {
         this.experience = experience;
         return this;
      }

      public Builder id(String id) {
         this.id = id;
         return this;
      }

      public Builder mealType(String mealType) {
         this.mealType = mealType;
         return this;
      }

      public Builder price(String price) {
         this.price = price;
         return this;
      }

      public Builder facilityId(String facilityId) {
         this.facilityId = facilityId;
         return this;
      }

      public Builder date(String date) {
         this.date = date;
         return this;
      }

      public Builder startTime(String startTime) {
         this.startTime = startTime;
         return this;
      }

      public Builder endTime(String endTime) {
         this.endTime = endTime;
         return this;
      }

      public Builder scheduleType(String scheduleType) {
         this.scheduleType = scheduleType;
         return this;
      }

      public MealPeriod build() {
         return new MealPeriod(this);
      }
   }

}
