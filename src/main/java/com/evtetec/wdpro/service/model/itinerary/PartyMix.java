/*
 * Holds a party's head counts by age category, built either through the setters on the nested
 * Builder or from a PartyMixDTO whose singular and plural fields are added together. Setters
 * replace a count rather than add to it, and getNumberOfGuests totals the five categories.
 */
package com.evtetec.wdpro.service.model.itinerary;

import com.evtetec.wdpro.service.dto.PartyMixDTO;

import java.io.Serializable;
import java.util.List;

public class PartyMix implements Serializable {

    private static final long serialVersionUID = 4989613045973884657L;
    public static final String ADULT = "ADULT";
    public static final String CHILD = "CHILD";
    public static final String INFANT = "INFANT";
    public static final String JUNIOR = "JUNIOR";
    public static final String SENIOR = "SENIOR";

    private List<Guest> guests;
    private Guest primaryGuest;
    private int adults;
    private int children;
    private int infants;
    private int junior;
    private int senior;

    public List<Guest> getGuests() {
        return guests;
    }

    public Guest getPrimaryGuest() {
        return primaryGuest;
    }

    public PartyMix(Builder builder) {
        this.adults = builder.adults;
        this.children = builder.children;
        this.infants = builder.infants;
        this.junior = builder.junior;
        this.senior = builder.senior;
    }

    public int getAdults() {
        return adults;
    }

    public int getChildren() {
        return children;
    }

    public int getInfants() {
        return infants;
    }

    public int getJunior() {
        return junior;
    }

    public int getSenior() {
        return senior;
    }

    /**
     * Sum of all five categories, e.g. 2 adults, 1 child and 1 senior give 4.
     */
    public int getNumberOfGuests() {
        return adults + children + infants + junior + senior;
    }

    public static class Builder {
        private int adults;
        private int children;
        private int infants;
        private int junior;
        private int senior;

        public Builder() {
        }

        public Builder(PartyMixDTO partyMixDTO) {
            // Each category adds its plural and singular DTO fields, e.g. adults 2 plus adult 1
            // gives 3.
            this.adults = partyMixDTO.adults + partyMixDTO.adult;
            this.children = partyMixDTO.children + partyMixDTO.child;
            this.infants = partyMixDTO.infants + partyMixDTO.infant;

            // Junior and senior come only from optional fields and stay 0 when those are absent.
            if (partyMixDTO.junior.isPresent()) {
                this.junior = partyMixDTO.junior.get();
            }

            if (partyMixDTO.senior.isPresent()) {
                this.senior = partyMixDTO.senior.get();
            }
        }

        /**
         * Replaces the adult count rather than adding to any value taken from a DTO.
         */
        public Builder adult(int adult) {
            this.adults = adult;
            return this;
        }

        public Builder child(int child) {
            this.children = child;
            return this;
        }

        public Builder infant(int infant) {
            this.infants = infant;
            return this;
        }

        public Builder junior(int junior) {
            this.junior = junior;
            return this;
        }

        public Builder senior(int senior) {
            this.senior = senior;
            return this;
        }

        public PartyMix build() {
            return new PartyMix(this);
        }
    }
}
