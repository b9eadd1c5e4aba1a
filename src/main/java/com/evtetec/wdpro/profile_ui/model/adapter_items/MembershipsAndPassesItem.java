/*
 * Memberships-and-passes header row for a recycler list, reporting view type 5, plus a factory
 * that turns service affiliations into display rows. The two constructors copy the same five name
 * parts, one from a user's minimum profile and one from a managed guest's profile name. The full
 * name, avatar URL and affiliation list are public fields that callers fill in after construction.
 * The factory returns a Guava Function that captures a Context for string resources and a Time for
 * date formatters. It maps each affiliation by its type string to a title, optional description
 * and sub-description, and an icon, with a generic row as the fallback.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.common.base.Function;

import java.util.List;

public final class MembershipsAndPassesItem implements RecyclerViewType {

    /**
     * The name parts are final and set only by the constructors.
     */
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String suffix;
    private final String title;
    /**
     * The constructors do not assign these; callers assign them after construction.
     */
    public String userFullName;
    public String avatarURL;
    public List<AffiliationItem> listAffiliations;

    public MembershipsAndPassesItem(UserMinimumProfile userMinimumProfile) {
        this.title = userMinimumProfile.getTitle();
        this.firstName = userMinimumProfile.getFirstName();
        this.middleName = userMinimumProfile.getMiddleName();
        this.lastName = userMinimumProfile.getLastName();
        this.suffix = userMinimumProfile.getSuffix();
    }

    public MembershipsAndPassesItem(ManagedGuestAffiliation.ManagedGuestProfileName userMinimumProfile) {
        this.title = userMinimumProfile.getTitle();
        this.firstName = userMinimumProfile.getFirstName();
        this.middleName = userMinimumProfile.getMiddleName();
        this.lastName = userMinimumProfile.getLastName();
        this.suffix = userMinimumProfile.getSuffix();
    }

    @Override
    public int getViewType() {
        return 5;
    }

    /**
     * The returned Function never returns null: every affiliation yields a new item whose
     * affiliationType is the raw type string. Each case reads its strings through the captured
     * context, so the context must still resolve resources when apply runs.
     */
    public static Function<Affiliations.Affiliation, AffiliationItem> transformAffiliationForModel(final Context context,
                                                                                                   final Time time) {
        return new Function<Affiliations.Affiliation, AffiliationItem>() {
            @Override
            public AffiliationItem apply(Affiliations.Affiliation affiliation) {
                // Starts null so that the check after the switch can tell whether a case built an
                // item.
                AffiliationItem item = null;
                // A type string that is null or not an enum constant maps to null and gets the
                // generic item below, as do enum constants without a case here.
                Affiliations.Affiliation.AffiliationType type = toAffiliationType(affiliation.getAffiliationType());
                if (type != null) switch (type) {
                    // The six geographic cases share one description resource and differ only in
                    // title and icon.
                    case FL_RESIDENT:
                        String flStateTitle = context.getString(R.string.geographic_affiliation_title_florida);
                        String flStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = flStateTitle;
                        item.description = flStateDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_florida;
                        break;
                    case CANADA_RESIDENT:
                        String canadaTitle = context.getString(R.string.geographic_affiliation_title_canada);
                        String canadaDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = canadaTitle;
                        item.description = canadaDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_canada;
                        break;
                    case TX_RESIDENT:
                        String txStateTitle = context.getString(R.string.geographic_affiliation_title_texas);
                        String txStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = txStateTitle;
                        item.description = txStateDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_texas;
                        break;
                    case CAL_RESIDENT:
                        String calStateTitle = context.getString(R.string.geographic_affiliation_title_california);
                        String calStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = calStateTitle;
                        item.description = calStateDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_california;
                        break;
                    case SOCAL_RESIDENT:
                        String socalStateTitle = context.getString(R.string.geographic_affiliation_title_so_california);
                        String socalStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = socalStateTitle;
                        item.description = socalStateDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_socal;
                        break;
                    case NOCAL_RESIDENT:
                        String nocalStateTitle = context.getString(R.string.geographic_affiliation_title_no_california);
                        String nocalStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = nocalStateTitle;
                        item.description = nocalStateDescription;
                        item.subDescription = null;
                        // Northern California reuses the California icon; only its title differs
                        // from the CAL_RESIDENT case.
                        item.resourceIconId = R.drawable.ic_affiliation_california;
                        break;
                    case BAJA_RESIDENT:
                        String bajaStateTitle = context.getString(R.string.geographic_affiliation_title_baja_california);
                        String bajaStateDescription = context.getString(R.string.geographic_affiliation_description);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = bajaStateTitle;
                        item.description = bajaStateDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_baja;
                        break;
                    case DVC:
                        // The description is the resource prefix with the member id appended
                        // directly, with no separator added; without an id the description is
                        // null.
                        String dvcDescription = (affiliation.getMemberClubId() != null) ? context.getString(R.string.disney_vacation_club_description) + affiliation.getMemberClubId() : null ;
                        String dvcTitle = context.getString(R.string.disney_vacation_club_title);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = dvcTitle;
                        item.description = dvcDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_dvc;
                        break;
                    case PASSHOLDER:
                        String wdwTitle = context.getString(R.string.annual_passholder_title_wdw);
                        // Any site list containing "DLR" gets the DLR title, and every other list
                        // gets the WDW title.
                        String passholderTitle = (affiliation.getSites().contains("DLR")) ? context.getString(R.string.annual_passholder_title_dlr) : wdwTitle;
                        // The end date is parsed with pattern yyyy-MM-dd and rewritten as full
                        // month name, unpadded day, comma and four-digit year, after the expiry
                        // prefix. With no end date the sub-description is null.
                        String passholderSubDescription = (affiliation.getValidityEndDate() != null) ? context.getString(R.string.annual_passholder_expires) +
                                Time.formatDate(affiliation.getValidityEndDate(), time.createFormatter("yyyy-MM-dd"),
                                        time.createFormatter("MMMM d, yyyy")) : null;

                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = passholderTitle;
                        // The description is the pass name exactly as the service sent it,
                        // possibly null.
                        item.description = affiliation.getPassName();
                        item.subDescription = passholderSubDescription;
                        item.resourceIconId = R.drawable.ic_affiliation_ap;
                        break;
                    case MAIN_ENTRANCE_PASS:
                        // This row carries only a title and an icon; both description lines stay
                        // null.
                        String mepTitle = context.getString(R.string.main_entrance_passholder_title);
                        String mepDescription = null;
                        String mepSubDescription = null;
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = mepTitle;
                        item.description = mepDescription;
                        item.subDescription = mepSubDescription;
                        item.resourceIconId = R.drawable.ic_affiliation_mep;
                        break;
                    case CASTAWAYCLUB:
                        // The club id is appended to the description prefix as in the DVC case.
                        String castawayDescription = (affiliation.getClubId() != null) ? context.getString(R.string.castaway_club_description) + affiliation.getClubId() : null;
                        String castawayName = affiliation.getLevel();
                        // The level is capitalised before it is formatted into the title: "GOLD"
                        // and "gold" both become "Gold". A null or empty level is passed to the
                        // format string unchanged.
                        String castawayTitle = context.getString(R.string.castaway_club_title, (castawayName != null && !castawayName.isEmpty()) ? castawayName.substring(0, 1).toUpperCase() + castawayName.substring(1).toLowerCase() : castawayName);
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = castawayTitle;
                        item.description = castawayDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.ic_affiliation_castaway;
                        break;
                    // Enum constants without a case leave item null and fall through to the
                    // generic row.
                    default:
                        break;
                }
                if (item == null) {
                        // Any other type gets the generic section title, no description and
                        // the default avatar icon.
                        String defaultTitle = context.getString(R.string.fragment_title_memberships_and_passes);
                        String defaultDescription = null;
                        item = new AffiliationItem();
                        item.affiliationType = affiliation.getAffiliationType();
                        item.title = defaultTitle;
                        item.description = defaultDescription;
                        item.subDescription = null;
                        item.resourceIconId = R.drawable.default_avatar;
                }
                // At this point item is always non-null, because either a case or the fallback has
                // built it.
                return item;
            }
        };
    }

    /**
     * Enum.valueOf matches names exactly and is case-sensitive, so "fl_resident" or " FL_RESIDENT"
     * yields null, and the caller gives such an affiliation the generic row.
     */
    private static Affiliations.Affiliation.AffiliationType toAffiliationType(String type) {
        if (type == null) {
            return null;
        }
        try {
            return Affiliations.Affiliation.AffiliationType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
