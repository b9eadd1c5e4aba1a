/*
 * Holds the long and short mobile display names, which Gson maps from the keys "MobileLong" and
 * "MobileShort". Both default to absent, so an unset name reads as absent rather than null.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Names implements Serializable {

   private static final long serialVersionUID = 1L;

   @SerializedName("MobileLong")
   private Optional<String> mobileLong = Optional.absent();

   @SerializedName("MobileShort")
   private Optional<String> mobileShort = Optional.absent();

   public Optional<String> getMobileLong() {
      return mobileLong;
   }

   public Optional<String> getMobileShort() {
      return mobileShort;
   }
}
