package com.evtetec.wdpro.service.model;

import com.google.common.collect.Ordering;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Affiliations implements Serializable {

   private static final long serialVersionUID = 1L;
   /**
    * JSON key "entries"; the field may be null when the key is missing.
    */
   @SerializedName("entries") private List<Affiliation> affiliationsList;

    /**
     * Orders only pairs where both are PASSHOLDER, by pass name ignoring case; every other pair
     * ties, so it only refines an existing order. Both pass names must be non-null.
     */
    public static Comparator byAnnualPassNameComparator = new Comparator<Affiliation>() {
        public final int compare( final Affiliation a1, final Affiliation a2 ) {
            if (Affiliation.AffiliationType.PASSHOLDER.getValue().equals(a1.getAffiliationType())
                    && Affiliation.AffiliationType.PASSHOLDER.getValue().equals(a2.getAffiliationType())) {
                return a1.getPassName().compareToIgnoreCase(a2.getPassName());
            }

            return 0;
        }

    };

    /* Sort by Type Comparator */
    public static Comparator byTypeComparator = new Comparator<Affiliation>() {
        public final int compare( final Affiliation a1, final Affiliation a2 ) {

            // Order follows enum declaration order, so BAJA_RESIDENT (0) sorts before PASSHOLDER
            // (8); reordering the constants changes the sort.
            final int p1 = typeOrder(a1.getAffiliationType());
            final int p2 = typeOrder(a2.getAffiliationType());

            if (p1 < p2) {
                return -1;
            } else if (p1 > p2) {
                return 1;
            }
            return 0;
        }

    };

    /**
     * The type's position in the enum; a null or unknown type sorts after all known ones.
     */
    private static int typeOrder(final String type) {
        for (final Affiliation.AffiliationType affiliationType : Affiliation.AffiliationType.values()) {
            if (affiliationType.getValue().equals(type)) {
                return affiliationType.ordinal();
            }
        }
        return Affiliation.AffiliationType.values().length;
    }

    /**
     * Returns the affiliation list.
     *
     * @return A List of {@link Affiliation}
     */
    public List<Affiliation> getAffiliationsList() {
        // Never null; returns the backing list itself, so sorting it in place changes this object.
        return affiliationsList != null ? affiliationsList : Collections.<Affiliation> emptyList();
    }

    /**
     * Sort the provided affilations list by: 1) type and 2) Annual Pass name
     * 
     * @param affiliations
     *            List<Affiliatons> of affiliations to be sorted
     */
    public static void sortAffiliationsByType(final List<Affiliation> affiliations) {
        // Sorts by type first, then by pass name among passholders; Collections.sort is stable, so
        // other ties keep their input order.
        sortAffiliations(affiliations, Ordering.from(byTypeComparator).compound(byAnnualPassNameComparator));
    }

    /**
     * Sort the provided affiliations list in the sort order provided.
     * 
     * @param affiliations
     *            List<Affiliation> of affiliations to be sorted
     * @param sortOrderComparator
     *            Comparator sort order to use
     */
    public static void sortAffiliations(final List<Affiliation> affiliations, final Comparator sortOrderComparator) {
        // Null or empty lists are left untouched; otherwise the list is sorted in place and must
        // be mutable.
        if (affiliations != null && !affiliations.isEmpty()) {
            Collections.<Affiliation> sort(affiliations, sortOrderComparator);
        }
    }

    /**
     * Return back an List<Affiliations> with ONLY entires for provided <code>affiliationType</code>
     * 
     * @param affiliationType
     *            of type AffiliationType
     * @return List<Affiliations> List of affiliations
     */
    public List<Affiliation> getAffiliationsByType(final Affiliation.AffiliationType affiliationType){

        // Always a new list in source order; the argument must not be null, and entries with a
        // null type never match.
        final List<Affiliation> tempAffiliationList = new ArrayList<Affiliations.Affiliation>();

        for (final Affiliations.Affiliation affi : getAffiliationsList()){

            if(affiliationType.getValue().equals(affi.getAffiliationType())){
                tempAffiliationList.add(affi);
            }
        }

        return tempAffiliationList;
    }

	/**
	 * Model class for Affiliation on affiliations endpoint.
	 */
	public static class Affiliation implements Serializable {

		private static final long serialVersionUID = -4789464594351153632L;

		private String level;
		private List<String> sites;
		private String magneticCode;
		private String barCode;
		private String entitlementId;
		private String affiliationType;
		private String passType;
		private boolean charter;
		private String validityEndDate;
		private String origin;
		private boolean claimed;
		private boolean validated;
		private boolean personal;
		private boolean renewable;
		private String memberClubId;
		private String clubId;
		private String passName;
		private boolean expired;

		public String getAffiliationType() {
			return affiliationType;
		}

		public String getValidityEndDate() {
			return validityEndDate;
		}

		public String getPassName() {
			return passName;
		}

		public String getBarCode() {
			return barCode;
		}

		public String getPassType() {
			return passType;
		}

		public String getMagneticCode() {
			return magneticCode;
		}

		public String getOrigin() {
			return origin;
		}

		public boolean isExpired() {
			return expired;
		}

		public boolean isCharter() {
			return charter;
		}

		public boolean isPersonal() {
			return personal;
		}

		public boolean isClaimed() {
			return claimed;
		}

		public boolean isValidated() {
			return validated;
		}

		public boolean isRenewable() {
			return renewable;
		}

		/**
		 * @return whether the pass name contains "Premium"
		 */
		public boolean isPremium() {
			// Case-sensitive substring test; a null name gives false.
			return passName != null ? (passName.indexOf("Premium") >= 0 ? true : false) : false;
		}

		/**
		 * @return whether the pass name is the DVC annual pass
		 */
		public boolean isDvc() {
			// Exact match ignoring case; a null name gives false.
			return "Disney Annual Pass - DVC".equalsIgnoreCase(passName);
		}

		/**
		 * @return whether the pass name is the Florida resident annual pass
		 */
		public boolean isFloridaResidentAnnual() {
			return "Disney Annual Pass - Florida Resident".equalsIgnoreCase(passName);
		}

		/**
		 * @return whether the pass name is the California select annual passport
		 */
		public boolean isCaliforniaResidentAnnual() {
			return "California Select Annual Passport".equalsIgnoreCase(passName);
		}

		/**
		 * @return whether the pass name is the Southern California select annual passport
		 */
		public boolean isSouthernCaliforniaResidentAnnual() {
			return "Southern California Select Annual Passport".equalsIgnoreCase(passName);
		}

		/**
		 * Returns whether of not this affiliation is for Geographic based
		 * 
		 * @return boolean
		 */
		public boolean isGeographicAffiliation() {
			// True only for the seven resident types; PASSHOLDER, DVC, CASTAWAYCLUB and
			// MAIN_ENTRANCE_PASS give false.
			return this.affiliationType != null && (this.affiliationType.equals(AffiliationType.FL_RESIDENT.getValue()) || this.affiliationType.equals(AffiliationType.CAL_RESIDENT.getValue())
					|| this.affiliationType.equals(AffiliationType.SOCAL_RESIDENT.getValue()) || this.affiliationType.equals(AffiliationType.NOCAL_RESIDENT.getValue()) || this.affiliationType
						.equals(AffiliationType.TX_RESIDENT.getValue()) || this.affiliationType.equals(AffiliationType.BAJA_RESIDENT.getValue()) || this.affiliationType
						.equals(AffiliationType.CANADA_RESIDENT.getValue()));

		}

		/**
		 * @return The value of entitlementId
		 */
		public String getEntitlementId() {
			return entitlementId;
		}

		public List<String> getSites() {
			return sites;
		}

		public String getClubId() {
			return clubId;
		}

		public String getLevel() {
			return level;
		}

		public String getMemberClubId() {
			return memberClubId;
		}

		/**
		 * Each value string equals its constant name, so valueOf on the stored string finds it.
		 * Declaration order is the sort order byTypeComparator uses.
		 */
		public static enum AffiliationType {

			BAJA_RESIDENT("BAJA_RESIDENT"), CAL_RESIDENT("CAL_RESIDENT"), FL_RESIDENT("FL_RESIDENT"), SOCAL_RESIDENT("SOCAL_RESIDENT"), NOCAL_RESIDENT("NOCAL_RESIDENT"), TX_RESIDENT(
					"TX_RESIDENT"), CANADA_RESIDENT("CANADA_RESIDENT"), CASTAWAYCLUB("CASTAWAYCLUB"), PASSHOLDER("PASSHOLDER"), DVC("DVC"), MAIN_ENTRANCE_PASS("MAIN_ENTRANCE_PASS");

            private final String value;

            private AffiliationType(final String value) {
                this.value = value;
            }

            public final String getValue() {
                return this.value;
            }
        }
    }
}
