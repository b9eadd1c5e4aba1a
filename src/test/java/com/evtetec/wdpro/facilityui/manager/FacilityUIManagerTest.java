/*
 * Runs FacilityUIManagerImpl's lookups against a SyncedDatabase, checking finder lists, filters,
 * remote search, detail screens, call-to-action providers and character listings by the names,
 * statuses and section keys they yield. setUp builds one DisneySqliteOpenHelper, wires every DAO,
 * the status repository and the search client to it, and assembles a FacilityStatusRule from all
 * status strategies with the same time and dining strategy as the manager. Tests that add rows
 * (schedules, characters, appearances) write through that same helper, so the inserts have to come
 * before the lookups that read them. The wait-times test wraps the manager in a ProxyFactory proxy
 * and advances the main Looper's virtual clock with Robolectric shadows.
 */
package com.evtetec.wdpro.facilityui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.aligator.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.DLPFacilityDetailModule;
import com.evtetec.wdpro.dlp.DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl;
import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO;
import com.evtetec.wdpro.facility.dao.ProductDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideStrategiesForStatusFactory;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.WayfindingFacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailModel;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningEventConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.HotelDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAComposite;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapCTA;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterGroup;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.DLRFacilityType;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.WaitTimesItemSorter;
import com.evtetec.wdpro.facilityui.model.finderfilter.FacilityFilterItem;
import com.evtetec.wdpro.facilityui.model.finderfilter.FinderFilterCategoryWrapper;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.midichlorian.CacheSpec;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader;
import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The finder's lookups through FacilityUIManagerImpl, over a database filled by a delta sync from
 * the stand-in server, with wait times and search from the same server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FacilityUIManagerTest {

	/**
	 * These facility ids are compared directly against item ids and passed to
	 * getFinderItemByFacilityId, so they must match the stored rows character for character.
	 */
	private static final String PARK = "P1;entityType=theme-park;destination=dlp";
	private static final String COASTER = "P1AA01;entityType=Attraction;destination=dlp";
	private static final String SWINGS = "P1AA02;entityType=Attraction;destination=dlp";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The locale goes to both the status repository and the search client, so wait times and
	 * search results are requested with the same locale.
	 */
	private final DisneyLocale locale = new DisneyLocale("en", "ie");
	/**
	 * Every DAO, strategy and date formatter here shares this Paris-zone Time, so "today" means
	 * the same calendar day in the inserted schedule rows and in the status checks.
	 */
	private final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);

	private SyncedDatabase database;
	private DisneySqliteOpenHelper helper;
	private FacilityDAO facilities;
	private FacilityUIManagerImpl manager;
	private FacilityStatusRule statusRule;
	private FacilityConfig facilityConfig;
	private FacetCategoryConfig facetCategoryConfig;

	@Before
	public void setUp() throws Exception {
		// the foreground facility sync: an empty list of held cache ids brings the whole delta
		database = new SyncedDatabase(context);
		// One helper shared by the DAOs and the insert helpers below; a row written through it is
		// visible to the manager's next lookup.
		helper = database.helper;
		// today both rides should be running
		insertOperatingToday(COASTER);
		insertOperatingToday(SWINGS);

		// Kept as a field because the facet test reads facet categories straight from this DAO.
		facilities = new FacilityDAO(helper);
		// The destination is taken from SyncedDatabase so that lookups match the synced rows, and
		// ATTRACTIONS is the only type reported as having wait times.
		facilityConfig = new FacilityConfig() {
			public String getDestination() {
				return SyncedDatabase.DESTINATION;
			}

			public Set<FacilityType> getFacilityTypesWithWaitTime() {
				return ImmutableSet.<FacilityType>of(DLRFacilityType.ATTRACTIONS);
			}

			public ParkHoursConfig getParkHoursConfig() {
				return null;
			}

			public WayfindingFacilityConfig getWayfindingFacilityConfig() {
				return null;
			}

			public boolean isMobileOrderDinePlansEnabled() {
				return false;
			}
		};
		// Five empty FacetCategory arrays mean that no facet categories are configured. This same
		// instance goes to the dining strategy, the manager and every FinderDetailViewModel built
		// by detail().
		facetCategoryConfig = new FacetCategoryConfig(context, new FacetCategory[0],
				new FacetCategory[0], new FacetCategory[0], new FacetCategory[0], new FacetCategory[0]);
		DiningFacetStrategy dining = new DiningFacetStrategy(facetCategoryConfig);
		// The module factory receives each strategy as a lazy provider lambda, and get() builds
		// the strategy collection once. The operating, closed, times-guide, convention and default
		// strategies share the test's time, so status text is worked out in the Paris zone.
		statusRule = new FacilityStatusRule(FacilityUIModule_ProvideStrategiesForStatusFactory.create(new FacilityUIModule(),
				() -> new OperatingStatusStrategy(context, time, dining, facilityConfig),
				() -> new RefurbishmentStrategy(context), () -> new ClosedStatusStrategy(context, time, dining),
				() -> new DownStatusStrategy(context), () -> new ComingSoonStatusStrategy(context),
				() -> new RenewStatusStrategy(context), () -> new TimesGuideStatusStrategy(context, time, dining),
				() -> new ConventionStatusStrategy(context, time), () -> new DefaultFacetStrategy(context, time, dining))
				.get());
		// The DAOs share the helper, while the status repository and search client go through
		// database.client and database.environment. The identity lambda items -> items hands lists
		// back unchanged, and the FacilityTypeContainer holds every DLRFacilityType value.
		manager = new FacilityUIManagerImpl(context, time, facilities, new ScheduleDAO(helper, time),
				new CharacterDAO(helper), new MealPeriodDAO(helper, time), new ProductDAO(helper, time),
				new FacilityLocationDAO(helper), new FacilityStatusRepositoryImpl(database.client, database.environment, locale),
				new FacilitySearchApiClientImpl(database.client, facilities, database.environment, locale), null,
				Collections.emptyList(), new FacilityTypeContainer(Arrays.<FacilityType>asList(DLRFacilityType.values())),
				items -> items, ArrayListMultimap.create(), facilityConfig, null, facetCategoryConfig);
	}

	@After
	public void tearDown() {
		// Closing after each test means the next setUp builds a new SyncedDatabase instead of
		// reusing rows inserted by an earlier test.
		database.close();
	}

	/**
	 * Writes an OPERATING schedule row running from one hour before to one hour after the current
	 * instant (3600_000 ms on each side), so the facility counts as scheduled whenever the test
	 * runs. The date column is formatted as yyyy-MM-dd in the Paris zone. Within an hour of
	 * midnight the time window crosses into the other day, but the date stays the one for now.
	 */
	private void insertOperatingToday(String facilityId) {
		Date now = new Date();
		ContentValues values = new ContentValues();
		values.put("facilityId", facilityId);
		values.put("type", Schedule.ScheduleType.OPERATING.getType());
		values.put("date", time.createFormatter("yyyy-MM-dd").format(now));
		values.put("startTime", now.getTime() - 3600_000L);
		values.put("endTime", now.getTime() + 3600_000L);
		helper.getWritableDatabase().insert("Schedules", null, values);
	}

	/**
	 * A facet selection is added only when group is non-null, so passing null for both group and
	 * item filters on type and locations alone. An empty locations set narrows nothing, as the
	 * first test shows by getting both rides back.
	 */
	private static FacilityFilter filter(FacilityType type, Set<String> locations, FilterGroup group, FilterItem item) {
		FacilityFilter.Builder builder = new FacilityFilter.Builder();
		builder.facilityType = type;
		builder.locations.addAll(locations);
		if (group != null) {
			builder.filters.put(group, item);
		}
		return builder.build();
	}

	/**
	 * Keeps the items' order, so comparing these lists checks ordering as well as membership.
	 */
	private static List<String> names(List<FinderItem> items) {
		List<String> names = new ArrayList<>();
		for (FinderItem item : items) {
			names.add(item.getName());
		}
		return names;
	}

	@Test
	public void attractionsCarryTheirStatusAndADownRideSortsLastDespiteItsShorterWait() {
		// No locations and no facet selection: every attraction in the database.
		FacilityFilter all = filter(DLRFacilityType.ATTRACTIONS, Collections.<String>emptySet(), null, null);
		List<FinderItem> attractions = manager.lookupFacilities(Facility.FacilityDataType.ATTRACTIONS, all).getPayload();
		assertEquals(Arrays.asList("Comet Coaster", "Moon Swings"), names(attractions));
		assertEquals(DLRFacilityType.ATTRACTIONS, attractions.get(0).getFacilityType());

		// the wait-times category: the rides the server reports on, the show on the times guide left out
		FacilityUIManager.FacilitiesWithWaitTimesEvent event = manager.lookupFacilitiesWithWaitTimes(all);
		// The same SchedulesEvent feeds the status rule and the sorter below, so both judge "down
		// while scheduled" from the same rows.
		SchedulesEvent schedules = manager.lookupSchedules(Facility.FacilityDataType.ATTRACTIONS);
		List<FinderItem> withWaitTimes = event.getPayload();
		assertEquals(2, withWaitTimes.size());
		// The order of the wait-times payload is not asserted, so the coaster is picked out by id
		// and the swings are taken as the other of the two entries.
		FinderItem coaster = COASTER.equals(withWaitTimes.get(0).getId()) ? withWaitTimes.get(0) : withWaitTimes.get(1);
		FinderItem swings = withWaitTimes.get(coaster == withWaitTimes.get(0) ? 1 : 0);
		// The coaster shows its wait, while the swings, although scheduled to operate, are
		// reported as temporarily closed.
		assertEquals("25 min wait", statusRule.getAccessibleListStatus(coaster, event.waitTimesEvent, schedules).toString());
		assertEquals("Temporarily Closed", statusRule.getAccessibleListStatus(swings, event.waitTimesEvent, schedules).toString());
		assertTrue(statusRule.waitTimeDisplayable(coaster, event.waitTimesEvent));

		// the swings post 10 minutes but are down while scheduled to operate: they go after the coaster
		List<FinderItem> sorted = new WaitTimesItemSorter(context, event.waitTimesEvent, schedules).sort(withWaitTimes);
		assertEquals(Arrays.asList("Comet Coaster", "Moon Swings"), names(sorted));
	}

	@Test
	public void locationAndFacetSelectionsNarrowTheAttractions() {
		// The second location, P9, is one the database does not hold; it tests how the group
		// treats a configured but unknown park.
		LocationFilterItem park = location(PARK);
		FinderFilterGroup locations = manager.lookupFilterFacets(DLRFacilityType.ATTRACTIONS,
				Arrays.asList(park, location("P9;entityType=theme-park;destination=dlp"))).getPayload().get(0);
		// a configured location the database does not hold is left out of the group
		assertEquals(1, locations.getFilterItems().size());
		assertEquals("Star Park", locations.getFilterItems().get(0).getValue());
		// The location set is built from the id the group returned rather than from PARK, so the
		// filter uses whatever id the facet lookup produced.
		Set<String> inPark = Collections.singleton(locations.getFilterItems().get(0).getId());

		// Scans the thrillLevel category's facets for the url-friendly id "thrill"; when several
		// match, the last one is kept.
		FacilityFacet thrill = null;
		for (FacilityFacet facet : facilities.findAllFacetsPerCategoryByFacilityType(Facility.FacilityDataType.ATTRACTIONS)
				.get("thrillLevel").getFacetList()) {
			if ("thrill".equals(facet.getUrlFriendlyId())) {
				thrill = facet;
			}
		}
		// A group holding that single facet item, tagged as the THRILL_LEVEL category, so the
		// filter below selects on it.
		FinderFilterGroup thrillLevel = new FinderFilterGroup("Thrill level",
				new FinderFilterCategoryWrapper(FacetCategory.FacetCategoryTypes.THRILL_LEVEL),
				Collections.<FilterItem>singletonList(new FacilityFilterItem(thrill)));

		// The park alone keeps both rides, adding the thrill facet leaves only the coaster, and
		// the unknown P9 location matches nothing.
		assertEquals(Arrays.asList("Comet Coaster", "Moon Swings"), names(manager.lookupFacilities(
				Facility.FacilityDataType.ATTRACTIONS, filter(DLRFacilityType.ATTRACTIONS, inPark, null, null)).getPayload()));
		assertEquals(Arrays.asList("Comet Coaster"), names(manager.lookupFacilities(Facility.FacilityDataType.ATTRACTIONS,
				filter(DLRFacilityType.ATTRACTIONS, inPark, thrillLevel, new FacilityFilterItem(thrill))).getPayload()));
		assertTrue(manager.lookupFacilities(Facility.FacilityDataType.ATTRACTIONS, filter(DLRFacilityType.ATTRACTIONS,
				Collections.singleton("P9;entityType=theme-park;destination=dlp"), null, null)).getPayload().isEmpty());
	}

	@Test
	public void remoteSearchKeepsTheResultsOfTheFinderCategories() {
		List<FinderItem> found = manager.remoteFacilitySearch("star").getPayload();
		// the park matches too, but no finder category holds theme parks
		assertEquals(Arrays.asList("Star Hotel", "Shooting Star Show"), names(found));
		// Result order follows the search response: the hotel first, then the show, which is typed
		// ENTERTAINMENT.
		assertEquals(DLRFacilityType.ENTERTAINMENT, found.get(1).getFacilityType());
		// The first hit for "gate" comes back typed GUEST_SERVICES, so search results carry the
		// finder category of each facility type.
		FinderItem restrooms = manager.remoteFacilitySearch("gate").getPayload().get(0);
		assertEquals(DLRFacilityType.GUEST_SERVICES, restrooms.getFacilityType());
	}

	@Test
	public void waitTimesAreLookedUpAgainEveryThreeMinutesUntilTheUpdatesStop() throws Exception {
		// the manager as the app hands it out: a proxy that runs lookups in the background and
		// posts their events to the bus on the main thread
		StickyEventBus bus = new StickyEventBus();
		// Posting goes through a Handler on the main Looper, so events reach subscribers only when
		// the test idles that Looper. The listener ids are read from the bus.
		ProxyFactory proxyFactory = new ProxyFactory(new InvocationCallableFactory(new StickyEventPoster() {
			public void postEvent(Object event, Set<String> idsSet) {
				new Handler(Looper.getMainLooper()).post(() -> bus.postSticky(event, idsSet));
			}

			public Set<String> getStickyListenerIds(Class clazz) {
				return bus.getInstanceEventListerIds(clazz);
			}
		}, new InvocationCache(new SimpleInvocationCacheLoader(), new CacheSpec("maximumSize=100,expireAfterWrite=5m"))),
				new UIThreadEnforcer());
		// Filled by the subscriber on the main thread; awaitEvents reads its size after each idle.
		List<WaitTimesEvent> received = new ArrayList<>();
		bus.register(new Object() {
			@Subscribe
			public void onWaitTimes(WaitTimesEvent event) {
				received.add(event);
			}
		});
		// The task gets the proxy and not the bare manager, so each lookup runs in the background
		// and comes back as a bus event.
		WaitTimesUpdateTask task = new WaitTimesUpdateTask(proxyFactory.<FacilityUIManager>createProxy(manager, false, false), bus);

		// The first lookup starts at once, but its event arrives only after the background call
		// finishes and the main Looper is idled, so the test has to poll.
		task.startUpdates();
		awaitEvents(received, 1);
		assertTrue(received.get(0).isWaitTimesSuccess());
		// Two virtual minutes is short of the three-minute interval, so no second event may have
		// arrived yet.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
		assertEquals(1, received.size());
		// One more minute reaches three, which triggers the second lookup, again awaited by
		// polling.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
		awaitEvents(received, 2);

		// After stopUpdates, ten virtual minutes would cover several intervals. The 200 ms real
		// sleep and the final idle let any background call still running post its event, so a late
		// delivery would show up in the count.
		task.stopUpdates();
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, received.size());
	}

	/**
	 * Loads the finder item by id and fetches its full information, failing the test if the fetch
	 * does not succeed, then wraps the payload in a view model with a Paris-zone SchedulesFilter
	 * and every facility type.
	 */
	private FinderDetailViewModel detail(String facilityId) {
		FinderItem item = manager.getFinderItemByFacilityId(facilityId).getPayload();
		FacilityUIManager.FacilityInformationEvent event = manager.fetchFacilityInformation(item);
		assertTrue(event.isSuccess());
		return new FinderDetailViewModel(event.getPayload(), time, new SchedulesFilter(time),
				new FacilityTypeContainer(Arrays.<FacilityType>asList(DLRFacilityType.values())), facetCategoryConfig,
				null, false, false);
	}

	/**
	 * A new provider around the same manager on each call; the config factories take it as a
	 * method reference.
	 */
	private FacilityDetailsProvider.DefaultFacilityDetailsProvider provider() {
		return new FacilityDetailsProvider.DefaultFacilityDetailsProvider(manager);
	}

	@Test
	public void theAttractionsDetailShowsItsWaitTimeScheduleAndTheFastPassServiceOnlyWhereItHasFastPass() {
		FinderDetailViewModel coaster = detail(COASTER);
		FinderDetailModel model = coaster.finderDetailModel;
		assertEquals("Comet Coaster", model.finderItem.getName());
		assertTrue(model.mealPeriods.isEmpty());
		assertFalse(model.isPrepaid);
		// The attraction has no address, so getAddress yields an empty string.
		assertEquals("", coaster.getAddress());

		// The attraction screen config comes from the module factory, with the test's
		// facilityConfig and the provider given as lambdas.
		DetailScreenConfig attractions = DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory.create(
				new DLPFacilityDetailModule(), () -> facilityConfig, this::provider).get();
		assertEquals(Arrays.asList("image_section", "title_section", "wait_times_fast_pass_return_times_section",
				"cta_section", "schedule_section", "disney_fastpass_service_section"), attractions.getSections(coaster));
		// the swings have no FastPass; a header passed from the list comes first
		FinderDetailViewModel swings = detail(SWINGS);
		// Setting headerText is what puts header_section at the start of the list.
		swings.finderDetailModel.headerText = "Rides";
		assertEquals(Arrays.asList("header_section", "image_section", "title_section",
				"wait_times_fast_pass_return_times_section", "cta_section", "schedule_section"), attractions.getSections(swings));
	}

	@Test
	public void theRestaurantsDetailShowsTodaysMealPeriodsWhereTheDiningEventShowsItsHours() throws Exception {
		// the schedule sync brings today's meal periods and opening hours
		database.schedules("theme-park,Attraction,restaurant", 0);

		// Read only after the schedule sync above, so today's meal periods are in the database.
		FinderDetailViewModel diner = detail("P1RR01;entityType=restaurant;destination=dlp");
		List<MealPeriod> mealPeriods = diner.finderDetailModel.mealPeriods;
		assertEquals(1, mealPeriods.size());
		assertEquals("Lunch", mealPeriods.get(0).getMealType());
		assertEquals("Moderate", mealPeriods.get(0).getPrice());
		// Start times are compared as stored strings, with seconds, rather than as parsed times.
		assertEquals("12:00:00", mealPeriods.get(0).getStartTime());
		// its only product is not prepaid; its dress code is a guest policy
		assertFalse(diner.finderDetailModel.isPrepaid);
		assertTrue(diner.shouldShowAccessibilityAndInformation());

		// Both configs come from the same DiningDetailConfig factory with a no-op lambda. The
		// dining config shows meal_period_section where the dining-event config shows
		// schedule_section, in the same position.
		DetailScreenConfig dining = FacilityDetailModule_ProvideDiningConfigFactory.create(new FacilityDetailModule(),
				DiningDetailConfig_Factory.create(config -> { }, this::provider, () -> facilityConfig)).get();
		DetailScreenConfig diningEvent = FacilityDetailModule_ProvideDiningEventConfigFactory.create(new FacilityDetailModule(),
				DiningDetailConfig_Factory.create(config -> { }, this::provider, () -> facilityConfig)).get();
		assertEquals(Arrays.asList("image_section", "title_section", "cta_section", "meal_period_section",
				"accessibility_section"), dining.getSections(diner));
		assertEquals(Arrays.asList("image_section", "title_section", "cta_section", "schedule_section",
				"accessibility_section"), diningEvent.getSections(diner));
	}

	@Test
	public void theHotelsDetailShowsItsAddressAndCallsToBookItsNumber() {
		FinderDetailViewModel hotel = detail("H01;entityType=resort;destination=dlp");
		// The two address lines are joined with a newline.
		assertEquals("1 Star Way\nStar City, SC 77700", hotel.getAddress());
		DetailScreenConfig hotels = FacilityDetailModule_ProvideHotelsConfigFactory.create(new FacilityDetailModule(),
				HotelDetailConfig_Factory.create(config -> { }, this::provider)).get();
		assertEquals(Arrays.asList("image_section", "title_section", "cta_section", "address_section"),
				hotels.getSections(hotel));

		// find on map for every facility, then a call to the facility's own number when it has one
		FacilityUIAnalyticsTracker tracker = new FacilityUIAnalyticsTracker((AnalyticsHelper) Proxy.newProxyInstance(
				AnalyticsHelper.class.getClassLoader(), new Class<?>[] {AnalyticsHelper.class},
				(proxy, method, args) -> "getDefaultContext".equals(method.getName()) ? new HashMap<String, Object>() : null), null);
		// The composite lists the find-on-map provider's CTA before the call-to-book one, which is
		// why the call is read from index 1.
		CTAComposite ctas = new CTAComposite(new FindOnMapProviderImpl(tracker, new Bus()),
				new CallToBookCTAProviderImpl(context, tracker));
		List<CallToAction> hotelCtas = ctas.getCTAs(hotel);
		assertEquals(2, hotelCtas.size());
		assertTrue(hotelCtas.get(0) instanceof FindOnMapCTA);
		assertEquals(context.getString(com.evtetec.wdpro.facilityui.R.string.finder_detail_call_to_book),
				context.getString(hotelCtas.get(1).textResource()));
		// The restaurant gets only find on map, since it has no number of its own to call.
		assertEquals(1, ctas.getCTAs(detail("P1RR01;entityType=restaurant;destination=dlp")).size());

		// the dialog calls the number, the disclaimer as its message; without telephony a banner says so
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		DialogFragmentNavigationEntry call = (DialogFragmentNavigationEntry) hotelCtas.get(1).getNavigationEntry();
		// The phone number is used both as the dialog argument and as its title.
		assertEquals("+33 1 00 00 00 00", call.target.getArguments().getString("phoneNumber"));
		assertEquals("+33 1 00 00 00 00", call.target.getArguments().getString("title"));
		assertEquals(context.getString(com.evtetec.wdpro.facilityui.R.string.make_call_disclaimer),
				call.target.getArguments().getString("message"));
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
		assertTrue(((DialogFragmentNavigationEntry) hotelCtas.get(1).getNavigationEntry()).target instanceof ErrorBannerFragment);
	}

	@Test
	public void aCharacterMetAlsoOutsideTheParksIsListedWithItsAppearanceInThePark() {
		// a character met today in the park and in the hotel's lobby, the hotel being no park
		ContentValues character = new ContentValues();
		character.put("characterId", "C1");
		character.put("name", "Star Mouse");
		helper.getWritableDatabase().insert("Characters", null, character);
		insertAppearance(PARK, "Rocket Square");
		insertAppearance("H01;entityType=resort;destination=dlp", "Hotel Lobby");
		// A Property whose facility id is PARK; passing only this one limits the lookup to
		// appearances in the park.
		Property starPark = new Property() {
			public int getNameResourceId() {
				return com.evtetec.wdpro.facilityui.R.string.facility_type_characters;
			}

			public String getFacilityId() {
				return PARK;
			}
		};

		// The null first argument applies no filter. There is still one character, and its grouped
		// items under "C1" contain only the park appearance, not the hotel lobby.
		CharactersEvent event = manager.lookupCharacters(null, Collections.singletonList(starPark), DLRFacilityType.CHARACTERS);
		assertEquals(1, event.characterList.size());
		assertEquals("Star Mouse", event.characterList.get(0).getName());
		List<FinderItem> items = event.groupedCharactersFinderItem.get("C1");
		assertEquals(1, items.size());
		assertEquals("Rocket Square", ((CharacterFinderItem) items.get(0)).appearances.get(0).getLocationName());
	}

	/**
	 * Each appearance is given an all-day window, 00:00:00 to 23:59:59, stored as strings, so it
	 * counts as today whatever the current time.
	 */
	private void insertAppearance(String facilityId, String locationName) {
		ContentValues values = new ContentValues();
		values.put("characterId", "C1");
		values.put("facilityId", facilityId);
		values.put("startTime", "00:00:00");
		values.put("endTime", "23:59:59");
		values.put("locationName", locationName);
		helper.getWritableDatabase().insert("Appearances", null, values);
	}

	/**
	 * Polls up to 500 times at 10 ms (about five seconds of real time), idling the main Looper
	 * each round so that posted events get delivered. The loop stops once enough have arrived; the
	 * final assert needs the exact count, so an extra event fails the test too.
	 */
	private static void awaitEvents(List<WaitTimesEvent> received, int count) throws InterruptedException {
		for (int i = 0; i < 500 && received.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, received.size());
	}

	/**
	 * A location item with NO_GROUPING, carrying just the given facility id.
	 */
	private static LocationFilterItem location(final String facilityId) {
		return new LocationFilterItem() {
			public int getSubCategory() {
				return NO_GROUPING;
			}

			public String getFacilityId() {
				return facilityId;
			}
		};
	}
}
