/*
 * Read-only wrapper around a nested configuration payload held in data, which maps age band keys
 * to legal document codes, marketing options per profile operation, compliance age ranges and
 * gating lists. Most public methods first turn a date of birth into an AgeBand through getAgeBand.
 * That method computes the age with ProfileUtils and returns the first configured band whose
 * inclusive min-max range contains it. The band's key then selects an entry in the relevant map.
 * Lookups that find nothing return empty results or false, but data, data.marketing, data.legal
 * and data.compliance are read without null checks, so they must be populated before use.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.service.util.ProfileUtils;
import com.evtetec.wdpro.service.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClientConfiguration represents Legal, Marketing, Gating & Compliance data
 * for different Age bands.
 */
public class ClientConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * Each key equals the constant's name and serves as the second-level key in the marketing and
     * gating maps.
     */
    public static enum ProfileOperation {
        CREATE("CREATE"), UPDATE("UPDATE"), PARTIAL("PARTIAL"), LOGIN("LOGIN");

        private String key;

        private ProfileOperation(String key) {
            this.key = key;
        }

        @Override
        public final String toString() {
            return this.key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    public static enum AgeBand {
        ADULT("ADULT"), TEEN("TEEN"), CHILD("CHILD");

        private String key;

        private AgeBand(String key) {
            this.key = key;
        }

        @Override
        public final String toString() {
            return this.key;
        }

        public final String getKey() {
            return this.key;
        }

        /**
         * Matches on key; a null or unrecognised value falls back to CHILD rather than returning
         * null.
         */
        public static AgeBand getValueOf(final String value){
            for (AgeBand ageBand: AgeBand.values()) {
                if(ageBand.key.equals(value)){
                    return ageBand;
                }
            }
            return AgeBand.CHILD;
        }
        
    }
    
    /**
     * Its name() is the gate string that isGatedAgeBand searches for in a band's gating list.
     */
    public static enum GuestGatedAgeband {
        GUEST_GATED_AGEBAND;
    }

    private static class ClientConfigurationData implements Serializable {
        private static final long serialVersionUID = 1L;
        private Map<String, LegalDocuments> legal;
        /**
         * Nested as age band key, then profile operation key, then marketing code, then that
         * code's entry.
         */
        private Map<String, Map<String, Map<String, MarketingEntry>>> marketing;
        private Compliance compliance;
        private Gating gating;
    }
    
    private static class Gating implements Serializable {
        /**
         * Nested as age band key, then profile operation key, then the list of gate names.
         */
        private Map<String, Map<String, List<String>>> ageBandGates;
    }

    private static class Compliance implements Serializable {
        private static final long serialVersionUID = 1L;
        private Map<String, AgeBandEntry> ageBands;
        private String defaultCountryCode;
    }

    private static class AgeBandEntry implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Both bounds are inclusive, as isAgeBetween checks minAge <= age <= maxAge.
         */
        private int maxAge;
        private int minAge;
    }

    private static class MarketingEntry implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean checked;
    }

    private static class LegalDocuments implements Serializable {
        private static final long serialVersionUID = 1L;
        private Map<String, Object> documents;
    }

    private ClientConfigurationData data;

    public Map<String, Boolean> getMarketingPrechekings(
            Calendar dateOfBirth, ProfileOperation profileOperation) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        return getMarketingPrechekings(ageBand, profileOperation);
    }    
    
    /**
     * Builds marketing code to checked flag for one band and operation. Example: if ADULT/CREATE
     * holds code A with checked true and code B with checked false, the result is {A=true,
     * B=false}. A missing band or operation gives an empty map, and null entry values are skipped.
     */
    public Map<String, Boolean> getMarketingPrechekings(
            AgeBand ageBand, ProfileOperation profileOperation) {
        Map<String, Boolean> result =
                new HashMap<String, Boolean>();
        if (data.marketing.get(ageBand.key) != null
                && data.marketing.get(ageBand.key).get(profileOperation.key) != null) {
            for (Map.Entry<String, MarketingEntry> marketingEntry : data.marketing
                    .get(ageBand.key).get(profileOperation.key).entrySet()) {
                if (marketingEntry != null && marketingEntry.getValue() != null) {
                    result.put(marketingEntry.getKey(),
                            marketingEntry.getValue().checked);
                }
            }
        }
        return result;
    }

    /**
     * The first band found in keySet order wins, so overlapping ranges resolve by the map's
     * iteration order. Example: age 15 with a configured TEEN range of 13 to 17 yields TEEN. An
     * age outside every range, or a band key that is not an AgeBand key, yields CHILD.
     */
    public AgeBand getAgeBand(Calendar dateOfBirth) {
        int age = ProfileUtils.calculateAge(dateOfBirth);
        for (String profileAgeBand : data.compliance.ageBands.keySet()) {
            if (isAgeBetween(age, profileAgeBand)) {
                return AgeBand.getValueOf(profileAgeBand);
            }
        }
        return AgeBand.CHILD;
    }
    
    /**
     * True only when the list for this band and operation contains GUEST_GATED_AGEBAND. An absent
     * gating section, band or operation gives false.
     */
    public boolean isGatedAgeBand(ClientConfiguration.AgeBand ageBand, ClientConfiguration.ProfileOperation profileOperation) {
        boolean isGatedAgeBand = false;
        if (data.gating != null && data.gating.ageBandGates != null) {
            Map<String, List<String>> ageBandGates = data.gating.ageBandGates.get(ageBand.key);
            if (ageBandGates != null && ageBandGates.get(profileOperation.key) != null) {
                isGatedAgeBand = ageBandGates.get(profileOperation.key).contains(GuestGatedAgeband.GUEST_GATED_AGEBAND.name());
            }
        }
        
        return isGatedAgeBand;
    }

    /**
     * Parses the string with StringUtils.getCalendarFromStringDate, then applies the Calendar
     * overload.
     */
    public AgeBand getAgeBand(String dateOfBirth) {
        Calendar dateOfBirthCalendar = StringUtils
                .getCalendarFromStringDate(dateOfBirth);
        return getAgeBand(dateOfBirthCalendar);
    }

    /**
     * Returns only the configured codes; their checked flags are ignored here, unlike
     * getMarketingPrechekings.
     */
    public List<String> getMarketingCodes(Calendar dateOfBirth,
            ProfileOperation profileOperation) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        List<String> marketingCodes = new ArrayList<String>();
        if (data.marketing.get(ageBand.key) != null
                && data.marketing.get(ageBand.key).get(profileOperation.key) != null) {
            marketingCodes.addAll(data.marketing.get(ageBand.key)
                    .get(profileOperation.key).keySet());
        }
        return marketingCodes;
    }

    /**
     * Returns the document keys for the band; the document values are not read.
     */
    public List<String> getLegalCodes(Calendar dateOfBirth) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        List<String> legalCodes = new ArrayList<String>();
        if (data.legal.get(ageBand.key) != null
                && data.legal.get(ageBand.key).documents != null) {
            legalCodes.addAll(data.legal.get(ageBand.key).documents.keySet());
        }
        return legalCodes;
    }

    /**
     * Ages matching no configured range resolve to CHILD, so they are never reported as adult.
     */
    public boolean isAdult(Calendar dateOfBirth) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        return AgeBand.ADULT.equals(ageBand);
    }

    public boolean isAdult(String dateOfBirth) {
        Calendar dateOfBirthCalendar = StringUtils
                .getCalendarFromStringDate(dateOfBirth);
        return isAdult(dateOfBirthCalendar);
    }

    /**
     * An unknown band key leaves the result false.
     */
    private boolean isAgeBetween(int age, String profileAgeBand) {
        boolean isAgeBetween = false;
        if (data.compliance.ageBands.get(profileAgeBand) != null) {
            if (age >= data.compliance.ageBands.get(profileAgeBand).minAge
                    && age <= data.compliance.ageBands.get(profileAgeBand).maxAge) {
                isAgeBetween = true;
            } else {
                isAgeBetween = false;
            }
        }
        return isAgeBetween;
    }
    
    public String getDefaultCountryCode(){
        return data.compliance.defaultCountryCode;
    }

}
