package com.evtetec.wdpro.profile_ui.utils;

import static com.google.common.collect.FluentIterable.from;

import com.evtetec.wdpro.service.model.Affiliations.Affiliation;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

/**
 * Util class for Memberships related operations.
 */
public final class MembershipsAndPassesUtils {

	/**
	 * Returns a list of strings with the Membership Types.
	 * 
	 * @param affiliationList affiliations to read
	 * @return the affiliation types
	 */
	public static ImmutableList<String> getAffiliationsTypes(final List<Affiliation> affiliationList) {
		// Keeps input order. A null type becomes the text "null", as ImmutableList.copyOf rejects
		// null elements.
		return ImmutableList.copyOf(from(affiliationList).transform(new Function<Affiliation, String>() {
			@Override
			public String apply(final Affiliation affiliation) {
				return String.valueOf(affiliation.getAffiliationType());
			}
		}));
	}

	/**
	 * Returns a list of strings (Origin + Pass type) filtered for passholders.
	 * 
	 * @param affiliationList affiliations to read
	 * @return origin and pass type of each passholder affiliation
	 */
	public static ImmutableList<String> getAffiliationsTypeAndOriginFilteredByPassholder(
			final List<Affiliation> affiliationList) {
		return ImmutableList.copyOf(
				from(affiliationList)
						.filter(new Predicate<Affiliation>() {

							@Override
							public boolean apply(final Affiliation input) {
								// Compared against the enum's value string, not its name. A null
								// type does not match.
								return Affiliation.AffiliationType.PASSHOLDER.getValue().equals(input.getAffiliationType());
							}
						})
						.transform(new Function<Affiliation, String>() {

							@Override
							public String apply(final Affiliation affiliation) {
								// Joined with no separator. A null origin or pass type becomes the
								// text "null".
								return affiliation.getOrigin() + affiliation.getPassType();
							}
						}));
	}

	public static final class FullNameComparator implements Comparator {

		@Override
		public int compare(Object first, Object second) {
			ManagedGuestAffiliation lhs = (ManagedGuestAffiliation) first;
			ManagedGuestAffiliation rhs = (ManagedGuestAffiliation) second;
			// Sorts by full name, ignoring case. A null profile or full name throws
			// NullPointerException.
			return lhs.getProfile().getFullName().compareToIgnoreCase(rhs.getProfile().getFullName());
		}
	}

	public static final class NotMainEntrancePassPredicate implements Predicate {

		@Override
		public boolean apply(Object object) {
			Affiliations.Affiliation input = (Affiliations.Affiliation) object;
			// Drops main entrance passes. valueOf throws unless the type string equals an enum constant
			// name.
			return Affiliations.Affiliation.AffiliationType.MAIN_ENTRANCE_PASS
					  != Affiliations.Affiliation.AffiliationType.valueOf(input.getAffiliationType());
		}
	}
}
