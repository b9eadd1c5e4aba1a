/*
 * Immutable-by-API snapshot of a dining reservation: number, type, start time, status, party mix,
 * guests, availability flags, contact, primary guest, pre-order data and guarantee card. A Builder
 * collects values through fluent calls and build() copies them into the private constructor. Every
 * field is copied by reference, so the Date and the guest list are shared with the builder and
 * with callers of the getters. The same builder can call build() more than once, and the resulting
 * objects then share those objects.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.dto.DiningReservationDetailsDTO;
import com.evtetec.wdpro.service.dto.PartyMixDTO;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.PartyMix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiningReservationDetails implements Serializable {

    public static class Builder {
        private String reservationNumber;
        private String type;
        private Date startDateTime;
        private String status;
        private PartyMix partyMix;
        /**
         * Defaults to an empty ArrayList, so an unset guest list yields an empty list. Calling
         * guests(null) replaces it with null.
         */
        private List<Guest> guests = new ArrayList<Guest>();
        private boolean cancellationAvailable;
        private boolean modificationAvailable;
        private String contactName;
        private Guest primaryGuest;
        private String preOrderStartDateTime;
        private boolean preOrderEligible;
        private String cardType;
        private String cardNumber;

        public Builder reservationNumber(final String reservationId) {
            this.reservationNumber = reservationId;
            return this;
        }

        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder startDateTime(final Date startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        public Builder status(final String status) {
            this.status = status;
            return this;
        }

        /**
         * Converts the DTO by building a PartyMix through PartyMix.Builder. This and the PartyMix
         * overload below write the same field, so whichever runs last wins.
         */
        public Builder partyMix(final PartyMixDTO partyMixDTO) {
            PartyMix.Builder builder = new PartyMix.Builder(partyMixDTO);
            partyMix = builder.build();
            return this;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up in any object
         * built from this builder.
         */
        public Builder guests(final List<Guest> guests) {
            this.guests = guests;
            return this;
        }

        public Builder cancellationAvailable(final boolean cancellationAvailable) {
            this.cancellationAvailable = cancellationAvailable;
            return this;
        }

        public Builder modificationAvailable(final boolean modificationAvailable) {
            this.modificationAvailable = modificationAvailable;
            return this;
        }

        public Builder contactName(final String contactName) {
            this.contactName = contactName;
            return this;
        }

        public Builder primaryGuest(final Guest primaryGuest) {
            this.primaryGuest = primaryGuest;
            return this;
        }

        public Builder preOrderStartDateTime(final String preOrderStartDateTime) {
            this.preOrderStartDateTime = preOrderStartDateTime;
            return this;
        }

        public Builder preOrderEligible(final boolean preOrderEligible) {
            this.preOrderEligible = preOrderEligible;
            return this;
        }

        public Builder cardType(final String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder partyMix(final PartyMix partyMix) {
            this.partyMix = partyMix;
            return this;
        }


        /**
         * Reads only the first guarantee payment. For example, a list of two payments takes the
         * card type and number from index 0 and ignores index 1. A null or empty list, or a null
         * first entry, leaves any earlier card values unchanged. transactionDetails must be
         * non-null, and so must the first entry's authorizedTransaction and its paymentCard,
         * because they are dereferenced without checks.
         */
        public Builder cardTypeAndCardNumber(final DiningReservationDetailsDTO.TransactionDetailDTO transactionDetails) {
            List<DiningReservationDetailsDTO.PaymentsGuaranteed> paymentsGuaranteed = transactionDetails.paymentsGuaranteed;
            if (paymentsGuaranteed != null && !paymentsGuaranteed.isEmpty()) {
                DiningReservationDetailsDTO.PaymentsGuaranteed paymentsGuaranteedItem = paymentsGuaranteed.get(0);
                if (paymentsGuaranteedItem != null) {
                    this.cardType = paymentsGuaranteedItem.authorizedTransaction.paymentCard.cardType;
                    this.cardNumber = paymentsGuaranteedItem.authorizedTransaction.paymentCard.cardNumber;
                }
            }
            return this;
        }

        /**
         * Creates a new object on each call from the builder's current values, and performs no
         * validation, so unset fields come out null or false.
         */
        public DiningReservationDetails build() {
            return new DiningReservationDetails(this);
        }
    }
    private static final long serialVersionUID = 1L;

    private String reservationNumber;

    private String type;

    /**
     * Kept as a Date, while preOrderStartDateTime below remains a string, so the two need
     * different handling.
     */
    private Date startDateTime;

    private String status;

    private PartyMix partyMix;

    private List<Guest> guests = new ArrayList<Guest>();

    private boolean cancellationAvailable;

    private boolean modificationAvailable;

    private String contactName;

    private Guest primaryGuest;

    private String preOrderStartDateTime;

    private boolean preOrderEligible;

    private String cardType;

    private String cardNumber;

    /**
     * Private, so objects are made only through Builder.build(). Every field is a direct reference
     * copy.
     */
    private DiningReservationDetails(final Builder builder) {
        this.reservationNumber = builder.reservationNumber;
        this.type = builder.type;
        this.startDateTime = builder.startDateTime;
        this.status = builder.status;
        this.partyMix = builder.partyMix;
        this.guests = builder.guests;
        this.cancellationAvailable = builder.cancellationAvailable;
        this.modificationAvailable = builder.modificationAvailable;
        this.contactName = builder.contactName;
        this.primaryGuest = builder.primaryGuest;
        this.preOrderStartDateTime = builder.preOrderStartDateTime;
        this.preOrderEligible = builder.preOrderEligible;
        this.cardType = builder.cardType;
        this.cardNumber = builder.cardNumber;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored Date itself, so a caller mutating it changes this reservation.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    public String getStatus() {
        return status;
    }

    public PartyMix getPartyMix() {
        return partyMix;
    }

    /**
     * Returns the live list, shared with the builder that produced this object.
     */
    public List<Guest> getGuests() {
        return guests;
    }

    public boolean isCancellationAvailable() {
        return cancellationAvailable;
    }

    public boolean isModificationAvailable() {
        return modificationAvailable;
    }

    public String getContactName() {
        return contactName;
    }

    public Guest getPrimaryGuest() {
        return primaryGuest;
    }

    public String getPreOrderStartDateTime() {
        return preOrderStartDateTime;
    }

    public boolean isPreOrderEligible() {
        return preOrderEligible;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

}
