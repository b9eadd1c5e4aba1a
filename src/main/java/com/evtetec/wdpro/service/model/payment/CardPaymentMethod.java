/*
 * Serializable snapshot of one card payment method. The constructor copies card details through
 * `fromCard`, including a nested copy of the billing address, and stores the payment method id and
 * a retrieval reference key and number. `getCard` rebuilds a `Card` from the stored fields.
 * `getPaymentReference` packs the retrieval number and key into a `PaymentReference`. No code in
 * this class assigns `cardStatus` or `active`, so they are null for instances built through the
 * constructor.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.util.CreditCardUtils;

import java.io.Serializable;

public class CardPaymentMethod implements Serializable {

   private static final long serialVersionUID = 1L;

   private static class Address implements Serializable {

      private static final long serialVersionUID = 1L;

      String state;
      String postalCode;
      String addressLine1;
      String addressLine2;
      String city;
      String country;

      /**
       * Tolerates a null billing address: all fields stay null and `this` is still returned, so
       * `toBillingAddress` later builds an address with every field null instead of failing.
       */
      Address fromBillingAddress(final BillingAddress billingAddress) {

         if (billingAddress != null) {
            state = billingAddress.getState();
            postalCode = billingAddress.getPostalCode();
            addressLine1 = billingAddress.getAddressLine1();
            addressLine2 = billingAddress.getAddressLine2();
            country = billingAddress.getCountry();
            city = billingAddress.getCity();
         }
         return this;
      }

      /**
       * `state` is passed to `setStateOrProvince`; every other field maps to the builder setter of
       * the same meaning.
       */
      BillingAddress toBillingAddress() {
         BillingAddress.BillingAddressBuilder builder = new BillingAddress.BillingAddressBuilder();
         builder.setCountry(country);
         builder.setCity(city);
         builder.setStateOrProvince(state);
         builder.setPostalCode(postalCode);
         builder.setAddressLine1(addressLine1);
         builder.setAddressLine2(addressLine2);

         return new BillingAddress(builder);
      }
   }

   private String creditCardNumber;
   private String expirationYear;
   private String expirationMonth;
   private String paymentMethodType;
   private String paymentMethod;
   private Address address;
   private String name;
   private String cvv2;
   private String paymentMethodId;
   private String retrievalReferenceNumber;
   private String retrievalReferenceKey;
   private String cardStatus;
   private String active;
   private CreditCardUtils.BrandName brandName;

   /**
    * The key comes before the number in this parameter list; callers such as `PaymentAccount` pass
    * them in that order.
    */
   public CardPaymentMethod(final Card card, final String paymentMethodId, final String retrievalReferenceKey,
         final String retrievalReferenceNumber) {
      fromCard(card);
      this.paymentMethodId = paymentMethodId;
      this.retrievalReferenceNumber = retrievalReferenceNumber;
      this.retrievalReferenceKey = retrievalReferenceKey;
   }

   private void fromCard(final Card card) {
      paymentMethodType = card.getPaymentMethodType();
      name = card.getCardHolderName();
      // Only the masked card number is stored, so `getCard` returns a card with the masked number,
      // not the full one.
      creditCardNumber = card.getCardNumberMasked();
      expirationYear = card.getExpirationYear();
      expirationMonth = card.getExpirationMonth();
      // `address` is never null after construction, which lets `getCard` call `toBillingAddress`
      // without a null check.
      address = new Address().fromBillingAddress(card.getBillingAddress());
      paymentMethod = card.getCardType();
      cvv2 = card.getCvv2();
      brandName = card.getBrandName();
   }

   public Card getCard() {
      return new Card(name, address.toBillingAddress(), cvv2, creditCardNumber, expirationMonth, expirationYear,
            paymentMethodType, paymentMethod);
   }

   public String getPaymentMethodId() {
      return paymentMethodId;
   }

   public PaymentReference getPaymentReference() {
      // The retrieval reference number becomes the reference id, and the retrieval key becomes its
      // key.
      return new PaymentReference(retrievalReferenceNumber, retrievalReferenceKey);
   }

   public String getCardStatus() {
      return cardStatus;
   }
   
   public String getActive() {
      return active;
   }

   public CreditCardUtils.BrandName getBrandName() {
      return brandName;
   }
}
