/*
 * Supplies the injector's singleton objects, most through static methods whose parameters the
 * graph resolves. Settings comes from the context and locale, and its one Environment object is
 * then cast to each environment interface the libraries ask for; the OkHttp client also reads its
 * timeout from the settings' config. Many bindings only map an interface to one implementation:
 * DLPConfig serves seven configuration interfaces, the DAOs serve the repositories, and the
 * flaggable helpers serve analytics and crashes. The rest build lists from the resort's enums,
 * plus a few objects such as a Time fixed to one zone and the finder sorter.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.analytics.LogCrashHelper;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.dlp.model.AboutLegalEntries;
import com.evtetec.wdpro.dlp.model.AboutLegalEntriesWrapper;
import com.evtetec.wdpro.dlp.model.DLPFacilityType;
import com.evtetec.wdpro.dlp.model.EntertainmentVenue;
import com.evtetec.wdpro.dlp.model.LocationFilter;
import com.evtetec.wdpro.dlp.model.ParkHourEntries;
import com.evtetec.wdpro.dlp.model.PrivacyAndLegalEntries;
import com.evtetec.wdpro.dlp.model.PrivacyAndLegalEntriesWrapper;
import com.evtetec.wdpro.dlp.model.Resort;
import com.evtetec.wdpro.dlp.model.ThemePark;
import com.evtetec.wdpro.dlp.model.facetcategories.AccessibilityCategoryItem;
import com.evtetec.wdpro.dlp.model.facetcategories.AgeCategory;
import com.evtetec.wdpro.dlp.model.facetcategories.DiningExperienceCategory;
import com.evtetec.wdpro.dlp.model.facetcategories.FacetCategoryTitleItem;
import com.evtetec.wdpro.dlp.model.facetcategories.HeightCategory;
import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.dlp.sync.SyncOperations;
import com.evtetec.wdpro.dlp.tutorial.TutorialPages;
import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.dao.BlockoutsDAO;
import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.google.GoogleMapProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterContainer;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.park.settings.DBManager;
import com.evtetec.wdpro.park.settings.Environment;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.squareup.okhttp.OkHttpClient;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import fr.disneylandparis.android.R;

/**
 * The app's own bindings: the environment chosen in the settings, the configurations, the
 * repositories over the facility database, and the resort's fixed lists.
 */
public class DLPModule {

	/**
	 * The account that holds the tokens and syncs; equal to R.string.account_type, which the
	 * authenticator declares and DLPConfig reports.
	 */
	static final String ACCOUNT_TYPE = "com.evtetec.wdpro.dlp.account";

	/**
	 * Context given at construction, returned as the graph's Context and read on each call by the
	 * analytics environment below.
	 */
	final Context context;

	public DLPModule(Context context) {
		this.context = context;
	}

	/**
	 * Singleton binding of the constructor's context; the static providers that take a Context
	 * receive this one.
	 */
	@Singleton
	Context providesContext() {
		return context;
	}

	/**
	 * Also points the messaging library at the selected environment's messaging service, where
	 * the environment names one.
	 */
	@Singleton
	static Settings provideSettings(Context context, DisneyLocale locale) {
		// Environment.createSettings picks the selected environment; every environment binding
		// below casts settings.getEnvironment() back to Environment, so they all share this
		// instance's choice.
		Settings<Environment> settings = Environment.createSettings(context, locale);
		String messagingBaseUrl = settings.getEnvironment().getMessagingBaseUrl();
		// A null URL leaves SettingsProvider.baseUrl as it was; this static write happens when
		// Settings is first provided to the graph.
		if (messagingBaseUrl != null) {
			SettingsProvider.baseUrl = messagingBaseUrl;
		}
		return settings;
	}

	@Singleton
	static CommonsEnvironment provideCommonsEnvironment(Settings settings) {
		// The raw Settings parameter yields an erased environment, hence the cast; one Environment
		// object serves the commons, facility, auth, profile and remote-config interfaces, so
		// changing that class touches all five bindings.
		return (Environment) settings.getEnvironment();
	}

	@Singleton
	static FacilityEnvironment provideFacilityEnvironment(Settings settings) {
		return (Environment) settings.getEnvironment();
	}

	@Singleton
	static AuthEnvironment provideAuthenticationEnvironment(Settings settings) {
		return (Environment) settings.getEnvironment();
	}

	@Singleton
	static ProfileEnvironment provideProfileEnvironment(Settings settings) {
		return (Environment) settings.getEnvironment();
	}

	@Singleton
	static RemoteConfigEnvironment providesVendomaticEnvironment(Settings settings) {
		return (Environment) settings.getEnvironment();
	}

	@Singleton
	static OkHttpClient provideOkHttpClient(Settings settings) {
		OkHttpClient client = new OkHttpClient();
		// serviceTimeout is used as seconds for connect, read and write alike; zero or a negative
		// value keeps OkHttpClient's own defaults, while e.g. 30 gives each phase 30 seconds.
		int timeout = settings.config.serviceTimeout;
		if (timeout > 0) {
			client.setConnectTimeout(timeout, TimeUnit.SECONDS);
			client.setReadTimeout(timeout, TimeUnit.SECONDS);
			client.setWriteTimeout(timeout, TimeUnit.SECONDS);
		}
		return client;
	}

	/**
	 * Uses ACCOUNT_TYPE so tokens go to the account the authenticator declares; the other two
	 * arguments are passed to AuthConfig as they stand.
	 */
	@Singleton
	static AuthConfig provideAuthenticationConfig() {
		return new AuthConfig(ACCOUNT_TYPE, "Resort", true);
	}

	/**
	 * Not static because it reads the module's context; each getter asks the context or package
	 * manager afresh rather than caching.
	 */
	@Singleton
	AnalyticsEnvironment provideAnalyticsEnvironment() {
		return new AnalyticsEnvironment() {
			@Override
			public String getAppName() {
				return context.getString(R.string.app_name);
			}

			@Override
			public String getUniqueAppId() {
				return context.getPackageName();
			}

			@Override
			public String getVersionName() {
				PackageInfo packageInfo = packageInfo();
				return packageInfo != null ? packageInfo.versionName : null;
			}

			@Override
			public String getBuildVersion() {
				PackageInfo packageInfo = packageInfo();
				// versionCode is turned into its decimal string, e.g. 412 becomes "412".
				return packageInfo != null ? String.valueOf(packageInfo.versionCode) : null;
			}

			@Override
			public String getStatePrefix() {
				return "";
			}

			// Looks up this app's own package with no extra flags; NameNotFoundException becomes
			// null, which getVersionName and getBuildVersion pass on instead of throwing.
			private PackageInfo packageInfo() {
				try {
					return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}
		};
	}

	/**
	 * Named binding kept apart from the plain AnalyticsHelper below; code asking for
	 * analyticsHelperToWrap gets the injected helper passed in here.
	 */
	@Singleton
	@Named("analyticsHelperToWrap")
	static AnalyticsHelper provideAnalyticsHelperToWrap(AdobeAnalyticsHelper adobeAnalyticsHelper) {
		return adobeAnalyticsHelper;
	}

	/**
	 * Unqualified AnalyticsHelper requests resolve to the flaggable helper, not to the named one
	 * above, so both bindings exist side by side.
	 */
	@Singleton
	static AnalyticsHelper provideAnalyticsHelper(FlaggableAnalyticsHelper flaggableAnalyticsHelper) {
		return flaggableAnalyticsHelper;
	}

	/**
	 * The crashHelperToWrap binding is one LogCrashHelper created for the graph.
	 */
	@Singleton
	@Named("crashHelperToWrap")
	static CrashHelper provideCrashHelperToWrap(Context context, Settings settings) {
		return new LogCrashHelper();
	}

	/**
	 * Unqualified CrashHelper requests, like the disclaimer helper's below, get the flaggable one.
	 */
	@Singleton
	static CrashHelper provideCrashHelper(FlaggableCrashHelper flaggableCrashHelper) {
		return flaggableCrashHelper;
	}

	/**
	 * Receives the unqualified analytics and crash helpers, that is, the flaggable ones bound
	 * above.
	 */
	@Singleton
	static InformationRetentionDisclaimerHelper providesInformationRetentionDisclaimerHelper(Context context,
			AnalyticsHelper analyticsHelper, CrashHelper crashHelper) {
		return new InformationRetentionDisclaimerHelper(context, analyticsHelper, crashHelper);
	}

	/**
	 * MarketsHelper is built from the context and the location monitor; the two legal entry
	 * providers at the end read its supported language.
	 */
	@Singleton
	static MarketsHelper providesPushNotificationsHelper(Context context, LocationMonitor locationMonitor) {
		return new MarketsHelper(context, locationMonitor);
	}

	/**
	 * Location requests go to LocationServicesMonitor through the LocationMonitor interface.
	 */
	@Singleton
	static LocationMonitor provideLocationMonitor(LocationServicesMonitor locationServicesMonitor) {
		return locationServicesMonitor;
	}

	/**
	 * One DLPConfig singleton answers for the app, facility, finder, both map, facility services
	 * and profile configurations, so a change in it reaches all seven bindings.
	 */
	@Singleton
	static AppConfiguration providesAppConfiguration(DLPConfig config) {
		return config;
	}

	@Singleton
	static FacilityConfig provideFacilityConfig(DLPConfig config) {
		return config;
	}

	@Singleton
	static FinderConfiguration provideFinderConfiguration(DLPConfig config) {
		return config;
	}

	@Singleton
	static CommonsMapConfiguration provideMapConstants(DLPConfig config) {
		return config;
	}

	@Singleton
	static MapConfiguration providesMapConstants(DLPConfig config) {
		return config;
	}

	@Singleton
	static FacilityServicesConfiguration providesFacilityServicesConfiguration(DLPConfig config) {
		return config;
	}

	@Singleton
	static ProfileConfiguration providesProfileConfiguration(DLPConfig config) {
		return config;
	}

	/**
	 * Interface-to-implementation bindings: each returns the injected implementation unchanged, so
	 * the implementation's own constructor decides what is built.
	 */
	@Singleton
	static FinderNavigationEntriesProvider providesFinderNavigationEntriesProvider(
			DLPFinderNavigationEntriesProvider dlpFinderNavigationEntriesProvider) {
		return dlpFinderNavigationEntriesProvider;
	}

	@Singleton
	static SyncOperationsGroup providesSyncOperations(SyncOperations syncOperations) {
		return syncOperations;
	}

	@Singleton
	static BaseMapProvider providesMapProvider(GoogleMapProvider mapProvider) {
		return mapProvider;
	}

	@Singleton
	static DistinctlyDashboardAnimationRules provideDistinctlyAnimationRules(
			DefaultDistinctlyDashboardAnimationRules defaultDistinctlyAnimationRules) {
		return defaultDistinctlyAnimationRules;
	}

	/**
	 * Repositories are served straight by the DAOs over the facility database; a DAO change alters
	 * what every repository caller sees.
	 */
	@Singleton
	static FacilityRepository providesFacilityRepository(FacilityDAO facilityDAO) {
		return facilityDAO;
	}

	@Singleton
	static SchedulesRepository provideSchedulesRepository(ScheduleDAO scheduleDAO) {
		return scheduleDAO;
	}

	@Singleton
	static CharacterRepository provideCharacterRepository(CharacterDAO characterDAO) {
		return characterDAO;
	}

	@Singleton
	static MealPeriodRepository provideMealPeriodRepository(MealPeriodDAO mealPeriodDAO) {
		return mealPeriodDAO;
	}

	@Singleton
	static BlockoutsRepository providesBlockoutsRepository(BlockoutsDAO blockoutsDAO) {
		return blockoutsDAO;
	}

	@Singleton
	static FacilityStatusRepository provideFacilityStatusRepository(ProxyFactory proxyFactory,
			FacilityStatusRepositoryImpl facilityStatusRepository) {
		// Wraps the implementation in a proxy from ProxyFactory instead of returning it directly;
		// the two false arguments are passed as they stand.
		return proxyFactory.createProxy(facilityStatusRepository, false, false);
	}

	@Singleton
	static Time provideTime() {
		// Times are computed in the fixed Europe/Paris zone, so results do not follow the device's
		// own zone setting.
		return new Time(TimeZone.getTimeZone("Europe/Paris"));
	}

	@Singleton
	static DBManager providesDatabases() {
		return new DBManager();
	}

	@Singleton
	static ReportWriter provideSyncReportWriter(Context context) {
		// "sync" is the name given to the report writer, which the whole graph shares.
		return new ReportWriter(context, "sync");
	}

	@Singleton
	UpdateTask provideUpdateTask() {
		return new UpdateTask() {
		};
	}

	@Singleton
	static RefUnifyMessagingConfig provideRefUnifyMessagingConfig() {
		// The entry point set here is SplashActivity; the builder must be filled before the config
		// constructor reads it.
		RefUnifyMessagingConfig.Builder builder = new RefUnifyMessagingConfig.Builder();
		builder.entryPointActivity = SplashActivity.class;
		return new RefUnifyMessagingConfig(builder, (byte) 0);
	}

	/**
	 * Orders the finder's list by name, as the device's language sorts it.
	 */
	@Singleton
	FinderItemSorter provideFinderItemSorter(Context context) {
		// The collator is made once, from the locale configured when this singleton is first
		// provided; a later language change is not picked up.
		final Collator collator = Collator.getInstance(context.getResources().getConfiguration().locale);
		return new FinderItemSorter() {
			@Override
			public List<FinderItem> sort(List<FinderItem> itemList) {
				// Sorts a copy, so the caller's list keeps its order and may even be unmodifiable.
				List<FinderItem> sorted = new ArrayList<>(itemList);
				Collections.sort(sorted, new Comparator<FinderItem>() {
					@Override
					public int compare(FinderItem first, FinderItem second) {
						// Unlike String.compareTo, which puts "Étoile" after "Zénith" because É's
						// code point exceeds Z's, the collator orders it among the E names.
						return collator.compare(first.getName(), second.getName());
					}
				});
				return sorted;
			}
		};
	}

	@Singleton
	static List<FacilityType> provideAllFacilityTypes() {
		// Every DLPFacilityType constant, in declaration order, in a fresh mutable list.
		return new ArrayList<FacilityType>(Arrays.asList(DLPFacilityType.values()));
	}

	/**
	 * The facet categories each finder category can be filtered by, in the order they show.
	 */
	@Singleton
	static Multimap<FacilityType, FacetCategoryTypes> provideFiltersFacetCategories() {
		// ArrayListMultimap keeps insertion order per key and allows duplicates, so the order
		// written here is the order the facets show; a type not put here gets an empty collection
		// from get.
		Multimap<FacilityType, FacetCategoryTypes> filters = ArrayListMultimap.create();
		filters.putAll(DLPFacilityType.ATTRACTIONS, Arrays.asList(FacetCategoryTypes.THRILL_LEVEL,
				FacetCategoryTypes.HEIGHT, FacetCategoryTypes.INTERESTS));
		filters.putAll(DLPFacilityType.DINING, Arrays.asList(FacetCategoryTypes.DINING_EXP,
				FacetCategoryTypes.PRICE_RANGE, FacetCategoryTypes.CUISINE, FacetCategoryTypes.MEAL_PERIOD));
		filters.put(DLPFacilityType.ENTERTAINMENT, FacetCategoryTypes.ENTERTAINMENT_TYPE);
		filters.put(DLPFacilityType.SHOPPING, FacetCategoryTypes.MERCHANDISE);
		filters.putAll(DLPFacilityType.HOTELS, Arrays.asList(FacetCategoryTypes.HOTEL_TYPE,
				FacetCategoryTypes.HOTEL_LOCATION, FacetCategoryTypes.HOTEL_AMENITIES));
		return filters;
	}

	/**
	 * The back end's facet group of each category; the dining experience shows table service,
	 * quick service and the other dining facets as one group.
	 */
	@Singleton
	static FacetCategoryConfig providesFacetCategories(Context context) {
		// The value arrays of the five category enums are handed to the config in this order.
		FacetCategoryConfig config = new FacetCategoryConfig(context, FacetCategoryTitleItem.values(),
				AccessibilityCategoryItem.values(), AgeCategory.values(), DiningExperienceCategory.values(),
				HeightCategory.values());
		config.facetGroups.put(FacetCategoryTypes.DINING_EXP, Arrays.asList(FacetCategoryTypes.TABLE_SERVICE,
				FacetCategoryTypes.QUICK, FacetCategoryTypes.OTHER_DINING));
		return config;
	}

	/**
	 * Every finder category filters by the parks, the village and the hotels.
	 */
	@Singleton
	static FinderFilterConfiguration providesFinderFilterConfiguration() {
		// One location filter container, holding every LocationFilter constant, becomes the
		// default for all categories; a new LocationFilter constant joins it with no change here.
		LocationFilterContainer.Builder locations = new LocationFilterContainer.Builder();
		locations.locationFilterItems.addAll(Arrays.asList(LocationFilter.values()));
		FinderFilterConfiguration.Builder builder = new FinderFilterConfiguration.Builder();
		builder.defaultLocationFilterContainer = locations.build();
		return new FinderFilterConfiguration(builder);
	}

	@Singleton
	static List<Property> providesProperties() {
		// The list is built as theme parks, then entertainment venues, then resorts, each in enum
		// declaration order.
		List<Property> properties = new ArrayList<>();
		properties.addAll(Arrays.asList(ThemePark.values()));
		properties.addAll(Arrays.asList(EntertainmentVenue.values()));
		properties.addAll(Arrays.asList(Resort.values()));
		return properties;
	}

	@Singleton
	static List<ParkHourEntry> provideParkHourEntries() {
		// Every ParkHourEntries constant in declaration order, in a mutable list.
		return new ArrayList<ParkHourEntry>(Arrays.asList(ParkHourEntries.values()));
	}

	/**
	 * The resort's park hours have no annual pass blockout tab, so nothing filters blockouts.
	 */
	@Singleton
	static List<ParkHoursHeader.Filter> provideBlockoutFilters() {
		return new ArrayList<>();
	}

	/**
	 * No seasonal splash animation is scheduled.
	 */
	@Singleton
	static List<SplashAnimationConfig> provideSplashAnimationConfigs() {
		return new ArrayList<>();
	}

	@Singleton
	@Named("InstallTutorialPages")
	static ArrayList<TutorialPage> providesInstallTutorialPages() {
		// A first install shows all three pages; the upgrade list below reuses the second and
		// last, skipping the first.
		return new ArrayList<TutorialPage>(Arrays.asList(new TutorialPages.FirstInstallPage((byte) 0),
				new TutorialPages.SecondInstallPage((byte) 0), new TutorialPages.LastInstallPage((byte) 0)));
	}

	@Singleton
	@Named("UpgradeTutorialPages")
	static ArrayList<TutorialPage> providesUpgradeTutorialPages() {
		return new ArrayList<TutorialPage>(Arrays.asList(new TutorialPages.SecondInstallPage((byte) 0),
				new TutorialPages.LastInstallPage((byte) 0)));
	}

	@Singleton
	@Named("AboutLegalEntries")
	static List<LegalEntry> provideAboutLegalEntries(Context context, MarketsHelper marketsHelper) {
		// The market, from MarketsHelper's supported language, supplies the three links each
		// wrapper gets; every entry of the enum is wrapped, in declaration order.
		MarketsHelper.SupportedLanguages market = marketsHelper.getLanguageSupported();
		List<LegalEntry> entries = new ArrayList<>();
		for (AboutLegalEntries entry : AboutLegalEntries.values()) {
			entries.add(new AboutLegalEntriesWrapper(entry, market.legalInformationURL, market.parkRulesURL,
					market.privacyPolicyURL, context));
		}
		return entries;
	}

	@Singleton
	@Named("PrivacyAndLegalEntries")
	static List<LegalEntry> providePrivacyAndLegalEntries(Context context, MarketsHelper marketsHelper) {
		MarketsHelper.SupportedLanguages market = marketsHelper.getLanguageSupported();
		List<LegalEntry> entries = new ArrayList<>();
		for (PrivacyAndLegalEntries entry : PrivacyAndLegalEntries.values()) {
			// Same market links as the about list, but passed in another order: privacy policy
			// first, then legal information, then park rules.
			entries.add(new PrivacyAndLegalEntriesWrapper(entry, market.privacyPolicyURL, market.legalInformationURL,
					market.parkRulesURL, context));
		}
		return entries;
	}
}
