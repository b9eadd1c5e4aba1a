/*
 * A serializable id and key pair, where the JSON key "id" maps to `paymentReferenceId`. The public
 * no-argument constructor leaves both values null, and the protected one is used by
 * `CardPaymentMethod` in this package.
 */
package com.evtetec.wdpro.service.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentReference implements Serializable {

   private static final long serialVersionUID = 1L;

   @SerializedName("id")
   private String paymentReferenceId;

   private String key;

   public PaymentReference() { }

   protected PaymentReference(String paymentReferenceId, String key) {
      this.paymentReferenceId = paymentReferenceId;
      this.key = key;
   }

   public String getId() {
      return paymentReferenceId;
   }

   public String getKey() {
      return key;
   }

}
