/*
 * Carries an optional mobile thumbnail under the Gson key "Mobile". The field has no default, so
 * an unset value reads as null, not absent.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

   @SerializedName("Mobile")
   private Optional<MobileThumbnailUrl> mobile;

   public Optional<MobileThumbnailUrl> getMobile() {
      return this.mobile;
   }
}
