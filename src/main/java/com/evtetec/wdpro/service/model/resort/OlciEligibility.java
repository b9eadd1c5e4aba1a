/*
 * Holds online check-in eligibility as a lead time plus status, start time and start date strings.
 * Builder fills it either from explicit values or from a DTO. equals and hashCode cover all four
 * fields, which lets ResortItem include it in its own equality.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.OlciEligibilityDTO;

import java.io.Serializable;

public class OlciEligibility implements Serializable {

    private static final long serialVersionUID = -2971662224295203599L;

    private final int leadTime;
    private final String status;
    private final String startTime;
    private final String startDate;

    protected OlciEligibility(Builder builder) {
        this.leadTime = builder.leadTime;
        this.status = builder.status;
        this.startTime = builder.startTime;
        this.startDate = builder.startDate;
    }

    /**
     * Two instances are equal only when the lead times match and each string is either equal or
     * null on both sides. The getClass comparison rejects subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        OlciEligibility that = (OlciEligibility) o;

        if (leadTime != that.leadTime)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        return startDate != null ? startDate.equals(that.startDate) : that.startDate == null;

    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 fold, null strings adding 0,
     * so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = leadTime;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        return result;
    }

    public int getLeadTime() {
        return leadTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public static class Builder {

        private int leadTime;
        private String status;
        private String startTime;
        private String startDate;

        public Builder(int leadTime, String status, String startTime, String startDate) {
            this.leadTime = leadTime;
            this.status = status;
            this.startTime = startTime;
            this.startDate = startDate;
        }

        /**
         * The lead time is copied as is, while status, start time and start date are taken only
         * when present and otherwise stay null. A null DTO throws NullPointerException.
         */
        public Builder(OlciEligibilityDTO olciEligibilityDTO) {
            this.leadTime = olciEligibilityDTO.leadTime;

            if (olciEligibilityDTO.status.isPresent()) {
                this.status = olciEligibilityDTO.status.get();
            }

            if (olciEligibilityDTO.startTime.isPresent()) {
                this.startTime = olciEligibilityDTO.startTime.get();
            }

            if (olciEligibilityDTO.startDate.isPresent()) {
                this.startDate = olciEligibilityDTO.startDate.get();
            }

        }

        public OlciEligibility build() {
            return new OlciEligibility(this);
        }
    }
}
