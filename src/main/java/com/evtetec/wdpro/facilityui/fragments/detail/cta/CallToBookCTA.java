package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.wdpro.aligator.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.views.CallToAction;

/**
 * Call-to-book action. On devices with telephony it opens a call dialog; on others it shows a
 * cancelable "not supported" banner.
 */
public final class CallToBookCTA extends CallToAction {

    private final Context context;
    private final FinderDetailViewModel finderDetailViewModel;
    private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;
    private final String callToBookPhoneNumber;
    private final int callToBookDisclaimerMessageResourceId;
    private final int textResourceId;

    /**
     * 
     * @param context
     * @param analyticsTracker
     * @param finderDetailViewModel
     * @param callToBookPhoneNumber
     * @param callToBookDisclaimerMessageResourceId
     *            - when passed in a value > 0, the scenario is that it is an optional phone number, and the callToBookDisclaimerMessageResourceId
     *            is the message for the disclaimer dialog which doubles as the 1st option of 1 or more to allow the guest to decide whether to call this
     *            phone or not, since several phones can belong to the same facility. If you pass zero, it will just show the call dialog for a single number.
     */
    public CallToBookCTA(Context context, FacilityUIAnalyticsTracker analyticsTracker,
            FinderDetailViewModel finderDetailViewModel, String callToBookPhoneNumber, int callToBookDisclaimerMessageResourceId) {
        this.context = context;
        this.facilityUIAnalyticsTracker = analyticsTracker;
        this.callToBookPhoneNumber = callToBookPhoneNumber;
        this.callToBookDisclaimerMessageResourceId = callToBookDisclaimerMessageResourceId;
        this.finderDetailViewModel = finderDetailViewModel;
        // This constructor always uses the "call to book" label.
        this.textResourceId = R.string.finder_detail_call_to_book;

    }

    /**
     * Shorthand that always uses the park disclaimer message and the find-a-table label, so the
     * disclaimer dialog is always shown.
     */
    public CallToBookCTA(Context context, FacilityUIAnalyticsTracker analyticsTracker,
            FinderDetailViewModel finderDetailViewModel, String callToBookPhoneNumber) {
        this.context = context;
        this.facilityUIAnalyticsTracker = analyticsTracker;
        this.callToBookPhoneNumber = callToBookPhoneNumber;
        this.callToBookDisclaimerMessageResourceId = com.evtetec.wdpro.park.R.string.make_call_disclaimer;
        this.finderDetailViewModel = finderDetailViewModel;
        this.textResourceId = R.string.finder_detail_find_a_table;
    }

    @Override
    public int iconResource() {
        return R.drawable.ic_det_call_blue;
    }

    @Override
    public int textResource() {
        return textResourceId;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        Facility.FacilityDataType serviceType = finderDetailViewModel.finderDetailModel
                .finderItem.getType();
        // Analytics are tracked each time an entry is requested, before any dialog is shown.
        // Dining items count as BookATable, all others as CallToBook.
        String action = "CallToBook";
        if (serviceType == Facility.FacilityDataType.DINING) {
            action = "BookATable";
        }

        facilityUIAnalyticsTracker.trackAction(action, new FinderItemTrackable(finderDetailViewModel
                .finderDetailModel.finderItem));

        String message;
        String title = null;
        // The banner and its navigation entry share this tag.
        String tag = "NO_TELEPHONY";
        NavigationEntry navigationEntry;
        String phoneNumberToCall = callToBookPhoneNumber;
        PackageManager pm = context.getPackageManager();

        // see if this device can make phone calls, before starting the explorer for result flow.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // Only strictly positive ids show the disclaimer; zero or a negative id shows the
            // plain number dialog.
            if (callToBookDisclaimerMessageResourceId > 0) {
                // if non-zero, this is implying that the phone number provided is an optional alternate number to another one, which would be
                // shown when the dialog comes up, followed by a list of other options. This should only happen as a point of last resort.
                // For this we show a disclaimer dialog.
                message = context.getString(callToBookDisclaimerMessageResourceId);
                // With a disclaimer, the number becomes the title and the disclaimer text the
                // message. Without one, the title stays null and the number is the message.
                title = phoneNumberToCall;
            } else {
                message = phoneNumberToCall;
            }

            CallDialogFragment callToBookFragment = new CallDialogFragment.Builder()
                    .message(message)
                    .phoneNumber(phoneNumberToCall)
                    .title(title).build();

            navigationEntry = new DialogFragmentNavigationEntry.Builder(callToBookFragment).build();
        } else {
            message = context.getString(R.string.common_not_supported);

            Banner.Builder bannerBuilder = Banner.from(message, tag);
            // Lets the guest dismiss the banner.
            bannerBuilder.isCancelable = true;
            ErrorBannerFragment fragment =
                    ErrorBannerFragment.getInstance(bannerBuilder);
            navigationEntry = new DialogFragmentNavigationEntry.Builder(fragment).tag(tag).build();
        }

        return navigationEntry;
    }
}
