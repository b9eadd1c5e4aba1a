/*
 * Creating a wrapper builds its `PaymentMethodInfo` right away from the card data, so type mapping
 * and expiry conversion happen then. The charge account id and payment method id are stored
 * unchanged next to it.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.Card;

/**
 * Holds a payment method info together with its charge account id and payment method id.
 */
public class PaymentMethodInfoWrapper {

   private PaymentMethodInfo paymentMethodInfo;
   private String chargeAccountId;
   private String paymentMethodId;

   public PaymentMethodInfoWrapper(final Card card, final String xarpKey, final String xarpId,
         final String lastFourDigits, final String chargeAccountId, final String paymentMethodId) {
      // Fails here if the card has a null or non-numeric expiry year or no billing address,
      // because `PaymentMethodInfo` needs both.
      paymentMethodInfo = new PaymentMethodInfo(card, xarpKey, xarpId, lastFourDigits);
      this.chargeAccountId = chargeAccountId;
      this.paymentMethodId = paymentMethodId;
   }

   public PaymentMethodInfo getPaymentMethodInfo() {
      return paymentMethodInfo;
   }

   public String getChargeAccountId() {
      return chargeAccountId;
   }

   public String getPaymentMethodId() {
      return paymentMethodId;
   }

}
