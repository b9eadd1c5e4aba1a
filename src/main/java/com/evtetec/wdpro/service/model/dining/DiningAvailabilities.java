/*
 * Holds dining availability search results in three lists: available, unavailable and to-call.
 * Each DiningAvailability groups Products, and each Product lists Offers, each carrying an offer
 * string and a time. The three lists have no initializer and stay null unless populated.
 */
package com.evtetec.wdpro.service.model.dining;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DiningAvailabilities implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<DiningAvailability> available;

    private List<DiningAvailability> unavailable;

    private List<DiningAvailability> toCall;

    public List<DiningAvailability> getAvailable() {
        return available;
    }

    public List<DiningAvailability> getUnavailable() {
        return unavailable;
    }

    public List<DiningAvailability> getToCall() {
        return toCall;
    }

    public static class DiningAvailability implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        /**
         * Defaults to an immutable empty list, so hasBookingAvailability returns false when no
         * products were supplied.
         */
        private List<Product> products = Collections.emptyList();

        public List<Product> getAvailabilities() {
            return products;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns true when at least one product is present. For example, one product with zero
         * offers still counts as available.
         */
        public boolean hasBookingAvailability() {
            return !products.isEmpty();
        }
    }

    public static class Product implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private List<Offer> offers = Collections.emptyList();

        public String getId() {
            return id;
        }

        /**
         * Hands back a Guava ImmutableList copy, so callers cannot change the stored offers. The
         * copy is made again on every call.
         */
        public List<Offer> getOffers() {
            return ImmutableList.copyOf(offers);
        }
    }

    public static class Offer implements Serializable {
        private static final long serialVersionUID = 1L;

        private String offer;
        private String time;

        public String getTime() {
            return time;
        }

        public String getOffer() {
            return offer;
        }
    }
}
