/*
 * Opens the detail of a legal entry in one of three ways, chosen by the entry's type. URL entries
 * go to an external app, fixed-content entries to a DLPLegalDetailViewFragment showing HTML, and
 * detail-fragment entries to the entry's own fragment. The two fragment cases are hosted in a
 * SwipeToDismissWithHeaderActivity started with a slide-up animation. Afterwards any non-empty
 * analytics action of the entry is tracked. getContent supplies the URL or text, preferring URL
 * fields held by the DLP wrapper types over string resources.
 */
package com.evtetec.wdpro.dlp.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlp.fragments.DLPLegalDetailViewFragment;
import com.evtetec.wdpro.dlp.model.AboutLegalEntries;
import com.evtetec.wdpro.dlp.model.AboutLegalEntriesWrapper;
import com.evtetec.wdpro.dlp.model.PrivacyAndLegalEntries;
import com.evtetec.wdpro.dlp.model.PrivacyAndLegalEntriesWrapper;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import javax.inject.Inject;

/**
 * Navigation helper for legal entries
 */
public final class DLPLegalNavigationHelper implements LegalNavigation {
    private Context context;
    private AnalyticsHelper analyticsHelper;

    @Inject
    public DLPLegalNavigationHelper(Context context, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public final void goToLegalDetail(Navigator navigator, LegalEntry legalEntry) {
        // The title is resolved for every type, even URLs where it goes unused, so every entry
        // needs a title resource that getString can find.
        String screenTitle = context.getString(legalEntry.getTitleResourceId());
        switch(legalEntry.getLegalEntryType()) {
            case URL:
                // For URL entries getContent must yield a URL. When no installed activity resolves
                // the view intent nothing opens, but the analytics action below is still tracked.
                Uri uri = Uri.parse(getContent(legalEntry));
                //Navigate to external website
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                //Make sure that the intent can be resolved
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    navigator.to(intent).navigate();
                }
                break;
            case FIX_CONTENT:
                //Navigate to fragment with fixed html content
                FragmentNavigationEntry.Builder fixContentBuilder = navigator.to(new DLPLegalDetailViewFragment());
                fixContentBuilder.noPush = true;
                FragmentNavigationEntry fragmentNavigationEntry = fixContentBuilder.build();

                // The same string is passed for both title arguments. The content travels in the
                // "contentResourceId" extra, which DLPLegalDetailViewFragment reads back from its
                // activity's intent.
                Intent fixContentIntent = SwipeToDismissWithHeaderActivity.newIntent(context, fragmentNavigationEntry, screenTitle, screenTitle)
                        .putExtra("contentResourceId", getContent(legalEntry));
                navigator.to(fixContentIntent).withAnimations(new SlidingUpAnimation()).navigate();
                break;
            case DETAIL_FRAGMENT:
                //Navigate directly to specified detail fragment
                FragmentNavigationEntry.Builder detailBuilder = navigator.to(legalEntry.getDetailFragment());
                detailBuilder.noPush = true;
                fragmentNavigationEntry = detailBuilder.build();

                Intent fragmentIntent = SwipeToDismissWithHeaderActivity.newIntent(context, fragmentNavigationEntry, screenTitle, screenTitle);
                navigator.to(fragmentIntent).withAnimations(new SlidingUpAnimation()).navigate();
                break;
            default:
                break;
        }
        // Runs after the switch for every type, including the default case and a URL nothing could
        // open, and always uses link category "Privacy".
        if (!Strings.isNullOrEmpty(legalEntry.getAnalyticsAction())) {
            analyticsHelper.trackAction(legalEntry.getAnalyticsAction(), Maps.immutableEntry("link.category", "Privacy"));
        }
    }

    /**
     * For the two wrapper types it loads the entry's content string resource through the wrapper's
     * own context, then replaces it with a URL field for specific entries. Any other entry uses
     * its content resource from this helper's context.
     */
    private String getContent(LegalEntry legalEntry) {
        String content;
        if (legalEntry instanceof PrivacyAndLegalEntriesWrapper) {
            PrivacyAndLegalEntriesWrapper wrapper = (PrivacyAndLegalEntriesWrapper) legalEntry;
            // The resource string is loaded even for the entries overridden below. For example,
            // PRIVACY_POLICY loads its resource but then returns privacyPolicyURL, while any other
            // constant keeps the resource text.
            content = wrapper.context.getString(wrapper.privacyAndLegalEntries.contentResourceId);
            if (wrapper.privacyAndLegalEntries == PrivacyAndLegalEntries.PRIVACY_POLICY) {
                content = wrapper.privacyPolicyURL;
            } else if (wrapper.privacyAndLegalEntries == PrivacyAndLegalEntries.LEGAL_INFORMATION) {
                content = wrapper.legalInformationURL;
            } else if (wrapper.privacyAndLegalEntries == PrivacyAndLegalEntries.THEME_PARK_RULES) {
                content = wrapper.parkRulesURL;
            }
        } else if (legalEntry instanceof AboutLegalEntriesWrapper) {
            AboutLegalEntriesWrapper wrapper = (AboutLegalEntriesWrapper) legalEntry;
            content = wrapper.context.getString(wrapper.aboutLegalEntries.contentResourceId);
            // The mapping here differs from the privacy wrapper: SUBMISSION_POLICY takes
            // legalInformationURL and PRIVACY_POLICY takes the privacyPolicy field.
            if (wrapper.aboutLegalEntries == AboutLegalEntries.SUBMISSION_POLICY) {
                content = wrapper.legalInformationURL;
            } else if (wrapper.aboutLegalEntries == AboutLegalEntries.PARK_RULES) {
                content = wrapper.parkRulesURL;
            } else if (wrapper.aboutLegalEntries == AboutLegalEntries.PRIVACY_POLICY) {
                content = wrapper.privacyPolicy;
            }
        } else {
            content = context.getString(legalEntry.getContentResourceId());
        }
        return content;
    }
}
