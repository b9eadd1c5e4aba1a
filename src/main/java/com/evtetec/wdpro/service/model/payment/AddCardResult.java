/*
 * Holds a payment reference result and a charge account id, both set once by the constructor and
 * exposed only through getters.
 */
package com.evtetec.wdpro.service.model.payment;

public class AddCardResult {

   private String chargeAccountId;
   private PaymentReferenceResult paymentReference;

   /**
    * The constructor takes the reference first and the id second, which is the reverse of the
    * field order.
    */
   public AddCardResult(final PaymentReferenceResult paymentReference, final String chargeAccountId) {
      this.chargeAccountId = chargeAccountId;
      this.paymentReference = paymentReference;
   }

   public PaymentReferenceResult getPaymentReference() {
      return paymentReference;
   }

   public String getChargeAccountId() {
      return chargeAccountId;
   }

}
