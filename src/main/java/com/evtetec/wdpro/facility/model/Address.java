/*
 * Holds the six text parts of a postal address, any of which may be null. It exposes getters only,
 * so an instance keeps the values it was filled with, either by Gson through the no-argument
 * constructor or by Builder.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Postal address of a facility. Gson fills the fields from the "address" object of the facility
 * delta; the database read builds it with the Builder.
 */
public final class Address implements Serializable {

   /**
    * Fixed serialization id: Java serialization reads a stored Address back only into a class with
    * this same id.
    */
   private static final long serialVersionUID = 6031446235187946128L;

   private String firstLine;
   private String secondLine;
   private String city;
   private String state;
   private String country;
   private String postalCode;

   /**
    * For Gson.
    */
   private Address() {
   }

   /**
    * Copies the builder's current values; later setter calls on the builder do not reach this
    * instance.
    */
   private Address(Builder builder) {
      firstLine = builder.firstLine;
      secondLine = builder.secondLine;
      city = builder.city;
      state = builder.state;
      country = builder.country;
      postalCode = builder.postalCode;
   }

   public final String getFirstLine() {
      return firstLine;
   }

   public final String getSecondLine() {
      return secondLine;
   }

   public final String getCity() {
      return city;
   }

   public final String getState() {
      return state;
   }

   public final String getCountry() {
      return country;
   }

   public final String getPostalCode() {
      return postalCode;
   }

   /**
    * Each setter stores one field and returns the same builder for chaining; fields never set stay
    * null.
    */
   public static class Builder {
      private String firstLine;
      private String secondLine;
      private String city;
      private String state;
      private String country;
      private String postalCode;

      public Builder firstLine(String firstLine) {
         this.firstLine = firstLine;
         return this;
      }

      public Builder secondLine(String secondLine) {
         this.secondLine = secondLine;
         return this;
      }

      public Builder city(String city) {
         this.city = city;
         return this;
      }

      public Builder state(String state) {
         this.state = state;
         return this;
      }

      public Builder country(String country) {
         this.country = country;
         return this;
      }

      public Builder postalCode(String postalCode) {
         this.postalCode = postalCode;
         return this;
      }

      /**
       * Each call returns a new Address, so one builder can produce several.
       */
      public Address build() {
         return new Address(this);
      }
   }
}
