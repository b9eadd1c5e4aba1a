/*
 * Builds a nested charge-account request object. The outer body holds a root request, which holds
 * the common request. The common request carries the payment method info built from the card, a
 * period stamped with the current time, the fixed description "From Booking", and a single guest
 * entry. The guest entry holds the profile's first and last name and an external reference tagging
 * the SWID. All the work happens in constructors, so the whole structure is filled as soon as the
 * outer body is created.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.util.StringUtils.ColonOffsetDateFormat;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ChargeAccountRequestBody {

   static class RootChargeAccountRequest {
      ChargeAccountCommonRequest chargeAccountCommonRequest;

      /**
       * Passes every argument straight through to the common request.
       */
      RootChargeAccountRequest(final String swid, final Card card, final String xarpKey,
            final String xarpId, final String lastFourDigits, final Profile profile) {
         chargeAccountCommonRequest = new ChargeAccountCommonRequest(swid, card, xarpKey, xarpId, lastFourDigits,
               profile);
      }
   }

   static class ChargeAccountCommonRequest {
      static class Period {
         String startDate;

         Period() {
            Date date = new Date();
            // The timestamp pattern ends in a numeric zone offset. The time zone is set to `EST`,
            // which Java treats as a fixed offset of -05:00 with no daylight saving.
            SimpleDateFormat simpleFormat = new ColonOffsetDateFormat( //
                  "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            /* Set timezone to avoid using device default */
            simpleFormat.setTimeZone(TimeZone.getTimeZone("EST"));
            startDate = simpleFormat.format(date);
         }
      }

      static class GuestInfoTo {
         static class ExternalReference {
            String referenceName;
            String referenceValue;
         }

         String firstName;
         String lastName;
         List<ExternalReference> externalReference;

         GuestInfoTo(final String swid, final Profile profile) {
            ExternalReference externalReference = new ExternalReference();

            // `get()` is called on the first and last name values without a presence check, so the
            // profile must supply both names or construction fails.
            firstName = profile.getName().getFirstName().get();
            lastName = profile.getName().getLastName().get();
            // Only one external reference is created, naming the SWID under the fixed reference
            // name "SWID".
            externalReference.referenceName = "SWID";
            externalReference.referenceValue = swid;
            this.externalReference = Lists.newArrayList(externalReference);
         }

      }

      // BODY
      String active = "true";
      String description;
      PaymentMethodInfo chargeAccountPaymentMethodInfo;
      List<GuestInfoTo> guestInfoTO;
      Period period;

      /**
       * Here `PaymentMethodInfo` is the top-level package class, so its card-type mapping and
       * expiry-year conversion run at this point. The period records the time at which the request
       * is built.
       */
      ChargeAccountCommonRequest(final String swid, final Card card, final String xarpKey, final String xarpId,
            final String lastFourDigits, final Profile profile) {
         chargeAccountPaymentMethodInfo = new PaymentMethodInfo(card, xarpKey, xarpId, lastFourDigits);
         period = new Period();
         description = "From Booking";
         guestInfoTO = Lists.newArrayList(new GuestInfoTo(swid, profile));

      }
   }

   private RootChargeAccountRequest rootChargeAccountRequest;
   /**
    * The account type is always "GUEST_ACCOUNT"; no constructor or setter changes it.
    */
   private String chargeAccountType = "GUEST_ACCOUNT";

   public ChargeAccountRequestBody(final String swid, final Card card, final String xarpKey,
         final String xarpId, final String lastFourDigits, final Profile profile) {
      rootChargeAccountRequest = new RootChargeAccountRequest(swid, card, xarpKey, xarpId, lastFourDigits, profile);
   }
}
