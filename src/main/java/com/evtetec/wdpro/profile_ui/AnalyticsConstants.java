/*
 * Provides analytics key/value pairs and string conversions. Most entries use the key
 * "link.category" with a per-screen value, plus one alert title entry. Boolean helpers turn flags
 * into report strings. Other helpers build a campaign entry from a deep-link URI and an entry
 * listing the user's linked applications. Every entry is an immutable Guava entry.
 */
package com.evtetec.wdpro.profile_ui;

import android.net.Uri;
import android.text.TextUtils;

import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplication;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Arrays;
import java.util.List;
import java.util.Map.Entry;

import static com.google.common.collect.Iterables.filter;
import static com.google.common.collect.Iterables.transform;
import static com.google.common.collect.Maps.immutableEntry;

public final class AnalyticsConstants {

    public static final Entry<String, String> ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Account");

    public static final Entry<String, String> PROFILE_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Profile");

    public static final Entry<String, String> REG_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Reg");

    public static final Entry<String, String> FINDER_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Finder");

    public static final Entry<String, String> DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Dashboard");

    public static final Entry<String, String> SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("SignIn");

    public static final Entry<String, String> WELCOME_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("Welcome");

    public static final Entry<String, String> ABOUT_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("About");

    public static final Entry<String, String> PASSWORD_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("PWLockout");

    public static final Entry<String, String> PASSWORD_SECURITY_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY =
            createLinkCategoryMap("ResetPassword");

    /**
     * Uses the key "alert.title", unlike the link category entries above.
     */
    public static final Entry<String, String> USER_ALERT_TITLE_MESSAGE_ENTRY =
            immutableEntry("alert.title", "Profile");

    /**
     * Despite its name, returns a single immutable entry rather than a map.
     */
    public static Entry<String, String> createLinkCategoryMap(String category) {
        return immutableEntry("link.category", category);
    }

    public static String getPaymentTypeAsString(final boolean scanMode) {
        return scanMode ? "Scan" : "Manual";
    }

    /**
     * Encodes a flag as "1" or "0" for reporting.
     */
    public static String getBooleanAsString(final boolean booleanValue) {
        return booleanValue ? "1" : "0";
    }

    public static String getFinderViewTypeAsString(final boolean listView) {
        return listView ? "List" : "Map";
    }

    public static Entry<String, String> getEntryFromDeepLinking(Uri intentData, String list) {
        String cmpQueryParameter = intentData.getQueryParameter("CMP");
        // A CMP query parameter takes precedence; otherwise list "X" gives "ILC-DLR_X".
        String cmp = cmpQueryParameter != null ? cmpQueryParameter : "ILC-DLR_" + list;
        return immutableEntry("Campaign", cmp);

    }

    /**
     * Maps the given applications to their short codes, drops unknown ones and the excluded one,
     * and returns them as a bracketed list under "login.app".
     */
    public static Entry<String, String> getSSOLoginAppEntry(final List<DisneyApplication> legacyServices,
                                                            final String excludedExperience) {


        // Arrays.toString of an empty array, "[]", is kept when the input list is empty.
        String property = Arrays.toString(new String[0]);

        if (!legacyServices.isEmpty()) {
            // transform and filter return lazy views, so the mapping and filtering run once, when
            // toArray iterates below.
            final Iterable<String> filteredApplicationsId = filter(transform(legacyServices, new Function<DisneyApplication, String>() {
                        @Override
                        public String apply(final DisneyApplication legacyService) {
                            if ("com.evtetec.wdw".equals(legacyService.getId())) {
                                return "WDW";
                            } else if ("com.evtetec.dlr".equals(legacyService.getId())) {
                                return "DLR";
                            } else if ("com.evtetec.shopdisneyparks_goo".equals(legacyService.getId())) {
                                return "SDP";
                            }
                            // Unknown ids become null; TextUtils.isEmpty then drops them in the
                            // predicate.
                            return null;
                        }
                    }),
                    new Predicate<String>() {
                        @Override
                        public boolean apply(final String input) {
                            return !TextUtils.isEmpty(input)
                                    && !input.equals(excludedExperience);
                        }
                    }
            );


            // For example, ids for WDW and DLR with "DLR" excluded give "[WDW]".
            property = Arrays.toString(Iterables.toArray(filteredApplicationsId, String.class));
        }

        return immutableEntry("login.app", property);
    }
}
