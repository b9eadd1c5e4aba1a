/*
 * Mirrors the payment guarantee of a dining reservation: a transaction detail lists guaranteed
 * payments, each holding an authorized transaction that carries a payment card's type and number.
 */
package com.evtetec.wdpro.service.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DiningReservationDetailsDTO {

   public static final class PaymentCardDTO {

      public String cardType;
      public String cardNumber;
   }

   public static final class AuthorizedTransactionDTO {

      public PaymentCardDTO paymentCard;
   }

   public static final class PaymentsGuaranteed {

      /**
       * Gson reads this from the capitalized JSON key, which the lower-case field name alone would
       * not match.
       */
      @SerializedName("AuthorizedTransaction") public AuthorizedTransactionDTO authorizedTransaction;
   }

   public static final class TransactionDetailDTO {

      public List<PaymentsGuaranteed> paymentsGuaranteed;
   }
}
