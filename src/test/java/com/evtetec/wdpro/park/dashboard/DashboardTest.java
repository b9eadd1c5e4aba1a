/*
 * Robolectric tests on the launched app's main screen: the anonymous dashboard's rows, its calls
 * to action, its spotlight card and its two links. syncedFinder replays the sync the app asks for
 * at launch, dismisses the disclaimer and returns the finder. The static helpers settle, next,
 * texts and dashboard are shared with AboutAndPrivacyTest. settle runs posted work on the main
 * looper, next takes the next started intent after settling, texts collects the visible texts
 * depth-first, and dashboard finds the anonymous dashboard's RecyclerView.
 */
package com.evtetec.wdpro.park.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.dlp.R;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.activities.ParkHoursActivity;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The anonymous dashboard of the main screen as a user first reaches it, its calls to
 * action and its spotlight card.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends LaunchedApp {

    @Test
    public void theDashboardShowsWelcomeParkHoursAnchorSpotlightAndLinks() {
        // texts walks only the child views the RecyclerView has laid out, so the first list holds
        // the rows on screen and leaves out the links in the last row.
        FinderActivity finder = syncedFinder();
        RecyclerView dashboard = dashboard(finder);
        assertEquals(Arrays.asList("Welcome", "to the resort", "Park hours & information", "Today", "Park hours",
                "Book a fast pass", "Buy tickets", "Spotlight", "Comet Parade", "Learn more"), texts(dashboard));
        // After scrolling to the last adapter position, the links row is laid out, and its two
        // texts come last in the collected list.
        dashboard.scrollToPosition(dashboard.getAdapter().getItemCount() - 1);
        settle();
        List<String> texts = texts(dashboard);
        assertEquals(Arrays.asList("About", "Privacy & Legal"), texts.subList(texts.size() - 2, texts.size()));
        // the anchor point row sets where the panel stops when it first opens
        float anchor = ((SlidingUpDashboard) finder.findViewById(R.id.sliding_layout)).getAnchorPoint();
        // The value is a fraction strictly between 0 and 1.
        assertTrue(String.valueOf(anchor), anchor > 0 && anchor < 1);

        finder.findViewById(R.id.link_about).performClick();
        assertEquals(AboutActivity.class.getName(), next(finder).getComponent().getClassName());
        // Settling between the two clicks lets the click debounce time pass, so the second link's
        // click is not swallowed.
        settle();
        finder.findViewById(R.id.link_privacy_legal).performClick();
        assertEquals(PrivacyAndLegalSecondLevelActivity.class.getName(), next(finder).getComponent().getClassName());
    }

    @Test
    public void theCallsToActionOpenParkHoursTheMarketsPagesAndTheCallDialogs() {
        // This test starts from the finder without a sync and uses only the call-to-action row.
        FinderActivity finder = LaunchedApp.finder();
        RecyclerView ctas = finder.findViewById(R.id.cta_section_recyclerview);

        Intent today = clickCta(finder, ctas, 0);
        assertEquals(ParkHoursActivity.class.getName(), today.getComponent().getClassName());
        assertEquals(ParkHoursConfig.ParkHourTabType.TODAY_TAB, today.getSerializableExtra("landPage"));
        assertEquals(ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB, clickCta(finder, ctas, 1).getSerializableExtra("landPage"));

        // The second argument is null; the helper is used here only to read the supported market's
        // URLs.
        MarketsHelper.SupportedLanguages market = new MarketsHelper(finder, null).getLanguageSupported();
        Intent fastPass = clickCta(finder, ctas, 2);
        assertEquals(Intent.ACTION_VIEW, fastPass.getAction());
        assertEquals(market.bookFastPassUrl, fastPass.getDataString());
        assertEquals(market.ticketURL, clickCta(finder, ctas, 3).getDataString());

        assertEquals("+33 1 00 00 00 03", callDialog(finder, ctas, 4));
        assertEquals(finder.getString(R.string.restaurant_reservation_dial_phone_number), callDialog(finder, ctas, 5));
    }

    @Test
    public void theSpotlightCardOpensTheFeaturedFacilitysDetails() throws Exception {
        FinderActivity finder = syncedFinder();
        // Keeps the last laid-out row that holds a facility card title; if none is found, card
        // stays null and the click fails.
        View card = null;
        for (View row : rows(dashboard(finder))) {
            if (row.findViewById(R.id.facility_card_title) != null) {
                card = row;
            }
        }
        card.performClick();

        Intent details = next(finder);
        assertEquals(FinderDetailsActivity.class.getName(), details.getComponent().getClassName());
        FacilityFinderItem facility = (FacilityFinderItem) details.getSerializableExtra("facility");
        assertEquals("Comet Parade", facility.facility.getName());
        Activity screen = LaunchedApp.open(details);
        // the details load in the background
        until(() -> texts(screen.getWindow().getDecorView()).contains("Comet Parade"));
    }

    /** The finder once the sync that the app requests at its start has filled the database. */
    static FinderActivity syncedFinder() {
        // launch returns the first screen, the disclaimer.
        Activity disclaimer = LaunchedApp.launch();
        DLPApplication application = (DLPApplication) disclaimer.getApplication();
        String authority = application.appConfiguration.getContentAuthority();
        // the system runs the sync that the app asked for, while the disclaimer shows
        for (Account account : AccountManager.get(application).getAccountsByType(application.appConfiguration.getAccountType())) {
            ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority);
            application.getCommonsComponent().getSyncAdapter()
                    .onPerformSync(account, status.syncExtras, authority, null, new SyncResult());
        }
        // The thanks button starts the finder, and that intent is opened here as the activity to
        // return.
        disclaimer.findViewById(R.id.btn_thanks).performClick();
        FinderActivity finder = (FinderActivity) LaunchedApp.open(shadowOf(disclaimer).getNextStartedActivity());
        // Discards the first intent the finder starts, so later next(finder) calls return only the
        // intents started by the tests' own clicks.
        shadowOf(finder).getNextStartedActivity();
        settle();
        return finder;
    }

    private static Intent clickCta(FinderActivity finder, RecyclerView ctas, int position) {
        // Scrolling and settling first makes sure a view holder is bound, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        ctas.scrollToPosition(position);
        settle();
        ctas.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_view_cta_button).performClick();
        return next(finder);
    }

    /**
     * A call button starts no activity. It shows a CallDialogFragment in the support fragment
     * manager, and the last one found is the one read. The dialog is dismissed before its number
     * is returned, and the next call's settle completes the removal, so it does not linger when
     * the next call dialog is looked up.
     */
    private static String callDialog(FinderActivity finder, RecyclerView ctas, int position) {
        ctas.scrollToPosition(position);
        settle();
        ctas.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_view_cta_button).performClick();
        settle();
        CallDialogFragment dialog = null;
        for (Fragment fragment : finder.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallDialogFragment) {
                dialog = (CallDialogFragment) fragment;
            }
        }
        dialog.dismiss();
        return dialog.getArguments().getString("phoneNumber");
    }

    static Intent next(Activity activity) {
        // Settling first lets posted click handlers start their activity; without a started
        // intent, the shadow returns null.
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the background loads post their results and the clicks' debounce time pass. */
    static void settle() {
        // Ten rounds each sleep 50 ms of real time and idle the main looper 200 ms: 0.5 s of real
        // time and 2 s of looper time in all. The real sleep gives background threads time to
        // finish, and the idle runs what they post to the main thread.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static RecyclerView dashboard(FinderActivity finder) {
        for (Fragment fragment : finder.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardAnonymousFragment) {
                // The anonymous dashboard fragment's root view is the RecyclerView itself.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no anonymous dashboard");
    }

    private static List<View> rows(ViewGroup list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view is checked for its own visibility only, but the recursion stops at any group that
        // is not visible, so texts inside a GONE or INVISIBLE subtree are skipped. Empty texts are
        // left out, and a parent's text comes before its children's.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
