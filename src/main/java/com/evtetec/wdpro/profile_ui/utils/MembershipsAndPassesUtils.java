package com.evtetec.wdpro.profile_ui.utils;

import static com.google.common.collect.FluentIterable.from;

import com.evtetec.wdpro.service.model.Affiliations.Affiliation;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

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

}
