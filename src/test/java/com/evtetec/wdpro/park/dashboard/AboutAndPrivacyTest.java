/*
 * Robolectric tests that follow the dashboard's last two links into the about screen and the
 * privacy and legal screen of the launched app, then check their texts and the intent each entry
 * starts. Each flow has the same steps: click a view, settle the main looper, take the next
 * started intent with DashboardTest.next, and open it as an activity when its screen is needed. A
 * before step registers a browser and a mail activity in the shadow package manager. The third
 * test syncs first, so the Facilities table holds rows before the hidden settings clear it and a
 * new launch shows the disclaimer again.
 */
package com.evtetec.wdpro.park.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.dlp.R;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * The about screen, the privacy and legal screen and the hidden settings, reached from
 * the dashboard's links.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPrivacyTest extends LaunchedApp {

    @Before
    public void browserAndMailApps() throws Exception {
        // Gives the https view intents and the mailto send intents a matching activity each, so
        // those intents can resolve when the screens start them.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        app(packages, new ComponentName("org.browser", "Browser"), Intent.ACTION_VIEW, "https");
        app(packages, new ComponentName("org.mail", "Mail"), Intent.ACTION_SENDTO, "mailto");
    }

    @Test
    public void theAboutScreenShowsTheVersionMailsUsOpensTheLegalLinksAndUnlocksTheSettings() {
        DLPApplication application = (DLPApplication) RuntimeEnvironment.getApplication();
        AboutActivity about = (AboutActivity) link(LaunchedApp.finder(), R.id.link_about);
        List<String> texts = DashboardTest.texts(about.getWindow().getDecorView());
        // Passing the whole list as the message shows every collected text when the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(application.appConfiguration.getAppVersionName(),
                application.appConfiguration.getAppBuildInfo(), "Submission policy", "Privacy policy", "Park rules")));
        // The version the messaging sessions and analytics report is the one the screen shows.
        assertEquals(application.appConfiguration.getAppVersionName(), DeviceDataUtils.getAppVersion(about));

        // The mail intent has a mailto URI whose scheme-specific part is the configured support
        // address, and a subject formatted from the version name.
        about.findViewById(R.id.btn_email_us).performClick();
        Intent mail = DashboardTest.next(about);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(application.appConfiguration.getAppSupportEmailAddress(), mail.getData().getSchemeSpecificPart());
        assertEquals(about.getString(R.string.about_feedback_subject, application.appConfiguration.getAppVersionName()),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        ViewGroup legal = about.findViewById(R.id.about_legal_elements);
        // Child 2 of the legal group is the park rules entry, as its URL check confirms, so this
        // index follows the layout's order.
        legal.getChildAt(2).performClick();
        Intent parkRules = DashboardTest.next(about);
        assertEquals(Intent.ACTION_VIEW, parkRules.getAction());
        assertEquals(about.getString(R.string.park_rules_url), parkRules.getDataString());

        View logo = about.findViewById(R.id.about_logo);
        // tap runs from 1 to 9, so this loop clicks nine times and the fragment container must
        // still be empty. The single click below is the tenth and shows the SettingsFragment, so
        // the test pins the threshold at exactly ten taps.
        for (int tap = 1; tap < 10; tap++) {
            logo.performClick();
        }
        DashboardTest.settle();
        assertNull(about.getFragmentManager().findFragmentById(R.id.fragment_container));
        logo.performClick();
        DashboardTest.settle();
        assertTrue(about.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
    }

    @Test
    public void thePrivacyAndLegalScreenOpensTheDisclaimerThePoliciesTheNoticeAndTheParkRules() {
        Activity privacy = link(LaunchedApp.finder(), R.id.link_privacy_legal);
        ViewGroup entries = privacy.findViewById(R.id.privacy_and_legal_elements);
        assertEquals(Arrays.asList("Information retention", "Privacy policy", "Legal information", "Legal notice",
                "Theme park rules"), DashboardTest.texts(entries));

        // Each click is followed by one next() call, which takes exactly one started intent, so
        // every click must stay paired with its own read.
        entries.getChildAt(0).performClick();
        Activity disclaimer = LaunchedApp.open(DashboardTest.next(privacy));
        assertTrue(DashboardTest.texts(disclaimer.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Information retention", disclaimer.getString(R.string.ird_detail_text))));

        entries.getChildAt(1).performClick();
        assertEquals(privacy.getString(R.string.privacy_policy_url), DashboardTest.next(privacy).getDataString());
        entries.getChildAt(2).performClick();
        assertEquals(privacy.getString(R.string.legal_information_url), DashboardTest.next(privacy).getDataString());
        entries.getChildAt(4).performClick();
        assertEquals(privacy.getString(R.string.park_rules_url), DashboardTest.next(privacy).getDataString());

        // Child 3, the legal notice, opens a screen of its own. Its texts are joined with spaces
        // so the contains check searches the whole screen and the failure message shows it.
        entries.getChildAt(3).performClick();
        Activity notice = LaunchedApp.open(DashboardTest.next(privacy));
        String text = String.join(" ", DashboardTest.texts(notice.getWindow().getDecorView()));
        assertTrue(text, text.contains("This app is published by the resort operator."));
    }

    @Test
    public void theHiddenSettingsClearTheDataSoTheNextStartIsAFirstRunAgain() throws Exception {
        // syncedFinder has filled the database, and 14 facilities are in it before the clear.
        FinderActivity finder = DashboardTest.syncedFinder();
        SQLiteDatabase facilities = DisneySqliteOpenHelper.getInstance(finder, new DisneyLocale(
                finder.getString(R.string.environment_language), finder.getString(R.string.environment_region))).getReadableDatabase();
        assertEquals(14, DatabaseUtils.longForQuery(facilities, "select count(*) from Facilities", null));
        AboutActivity about = (AboutActivity) link(finder, R.id.link_about);
        View logo = about.findViewById(R.id.about_logo);
        // Unlike the first test, this loop counts from 0, so it makes all ten taps and the
        // settings fragment appears after one settle.
        for (int tap = 0; tap < 10; tap++) {
            logo.performClick();
        }
        DashboardTest.settle();

        // The settings fragment lists its preferences in the standard list view, and each item is
        // a Preference.
        ListView settings = about.getFragmentManager().findFragmentById(R.id.fragment_container).getView()
                .findViewById(android.R.id.list);
        // Clicks every row titled "Clear data". If no row matches, nothing is clicked and the
        // count check below fails.
        for (int row = 0; row < settings.getCount(); row++) {
            if ("Clear data".equals(((Preference) settings.getItemAtPosition(row)).getTitle())) {
                settings.performItemClick(null, row, row);
            }
        }
        // Gets the helper and the database again instead of reusing the earlier handle, then
        // expects the Facilities table to be empty.
        facilities = DisneySqliteOpenHelper.getInstance(finder, new DisneyLocale(
                finder.getString(R.string.environment_language), finder.getString(R.string.environment_region))).getReadableDatabase();
        assertEquals(0, DatabaseUtils.longForQuery(facilities, "select count(*) from Facilities", null));
        // A fresh launch starting on the disclaimer shows that the app treats the next start as a
        // first run.
        assertTrue(LaunchedApp.launch() instanceof InformationRetentionDisclaimerPopupActivity);
    }

    /**
     * Registers the component, then an intent filter for one action and one scheme. The filter
     * also carries CATEGORY_DEFAULT, because Android gives that category to implicit intents
     * passed to startActivity, and a filter without it does not match them.
     */
    private static void app(ShadowPackageManager packages, ComponentName component, String action, String scheme) {
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(component, filter);
    }

    /** Opens the screen of one of the links at the dashboard's end. */
    private static Activity link(FinderActivity finder, int id) {
        // The about and privacy links sit in the dashboard's last row. Scrolling to the last
        // adapter position and settling binds that row, so findViewById can find the link.
        RecyclerView dashboard = DashboardTest.dashboard(finder);
        dashboard.scrollToPosition(dashboard.getAdapter().getItemCount() - 1);
        DashboardTest.settle();
        finder.findViewById(id).performClick();
        return LaunchedApp.open(DashboardTest.next(finder));
    }
}
