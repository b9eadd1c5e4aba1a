package com.evtetec.wdpro.profile_ui.utils;

import android.content.Context;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.common.base.Strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProfileUtils {

    /**
     * Build the user's selection for each marketing code from the profile subscriptions.
     * Codes without a matching subscription are set to false.
     * @param profile Profile holding the subscriptions
     * @param marketingCodes marketing codes to look up
     * @return The Map of marketing options and values
     */
    public static Map<String, Boolean> getMarketingUserSelection (final Profile profile, List<String> marketingCodes) {
        // Null subscriptions are treated the same as an empty list.
        boolean hasSubscriptions = profile.getSubscriptions() != null && !profile.getSubscriptions().isEmpty();
        // Keys are the codes as passed, and duplicate codes collapse into one key. For example,
        // codes ["A","B"] with subscription "a" subscribed give {A=true, B=false}.
        Map<String, Boolean> marketingPrechekings = new HashMap<>();
        for (String marketingCode: marketingCodes) {
            boolean find = false;
            if (hasSubscriptions) {
                for (Subscription subscription : profile.getSubscriptions()) {
                    // Matching ignores case. If several subscriptions match, the last one's value
                    // wins.
                    if (marketingCode.equalsIgnoreCase(subscription.getCode())) {
                        find = true;
                        marketingPrechekings.put(marketingCode, subscription.isSubscribed());
                    }
                }
            }
            if (!find) {
                marketingPrechekings.put(marketingCode, false);
            }
        }
        return marketingPrechekings;
    }

    /**
     * Find a resource using its name identification
     * @return The resource int id found
     */
    public static int getResourceIdentifier(String name, String type, Context context) {
        // Looks only in this app's package; returns 0 when nothing matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Create the full name of a user, treating null values as empty.
     */
    public static String getUserFullName(String title, String firstName, String middleName, String lastName,
                                         String suffix, Context context) {
        // The format string must take five %s arguments in this order. Trimming and collapsing
        // remove the gaps left by empty parts, so "", "Ann", "", "Lee", "" yields "Ann Lee" when
        // the parts are space-separated.
        String fullName = String.format(
                context.getResources().getString(R.string.profile_row_full_name),
                Strings.nullToEmpty(title),
                Strings.nullToEmpty(firstName),
                Strings.nullToEmpty(middleName),
                Strings.nullToEmpty(lastName),
                Strings.nullToEmpty(suffix))
                .trim()
                .replaceAll("\\s+", " "); //trim and collapse runs of whitespace into a single space
        return fullName;
    }

    /**
     * Create the full name of a user using the UserMinimumProfile object.
     */
    public static String getUserFullName(UserMinimumProfile minimumProfile, Context context) {
        return getUserFullName(minimumProfile.getTitle(), minimumProfile.getFirstName(),
                minimumProfile.getMiddleName(), minimumProfile.getLastName(), minimumProfile.getSuffix(), context);
    }

    /**
     * Parse a String representing a date into a Date object, using the DateFormat object received
     * @param date full date string
     * @param dateFormat date format to use to parse the string into a date object
     * @return Date object if success, otherwise null
     */
    public static Date parseDateFromString(String date, DateFormat dateFormat) {
        Date parsedDate = null;
        try {
            // An unparseable string is logged and yields null, so callers must handle null.
            parsedDate = dateFormat.parse(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * Both arrays are parallel by index. Only the first occurrence of promptString is used.
     */
    public static String getHomologousStringForAccessibility(String promptString, String[] promptValues, String[] accessibilityValues){
        List<String> mentionValues = Arrays.asList(promptValues);
        List<String> accessibilityMentionValueDescriptions = Arrays.asList(accessibilityValues);

        if(mentionValues.contains(promptString))
        {
            // The entry at index 0 never gets a description and maps to "", as does a value not in
            // promptValues. accessibilityValues must be at least as long as the matched index.
            if(!(mentionValues.indexOf(promptString) == 0))
            {
                return accessibilityMentionValueDescriptions.get(mentionValues.indexOf(promptString));

            }
            return "";
        }
        return "";
    }


}
