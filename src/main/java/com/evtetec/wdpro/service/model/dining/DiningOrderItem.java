/*
 * Describes one dining item of an order: type, subtype, reservation date and time, party size,
 * links, special-request form, feature flags and name. Fields are set only reflectively.
 * SpecialFeature groups three boolean venue flags.
 */
package com.evtetec.wdpro.service.model.dining;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class DiningOrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private String subtype;

    private Date reservationDateTime;

    /**
     * An int, so it defaults to 0 when the data omits it.
     */
    private int partySize;

    private Map links;

    private SpecialRequest specialRequestForm;

    private SpecialFeature specialFeatures;

    private String itemName;

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Returns a fresh Date copy so callers cannot change the stored time. reservationDateTime must
     * be non-null, or getTime throws a NullPointerException.
     */
    public Date getReservationDateTime() {
        return new Date(reservationDateTime.getTime());
    }

    public int getPartySize() {
        return partySize;
    }

    public Map getLinks() {
        return links;
    }

    public SpecialRequest getSpecialRequestForm() {
        return specialRequestForm;
    }

    public SpecialFeature getSpecialFeatures() {
        return specialFeatures;
    }

    /**
     * Static nested, so it holds no reference to an enclosing item, and each flag defaults to
     * false.
     */
    public static class SpecialFeature implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean multipleTables;

        private boolean hardTicketEvent;

        private boolean extraMagicHours;

        public boolean isMultipleTables() {
            return multipleTables;
        }

        public boolean isHardTicketEvent() {
            return hardTicketEvent;
        }

        public boolean isExtraMagicHours() {
            return extraMagicHours;
        }
    }
}
