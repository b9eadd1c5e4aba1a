/*
 * Resort stay used alongside dining data: start and end dates, resort id and reservation id.
 * Values pass through the fluent Builder into final fields by way of the private constructor.
 * build() does no validation, so nulls, and an end date before the start date, are accepted.
 */
package com.evtetec.wdpro.service.model.dining;

import java.util.Date;

public class ResortReservation {

    /**
     * The fields are final, but the Dates are mutable objects shared with the builder and with
     * callers of the getters, so changing one changes this reservation.
     */
    private final Date startDate;
    private final Date endDate;
    private final String resortId;
    private final String reservationId;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getResortId() {
        return resortId;
    }

    public String getReservationId() {
        return reservationId;
    }

    /**
     * Private, so Builder.build() is the only way to create an instance.
     */
    private ResortReservation(final Builder builder) {
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.resortId = builder.resortId;
        this.reservationId = builder.reservationId;
    }

    /**
     * The class is final, so the builder cannot be subclassed. Each setter overwrites its field
     * and returns the same builder for chaining.
     */
    public static final class Builder {
        private Date startDate;
        private Date endDate;
        private String resortId;
        private String reservationId;

        public final Builder startDate(final Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public final Builder endDate(final Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public final Builder resortId(final String resortId) {
            this.resortId = resortId;
            return this;
        }

        public final Builder reservationId(final String reservationId) {
            this.reservationId = reservationId;
            return this;
        }

        /**
         * Each call yields a new reservation from the builder's current values, and repeated calls
         * share the same Date objects.
         */
        public final ResortReservation build() {
            return new ResortReservation(this);
        }

    }
}
