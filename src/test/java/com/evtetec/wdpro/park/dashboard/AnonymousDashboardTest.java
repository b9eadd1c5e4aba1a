/*
 * Builds parts of the anonymous dashboard straight from the generated factories of
 * DashboardConfigurationModule, under a plain Application and without launching the app. The
 * fields make one ParkHoursCTAProvider from six calls to action. These share a proxy analytics
 * helper that does nothing, a MarketsHelper, and a link category provider whose state is set to
 * the welcome screen. anonymousDashboard wires the park-hours section and the spotlight section
 * into a DashboardConfig. The tests then read the rows of a DashboardAdapter, the intents and
 * dialog arguments behind the navigation entries, and the spotlight cards that
 * DashboardManagerImpl loads from a SyncedDatabase.
 */
package com.evtetec.wdpro.park.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evtetec.wdpro.aligator.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesDashboardConfigFactory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesParkHoursSectionFactory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesSpotlightSectionFactory;
import com.evtetec.wdpro.dlp.dashboard.ctas.CallForTicketsCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPBuyTicketsCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPGetFastPassCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.ParkHoursCTAProvider;
import com.evtetec.wdpro.dlp.dashboard.ctas.ReserveTableCTA;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.dlp.model.DLPFacilityType;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.activities.ParkHoursActivity;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.manager.SyncedDatabase;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManagerImpl;
import com.evtetec.wdpro.park.dashboard.models.AboutAndPrivacyItem;
import com.evtetec.wdpro.park.dashboard.models.AnchorPointItem;
import com.evtetec.wdpro.park.dashboard.models.ClickToActionItem;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.evtetec.wdpro.park.dashboard.models.TitleItem;
import com.evtetec.wdpro.park.dashboard.models.WelcomeToItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.views.CallToAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The anonymous dashboard as the product configures it: its rows, the park-hours section's calls to
 * action and the spotlight card of the featured facility.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnonymousDashboardTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final DashboardConfigurationModule module = new DashboardConfigurationModule();
    /**
     * Every call on this proxy does nothing, which keeps analytics out of the tests.
     */
    private final AnalyticsHelper analytics = nothing(AnalyticsHelper.class);
    private final MarketsHelper markets = new MarketsHelper(context, nothing(LocationMonitor.class));
    /**
     * Built with null as its first argument; only its dashboard state is set, in the initializer
     * below.
     */
    private final DashboardLinkCategoryProvider linkCategory = new DashboardLinkCategoryProvider(null, analytics);

    /**
     * The constructor receives the calls to action in the order Today, park hours, buy tickets,
     * call for tickets, reserve table, fast pass. The labels test expects getCTAs to return fast
     * pass third, so the provider's own order is what the test pins.
     */
    private final ParkHoursCTAProvider ctas = new ParkHoursCTAProvider(new TodayCTA(context, analytics, linkCategory),
            new ParkHoursCTA(context, analytics, linkCategory), new DLPBuyTicketsCTA(analytics, markets),
            new CallForTicketsCTA(context, analytics), new ReserveTableCTA(context, analytics),
            new DLPGetFastPassCTA(analytics, markets));

    {
        // JUnit creates a new instance for each test, so this block gives every test a fresh state
        // with the welcome screen flag set.
        linkCategory.dashboardState = new DashboardIntroAnimMediator.State();
        linkCategory.dashboardState.welcomeScreen = true;
    }

    @Test
    public void sectionsShowWelcomeParkHoursAnchorSpotlightAndLinks() {
        // anonymousDashboard gets no manager here. The rows checked come from the section
        // configuration and the calls to action alone, and no spotlight card row appears among
        // them.
        DashboardAdapter adapter = new DashboardAdapter(Collections.emptyMap());
        adapter.init(anonymousDashboard(null).anonymousDashboard);
        adapter.updateCTAs();

        List<RecyclerViewType> rows = adapter.getRows();
        // Row 1 is the park-hours title, row 2 holds all six calls to action, row 3 is the anchor
        // point, row 4 is the spotlight title and row 5 is the links.
        assertEquals(Arrays.asList(WelcomeToItem.class, TitleItem.class, ClickToActionItem.class, AnchorPointItem.class,
                TitleItem.class, AboutAndPrivacyItem.class), types(rows));
        assertEquals("Park hours & information", ((TitleItem) rows.get(1)).title);
        assertEquals(6, ((ClickToActionItem) rows.get(2)).actionList.size());
        assertEquals("Spotlight", ((TitleItem) rows.get(4)).title);
        AboutAndPrivacyItem links = (AboutAndPrivacyItem) rows.get(5);
        // Both link entries target intents that name the activity class to open.
        assertEquals(AboutActivity.class.getName(), target(links.aboutNavigationEntry).getComponent().getClassName());
        assertEquals(PrivacyAndLegalSecondLevelActivity.class.getName(),
                target(links.privacyLegalNavigationEntry).getComponent().getClassName());
    }

    @Test
    public void callsToActionOpenTodayParkHoursTheMarketsPagesAndTheCallDialogs() {
        List<CallToAction> actions = ctas.getCTAs();
        List<String> labels = new ArrayList<>();
        for (CallToAction action : actions) {
            labels.add(context.getString(action.textResource()));
        }
        assertEquals(Arrays.asList("Today", "Park hours", "Book a fast pass", "Buy tickets", "Call for tickets",
                "Reserve a table"), labels);

        // The Today and park-hours entries open the same ParkHoursActivity and differ only in the
        // tab passed as the landPage extra.
        Intent today = target(actions.get(0).getNavigationEntry());
        assertEquals(ParkHoursActivity.class.getName(), today.getComponent().getClassName());
        assertEquals(ParkHoursConfig.ParkHourTabType.TODAY_TAB, today.getSerializableExtra("landPage"));
        assertEquals(ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB,
                target(actions.get(1).getNavigationEntry()).getSerializableExtra("landPage"));

        // The expected URLs come from whichever market getLanguageSupported returns, so the check
        // does not depend on one fixed market.
        MarketsHelper.SupportedLanguages market = markets.getLanguageSupported();
        Intent fastPass = target(actions.get(2).getNavigationEntry());
        assertEquals(Intent.ACTION_VIEW, fastPass.getAction());
        assertEquals(market.bookFastPassUrl, fastPass.getDataString());
        assertEquals(market.ticketURL, target(actions.get(3).getNavigationEntry()).getDataString());

        // The call entries target a CallDialogFragment instead of an intent; the number is read
        // from its "phoneNumber" argument.
        assertEquals("+33 1 00 00 00 03", phoneNumber(actions.get(4).getNavigationEntry()));
        assertEquals(context.getString(fr.disneylandparis.android.R.string.restaurant_reservation_dial_phone_number),
                phoneNumber(actions.get(5).getNavigationEntry()));
    }

    @Test
    public void spotlightShowsTheFeaturedFacilityAndOpensItsDetails() throws Exception {
        // The database is closed in finally, so it is closed even when an assertion fails.
        SyncedDatabase database = new SyncedDatabase(context, 0);
        try {
            // The type container holds every DLPFacilityType value.
            DashboardManager manager = new DashboardManagerImpl(context,
                    new FacilityTypeContainer(Arrays.<FacilityType>asList(DLPFacilityType.values())),
                    new FacilityDAO(database.helper));
            DashboardConfig config = anonymousDashboard(manager);
            // Index 3 of the config's section list is taken to be the spotlight section; the cast
            // and the checks below depend on that order.
            DashboardSectionConfiguration spotlight = (DashboardSectionConfiguration) config.anonymousDashboard
                    .dashboardSections.get(3);

            // The special engagement payload holds exactly one card, the featured facility, with
            // "Learn more" as its subtitle.
            List<RecyclerViewType> cards = manager.retrieveSpecialEngagement(spotlight).getPayload().items;

            assertEquals(1, cards.size());
            FacilityFinderItem featured = ((FacilityCardItem) cards.get(0)).facility;
            assertEquals("Comet Parade", featured.facility.getName());
            assertEquals("Learn more", ((FacilityCardItem) cards.get(0)).subtitle);
            // The card's navigation entry opens FinderDetailsActivity and carries the facility as
            // a serializable extra. Ids are compared because the extra is a separate object from
            // the card's facility.
            Intent details = target(new FacilityCardNavigationEntryProvider(new DashboardModule(), context).getNavigationEntry(cards.get(0)));
            assertEquals(FinderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(featured.facility.getId(),
                    ((FacilityFinderItem) details.getSerializableExtra("facility")).facility.getId());
            assertTrue(spotlight.shouldHideEmptySection());
        } finally {
            database.close();
        }
    }

    /**
     * Each dependency is passed as a lambda provider to the factory's create, and get builds the
     * section. manager may be null, and the config gets the two sections built here.
     */
    private DashboardConfig anonymousDashboard(DashboardManager manager) {
        DashboardSectionConfiguration parkHours = DashboardConfigurationModule_ProvidesParkHoursSectionFactory
                .create(module, () -> context, () -> ctas).get();
        DashboardSectionConfiguration spotlight = DashboardConfigurationModule_ProvidesSpotlightSectionFactory
                .create(module, () -> context, () -> manager, FacilityCardGroupingTracker::new).get();
        return DashboardConfigurationModule_ProvidesDashboardConfigFactory
                .create(module, () -> context, () -> parkHours, () -> spotlight).get();
    }

    /**
     * Comparing classes checks the row order without needing equality on the row objects.
     */
    private static List<Class<?>> types(List<RecyclerViewType> rows) {
        List<Class<?>> types = new ArrayList<>();
        for (RecyclerViewType row : rows) {
            types.add(row.getClass());
        }
        return types;
    }

    /**
     * Casts the entry's target to Intent, which holds for activity entries; dialog entries go
     * through phoneNumber instead.
     */
    private static Intent target(NavigationEntry<?> entry) {
        return (Intent) entry.target;
    }

    private static String phoneNumber(NavigationEntry<?> entry) {
        return ((CallDialogFragment) ((DialogFragmentNavigationEntry) entry).target).getArguments().getString("phoneNumber");
    }

    /** An implementation that does nothing and answers false, zero or null. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // The handler returns Boolean.FALSE for methods declared to return boolean and null for
        // all others, whatever their arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }
}
