/*
 * A payment account that holds card payment methods wrapped in an inner charge-method object, plus
 * an account id and a PIN flag mapped from the JSON key "pinNumber". It can be filled by Gson
 * through the public no-argument constructor, or built from `ChargeAccountDetails` through the
 * protected constructor, which converts the first payment method entry into a `CardPaymentMethod`.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.Card;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentAccount implements Serializable {

   private static final long serialVersionUID = 1L;

   private class ChargeMethod implements Serializable {
      private static final long serialVersionUID = 1L;
      List<CardPaymentMethod> cards;
   }

   private ChargeMethod chargeMethods;
   private String chargeAccountId;

   @SerializedName("pinNumber")
   private boolean pinSet;

   public PaymentAccount() { }

  public List<CardPaymentMethod> getChargeMethods() {
      // Returns a new empty list when `chargeMethods` is missing, so items added to that list are
      // not kept. If `chargeMethods` exists but its `cards` is null, this returns null.
      return chargeMethods != null? chargeMethods.cards : new ArrayList<CardPaymentMethod>();
  }

   public String getChargeAccountId() {
      return chargeAccountId;
   }
   
   public boolean isPinSet() {
      return pinSet;
   }

  protected PaymentAccount(final ChargeAccountDetails chargeAccountDetails) {
       List<ChargeAccountDetails.PaymentMethodInfo> paymentMethodInfoList = chargeAccountDetails.getPaymentmethodInfo();
      if(paymentMethodInfoList != null && !paymentMethodInfoList.isEmpty()) {
          // Only the first payment method entry is converted; any later entries are ignored.
          ChargeAccountDetails.PaymentMethodInfo methodInfo = paymentMethodInfoList.get(0);
          chargeMethods = new ChargeMethod();
          chargeMethods.cards = new ArrayList<CardPaymentMethod>();
    	  // The integer expiry values become strings with no padding, so month 7 becomes "7", not
    	  // "07".
    	  String expMonthStr = String.valueOf(methodInfo.cardTO.cardAuthorizationInfo.expirationMonth);
    	  String expYearStr = String.valueOf(methodInfo.cardTO.cardAuthorizationInfo.expirationYear);
    	  // The billing address and `cvv2` are null here. `CardPaymentMethod` accepts a null
    	  // billing address and stores an address with all fields empty.
    	  Card card = new Card(methodInfo.cardTO.name, null, null, methodInfo.cardTO.creditCardNumber, expMonthStr, expYearStr, methodInfo.paymentMethodtypeName, methodInfo.paymentMethodName);
         // The key is passed before the number to match `CardPaymentMethod`'s parameter order.
         CardPaymentMethod chargeMethod = new CardPaymentMethod(card, String.valueOf(methodInfo.paymentMethodId), methodInfo.cardTO.cardAuthorizationInfo.retrievalReferenceNumberKey, methodInfo.cardTO.cardAuthorizationInfo.retrievalReferenceNumber);
         chargeMethods.cards.add(chargeMethod);
      }
  }

}
