package com.evtetec.wdpro.dlp;

import android.content.Context;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter_Factory;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.AboutActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment_MembersInjector;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService_MembersInjector;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver_MembersInjector;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.support.fragments.CarouselFragment;

import dagger.MembersInjector;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per binding. Both inner classes reach these fields directly, so a provider
 * field must be set before the inner class that uses it is constructed.
 */
public final class DaggerDLPComponent implements DLPComponent {
	private Provider<Settings> provideSettingsProvider;
	private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
	private Provider<Context> providesContextProvider;
	private Provider<AppConfiguration> providesAppConfigurationProvider;
	private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
	private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;
	private Provider<Time> provideTimeProvider;
	private Provider<SyncOperationsGroup> providesSyncOperationsProvider;
	private Provider<MapConfiguration> providesMapConstantsProvider;
	private Provider<FacetCategoryConfig> providesFacetCategoriesProvider;
	private Provider<FacilityConfig> provideFacilityConfigProvider;
	private Provider<FacilityStatusRule> facilityStatusRuleProvider;
	private Provider<SchedulesRepository> provideSchedulesRepositoryProvider;
	private Provider<List<Property>> providesPropertiesProvider;
	private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
	private Provider<FinderItemSorter> provideFinderItemSorterProvider;
	private Provider<FacilityUIManager> providesFacilityManagerProvider;
	private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;
	private Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;
	private Provider<FinderDetailConfiguration> providesFinderDetailConfigurationProvider;
	private Provider<List<ParkHourEntry>> provideParkHourEntriesProvider;
	private Provider<ParkHoursManager> provideParkHoursManagerProvider;
	/**
	 * These eight providers all share the DelegateAdapter type. Only the map key each one is
	 * stored under tells them apart once they are inside the park-hours map.
	 */
	private Provider<DelegateAdapter> provideParkHoursHeaderDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideEarlyAdmitionDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursClosedDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursMessageDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursClosedForRefurbDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursClosedForPrivateEventDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideParkHoursDisclaimerDelegateAdapterProvider;
	private Provider<FinderFilterConfiguration> providesFinderFilterConfigurationProvider;
	private Provider<DelegateAdapter> provideTodayHeaderDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideTodayEventDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideTodayRefurbishmentDelegateAdapterProvider;
	private Provider<DelegateAdapter> provideTodayMessageDelegateAdapterProvider;
	/**
	 * The five today delegate providers are kept apart from the eight park-hours providers above,
	 * and each group feeds its own integer-keyed map.
	 */
	private Provider<DelegateAdapter> provideTodayDisclaimerDelegateAdapterProvider;
	private Provider<ArrayList<CarouselFragment.CarouselItem>> provideCarouselFacilityTypesProvider;
	private Provider<ABTestingHelper> provideABTestingHelperProvider;
	private Provider<List<LegalEntry>> provideAboutLegalEntriesProvider;
	private Provider<List<LegalEntry>> providePrivacyAndLegalEntriesProvider;

	/**
	 * Implements ParkLibComponent with the enclosing component's providers, so both inner
	 * implementations draw on the same provider instances.
	 */
	private final class ParkLibComponentImpl implements ParkLibComponent {
		private MembersInjector<AboutActivity> aboutActivityMembersInjector;
		private MembersInjector<PrivacyAndLegalSecondLevelActivity> privacyAndLegalSecondLevelActivityMembersInjector;
		private MembersInjector<ParkAuthenticationService> parkAuthenticationServiceMembersInjector;
		private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
		private MembersInjector<PrivacyAndLegalViewFragment> privacyAndLegalViewFragmentMembersInjector;
		private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
		private MembersInjector<PackageRemovedReceiver> packageRemovedReceiverMembersInjector;

		// Accessor constructor used by the enclosing component.
		ParkLibComponentImpl(byte unused) {
			// The byte value is never read; any value yields the same instance.
			this();
		}

		/**
		 * Reads the outer provider fields at construction time, so the enclosing component must
		 * have assigned them before this runs. Otherwise the injectors would hold nulls and fail
		 * on first use.
		 */
		private ParkLibComponentImpl() {
			this.aboutActivityMembersInjector = AboutActivity_MembersInjector
					.create(DaggerDLPComponent.this.providesAppConfigurationProvider,
							DaggerDLPComponent.this.provideLegalNavigationProvider);
			this.privacyAndLegalSecondLevelActivityMembersInjector = PrivacyAndLegalSecondLevelActivity_MembersInjector
					.create(DaggerDLPComponent.this.provideLegalNavigationProvider);
			this.parkAuthenticationServiceMembersInjector = ParkAuthenticationService_MembersInjector
					.create(DaggerDLPComponent.this.provideAuthenticationManagerProvider);
			this.aboutFragmentMembersInjector = AboutFragment_MembersInjector
					.create(DaggerDLPComponent.this.provideAboutLegalEntriesProvider);
			this.privacyAndLegalViewFragmentMembersInjector = PrivacyAndLegalViewFragment_MembersInjector
					.create(DaggerDLPComponent.this.providePrivacyAndLegalEntriesProvider);
			// The argument order must match the parameter order of
			// SettingsFragment_MembersInjector.create. Several of these share types with other
			// injectors, so the compiler will not catch a swap between like-typed providers.
			this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector
					.create(DaggerDLPComponent.this.provideSettingsProvider,
							DaggerDLPComponent.this.provideAuthenticationManagerProvider,
							DaggerDLPComponent.this.provideSqliteOpenHelperProvider,
							DaggerDLPComponent.this.providesAppConfigurationProvider,
							DaggerDLPComponent.this.providesSyncOperationsProvider,
							DaggerDLPComponent.this.providesMapConstantsProvider);
			this.packageRemovedReceiverMembersInjector = PackageRemovedReceiver_MembersInjector
					.create(DaggerDLPComponent.this.provideAuthenticationManagerProvider);
		}

		/**
		 * Splash, tutorial, finder and dashboard injection use injectors owned by the enclosing
		 * component rather than ones built in this class.
		 */
		@Override
		public final void inject(SplashActivity splashActivity) {
			DaggerDLPComponent.this.splashActivityMembersInjector.injectMembers(splashActivity);
		}

		@Override
		public final void inject(TutorialSecondLevelActivity tutorialSecondLevelActivity) {
			DaggerDLPComponent.this.tutorialSecondLevelActivityMembersInjector
					.injectMembers(tutorialSecondLevelActivity);
		}

		/**
		 * Uses the injector built in the constructor, so repeated inject calls share it rather
		 * than creating a new one.
		 */
		@Override
		public final void inject(AboutActivity aboutActivity) {
			this.aboutActivityMembersInjector.injectMembers(aboutActivity);
		}

		@Override
		public final void inject(PrivacyAndLegalSecondLevelActivity privacyActivity) {
			this.privacyAndLegalSecondLevelActivityMembersInjector.injectMembers(privacyActivity);
		}

		@Override
		public final void inject(ParkAuthenticationService parkAuthenticationService) {
			this.parkAuthenticationServiceMembersInjector.injectMembers(parkAuthenticationService);
		}

		@Override
		public final void inject(FinderActivity finderActivity) {
			DaggerDLPComponent.this.finderActivityMembersInjector.injectMembers(finderActivity);
		}

		@Override
		public final void inject(DashboardAnonymousFragment dashboardAnonymousFragment) {
			DaggerDLPComponent.this.dashboardAnonymousFragmentMembersInjector.injectMembers(dashboardAnonymousFragment);
		}

		@Override
		public final void inject(AboutFragment aboutFragment) {
			this.aboutFragmentMembersInjector.injectMembers(aboutFragment);
		}

		@Override
		public final void inject(PrivacyAndLegalViewFragment legalViewFragment) {
			this.privacyAndLegalViewFragmentMembersInjector.injectMembers(legalViewFragment);
		}

		@Override
		public final void inject(SettingsFragment settingsFragment) {
			this.settingsFragmentMembersInjector.injectMembers(settingsFragment);
		}

		@Override
		public final void inject(PackageRemovedReceiver packageRemovedReceiver) {
			this.packageRemovedReceiverMembersInjector.injectMembers(packageRemovedReceiver);
		}

		/**
		 * Calls get() on every invocation; whether the caller receives the same object each time
		 * depends on that provider.
		 */
		@Override
		public final AppConfiguration getAppConfig() {
			return (AppConfiguration) DaggerDLPComponent.this.providesAppConfigurationProvider.get();
		}

		@Override
		public final ABTestingHelper getABTestingHelper() {
			return (ABTestingHelper) DaggerDLPComponent.this.provideABTestingHelperProvider.get();
		}

		@Override
		public final ParkActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
			return DaggerDLPComponent.this.parkActivityLifecycleCallbacksProvider.get();
		}

		@Override
		public final AnalyticsAccessibilityTracker getAnalyticsAccessibilityTracker() {
			return DaggerDLPComponent.this.analyticsAccessibilityTrackerProvider.get();
		}

		/**
		 * The raw ArrayList cast is unchecked; the element type rests entirely on what the
		 * carousel provider returns.
		 */
		@Override
		public final ArrayList<CarouselFragment.CarouselItem> getCarouselItems() {
			return (ArrayList) DaggerDLPComponent.this.provideCarouselFacilityTypesProvider.get();
		}

		/**
		 * Returns the same kind of group that SettingsFragment receives through its injector,
		 * since both use providesSyncOperationsProvider.
		 */
		@Override
		public final SyncOperationsGroup getSyncOperations() {
			return (SyncOperationsGroup) DaggerDLPComponent.this.providesSyncOperationsProvider.get();
		}
	}

	/**
	 * Implements FacilityUIComponent on top of the enclosing component's providers. Only the
	 * adapter providers, the two delegate maps and the member injectors are owned here.
	 */
	private final class FacilityUIComponentImpl implements FacilityUIComponent {
		private Provider<FinderListAdapter> finderListAdapterProvider;
		private MembersInjector<DetailMapFragment> detailMapFragmentMembersInjector;
		private MembersInjector<ParkHoursFragment> parkHoursFragmentMembersInjector;
		private Provider<SchedulesFilter> schedulesFilterProvider;
		private MembersInjector<FinderDetailAdapter> finderDetailAdapterMembersInjector;
		private MembersInjector<FinderDetailFragment> finderDetailFragmentMembersInjector;
		private MembersInjector<FinderListFragment> finderListFragmentMembersInjector;
		private Provider<Map<Integer, Provider<DelegateAdapter>>> namedMapOfIntegerAndProviderOfDelegateAdapterProvider;
		private Provider<Map<Integer, DelegateAdapter>> namedMapOfIntegerAndDelegateAdapterProvider;
		private Provider<ParkHoursAdapter> parkHoursAdapterProvider;
		private MembersInjector<FinderInfoWindowDialogFragment> finderInfoWindowDialogFragmentMembersInjector;
		private MembersInjector<FinderMapFragment> finderMapFragmentMembersInjector;
		private MembersInjector<FinderFilterFragment> finderFilterFragmentMembersInjector;
		private Provider<Map<Integer, Provider<DelegateAdapter>>> namedMapOfIntegerAndProviderOfDelegateAdapterProvider2;
		private Provider<Map<Integer, DelegateAdapter>> namedMapOfIntegerAndDelegateAdapterProvider2;
		private Provider<ParkInfoTodayAdapter> parkInfoTodayAdapterProvider;
		private MembersInjector<ParkInfoTodayFragment> parkInfoTodayFragmentMembersInjector;

		/**
		 * Builds every injector and provider once per instance. The statements must stay in
		 * dependency order, since each create() reads the fields named in its arguments at the
		 * moment it runs.
		 */
		private FacilityUIComponentImpl() {
			this.detailMapFragmentMembersInjector = DetailMapFragment_MembersInjector
					.create(DaggerDLPComponent.this.providesFacilityManagerProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider);

			// Assigned before the adapter injector below on purpose: create() reads the field's
			// current value, so moving this line down would hand that injector a null provider.
			this.schedulesFilterProvider = SchedulesFilter_Factory
					.create(DaggerDLPComponent.this.provideTimeProvider);
			// The eight providers are positional. schedulesFilterProvider is the only one owned by
			// this class and must already be assigned.
			this.finderDetailAdapterMembersInjector = FinderDetailAdapter_MembersInjector
					.create(DaggerDLPComponent.this.providesPropertiesProvider,
							DaggerDLPComponent.this.provideTimeProvider,
							DaggerDLPComponent.this.facilityTypeContainerProvider,
							DaggerDLPComponent.this.providesFacetCategoriesProvider,
							DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
							DaggerDLPComponent.this.providesFinderDetailConfigurationProvider, this.schedulesFilterProvider,
							DaggerDLPComponent.this.facilityStatusRuleProvider);
			this.finderDetailFragmentMembersInjector = FinderDetailFragment_MembersInjector
					.create(DaggerDLPComponent.this.providesFacilityManagerProvider,
							DaggerDLPComponent.this.facilityDetailScreenConfigsWrapperProvider,
							DaggerDLPComponent.this.provideTimeProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider);
			// The double cast through the raw MembersInjector type lets the shared no-op injector
			// stand in for any type; the adapter receives everything through its factory arguments
			// and gets no member injection after construction.
			this.finderListAdapterProvider = FinderListAdapter_Factory
					.create((MembersInjector<FinderListAdapter>) (MembersInjector) MembersInjectors.NoOpMembersInjector.INSTANCE,
							DaggerDLPComponent.this.providesContextProvider,
							DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
							DaggerDLPComponent.this.facilityStatusRuleProvider);
			// Relies on finderListAdapterProvider having been set just above; each fragment
			// injection asks it for an adapter.
			this.finderListFragmentMembersInjector = FinderListFragment_MembersInjector
					.create(this.finderListAdapterProvider, DaggerDLPComponent.this.facilityTypeContainerProvider,
							DaggerDLPComponent.this.provideParkHourEntriesProvider,
							DaggerDLPComponent.this.provideSchedulesRepositoryProvider,
							DaggerDLPComponent.this.providesPropertiesProvider,
							DaggerDLPComponent.this.provideFacilityLocationRuleProvider);
			// Each integer key selects one delegate adapter provider. The 8 passed to builder()
			// sizes the map and matches the eight put() calls; keep the two in step when adding or
			// removing entries.
			this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider = MapProviderFactory.<Integer, DelegateAdapter>builder(8)
					.put(Integer.valueOf(15501), DaggerDLPComponent.this.provideParkHoursHeaderDelegateAdapterProvider)
					.put(Integer.valueOf(15502), DaggerDLPComponent.this.provideParkHoursDelegateAdapterProvider)
					.put(Integer.valueOf(15503), DaggerDLPComponent.this.provideEarlyAdmitionDelegateAdapterProvider)
					.put(Integer.valueOf(15504), DaggerDLPComponent.this.provideParkHoursClosedDelegateAdapterProvider)
					.put(Integer.valueOf(15505), DaggerDLPComponent.this.provideParkHoursMessageDelegateAdapterProvider)
					.put(Integer.valueOf(15506), DaggerDLPComponent.this.provideParkHoursClosedForRefurbDelegateAdapterProvider)
					.put(Integer.valueOf(15507), DaggerDLPComponent.this.provideParkHoursClosedForPrivateEventDelegateAdapterProvider)
					.put(Integer.valueOf(15508), DaggerDLPComponent.this.provideParkHoursDisclaimerDelegateAdapterProvider)
					.build();
			// Turns the map of providers into a provider of a map of instances. Each get() calls
			// get() on every entry, so the adapters are only as shared as their own providers make
			// them.
			this.namedMapOfIntegerAndDelegateAdapterProvider = MapFactory
					.create(this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider);
			// Must come after both map fields are assigned, because create() captures the map
			// provider as it stands at this point.
			this.parkHoursAdapterProvider = ParkHoursAdapter_Factory
					.create((MembersInjector<ParkHoursAdapter>) (MembersInjector) MembersInjectors.NoOpMembersInjector.INSTANCE,
							this.namedMapOfIntegerAndDelegateAdapterProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider);
			// Placed after parkHoursAdapterProvider so that each ParkHoursFragment injection
			// receives an adapter built from the park-hours map above.
			this.parkHoursFragmentMembersInjector = ParkHoursFragment_MembersInjector
					.create(DaggerDLPComponent.this.provideTimeProvider,
							DaggerDLPComponent.this.providesFacilityManagerProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider, this.parkHoursAdapterProvider);
			// The argument order follows the injector's create() signature. Several arguments are
			// rule providers of different types, and the order of same-typed ones cannot be
			// checked by the compiler.
			this.finderInfoWindowDialogFragmentMembersInjector = FinderInfoWindowDialogFragment_MembersInjector
					.create(DaggerDLPComponent.this.provideAnalyticsHelperProvider,
							DaggerDLPComponent.this.provideTimeProvider,
							DaggerDLPComponent.this.providesFacetCategoriesProvider,
							DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
							DaggerDLPComponent.this.facilityStatusRuleProvider,
							DaggerDLPComponent.this.providesPropertiesProvider,
							DaggerDLPComponent.this.provideFinderItemSorterProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider);
			this.finderMapFragmentMembersInjector = FinderMapFragment_MembersInjector
					.create(DaggerDLPComponent.this.providesFacetCategoriesProvider,
							DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
							DaggerDLPComponent.this.facilityStatusRuleProvider,
							DaggerDLPComponent.this.provideParkHourEntriesProvider,
							DaggerDLPComponent.this.provideSchedulesRepositoryProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider);
			this.finderFilterFragmentMembersInjector = FinderFilterFragment_MembersInjector
					.create(DaggerDLPComponent.this.providesFacilityManagerProvider,
							DaggerDLPComponent.this.providesFinderFilterConfigurationProvider);

			// A second, separate map for the today screen; its keys do not overlap the park-hours
			// keys above. The builder size 5 matches the five entries.
			this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider2 = MapProviderFactory.<Integer, DelegateAdapter>builder(5)
					.put(Integer.valueOf(16001), DaggerDLPComponent.this.provideTodayHeaderDelegateAdapterProvider)
					.put(Integer.valueOf(16002), DaggerDLPComponent.this.provideTodayEventDelegateAdapterProvider)
					.put(Integer.valueOf(16003), DaggerDLPComponent.this.provideTodayRefurbishmentDelegateAdapterProvider)
					.put(Integer.valueOf(16004), DaggerDLPComponent.this.provideTodayMessageDelegateAdapterProvider)
					.put(Integer.valueOf(16005), DaggerDLPComponent.this.provideTodayDisclaimerDelegateAdapterProvider)
					.build();
			// Same wrapping as the park-hours map: a provider of a map of instances, built anew on
			// each get().
			this.namedMapOfIntegerAndDelegateAdapterProvider2 = MapFactory
					.create(this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider2);
			// Depends on namedMapOfIntegerAndDelegateAdapterProvider2 being set first; it also
			// uses the same schedules, park-hour and time providers as the fragment injector
			// below.
			this.parkInfoTodayAdapterProvider = ParkInfoTodayAdapter_Factory
					.create((MembersInjector<ParkInfoTodayAdapter>) (MembersInjector) MembersInjectors.NoOpMembersInjector.INSTANCE,
							this.namedMapOfIntegerAndDelegateAdapterProvider2,
							DaggerDLPComponent.this.providesContextProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider,
							DaggerDLPComponent.this.provideParkHourEntriesProvider,
							DaggerDLPComponent.this.provideSchedulesRepositoryProvider,
							DaggerDLPComponent.this.provideTimeProvider);
			// Kept last because it takes parkInfoTodayAdapterProvider, the final value built in
			// this constructor.
			this.parkInfoTodayFragmentMembersInjector = ParkInfoTodayFragment_MembersInjector
					.create(DaggerDLPComponent.this.provideTimeProvider,
							DaggerDLPComponent.this.providesFacilityManagerProvider,
							DaggerDLPComponent.this.provideParkHoursManagerProvider,
							DaggerDLPComponent.this.provideFacilityConfigProvider,
							DaggerDLPComponent.this.provideSchedulesRepositoryProvider, this.parkInfoTodayAdapterProvider);
		}
	}
}
