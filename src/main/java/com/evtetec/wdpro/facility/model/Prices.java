/*
 * Groups up to three optional prices (per serving, per bottle and per glass), which Gson maps from
 * the keys "PerServing", "PerBottle" and "PerGlass". Each defaults to absent, so an item with only
 * a glass price reads absent for the other two.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {

   private static final long serialVersionUID = 1L;

   @SerializedName("PerServing")
   private Optional<PriceDetails> pricePerServing = Optional.absent();

   @SerializedName("PerBottle")
   private Optional<PriceDetails> pricePerBottle = Optional.absent();

   @SerializedName("PerGlass")
   private Optional<PriceDetails> pricePerGlass = Optional.absent();

   public Optional<PriceDetails> getPerServing() {
      return pricePerServing;
   }

   public Optional<PriceDetails> getPerBottle() {
      return pricePerBottle;
   }

   public Optional<PriceDetails> getPerGlass() {
      return pricePerGlass;
   }
}
