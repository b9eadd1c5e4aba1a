/*
 * Turns a `Card`, a retrieval reference key and id, and the card's last four digits into a nested
 * payment method structure. The constructor normalizes the card type into `paymentMethodName` and
 * then builds an inner `CardTo`. `CardTo` copies the card's holder name, CVV, brand and billing
 * address, and repeats the retrieval values and expiry in a nested authorization object. `getCard`
 * rebuilds a `Card` from these stored values. The rebuilt card therefore carries the last four
 * digits as its number and the shortened expiry year, not the values of the original card.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.util.CreditCardUtils;

public class PaymentMethodInfo {
   private String paymentMethodName;
   private String paymentMethodTypeName;
   /**
    * Always the string "true"; nothing here changes it.
    */
   private String active = "true";

   private class CardTo {
      class Address {
         String state;
         String addressLineOne;
         String addressLineTwo;
         String city;
         String country;
         String postalCode;

         /**
          * The billing address is read without a null check, so the card passed in must have one.
          */
         Address(final BillingAddress billingAddress) {
            state = billingAddress.getState();
            addressLineOne = billingAddress.getAddressLine1();
            addressLineTwo = billingAddress.getAddressLine2();
            city = billingAddress.getCity();
            country = billingAddress.getCountry();
            postalCode = billingAddress.getPostalCode();
         }
      }

      class CardAuthorizationInfo {
         String retrievalReferenceNumberKey;
         String retrievalReferenceNumber;
         String expirationYear;
         String expirationMonth;

         /**
          * The parameter order is number, key, year, month. The call below passes the values in
          * that order.
          */
         CardAuthorizationInfo(final String retrievalReferenceNumber, final String retrievalReferenceNumberKey,
               final String expirationYear, final String expirationMonth) {
            this.retrievalReferenceNumber = retrievalReferenceNumber;
            this.expirationYear = expirationYear;
            this.expirationMonth = expirationMonth;
            this.retrievalReferenceNumberKey = retrievalReferenceNumberKey;
         }
      }

      String retrievalRefNumber;
      String retrievalRefNumberKey;
      String expirationMonth;
      String expirationYear;
      String name;
      String creditCardNumber;
      String cvvNumber;
      String brandName;
      String cardStatus;
      Address address;
      CardAuthorizationInfo cardAuthorizationInfo;

      CardTo(final Card card, final String xarpKey, final String xarpId, final String lastFourDigits) {
         retrievalRefNumber = xarpId;
         retrievalRefNumberKey = xarpKey;
         expirationMonth = card.getExpirationMonth();
         // Parses the four-digit year and subtracts 2000, so "2031" becomes "31". A null or
         // non-numeric year throws `NumberFormatException`.
         expirationYear = String.valueOf(Integer.parseInt(card.getExpirationYear()) - 2000);
         name = card.getCardHolderName();
         // Stores the last four digits, not the full card number.
         creditCardNumber = lastFourDigits;
         cvvNumber = card.getCvv2();
         // A card with no brand falls back to the generic brand's value.
         brandName = (card.getBrandName() != null) ? card.getBrandName().value
               : CreditCardUtils.BrandName.GENERIC.value;
         // The status is set to "Valid" for every card built here.
         cardStatus = "Valid";
         address = new Address(card.getBillingAddress());
         // Receives the already-shortened year, so the authorization info holds the same two-digit
         // form as `expirationYear`.
         cardAuthorizationInfo = new CardAuthorizationInfo(
               retrievalRefNumber,
               retrievalRefNumberKey,
               expirationYear,
               expirationMonth);
      }

   }

   private CardTo cardTO;

   public PaymentMethodInfo(final Card card, final String xarpKey, final String xarpId,
         final String lastFourDigits) {
      paymentMethodTypeName = card.getPaymentMethodType();
      String typeInCard = card.getCardType();
      // two-character values are short names that map to a full card type name
      if (typeInCard != null && typeInCard.length() == 2) {
         CreditCardUtils.CreditCardType cardType = CreditCardUtils.CreditCardType.getFromShortName(typeInCard);
         if (cardType != null) {
            paymentMethodName = cardType.name;
         }
      }
      else if (typeInCard != null && typeInCard.equals(CreditCardUtils.CreditCardType.JCB.shortName)) {
         paymentMethodName = typeInCard;
      }
      else if (typeInCard != null) { // covers all types beyond that dont have
                                     // conversion.
         paymentMethodName = typeInCard;
      }

      cardTO = new CardTo(card, xarpKey, xarpId, lastFourDigits);
   }

   /**
    * Rebuilds a card from stored values only. The number is the last four digits, the year is the
    * shortened form and the brand is not set, so the result is not equal to the card passed to the
    * constructor.
    */
   public Card getCard() {

      String cardType = paymentMethodName;
      String paymentMethodType = paymentMethodTypeName;

      String expiryMonth = cardTO.expirationMonth;
      String expiryYear = cardTO.expirationYear;

      String cvv2 = cardTO.cvvNumber;

      String cardNumber = cardTO.creditCardNumber;

      String cardHolderName = cardTO.name;

      BillingAddress.BillingAddressBuilder billingAddressBuilder = new BillingAddress.BillingAddressBuilder();
      billingAddressBuilder.setCountry(cardTO.address.country);
      billingAddressBuilder.setCity(cardTO.address.city);
      billingAddressBuilder.setStateOrProvince(cardTO.address.state);
      billingAddressBuilder.setPostalCode(cardTO.address.postalCode);
      billingAddressBuilder.setAddressLine1(cardTO.address.addressLineOne);
      billingAddressBuilder.setAddressLine2(cardTO.address.addressLineTwo);

      BillingAddress billingAddress = new BillingAddress(billingAddressBuilder);

      Card.CardBuilder cardBuilder = new Card.CardBuilder();
      cardBuilder.setCardholderName(cardHolderName);
      cardBuilder.setBillingAddress(billingAddress);
      cardBuilder.setCvv2(cvv2);
      cardBuilder.setCardNumber(cardNumber);
      cardBuilder.setExpirationMonth(expiryMonth);
      cardBuilder.setExpirationYear(expiryYear);
      cardBuilder.setPaymentMethodType(paymentMethodType);
      cardBuilder.setCardType(cardType);

      return new Card(cardBuilder);

   }

   /**
    * These are the retrieval id and key given to the constructor, stored in `CardTo` and returned
    * unchanged.
    */
   public String getRetrievalReferenceNumber() {
      return cardTO.retrievalRefNumber;
   }

   public String getRetrievalReferenceNumberKey() {
      return cardTO.retrievalRefNumberKey;
   }

   public String getPaymentMethodTypeName() {
      return paymentMethodTypeName;
   }

   public String getPaymentMethodName() {
      return paymentMethodName;
   }
}
