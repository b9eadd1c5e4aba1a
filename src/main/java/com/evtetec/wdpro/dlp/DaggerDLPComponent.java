/*
 * Builds the application's dependency graph from ten module instances and hands out five child
 * components plus three member injectors. The constructor assigns one javax.inject.Provider per
 * binding in dependency order; most are wrapped in DoubleCheck so their object is made once, and
 * the rest build a new object on every get(). A DelegateFactory breaks the cycle in which
 * AppConfiguration needs DLPConfig, DLPConfig needs Vendomatic and Vendomatic needs
 * AppConfiguration. The inner component classes read the outer provider fields when they are
 * constructed, and every child getter returns a new instance whose own scoped providers belong to
 * that instance alone.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper_Factory;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper_Factory;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper_Factory;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.commons.TakeOverManager_Factory;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsModule;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideReachabilityMonitorFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker_Factory;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker_Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener_Factory;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor_Factory;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.commons.sync.SyncAdapter_Factory;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper_Factory;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.dlp.DLPFinderNavigationEntriesProvider;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity_MembersInjector;
import com.evtetec.wdpro.dlp.cta.DLPCallToBookProviderImpl;
import com.evtetec.wdpro.dlp.cta.DLPCallToBookProviderImpl_Factory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesDashboardConfigFactory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesDashboardManagerFactory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesParkHoursSectionFactory;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule_ProvidesSpotlightSectionFactory;
import com.evtetec.wdpro.dlp.dashboard.ctas.CallForTicketsCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.CallForTicketsCTA_Factory;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPBuyTicketsCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPBuyTicketsCTA_Factory;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPGetFastPassCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.DLPGetFastPassCTA_Factory;
import com.evtetec.wdpro.dlp.dashboard.ctas.ParkHoursCTAProvider;
import com.evtetec.wdpro.dlp.dashboard.ctas.ParkHoursCTAProvider_Factory;
import com.evtetec.wdpro.dlp.dashboard.ctas.ReserveTableCTA;
import com.evtetec.wdpro.dlp.dashboard.ctas.ReserveTableCTA_Factory;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment_MembersInjector;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.dlp.settings.DLPConfig_Factory;
import com.evtetec.wdpro.dlp.sync.SyncOperations;
import com.evtetec.wdpro.dlp.sync.SyncOperations_Factory;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder_Factory;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl;
import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl_Factory;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.business.ScheduleApiClient;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl_Factory;
import com.evtetec.wdpro.facility.dao.BlockoutsDAO;
import com.evtetec.wdpro.facility.dao.BlockoutsDAO_Factory;
import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.dao.CharacterDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.FacilityDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO_Factory;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.ProductDAO;
import com.evtetec.wdpro.facility.dao.ProductDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO_Factory;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideABTestingHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideEarlyAdmitionDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDetailsProviderFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilitySchedulesApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideMenuApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursClosedDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursManagerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideParkHoursMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideScheduleApiClientFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideScheduleParserHandlerFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideStrategiesForStatusFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvidesFinderDetailConfigurationFactory;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursClosedDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursEarlyAdmissionDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursEarlyAdmissionDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursMessageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayEventRefurbDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayEventRefurbDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayHeaderDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayMessageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker_Factory;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.CharacterAppearanceDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.CharacterAppearanceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningMealPeriodsDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningMealPeriodsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningPlansDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningPlansDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.EntertainmentDurationDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EntertainmentDurationDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.EventDatesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EventDatesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityAccessibilityInfoDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityAccessibilityInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityCTADelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityCTADelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDescriptionDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDiscountsDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDiscountsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDisneyFastPassServiceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetGroupDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetHeightDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetHeightDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHeaderDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHowToGetFPDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHowToGetFPDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityImageDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityImageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityPriceRangeDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityPriceRangeDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityScheduleDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityScheduleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityShowTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityShowTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityTitleDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityTitleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.HotelAddressDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.TourPricesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.TourPricesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.AttractionDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultFinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultFinderDetailConfiguration_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EntertainmentDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EntertainmentDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideActivityTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAgeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAttractionsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCTAAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharactersConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCuisineAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDescriptionAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningEventConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningExpAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningPlansAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiscountsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertainmentConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventDatesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideExperienceTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacetHeightAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityHeaderAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityImageAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityLocationRuleFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityTitleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFastPassServiceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideGuestServicesConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelAddressAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHowToGetFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMealPeriodsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMerchandiseAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePhotoPassConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePriceRangeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRecreationConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRestroomsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideScheduleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShoppingConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShowTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideSpasConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideThrillAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourPricesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideToursConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesAgeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesCuisineFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesThrillFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.GuestServiceDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.GuestServiceDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.HotelDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.HotelDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.PhotoPassDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.PhotoPassDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.RecreationDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.RecreationDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.ShopDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.ShopDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.SpaDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.SpaDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.TourDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.TourDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter_Factory;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManagerImpl;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.google.GoogleMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.google.GoogleMapProvider_Factory;
import com.evtetec.wdpro.facilityui.maps.tiles.google.GoogleMapTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.google.GoogleMapTileProvider_Factory;
import com.evtetec.wdpro.facilityui.maps.tiles.google.MapBoxOfflineTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.google.MapBoxOfflineTileProvider_Factory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.parkhours.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.facilityui.model.parkhours.EarlyAdmissionNavigationProvider_Factory;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter_Factory;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask_Factory;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper_Factory;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient_Factory;
import com.evtetec.wdpro.httpclient.HttpClientAdapter;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient_Factory;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager_Factory;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks_Factory;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvideAuthenticationManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideAuthenticatorHandlerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideBulkHttpClientAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideDecoderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInterceptorsFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCacheFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideInvocationCallableFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideLegalNavigationFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideLocationMonitorListenerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideProfileInfoNavigationEntryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideProfilePluginProviderFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideProxyFactoryFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideRemoteConfigApiClientFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideSSOHelperFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvideVendomaticManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesAccessibilityManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesClientAdapterFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesExcludedClassesFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilityManagerFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilitySearchFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesLocaleFactory;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesNavigationListenerFactory;
import com.evtetec.wdpro.park.SSOParksHelper;
import com.evtetec.wdpro.park.SSOParksHelper_Factory;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.AboutActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.FinderActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.SplashActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity_MembersInjector;
import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.DashboardModule;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideAboutAndPrivacyAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideAnchorPointDelegateAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideCTASectionAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideLoaderAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideLoginAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideProfileInfoAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideRefreshSectionAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideSpotlightAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideSubtitleAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideTitleSectionAdapterFactory;
import com.evtetec.wdpro.park.dashboard.DashboardModule_ProvideWelcomeToAdapterFactory;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AboutAndPrivacyDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AboutAndPrivacyDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AnchorPointDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AnchorPointDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.CTADelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.FacilityCardDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoaderDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.RefreshDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.RefreshDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.SubtitleDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.TitleDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.TitleDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.WelcomeToDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker_Factory;
import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA;
import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA_Factory;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA_Factory;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManagerImpl;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManagerImpl_Factory;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider_Factory;
import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules_Factory;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DistinctlyPreferences;
import com.evtetec.wdpro.park.distinctly.DistinctlyPreferences_Factory;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics_Factory;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter_Factory;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService_MembersInjector;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl_Factory;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker_Factory;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver_MembersInjector;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper_Factory;
import com.evtetec.wdpro.park.settings.DBManager;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper_Factory;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.sync.Vendomatic_Factory;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker_Factory;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideAddressValidationApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideAddressValidationManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideRefUnifyMessagingFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideUserApiClientFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidesAvatarSorterFactory;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager_Factory;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter_Factory;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AvatarSelectorFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.ContactEditFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ContactEditFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate_Factory;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager_Factory;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider_Factory;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;
import com.evtetec.wdpro.service.business.UserApiClientImpl_Factory;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl_Factory;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.common.collect.Multimap;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Object graph for the app. Every field is a Provider, not an instance, and nothing is built until
 * get() is called on a provider. A provider wrapped in DoubleCheck.provider creates its object
 * once, on first get(), and hands that same object to every later caller. A provider that is not
 * wrapped builds a new object on every get(): a module factory re-runs its module method, and a
 * constructor factory calls the constructor again.
 *
 * Each binding is held as a javax.inject.Provider, so every field is a source that is asked with
 * get(), not a built object.
 *
 * Root object graph for the app. It hands out the child components and injects the application and
 * the information-retention disclaimer screens. The provider fields below are read by the inner
 * component classes when those are constructed, so they must all be assigned before any child
 * component getter is called.
 *
 * Holds one provider per binding. The inner classes reach these fields directly, so a provider
 * field must be set before the inner class that uses it is constructed.
 *
 * Dagger-generated wiring that supplies the facility UI, profile and commons components.
 */
public final class DaggerDLPComponent implements DLPComponent {
  /**
   * Left unscoped, so every get() calls the DLPModule context method again; whether callers share
   * one Context object depends only on that module method. A large share of the providers assigned
   * in the constructor take this one as an argument, so it is assigned first.
   */
  private Provider<Context> providesContextProvider;
  /**
   * Scoped event bus. The location event listener, sticky bus, reachability monitor, find-on-map
   * provider, dashboard animation rules and several ParkLibComponentImpl helpers all receive this
   * single Bus object, so they post to and register on the same bus.
   */
  private Provider<Bus> provideBusProvider;
  private Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;
  /**
   * ParkLibModule builds this listener from the scoped LocationMonitorEventListener, which was
   * itself built with the shared Bus. LocationServicesMonitor receives it together with the
   * Context, which is why the listener must be assigned before that monitor.
   */
  private Provider<LocationMonitor.LocationMonitorListener> provideLocationMonitorListenerProvider;
  private Provider<LocationServicesMonitor> locationServicesMonitorProvider;
  /**
   * The LocationMonitor seen by the rest of the graph: DLPModule derives it from the scoped
   * LocationServicesMonitor. The push helper, profile manager, facility analytics tracker,
   * reachability tracker and splash screen injector all receive this one scoped instance.
   */
  private Provider<LocationMonitor> provideLocationMonitorProvider;
  /**
   * The field name and the bound type differ: it holds a MarketsHelper, built by DLPModule from
   * the Context and the location monitor. The application injector, call-to-book provider, ticket
   * and fast-pass CTAs, finder navigation entries and both legal entry lists take this scoped
   * helper.
   */
  private Provider<MarketsHelper> providesPushNotificationsHelperProvider;
  private Provider<StickyEventBus> provideStickyBusProvider;
  /**
   * Scoped invocation cache shared by the invocation callable factory, and therefore every proxy
   * built from it, and by ProfileManagerImpl, which receives it directly.
   */
  private Provider<InvocationCache> provideInvocationCacheProvider;
  private Provider<InvocationCallableFactory> provideInvocationCallableFactoryProvider;
  /**
   * Scoped ProxyFactory built from the invocation callable factory. Many module methods below
   * receive this factory together with an unscoped implementation provider and return an interface
   * type: RefUnifyMessaging, the schedule, user, payment, address, menu, facility schedules and
   * remote config clients, the payment, address, profile, facility, park hours, blockout, remote
   * config and dashboard managers, the three notification interactors and the facility status
   * repository.
   */
  private Provider<ProxyFactory> provideProxyFactoryProvider;
  private Provider<RefUnifyMessagingConfig> provideRefUnifyMessagingConfigProvider;
  private Provider<AnalyticsEnvironment> provideAnalyticsEnvironmentProvider;
  private Provider<DisneyLocale> providesLocaleProvider;
  private Provider<Settings> provideSettingsProvider;
  /**
   * Raw crash helper made by DLPModule from Context and Settings. Only FlaggableCrashHelper
   * receives it; DLPModule then exposes that wrapper as provideCrashHelperProvider, which is the
   * crash helper every other binding gets.
   */
  private Provider<CrashHelper> provideCrashHelperToWrapProvider;
  private Provider<FlaggableCrashHelper> flaggableCrashHelperProvider;
  private Provider<CrashHelper> provideCrashHelperProvider;
  /**
   * Analytics is assembled in four scoped steps: this concrete helper is built from the analytics
   * environment and the final crash helper, DLPModule turns it into the helper to wrap,
   * FlaggableAnalyticsHelper wraps that with a Context, and DLPModule exposes the wrapper as
   * provideAnalyticsHelperProvider. Each inner step is read only by the next one.
   */
  private Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperToWrapProvider;
  private Provider<FlaggableAnalyticsHelper> flaggableAnalyticsHelperProvider;
  /**
   * The analytics helper handed to consumers; the three inner steps of the chain are never passed
   * anywhere else, so every tracker, CTA, adapter and injector that logs analytics receives this
   * single wrapped instance.
   */
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  private Provider<NotificationFactory> notificationFactoryProvider;
  private Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider;
  private Provider<ConfigurationManager> configurationManagerProvider;
  private Provider<GuestManager> guestManagerProvider;
  private Provider<NotificationClickListener> notificationClickListenerProvider;
  private Provider<RefUnifyMessagingImpl> refUnifyMessagingImplProvider;
  /**
   * RefUnifyMessagingImpl is scoped, then ProfileUIModule combines it with the ProxyFactory to
   * produce the RefUnifyMessaging interface kept here. The application injector, the three
   * notification interactors and the profile manager take this interface provider, never the Impl
   * provider.
   */
  private Provider<RefUnifyMessaging> provideRefUnifyMessagingProvider;
  /**
   * Captures the push helper and RefUnifyMessaging providers at construction; the application's
   * fields are set only when inject(DLPApplication) runs, and each run calls get() on both scoped
   * providers, so repeated injection hands the same two objects.
   */
  private MembersInjector<DLPApplication> dLPApplicationMembersInjector;
  /**
   * Scoped disclaimer helper built from Context and the final analytics and crash helpers. The
   * disclaimer popup activity, the disclaimer fragment and the finder navigation entries all
   * receive this one instance.
   */
  private Provider<InformationRetentionDisclaimerHelper> providesInformationRetentionDisclaimerHelperProvider;
  private MembersInjector<InformationRetentionDisclaimerPopupActivity> informationRetentionDisclaimerPopupActivityMembersInjector;
  private MembersInjector<InformationRetentionDisclaimerFragment> informationRetentionDisclaimerFragmentMembersInjector;
  private Provider<AuthConfig> provideAuthenticationConfigProvider;
  /**
   * Declared as a plain Provider so it can first hold a DelegateFactory and later the scoped real
   * provider. Providers created between those two assignments, such as Vendomatic's, captured the
   * delegate rather than the final value; both routes end at the same scoped object once the
   * delegate is wired.
   */
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  /**
   * Scoped Vendomatic built from Context and the AppConfiguration provider. Because
   * AppConfiguration is derived from DLPConfig, and DLPConfig is built from Vendomatic, this is
   * one end of the cycle the DelegateFactory resolves.
   */
  private Provider<Vendomatic> vendomaticProvider;
  /**
   * Scoped configuration built from Vendomatic and Context. It is the source for AppConfiguration
   * and for these DLPModule bindings: facility services configuration, profile configuration, both
   * map configuration types, FacilityConfig and FinderConfiguration.
   */
  private Provider<DLPConfig> dLPConfigProvider;
  private Provider<AuthenticatorHandler> authenticatorHandlerProvider;
  private Provider<AuthenticatorListener> provideAuthenticatorHandlerProvider;
  private Provider<AuthenticationAnalyticsHelper> authenticationAnalyticsHelperProvider;
  private Provider<DisneyAccountManager> disneyAccountManagerProvider;
  private Provider<AuthEnvironment> provideAuthenticationEnvironmentProvider;
  /**
   * Scoped OkHttp client made from Settings; only OkHttpClientAdapter reads it, and that unscoped
   * adapter is itself wrapped by the scoped HttpClientAdapter binding, so the adapter is built
   * once, on that binding's first get().
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpClientAdapter> okHttpClientAdapterProvider;
  private Provider<HttpClientAdapter> providesClientAdapterProvider;
  private Provider<HttpApiClient.InterceptorFactory> provideInterceptorsProvider;
  private Provider<Decoder> provideDecoderProvider;
  /**
   * Unscoped: every get() builds a new HttpApiClient, but each one receives the same scoped client
   * adapter, interceptor factory and decoder. The authentication client, minimum profile provider,
   * OAuth client, user client and bulk client each take this provider.
   */
  private Provider<HttpApiClient> httpApiClientProvider;
  private Provider<AuthenticationApiClient> authenticationApiClientProvider;
  private Provider<ProfileEnvironment> provideProfileEnvironmentProvider;
  private Provider<UserMinimumProfileProvider> userMinimumProfileProvider;
  private Provider<ParkAuthenticationManager> parkAuthenticationManagerProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
  /**
   * Unscoped OAuth client built from the authentication manager, a fresh HttpApiClient and the
   * auth config. The facility delta, schedule, user, payment, address, bulk, facility status,
   * search, menu, facility schedules and remote config implementations each take it, so each of
   * them holds its own OAuth client object.
   */
  private Provider<OAuthApiClient> oAuthApiClientProvider;
  /**
   * Scoped SQLite helper from FacilityUIModule, made from Context and the locale. The read DAOs
   * below take it directly, while the unscoped Android helper wraps it for the scoped helper
   * wrapper that the update DAOs use.
   */
  private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;
  private Provider<DisneyAndroidSqliteOpenHelper> disneyAndroidSqliteOpenHelperProvider;
  private Provider<DisneySqliteOpenHelperWrapper> provideSqliteOpenHelperWrapperProvider;
  private Provider<ReportWriter> provideSyncReportWriterProvider;
  private Provider<FacilityServicesConfiguration> providesFacilityServicesConfigurationProvider;
  private Provider<FacilityUpdateDAO> facilityUpdateDAOProvider;
  private Provider<Time> provideTimeProvider;
  private Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider;
  private Provider<FacilityEnvironment> provideFacilityEnvironmentProvider;
  private Provider<FacilityDeltaApiClientImpl> facilityDeltaApiClientImplProvider;
  private Provider<ScheduleUpdateDAO> scheduleUpdateDAOProvider;
  private Provider<MealPeriodUpdateDAO> mealPeriodUpdateDAOProvider;
  private Provider<ScheduleParserHandlerImpl> scheduleParserHandlerImplProvider;
  /**
   * Interface view of the schedule parser handler. The module method that fills it is unscoped, so
   * each schedule stream client built receives its own handler and its own schedule and meal
   * period update DAOs.
   */
  private Provider<ScheduleApiStreamClientImpl.ScheduleParserHandler> provideScheduleParserHandlerProvider;
  private Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider;
  private Provider<ScheduleApiClient> provideScheduleApiClientProvider;
  private Provider<SyncOperations> syncOperationsProvider;
  private Provider<CommonsEnvironment> provideCommonsEnvironmentProvider;
  private Provider<UserApiClientImpl> userApiClientImplProvider;
  private Provider<UserApiClient> provideUserApiClientProvider;
  private Provider<PaymentApiClientImpl> paymentApiClientImplProvider;
  private Provider<PaymentApiClient> providePaymentApiClientProvider;
  private Provider<PaymentManagerImpl> paymentManagerImplProvider;
  private Provider<BulkHttpApiClient> provideBulkHttpClientAdapterProvider;
  private Provider<AddressValidationApiClientImpl> addressValidationApiClientImplProvider;
  private Provider<AddressValidationApiClient> provideAddressValidationApiClientProvider;
  private Provider<AddressValidationManagerImpl> addressValidationManagerImplProvider;
  private Provider<FetchNotificationPreferencesByTagInteractorImpl> fetchNotificationPreferencesByTagInteractorImplProvider;
  private Provider<EnableSubscriptionListInteractorImpl> enableSubscriptionListInteractorImplProvider;
  private Provider<DisableSubscriptionListInteractorImpl> disableSubscriptionListInteractorImplProvider;
  private Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsImplProvider;
  private Provider<ProfileManagerAsyncApiCalls> provideProfileManagerAsyncApiCallsProvider;
  /**
   * Not the same binding as providesMapConstantsProvider further down: this one yields
   * CommonsMapConfiguration and only ProfileManagerImpl reads it, while that one yields
   * MapConfiguration for the map, tile and finder code. Both are scoped and both come from
   * DLPConfig.
   */
  private Provider<CommonsMapConfiguration> provideMapConstantsProvider;
  private Provider<SSOHelper> provideSSOHelperProvider;
  private Provider<ProfileManagerImpl> profileManagerImplProvider;
  private Provider<MapBoxOfflineTileProvider> mapBoxOfflineTileProvider;
  private Provider<GoogleMapTileProvider> googleMapTileProvider;
  private Provider<DiningFacetStrategy> diningFacetStrategyProvider;
  private Provider<OperatingStatusStrategy> operatingStatusStrategyProvider;
  private Provider<RefurbishmentStrategy> refurbishmentStrategyProvider;
  private Provider<ClosedStatusStrategy> closedStatusStrategyProvider;
  private Provider<DownStatusStrategy> downStatusStrategyProvider;
  private Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider;
  private Provider<RenewStatusStrategy> renewStatusStrategyProvider;
  private Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider;
  private Provider<ConventionStatusStrategy> conventionStatusStrategyProvider;
  private Provider<DefaultFacetStrategy> defaultFacetStrategyProvider;
  /**
   * Scoped list that FacilityUIModule builds from nine status strategy providers.
   * FacilityStatusRule receives it, so every status rule instance, though unscoped itself, works
   * with this one list and the strategy objects inside it.
   */
  private Provider<List<FacilityStatusStrategy>> provideStrategiesForStatusProvider;
  private Provider<GoogleMapProvider> googleMapProvider;
  private Provider<FacilityDAO> facilityDAOProvider;
  private Provider<FacilityRepository> providesFacilityRepositoryProvider;
  private Provider<ScheduleDAO> scheduleDAOProvider;
  private Provider<CharacterDAO> characterDAOProvider;
  private Provider<CharacterRepository> provideCharacterRepositoryProvider;
  private Provider<MealPeriodDAO> mealPeriodDAOProvider;
  private Provider<MealPeriodRepository> provideMealPeriodRepositoryProvider;
  private Provider<ProductDAO> productDAOProvider;
  private Provider<FacilityLocationDAO> facilityLocationDAOProvider;
  private Provider<FacilityStatusRepositoryImpl> facilityStatusRepositoryImplProvider;
  private Provider<FacilityStatusRepository> provideFacilityStatusRepositoryProvider;
  private Provider<FacilitySearchApiClientImpl> facilitySearchApiClientImplProvider;
  private Provider<FacilitySearchApiClient> providesFacilitySearchProvider;
  private Provider<MenuApiClientImpl> menuApiClientImplProvider;
  private Provider<MenuApiClient> provideMenuApiClientProvider;
  /**
   * Scoped list of all facility types from DLPModule; FacilityTypeContainer is built from it and
   * is what the facility manager, dashboard manager and finder screens receive.
   */
  private Provider<List<FacilityType>> provideAllFacilityTypesProvider;
  /**
   * Scoped facet category multimap from DLPModule. FacilityUIManagerImpl is its only reader in
   * this graph.
   */
  private Provider<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> provideFiltersFacetCategoriesProvider;
  private Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientImplProvider;
  private Provider<FacilitySchedulesApiClient> provideFacilitySchedulesApiClientProvider;
  private Provider<FacilityUIManagerImpl> facilityUIManagerImplProvider;
  private Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider;
  private Provider<FacilityAccessibilityInfoDelegateAdapter> facilityAccessibilityInfoDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideAccessibilityInfoAdapterProvider;
  private Provider<DelegateAdapter> provideHotelAddressAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesAgeFacetAdapterProvider;
  private Provider<DelegateAdapter> provideAgeAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesCuisineFacetAdapterProvider;
  private Provider<DelegateAdapter> provideCuisineAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesEntertainmentFacetAdapterProvider;
  private Provider<DelegateAdapter> provideEntertaimentTypeAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesExpTypeFacetAdapterProvider;
  private Provider<DelegateAdapter> provideExperienceTypeAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesMerchandiseFacetAdapterProvider;
  private Provider<DelegateAdapter> provideMerchandiseAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesThrillFacetAdapterProvider;
  private Provider<DelegateAdapter> provideThrillAdapterProvider;
  private Provider<FacilityFacetDelegateAdapter> providesactivityTypeFacetAdapterProvider;
  private Provider<DelegateAdapter> provideActivityTypeAdapterProvider;
  private Provider<FacilityFacetGroupDelegateAdapter> providesDiningExperienceDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideDiningExpAdapterProvider;
  private Provider<CharacterAppearanceDelegateAdapter> characterAppearanceDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideCharacterAppearanceAdapterProvider;
  private Provider<FindOnMapProviderImpl> findOnMapProviderImplProvider;
  private Provider<CallToBookCTAProviderImpl> callToBookCTAProviderImplProvider;
  private Provider<DLPCallToBookProviderImpl> dLPCallToBookProviderImplProvider;
  private Provider<CTAProvider> providesCTAProvider;
  private Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider;
  private Provider<DelegateAdapter> provideCTAAdapterProvider;
  private Provider<DelegateAdapter> provideDescriptionAdapterProvider;
  private Provider<FacilityDiscountsDelegateAdapter> facilityDiscountsDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideDiscountsAdapterProvider;
  private Provider<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideEntertaimentDurationAdapterProvider;
  private Provider<FacilityFacetHeightDelegateAdapter> facilityFacetHeightDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideFacetHeightAdapterProvider;
  private Provider<FacilityHowToGetFPDelegateAdapter> facilityHowToGetFPDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideHowToGetFPAdapterProvider;
  private Provider<DelegateAdapter> provideFastPassServiceAdapterProvider;
  private Provider<FacilityImageDelegateAdapter> facilityImageDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideFacilityImageAdapterProvider;
  private Provider<FacilityHeaderDelegateAdapter> facilityHeaderDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideFacilityHeaderAdapterProvider;
  private Provider<EventDatesDelegateAdapter> eventDatesDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideEventDatesAdapterProvider;
  private Provider<FacilityShowTimesDelegateAdapter> facilityShowTimesDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideShowTimesAdapterProvider;
  private Provider<FacilityScheduleDelegateAdapter> facilityScheduleDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideScheduleAdapterProvider;
  private Provider<FacilityTitleDelegateAdapter> facilityTitleDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideFacilityTitleAdapterProvider;
  private Provider<TourPricesDelegateAdapter> tourPricesDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideTourPricesAdapterProvider;
  private Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideTourTimesAdapterProvider;
  private Provider<DelegateAdapter> provideWaitTimeAndFPAdapterProvider;
  private Provider<FacilityPriceRangeDelegateAdapter> facilityPriceRangeDelegateAdapterProvider;
  private Provider<DelegateAdapter> providePriceRangeAdapterProvider;
  private Provider<DiningMealPeriodsDelegateAdapter> diningMealPeriodsDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideMealPeriodsAdapterProvider;
  private Provider<DiningPlansDelegateAdapter> diningPlansDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideDiningPlansAdapterProvider;
  /**
   * Holds the thirty detail section adapter providers keyed by section name, exactly as registered
   * in the constructor; nothing is instantiated when the map itself is built.
   */
  private Provider<Map<String, Provider<DelegateAdapter>>> mapOfStringAndProviderOfDelegateAdapterProvider;
  /**
   * MapFactory view over the previous field: its get() calls get() on every contributing provider
   * and returns a Map of adapter objects. None of the thirty section providers is scoped, so every
   * get() builds a complete new set of adapters.
   */
  private Provider<Map<String, DelegateAdapter>> mapOfStringAndDelegateAdapterProvider;
  private Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultFacilityDetailsProvider;
  private Provider<AttractionDetailConfig> providesAttractionDetailConfigProvider;
  private Provider<DetailScreenConfig> provideAttractionsConfigProvider;
  private Provider<FacilityDetailsProvider> provideFacilityDetailsProvider;
  private Provider<CharacterDetailConfig> characterDetailConfigProvider;
  private Provider<DetailScreenConfig> provideCharactersConfigProvider;
  private Provider<DiningDetailConfig> diningDetailConfigProvider;
  private Provider<DetailScreenConfig> provideDiningConfigProvider;
  private Provider<DetailScreenConfig> provideDiningEventConfigProvider;
  private Provider<EntertainmentDetailConfig> entertainmentDetailConfigProvider;
  private Provider<DetailScreenConfig> provideEntertainmentConfigProvider;
  private Provider<EventDetailConfig> eventDetailConfigProvider;
  private Provider<DetailScreenConfig> provideEventsConfigProvider;
  private Provider<TourDetailConfig> tourDetailConfigProvider;
  private Provider<DetailScreenConfig> provideToursConfigProvider;
  private Provider<ShopDetailConfig> shopDetailConfigProvider;
  private Provider<DetailScreenConfig> provideShoppingConfigProvider;
  private Provider<HotelDetailConfig> hotelDetailConfigProvider;
  private Provider<DetailScreenConfig> provideHotelsConfigProvider;
  private Provider<SpaDetailConfig> spaDetailConfigProvider;
  private Provider<DetailScreenConfig> provideSpasConfigProvider;
  private Provider<RecreationDetailConfig> recreationDetailConfigProvider;
  private Provider<DetailScreenConfig> provideRecreationConfigProvider;
  private Provider<GuestServiceDetailConfig> guestServiceDetailConfigProvider;
  private Provider<DetailScreenConfig> provideGuestServicesConfigProvider;
  private Provider<PhotoPassDetailConfig> photoPassDetailConfigProvider;
  private Provider<DetailScreenConfig> providePhotoPassConfigProvider;
  private Provider<DetailScreenConfig> provideRestroomsConfigProvider;
  /**
   * The same pattern for detail screen configurations keyed by FacilityType.FacilityTypes. The
   * fourteen keys are fed by twelve config classes, because dining and dining event both come from
   * DiningDetailConfig and guest services and restrooms both come from GuestServiceDetailConfig.
   */
  private Provider<Map<FacilityType.FacilityTypes, Provider<DetailScreenConfig>>> mapOfFacilityTypesAndProviderOfDetailScreenConfigProvider;
  /**
   * MapFactory view that turns the provider map into a Map of DetailScreenConfig objects on each
   * get(); the scoped FacilityDetailScreenConfigsWrapper is the only reader.
   */
  private Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> mapOfFacilityTypesAndDetailScreenConfigProvider;
  private Provider<DefaultFinderDetailConfiguration> defaultFinderDetailConfigurationProvider;
  private Provider<ParkHoursManagerImpl> parkHoursManagerImplProvider;
  private Provider<com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter> parkHoursHeaderDelegateAdapterProvider;
  private Provider<ParkHoursDelegateAdapter> parkHoursDelegateAdapterProvider;
  private Provider<EarlyAdmissionNavigationProvider> earlyAdmissionNavigationProvider;
  private Provider<ParkHoursEarlyAdmissionDelegateAdapter> parkHoursEarlyAdmissionDelegateAdapterProvider;
  private Provider<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterProvider;
  private Provider<ParkHoursMessageDelegateAdapter> parkHoursMessageDelegateAdapterProvider;
  private Provider<com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider;
  private Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider;
  private Provider<com.evtetec.wdpro.facilityui.adapters.parkhours.TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider;
  private Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider;
  private Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider;
  private Provider<BlockoutsDAO> blockoutsDAOProvider;
  private Provider<BlockoutsRepository> providesBlockoutsRepositoryProvider;
  private Provider<AnnualPassBlockoutManagerImpl> annualPassBlockoutManagerImplProvider;
  private Provider<RemoteConfigEnvironment> providesVendomaticEnvironmentProvider;
  private Provider<RemoteConfigApiClientImpl> remoteConfigApiClientImplProvider;
  private Provider<RemoteConfigApiClient> provideRemoteConfigApiClientProvider;
  private Provider<RemoteConfigManagerImpl> remoteConfigManagerImplProvider;
  private Provider<DLPFinderNavigationEntriesProvider> dLPFinderNavigationEntriesProvider;
  private Provider<TodayCTA> todayCTAProvider;
  private Provider<ParkHoursCTA> parkHoursCTAProvider;
  private Provider<DLPBuyTicketsCTA> dLPBuyTicketsCTAProvider;
  private Provider<CallForTicketsCTA> callForTicketsCTAProvider;
  private Provider<ReserveTableCTA> reserveTableCTAProvider;
  private Provider<DLPGetFastPassCTA> dLPGetFastPassCTAProvider;
  /**
   * Distinct from parkHoursCTAProvider, which holds the single ParkHoursCTA; this field holds the
   * scoped ParkHoursCTAProvider built from six scoped CTAs, that ParkHoursCTA among them.
   */
  private Provider<ParkHoursCTAProvider> parkHoursCTAProvider2;
  private Provider<DashboardSectionConfiguration> providesParkHoursSectionProvider;
  private Provider<DashboardManagerImpl> dashboardManagerImplProvider;
  private Provider<DashboardManager> providesDashboardManagerProvider;
  private Provider<FacilityCardGroupingTracker> facilityCardGroupingTrackerProvider;
  private Provider<DashboardSectionConfiguration> providesSpotlightSectionProvider;
  private Provider<DashboardConfig> providesDashboardConfigProvider;
  private Provider<TitleDelegateAdapter> titleDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideTitleSectionAdapterProvider;
  private Provider<DelegateAdapter> provideCTASectionAdapterProvider;
  private Provider<DelegateAdapter> provideSubtitleAdapterProvider;
  private Provider<AboutAndPrivacyDelegateAdapter> aboutAndPrivacyDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideAboutAndPrivacyAdapterProvider;
  private Provider<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> provideProfileInfoNavigationEntryProvider;
  private Provider<ProfileInfoDelegateAdapter> profileInfoDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideProfileInfoAdapterProvider;
  private Provider<DelegateAdapter> provideLoaderAdapterProvider;
  private Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider;
  private Provider<LoginDelegateAdapter> loginDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideLoginAdapterProvider;
  private Provider<DelegateAdapter> provideSpotlightAdapterProvider;
  private Provider<DelegateAdapter> provideWelcomeToAdapterProvider;
  private Provider<AnchorPointDelegateAdapter> anchorPointDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideAnchorPointDelegateAdapterProvider;
  private Provider<RefreshDelegateAdapter> refreshDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideRefreshSectionAdapterProvider;
  private Provider<DistinctlyPreferences> distinctlyPreferencesProvider;
  private Provider<DefaultDistinctlyDashboardAnimationRules> defaultDistinctlyDashboardAnimationRulesProvider;
  private Provider<DistinctlyDashboardAnimationRules> provideDistinctlyAnimationRulesProvider;
  /**
   * Unscoped legal entry lists from DLPModule, built from Context and the push helper. Every get()
   * runs the module method again, and they are read by the AboutFragment and
   * PrivacyAndLegalViewFragment injectors respectively.
   */
  private Provider<List<LegalEntry>> provideAboutLegalEntriesProvider;
  private Provider<List<LegalEntry>> providePrivacyAndLegalEntriesProvider;
  private Provider<SyncOperationsGroup> providesSyncOperationsProvider;
  /**
   * Scoped MapConfiguration from DLPConfig. The map provider, both tile providers, the settings
   * fragment and the finder activity read it, and FacilityUIComponent exposes it through
   * getMapConfiguration.
   */
  private Provider<MapConfiguration> providesMapConstantsProvider;
  private Provider<FacetCategoryConfig> providesFacetCategoriesProvider;
  private Provider<FacilityConfig> provideFacilityConfigProvider;
  private Provider<FacilityStatusRule> facilityStatusRuleProvider;
  private Provider<SchedulesRepository> provideSchedulesRepositoryProvider;
  /**
   * Unscoped List of Property objects. FacilityUIManagerImpl, the location rule, the finder
   * presenter, the finder detail adapter, the list fragment and the info window each call get() on
   * it, so each receives whatever the module method returns on that call.
   */
  private Provider<List<Property>> providesPropertiesProvider;
  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private Provider<FinderItemSorter> provideFinderItemSorterProvider;
  private Provider<FacilityUIManager> providesFacilityManagerProvider;
  private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;
  private Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;
  private Provider<FinderDetailConfiguration> providesFinderDetailConfigurationProvider;
  private Provider<List<ParkHourEntry>> provideParkHourEntriesProvider;
  private Provider<ParkHoursManager> provideParkHoursManagerProvider;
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
  private Provider<DelegateAdapter> provideTodayDisclaimerDelegateAdapterProvider;
  /**
   * Scoped carousel list: every caller of getCarouselItems and the finder presenter receive the
   * same ArrayList object, so a change one caller makes to its contents is visible to all the
   * others.
   */
  private Provider<ArrayList<CarouselFragment.CarouselItem>> provideCarouselFacilityTypesProvider;
  private Provider<ABTestingHelper> provideABTestingHelperProvider;
  private Provider<AccessibilityManager> providesAccessibilityManagerProvider;
  private Provider<TakeOverManager.TakeOverActions> providesTakeOverActionsProvider;
  private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;
  /**
   * Scoped set of activity classes from ParkLibModule; only ReachabilityHelper in
   * ParkLibComponentImpl receives it.
   */
  private Provider<Set<Class<? extends BaseActivity>>> providesExcludedClassesProvider;
  private Provider<SSOParksHelper> sSOParksHelperProvider;
  private Provider<DBManager> providesDatabasesProvider;
  private Provider<RemoteConfigManager> provideVendomaticManagerProvider;
  private Provider<FinderNavigationEntriesProvider> providesFinderNavigationEntriesProvider;
  private Provider<List<SplashAnimationConfig>> provideSplashAnimationConfigsProvider;
  private Provider<ArrayList<TutorialPage>> providesInstallTutorialPagesProvider;
  private Provider<ArrayList<TutorialPage>> providesUpgradeTutorialPagesProvider;
  private Provider<LegalNavigation> provideLegalNavigationProvider;
  private Provider<FinderConfiguration> provideFinderConfigurationProvider;
  private Provider<UpdateTask> provideUpdateTaskProvider;
  private Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;
  private Provider<ProfileConfiguration> providesProfileConfigurationProvider;
  private Provider<PaymentManager> providePaymentManagerProvider;
  private Provider<AddressValidationManager> provideAddressValidationManagerProvider;
  private Provider<AvatarSorter> providesAvatarSorterProvider;
  private Provider<FetchNotificationPreferencesByTagInteractor> provideFetchNotificationPreferencesByTagInteractorProvider;
  private Provider<EnableSubscriptionListInteractor> provideEnableSubscriptionListInteractorProvider;
  private Provider<DisableSubscriptionListInteractor> provideDisableSubscriptionListInteractorProvider;
  private Provider<ProfileManager> provideProfileManagerProvider;
  private Provider<ProfilePluginProvider> provideProfilePluginProvider;
  /**
   * Unscoped BaseMapProvider from DLPModule over an unscoped map provider factory, so every get()
   * yields a new map provider with new tile providers and a new status rule.
   */
  private Provider<BaseMapProvider> providesMapProvider;
  private Provider<AnnualPassBlockoutManager> provideAnnualPassBlockoutManagerProvider;
  /**
   * Unscoped list of park-hours header filters from DLPModule; each BlockoutCalendarFragment
   * injection receives the result of a fresh module call.
   */
  private Provider<List<ParkHoursHeader.Filter>> provideBlockoutFiltersProvider;

  /**
   * Each create() call stores the providers it is given, so an argument field must already be
   * assigned when that call runs or it is captured as null, which only shows up later when get()
   * reaches it. That is why the assignments follow dependency order, and why the one cycle needs a
   * DelegateFactory instead of simple ordering.
   */
  private DaggerDLPComponent(Builder builder) {
    // Only evaluated when assertions are enabled; otherwise a null builder fails with a
    // NullPointerException on the next statement, where builder.dLPModule is read.
    assert builder != null;
    this.providesContextProvider = DLPModule_ProvidesContextFactory.create(builder.dLPModule);
    // The bus is assigned before the location listener, sticky bus and reachability monitor
    // because each of those is built from it.
    this.provideBusProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideBusFactory.create(builder.commonsModule));
    this.locationMonitorEventListenerProvider =
        DoubleCheck.provider(
            LocationMonitorEventListener_Factory.create(provideBusProvider));
    // The location chain runs listener, then location services monitor, then LocationMonitor. Each
    // link is scoped, so one listener object and one monitor object serve the whole graph, and the
    // push helper two statements later can take the monitor.
    this.provideLocationMonitorListenerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideLocationMonitorListenerFactory.create(
                builder.parkLibModule, locationMonitorEventListenerProvider));
    this.locationServicesMonitorProvider =
        DoubleCheck.provider(
            LocationServicesMonitor_Factory.create(
                providesContextProvider, provideLocationMonitorListenerProvider));
    this.provideLocationMonitorProvider =
        DoubleCheck.provider(
            DLPModule_ProvideLocationMonitorFactory.create(
                builder.dLPModule, locationServicesMonitorProvider));
    // The push helper needs the location monitor, so it can only be wired after the location chain
    // above it.
    this.providesPushNotificationsHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesPushNotificationsHelperFactory.create(
                builder.dLPModule, providesContextProvider, provideLocationMonitorProvider));
    // The sticky bus is derived from the plain bus provider; it feeds the invocation callable
    // factory, the authenticator handler and the notification preferences presenter in
    // ProfileComponentImpl.
    this.provideStickyBusProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideStickyBusFactory.create(
                builder.commonsModule, provideBusProvider));
    this.provideInvocationCacheProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCacheFactory.create(builder.parkLibModule));
    // The ProxyFactory on the next statement depends on this factory, which needs the sticky bus
    // and the invocation cache, so all three must exist before any proxy-backed binding below is
    // wired.
    this.provideInvocationCallableFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCallableFactoryFactory.create(
                builder.parkLibModule,
                provideStickyBusProvider,
                provideInvocationCacheProvider));
    this.provideProxyFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProxyFactoryFactory.create(
                builder.parkLibModule, provideInvocationCallableFactoryProvider));
    // Scoped configuration for the messaging module with no inputs besides the module; the
    // notification factory, click listener, deep link injector, GCM service injector and deep link
    // delegate read it.
    this.provideRefUnifyMessagingConfigProvider =
        DoubleCheck.provider(
            DLPModule_ProvideRefUnifyMessagingConfigFactory.create(builder.dLPModule));
    this.provideAnalyticsEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAnalyticsEnvironmentFactory.create(builder.dLPModule));
    // Scoped locale from ParkLibModule and Context; Settings, the interceptors, the SQLite helper
    // and several API clients take it, so it is wired before all of them.
    this.providesLocaleProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesLocaleFactory.create(builder.parkLibModule, providesContextProvider));
    // Settings takes the locale. The crash helper to wrap, the authentication, profile, facility,
    // commons and remote config environments, the OkHttp client and the interceptors are all
    // derived from Settings, which is why it sits this early.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            DLPModule_ProvideSettingsFactory.create(
                builder.dLPModule, providesContextProvider, providesLocaleProvider));
    // Crash helpers are wired before analytics because the concrete analytics helper takes the
    // final, wrapped crash helper.
    this.provideCrashHelperToWrapProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCrashHelperToWrapFactory.create(
                builder.dLPModule, providesContextProvider, provideSettingsProvider));
    this.flaggableCrashHelperProvider =
        DoubleCheck.provider(
            FlaggableCrashHelper_Factory.create(
                providesContextProvider, provideCrashHelperToWrapProvider));
    this.provideCrashHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCrashHelperFactory.create(builder.dLPModule, flaggableCrashHelperProvider));
    this.adobeAnalyticsHelperProvider =
        DoubleCheck.provider(
            AdobeAnalyticsHelper_Factory.create(
                provideAnalyticsEnvironmentProvider, provideCrashHelperProvider));
    this.provideAnalyticsHelperToWrapProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAnalyticsHelperToWrapFactory.create(
                builder.dLPModule, adobeAnalyticsHelperProvider));
    this.flaggableAnalyticsHelperProvider =
        DoubleCheck.provider(
            FlaggableAnalyticsHelper_Factory.create(
                providesContextProvider, provideAnalyticsHelperToWrapProvider));
    this.provideAnalyticsHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAnalyticsHelperFactory.create(
                builder.dLPModule, flaggableAnalyticsHelperProvider));
    // Unscoped and given a no-op members injector, so each get() constructs a NotificationFactory
    // and injects nothing after the constructor; its only reader is the scoped
    // ConfigurationManager below.
    this.notificationFactoryProvider =
        NotificationFactory_Factory.create(
            MembersInjectors.<NotificationFactory>noOp(),
            provideRefUnifyMessagingConfigProvider,
            provideAnalyticsHelperProvider);
    // Unscoped lifecycle callbacks built from the final analytics helper; like the notification
    // factory above, only ConfigurationManager reads it.
    this.refMessagingLifecycleCallbacksProvider =
        RefMessagingLifecycleCallbacks_Factory.create(provideAnalyticsHelperProvider);
    // Scoped, so the configuration manager is created once even though both of its non-context
    // inputs are unscoped providers.
    this.configurationManagerProvider =
        DoubleCheck.provider(
            ConfigurationManager_Factory.create(
                providesContextProvider,
                notificationFactoryProvider,
                refMessagingLifecycleCallbacksProvider));
    this.guestManagerProvider =
        DoubleCheck.provider(GuestManager_Factory.create(providesContextProvider));
    this.notificationClickListenerProvider =
        DoubleCheck.provider(
            NotificationClickListener_Factory.create(
                providesContextProvider,
                provideRefUnifyMessagingConfigProvider,
                provideAnalyticsHelperProvider));
    // The raw Provider cast drops the generic type of the click listener provider so it can be
    // passed to the factory; the compiler no longer checks that the types line up there.
    this.refUnifyMessagingImplProvider =
        DoubleCheck.provider(
            RefUnifyMessagingImpl_Factory.create(
                providesContextProvider,
                configurationManagerProvider,
                guestManagerProvider,
                (Provider) notificationClickListenerProvider));
    this.provideRefUnifyMessagingProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideRefUnifyMessagingFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, refUnifyMessagingImplProvider));
    // The application injector is built here, after RefUnifyMessaging, because both providers it
    // captures must already be assigned.
    this.dLPApplicationMembersInjector =
        DLPApplication_MembersInjector.create(
            providesPushNotificationsHelperProvider, provideRefUnifyMessagingProvider);
    this.providesInformationRetentionDisclaimerHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesInformationRetentionDisclaimerHelperFactory.create(
                builder.dLPModule,
                providesContextProvider,
                provideAnalyticsHelperProvider,
                provideCrashHelperProvider));
    // Both disclaimer injectors capture the same scoped helper provider, so the popup activity and
    // the fragment always receive one shared helper object.
    this.informationRetentionDisclaimerPopupActivityMembersInjector =
        InformationRetentionDisclaimerPopupActivity_MembersInjector.create(
            providesInformationRetentionDisclaimerHelperProvider);
    this.informationRetentionDisclaimerFragmentMembersInjector =
        InformationRetentionDisclaimerFragment_MembersInjector.create(
            providesInformationRetentionDisclaimerHelperProvider);
    // Scoped auth config with no inputs; the account manager, the authentication client and the
    // OAuth client read it.
    this.provideAuthenticationConfigProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAuthenticationConfigFactory.create(builder.dLPModule));
    // The app configuration and Vendomatic depend on each other, so a delegate stands in until the real provider exists.
    this.providesAppConfigurationProvider = new DelegateFactory<AppConfiguration>();
    // Vendomatic_Factory captures the DelegateFactory itself, not the real provider that replaces
    // the field later. Until setDelegatedProvider runs, any get() that reaches the delegate throws
    // IllegalStateException, so nothing may resolve Vendomatic inside this constructor.
    this.vendomaticProvider =
        DoubleCheck.provider(
            Vendomatic_Factory.create(providesContextProvider, this.providesAppConfigurationProvider));
    // DLPConfig needs Vendomatic, and the real AppConfiguration provider needs DLPConfig;
    // DLPConfig must therefore be wired before the real provider can exist, and the delegate must
    // exist before either.
    this.dLPConfigProvider =
        DoubleCheck.provider(
            DLPConfig_Factory.create(vendomaticProvider, providesContextProvider));
    // A typed local handle to the delegate, taken because the field is overwritten on the next
    // statement. The cast cannot fail, since the field was assigned a DelegateFactory three
    // statements earlier and nothing in between changed it.
    DelegateFactory<AppConfiguration> providesAppConfigurationProvider =
        (DelegateFactory<AppConfiguration>) this.providesAppConfigurationProvider;
    // The real scoped AppConfiguration provider replaces the delegate in the field. Providers
    // wired after this point, such as the authenticator handler, settings fragment, splash helper
    // and lifecycle callbacks, capture the real provider directly instead of the delegate.
    this.providesAppConfigurationProvider =
        DoubleCheck.provider(DLPModule_ProvidesAppConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    // Read back into a local so the delegate is pointed at exactly the provider object now stored
    // in the field.
    Provider<AppConfiguration> providesAppConfigurationProvider1 = this.providesAppConfigurationProvider;
    // A missing real provider is rejected before wiring, so the delegate never forwards to null,
    // and a DelegateFactory may be wired only once: setDelegatedProvider refuses both. After this
    // line, Vendomatic's view of AppConfiguration and every direct reader of the field resolve to
    // the same scoped instance.
    providesAppConfigurationProvider.setDelegatedProvider(providesAppConfigurationProvider1);
    // Unscoped. It is read twice: by the scoped AuthenticatorListener binding below and directly
    // by ParkAuthenticationManager. Each read builds its own AuthenticatorHandler, so the listener
    // and the handler inside the authentication manager are separate objects.
    this.authenticatorHandlerProvider =
        AuthenticatorHandler_Factory.create(
            provideStickyBusProvider, this.providesAppConfigurationProvider);
    this.provideAuthenticatorHandlerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideAuthenticatorHandlerFactory.create(
                builder.parkLibModule, authenticatorHandlerProvider));
    // Unscoped authentication analytics helper built from the crash helper; the account manager
    // and ParkAuthenticationManager each receive their own instance of it.
    this.authenticationAnalyticsHelperProvider =
        AuthenticationAnalyticsHelper_Factory.create(provideCrashHelperProvider);
    // Unscoped account manager built from Context, auth config, authenticator listener and
    // authentication analytics; ParkAuthenticationManager is its only reader.
    this.disneyAccountManagerProvider =
        DisneyAccountManager_Factory.create(
            providesContextProvider,
            provideAuthenticationConfigProvider,
            provideAuthenticatorHandlerProvider,
            authenticationAnalyticsHelperProvider);
    // Scoped authentication environment from Settings; the authentication client and
    // ParkAuthenticationManager read it.
    this.provideAuthenticationEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAuthenticationEnvironmentFactory.create(
                builder.dLPModule, provideSettingsProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            DLPModule_ProvideOkHttpClientFactory.create(builder.dLPModule, provideSettingsProvider));
    // Unscoped adapter with a no-op members injector around the scoped OkHttp client; the scoped
    // HttpClientAdapter binding on the next statement is its only reader.
    this.okHttpClientAdapterProvider =
        OkHttpClientAdapter_Factory.create(
            MembersInjectors.<OkHttpClientAdapter>noOp(), provideOkHttpClientProvider);
    this.providesClientAdapterProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesClientAdapterFactory.create(
                builder.parkLibModule, okHttpClientAdapterProvider));
    // Scoped interceptor factory built from Settings and the locale; every HttpApiClient built
    // later shares it.
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInterceptorsFactory.create(
                builder.parkLibModule, provideSettingsProvider, providesLocaleProvider));
    this.provideDecoderProvider =
        DoubleCheck.provider(ParkLibModule_ProvideDecoderFactory.create(builder.parkLibModule));
    // Each HttpApiClient combines the scoped client adapter, interceptors and decoder, so the
    // network stack is shared even though the client objects are not.
    this.httpApiClientProvider =
        HttpApiClient_Factory.create(
            providesClientAdapterProvider, provideInterceptorsProvider, provideDecoderProvider);
    // Unscoped authentication client from a fresh HttpApiClient, the authentication environment
    // and the auth config; ParkAuthenticationManager is its reader.
    this.authenticationApiClientProvider =
        AuthenticationApiClient_Factory.create(
            httpApiClientProvider,
            provideAuthenticationEnvironmentProvider,
            provideAuthenticationConfigProvider);
    this.provideProfileEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideProfileEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    // Unscoped minimum profile provider from a fresh HttpApiClient and the profile environment;
    // only ParkAuthenticationManager receives it.
    this.userMinimumProfileProvider =
        UserMinimumProfileProvider_Factory.create(
            httpApiClientProvider, provideProfileEnvironmentProvider);
    // ParkAuthenticationManager takes seven providers plus a no-op members injector. It is
    // unscoped, but its only reader is the scoped AuthenticationManager binding below, so one
    // instance is built, on that binding's first get().
    this.parkAuthenticationManagerProvider =
        ParkAuthenticationManager_Factory.create(
            MembersInjectors.<ParkAuthenticationManager>noOp(),
            providesContextProvider,
            disneyAccountManagerProvider,
            provideAuthenticationEnvironmentProvider,
            authenticationApiClientProvider,
            authenticatorHandlerProvider,
            userMinimumProfileProvider,
            authenticationAnalyticsHelperProvider);
    // The scoped AuthenticationManager read by the navigation listener, OAuth client, notification
    // interactors, profile manager, SSO helper, dashboard link categories, login and profile info
    // adapters and the ParkLib injectors; all of them receive this one instance.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideAuthenticationManagerFactory.create(
                builder.parkLibModule, parkAuthenticationManagerProvider));
    // Scoped navigation listener built from Context and the authentication manager;
    // CommonsComponent exposes it.
    this.providesNavigationListenerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesNavigationListenerFactory.create(
                builder.parkLibModule,
                providesContextProvider,
                provideAuthenticationManagerProvider));
    this.oAuthApiClientProvider =
        OAuthApiClient_Factory.create(
            provideAuthenticationManagerProvider,
            httpApiClientProvider,
            provideAuthenticationConfigProvider);
    // The SQLite helper takes the locale, so it is wired after providesLocaleProvider; it is
    // scoped, so every DAO shares one helper.
    this.provideSqliteOpenHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideSqliteOpenHelperFactory.create(
                builder.facilityUIModule, providesContextProvider, providesLocaleProvider));
    // Unscoped Android helper over the scoped SQLite helper; the scoped wrapper on the next
    // statement is its only reader.
    this.disneyAndroidSqliteOpenHelperProvider =
        DisneyAndroidSqliteOpenHelper_Factory.create(provideSqliteOpenHelperProvider);
    this.provideSqliteOpenHelperWrapperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory.create(
                builder.facilityUIModule, disneyAndroidSqliteOpenHelperProvider));
    // Scoped sync report writer from Context; the facility update DAO and the delta decoder write
    // to this one object.
    this.provideSyncReportWriterProvider =
        DoubleCheck.provider(
            DLPModule_ProvideSyncReportWriterFactory.create(builder.dLPModule, providesContextProvider));
    // Unscoped facility services configuration derived from DLPConfig, so each FacilityUpdateDAO
    // built runs the module method again.
    this.providesFacilityServicesConfigurationProvider =
        DLPModule_ProvidesFacilityServicesConfigurationFactory.create(
            builder.dLPModule, dLPConfigProvider);
    // FacilityUpdateDAO is unscoped. The delta decoder and the delta API client each take this
    // provider, so each of them receives its own DAO instance.
    this.facilityUpdateDAOProvider =
        FacilityUpdateDAO_Factory.create(
            provideSqliteOpenHelperWrapperProvider,
            provideSyncReportWriterProvider,
            provideCrashHelperProvider,
            providesFacilityServicesConfigurationProvider);
    // The decoder is built from a DAO, the report writer and the crash helper; it is unscoped, so
    // each delta client gets its own decoder.
    this.facilityDeltaDecoderProvider =
        FacilityDeltaDecoder_Factory.create(
            facilityUpdateDAOProvider, provideSyncReportWriterProvider, provideCrashHelperProvider);
    // Scoped facility environment from Settings; the delta, schedule, status, search, menu and
    // facility schedules clients all read it.
    this.provideFacilityEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFacilityEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    // The delta client combines the OAuth client, a DAO, a decoder, the facility environment and
    // the locale; SyncOperations is its only reader.
    this.facilityDeltaApiClientImplProvider =
        FacilityDeltaApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            facilityUpdateDAOProvider,
            facilityDeltaDecoderProvider,
            provideFacilityEnvironmentProvider,
            providesLocaleProvider);
    // Scoped Time from DLPModule; every component that reads a clock, from DAOs to adapters to
    // fragments, receives this one Time object.
    this.provideTimeProvider =
        DoubleCheck.provider(DLPModule_ProvideTimeFactory.create(builder.dLPModule));
    // Schedule parsing chain: two unscoped update DAOs on the helper wrapper, the meal period one
    // also taking Time, feed the unscoped parser handler, which FacilityUIModule exposes under its
    // interface type.
    this.scheduleUpdateDAOProvider =
        ScheduleUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider);
    this.mealPeriodUpdateDAOProvider =
        MealPeriodUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider, provideTimeProvider);
    this.scheduleParserHandlerImplProvider =
        ScheduleParserHandlerImpl_Factory.create(
            scheduleUpdateDAOProvider, mealPeriodUpdateDAOProvider, provideTimeProvider);
    this.provideScheduleParserHandlerProvider =
        FacilityUIModule_ProvideScheduleParserHandlerFactory.create(
            builder.facilityUIModule, scheduleParserHandlerImplProvider);
    // Unscoped stream client from the OAuth client, parser handler, facility environment, Time and
    // locale; only the scoped ScheduleApiClient binding below reads it.
    this.scheduleApiStreamClientImplProvider =
        ScheduleApiStreamClientImpl_Factory.create(
            oAuthApiClientProvider,
            provideScheduleParserHandlerProvider,
            provideFacilityEnvironmentProvider,
            provideTimeProvider,
            providesLocaleProvider);
    // Scoped ScheduleApiClient built by FacilityUIModule from the ProxyFactory and the stream
    // client; SyncOperations receives it.
    this.provideScheduleApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideScheduleApiClientFactory.create(
                builder.facilityUIModule,
                provideProxyFactoryProvider,
                scheduleApiStreamClientImplProvider));
    // SyncOperations receives the delta client, Time, the schedule client and Context, with a
    // no-op members injector; it is unscoped and read only by the scoped SyncOperationsGroup
    // binding on the next statement.
    this.syncOperationsProvider =
        SyncOperations_Factory.create(
            MembersInjectors.<SyncOperations>noOp(),
            facilityDeltaApiClientImplProvider,
            provideTimeProvider,
            provideScheduleApiClientProvider,
            providesContextProvider);
    // Scoped SyncOperationsGroup: CommonsComponent's sync adapter, the settings fragment and
    // getSyncOperations all share this group object.
    this.providesSyncOperationsProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesSyncOperationsFactory.create(builder.dLPModule, syncOperationsProvider));
    this.provideCommonsEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCommonsEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    // Scoped reachability monitor built from Context, the bus and the commons environment; the SSO
    // helper, offline tile provider, profile fragments, finder presenter and ParkLib trackers read
    // it.
    this.provideReachabilityMonitorProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideReachabilityMonitorFactory.create(
                builder.commonsModule,
                providesContextProvider,
                provideBusProvider,
                provideCommonsEnvironmentProvider));
    // Scoped profile configuration from DLPConfig; the async API calls, profile manager and
    // several profile fragments read it.
    this.providesProfileConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesProfileConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    // Unscoped user client from the OAuth client, a fresh HttpApiClient, the profile environment
    // and Time; the scoped UserApiClient binding wraps it with the ProxyFactory.
    this.userApiClientImplProvider =
        UserApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            httpApiClientProvider,
            provideProfileEnvironmentProvider,
            provideTimeProvider);
    this.provideUserApiClientProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideUserApiClientFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, userApiClientImplProvider));
    // PaymentApiClientImpl takes the proxied UserApiClient binding rather than the Impl, so it
    // shares the scoped user client with the profile manager and the async API calls.
    this.paymentApiClientImplProvider =
        PaymentApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideUserApiClientProvider, provideProfileEnvironmentProvider);
    this.providePaymentApiClientProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidePaymentApiClientFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, paymentApiClientImplProvider));
    // PaymentManagerImpl is unscoped and only reached through the scoped PaymentManager binding,
    // which the payment fragments read.
    this.paymentManagerImplProvider =
        PaymentManagerImpl_Factory.create(providePaymentApiClientProvider);
    this.providePaymentManagerProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidePaymentManagerFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, paymentManagerImplProvider));
    // Scoped bulk client from the OAuth client, a fresh HttpApiClient and the commons environment;
    // AddressValidationApiClientImpl is its only reader.
    this.provideBulkHttpClientAdapterProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideBulkHttpClientAdapterFactory.create(
                builder.parkLibModule,
                oAuthApiClientProvider,
                httpApiClientProvider,
                provideCommonsEnvironmentProvider));
    // The address chain mirrors payment: unscoped client Impl, scoped proxied client, unscoped
    // manager Impl, scoped proxied manager; only AddEditPaymentFragment receives the manager.
    this.addressValidationApiClientImplProvider =
        AddressValidationApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            provideBulkHttpClientAdapterProvider,
            provideProfileEnvironmentProvider);
    this.provideAddressValidationApiClientProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideAddressValidationApiClientFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                addressValidationApiClientImplProvider));
    this.addressValidationManagerImplProvider =
        AddressValidationManagerImpl_Factory.create(provideAddressValidationApiClientProvider);
    this.provideAddressValidationManagerProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideAddressValidationManagerFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                addressValidationManagerImplProvider));
    // The default avatar sorter factory takes no inputs; ProfileUIModule wraps its result in a
    // scoped AvatarSorter for AvatarSelectorFragment.
    this.providesAvatarSorterProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidesAvatarSorterFactory.create(
                builder.profileUIModule, DefaultAvatarSorter_Factory.create()));
    // Each of the three notification interactors has an unscoped Impl built from RefUnifyMessaging
    // and AuthenticationManager and a scoped ProfileUIModule binding that adds the ProxyFactory;
    // the notification preferences presenter in ProfileComponentImpl is their only reader.
    this.fetchNotificationPreferencesByTagInteractorImplProvider =
        FetchNotificationPreferencesByTagInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideFetchNotificationPreferencesByTagInteractorProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                fetchNotificationPreferencesByTagInteractorImplProvider));
    this.enableSubscriptionListInteractorImplProvider =
        EnableSubscriptionListInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideEnableSubscriptionListInteractorProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                enableSubscriptionListInteractorImplProvider));
    this.disableSubscriptionListInteractorImplProvider =
        DisableSubscriptionListInteractorImpl_Factory.create(
            provideRefUnifyMessagingProvider, provideAuthenticationManagerProvider);
    this.provideDisableSubscriptionListInteractorProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                disableSubscriptionListInteractorImplProvider));
    // Unscoped async API calls from the user client, payment client and profile configuration;
    // only the scoped binding that follows reads it, and ProfileManagerImpl takes that binding.
    this.profileManagerAsyncApiCallsImplProvider =
        ProfileManagerAsyncApiCallsImpl_Factory.create(
            provideUserApiClientProvider,
            providePaymentApiClientProvider,
            providesProfileConfigurationProvider);
    this.provideProfileManagerAsyncApiCallsProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory.create(
                builder.profileUIModule,
                provideProxyFactoryProvider,
                profileManagerAsyncApiCallsImplProvider));
    // Scoped CommonsMapConfiguration; see the field comment for how it differs from
    // providesMapConstantsProvider.
    this.provideMapConstantsProvider =
        DoubleCheck.provider(DLPModule_ProvideMapConstantsFactory.create(builder.dLPModule, dLPConfigProvider));
    // Scoped SSOParksHelper from the authentication manager and reachability monitor with a no-op
    // members injector. The SSOHelper binding below wraps it for the profile manager, while
    // ParkLibComponentImpl's reachability helper and lifecycle callbacks take this provider
    // directly.
    this.sSOParksHelperProvider =
        DoubleCheck.provider(
            SSOParksHelper_Factory.create(
                MembersInjectors.<SSOParksHelper>noOp(),
                provideAuthenticationManagerProvider,
                provideReachabilityMonitorProvider));
    this.provideSSOHelperProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideSSOHelperFactory.create(builder.parkLibModule, sSOParksHelperProvider));
    // ProfileManagerImpl takes twelve providers, including the location monitor, RefUnifyMessaging
    // and the SSO helper, so it is wired after the whole profile block; it is unscoped and only
    // reached through the scoped ProfileManager binding on the next statement.
    this.profileManagerImplProvider =
        ProfileManagerImpl_Factory.create(
            provideProfileManagerAsyncApiCallsProvider,
            provideUserApiClientProvider,
            providePaymentApiClientProvider,
            provideAuthenticationManagerProvider,
            provideInvocationCacheProvider,
            provideProfileEnvironmentProvider,
            provideTimeProvider,
            providesProfileConfigurationProvider,
            provideMapConstantsProvider,
            provideLocationMonitorProvider,
            provideRefUnifyMessagingProvider,
            provideSSOHelperProvider);
    this.provideProfileManagerProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideProfileManagerFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, profileManagerImplProvider));
    // Scoped profile plugin provider with no inputs; ProfileComponent exposes it.
    this.provideProfilePluginProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProfilePluginProviderFactory.create(builder.parkLibModule));
    // Scoped MapConfiguration from DLPConfig, assigned here because the tile providers on the
    // following statements need it.
    this.providesMapConstantsProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesMapConstantsFactory.create(builder.dLPModule, dLPConfigProvider));
    // Both tile providers are unscoped, so each map tile provider built also builds a new offline
    // tile provider from Context, the map configuration and the reachability monitor.
    this.mapBoxOfflineTileProvider =
        MapBoxOfflineTileProvider_Factory.create(
            providesContextProvider, providesMapConstantsProvider, provideReachabilityMonitorProvider);
    this.googleMapTileProvider =
        GoogleMapTileProvider_Factory.create(providesMapConstantsProvider, mapBoxOfflineTileProvider);
    // Scoped facet categories from Context; the dining facet strategy, facility manager, finder
    // detail adapter, info window and map fragment read it.
    this.providesFacetCategoriesProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFacetCategoriesFactory.create(builder.dLPModule, providesContextProvider));
    // Unscoped dining facet strategy; the operating, closed, times guide and default strategies
    // each receive a separate instance.
    this.diningFacetStrategyProvider =
        DiningFacetStrategy_Factory.create(providesFacetCategoriesProvider);
    // Scoped FacilityConfig from DLPConfig; strategies, adapters, detail configs, park hours code
    // and many finder injectors read this one instance.
    this.provideFacilityConfigProvider =
        DoubleCheck.provider(DLPModule_ProvideFacilityConfigFactory.create(builder.dLPModule, dLPConfigProvider));
    // Nine strategy providers follow. Those given a no-op members injector are built by
    // constructor alone; each takes Context, and most also take Time or the dining facet strategy,
    // as their argument lists show.
    this.operatingStatusStrategyProvider =
        OperatingStatusStrategy_Factory.create(
            MembersInjectors.<OperatingStatusStrategy>noOp(),
            providesContextProvider,
            provideTimeProvider,
            diningFacetStrategyProvider,
            provideFacilityConfigProvider);
    this.refurbishmentStrategyProvider = RefurbishmentStrategy_Factory.create(providesContextProvider);
    this.closedStatusStrategyProvider =
        ClosedStatusStrategy_Factory.create(
            MembersInjectors.<ClosedStatusStrategy>noOp(),
            providesContextProvider,
            provideTimeProvider,
            diningFacetStrategyProvider);
    this.downStatusStrategyProvider = DownStatusStrategy_Factory.create(providesContextProvider);
    this.comingSoonStatusStrategyProvider =
        ComingSoonStatusStrategy_Factory.create(providesContextProvider);
    this.renewStatusStrategyProvider = RenewStatusStrategy_Factory.create(providesContextProvider);
    this.timesGuideStatusStrategyProvider =
        TimesGuideStatusStrategy_Factory.create(
            MembersInjectors.<TimesGuideStatusStrategy>noOp(),
            providesContextProvider,
            provideTimeProvider,
            diningFacetStrategyProvider);
    this.conventionStatusStrategyProvider =
        ConventionStatusStrategy_Factory.create(
            MembersInjectors.<ConventionStatusStrategy>noOp(), providesContextProvider, provideTimeProvider);
    this.defaultFacetStrategyProvider =
        DefaultFacetStrategy_Factory.create(
            MembersInjectors.<DefaultFacetStrategy>noOp(),
            providesContextProvider,
            provideTimeProvider,
            diningFacetStrategyProvider);
    // FacilityUIModule receives the nine strategy providers in the order written here; since the
    // result is scoped, the list and the strategies in it are built once, on the first get().
    this.provideStrategiesForStatusProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideStrategiesForStatusFactory.create(
                builder.facilityUIModule,
                operatingStatusStrategyProvider,
                refurbishmentStrategyProvider,
                closedStatusStrategyProvider,
                downStatusStrategyProvider,
                comingSoonStatusStrategyProvider,
                renewStatusStrategyProvider,
                timesGuideStatusStrategyProvider,
                conventionStatusStrategyProvider,
                defaultFacetStrategyProvider));
    // Unscoped status rule over the scoped strategy list: the map provider, title and wait-time
    // adapters, finder detail adapter, list adapter, info window and map fragment each get their
    // own rule object but the same strategies.
    this.facilityStatusRuleProvider =
        FacilityStatusRule_Factory.create(provideStrategiesForStatusProvider);
    // Unscoped map provider from the map configuration, a tile provider, a status rule, analytics,
    // crash helper and Context; DLPModule's unscoped BaseMapProvider binding on the next statement
    // is its only reader.
    this.googleMapProvider =
        GoogleMapProvider_Factory.create(
            providesMapConstantsProvider,
            googleMapTileProvider,
            facilityStatusRuleProvider,
            provideAnalyticsHelperProvider,
            provideCrashHelperProvider,
            providesContextProvider);
    this.providesMapProvider =
        DLPModule_ProvidesMapProviderFactory.create(builder.dLPModule, googleMapProvider);
    // Each repository binding below is scoped and built from an unscoped DAO over the shared
    // SQLite helper; the schedule, meal period, product and blockout DAOs also take Time.
    this.facilityDAOProvider = FacilityDAO_Factory.create(provideSqliteOpenHelperProvider);
    this.providesFacilityRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFacilityRepositoryFactory.create(builder.dLPModule, facilityDAOProvider));
    this.scheduleDAOProvider =
        ScheduleDAO_Factory.create(provideSqliteOpenHelperProvider, provideTimeProvider);
    this.provideSchedulesRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvideSchedulesRepositoryFactory.create(builder.dLPModule, scheduleDAOProvider));
    this.characterDAOProvider = CharacterDAO_Factory.create(provideSqliteOpenHelperProvider);
    this.provideCharacterRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCharacterRepositoryFactory.create(builder.dLPModule, characterDAOProvider));
    this.mealPeriodDAOProvider =
        MealPeriodDAO_Factory.create(provideSqliteOpenHelperProvider, provideTimeProvider);
    this.provideMealPeriodRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvideMealPeriodRepositoryFactory.create(builder.dLPModule, mealPeriodDAOProvider));
    this.productDAOProvider =
        ProductDAO_Factory.create(provideSqliteOpenHelperProvider, provideTimeProvider);
    this.facilityLocationDAOProvider =
        FacilityLocationDAO_Factory.create(provideSqliteOpenHelperProvider);
    // Unscoped status repository Impl from the OAuth client, facility environment and locale;
    // DLPModule wraps it with the ProxyFactory into the scoped FacilityStatusRepository.
    this.facilityStatusRepositoryImplProvider =
        FacilityStatusRepositoryImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider, providesLocaleProvider);
    this.provideFacilityStatusRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFacilityStatusRepositoryFactory.create(
                builder.dLPModule,
                provideProxyFactoryProvider,
                facilityStatusRepositoryImplProvider));
    // Facility search combines the OAuth client with the scoped facility repository, environment
    // and locale; ParkLibModule exposes it as a scoped FacilitySearchApiClient without the
    // ProxyFactory.
    this.facilitySearchApiClientImplProvider =
        FacilitySearchApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            providesFacilityRepositoryProvider,
            provideFacilityEnvironmentProvider,
            providesLocaleProvider);
    this.providesFacilitySearchProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesFacilitySearchFactory.create(
                builder.parkLibModule, facilitySearchApiClientImplProvider));
    this.menuApiClientImplProvider =
        MenuApiClientImpl_Factory.create(oAuthApiClientProvider, provideFacilityEnvironmentProvider);
    this.provideMenuApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideMenuApiClientFactory.create(
                builder.facilityUIModule, provideProxyFactoryProvider, menuApiClientImplProvider));
    // Unscoped properties list; see the field comment for who calls get() on it.
    this.providesPropertiesProvider =
        DLPModule_ProvidesPropertiesFactory.create(builder.dLPModule);
    this.provideAllFacilityTypesProvider =
        DoubleCheck.provider(DLPModule_ProvideAllFacilityTypesFactory.create(builder.dLPModule));
    // Scoped FacilityTypeContainer over the scoped type list; the facility manager, dashboard
    // manager, finder detail adapter, list fragment and getFacilityTypeContainer share it.
    this.facilityTypeContainerProvider =
        DoubleCheck.provider(
            FacilityTypeContainer_Factory.create(provideAllFacilityTypesProvider));
    this.provideFinderItemSorterProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFinderItemSorterFactory.create(
                builder.dLPModule, providesContextProvider));
    this.provideFiltersFacetCategoriesProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFiltersFacetCategoriesFactory.create(builder.dLPModule));
    this.facilitySchedulesApiClientImplProvider =
        FacilitySchedulesApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider, provideTimeProvider);
    this.provideFacilitySchedulesApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilitySchedulesApiClientFactory.create(
                builder.facilityUIModule,
                provideProxyFactoryProvider,
                facilitySchedulesApiClientImplProvider));
    // FacilityUIManagerImpl takes eighteen providers, covering repositories, DAOs, API clients,
    // configuration and sorting; it is unscoped and only reached through the scoped, proxied
    // FacilityUIManager binding on the next statement.
    this.facilityUIManagerImplProvider =
        FacilityUIManagerImpl_Factory.create(
            providesContextProvider,
            provideTimeProvider,
            providesFacilityRepositoryProvider,
            provideSchedulesRepositoryProvider,
            provideCharacterRepositoryProvider,
            provideMealPeriodRepositoryProvider,
            productDAOProvider,
            facilityLocationDAOProvider,
            provideFacilityStatusRepositoryProvider,
            providesFacilitySearchProvider,
            provideMenuApiClientProvider,
            providesPropertiesProvider,
            facilityTypeContainerProvider,
            provideFinderItemSorterProvider,
            provideFiltersFacetCategoriesProvider,
            provideFacilityConfigProvider,
            provideFacilitySchedulesApiClientProvider,
            providesFacetCategoriesProvider);
    // Scoped FacilityUIManager read by the facility details provider, park hours and today
    // adapters, finder presenter, wait times task and several fragment injectors.
    this.providesFacilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesFacilityManagerFactory.create(
                builder.parkLibModule, provideProxyFactoryProvider, facilityUIManagerImplProvider));
    // Scoped location rule built from the unscoped properties provider, so it runs the properties
    // module method once, when the rule is first resolved.
    this.provideFacilityLocationRuleProvider =
        DoubleCheck.provider(
            FacilityDetailModule_ProvideFacilityLocationRuleFactory.create(
                builder.facilityDetailModule, providesPropertiesProvider));
    // Unscoped facility analytics tracker from analytics and the location monitor; each adapter or
    // CTA provider that takes it receives its own tracker.
    this.facilityUIAnalyticsTrackerProvider =
        FacilityUIAnalyticsTracker_Factory.create(
            provideAnalyticsHelperProvider, provideLocationMonitorProvider);
    // Detail section adapters follow one shape: an unscoped concrete adapter factory, then an
    // unscoped FacilityDetailModule method that returns it as a DelegateAdapter. Because neither
    // step is scoped, each get() builds a new adapter.
    this.facilityAccessibilityInfoDelegateAdapterProvider =
        FacilityAccessibilityInfoDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    this.provideAccessibilityInfoAdapterProvider =
        FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory.create(
            builder.facilityDetailModule, facilityAccessibilityInfoDelegateAdapterProvider);
    // Adapters whose factories take no inputs are created inline with create() and passed straight
    // to the module method; the hotel address, description, fast pass service and dashboard
    // adapters use this form.
    this.provideHotelAddressAdapterProvider =
        FacilityDetailModule_ProvideHotelAddressAdapterFactory.create(
            builder.facilityDetailModule, HotelAddressDelegateAdapter_Factory.create());
    // Facet adapters take one extra step: a module method builds a FacilityFacetDelegateAdapter
    // from Context, and a second module method converts it to a DelegateAdapter. The age, cuisine,
    // entertainment type, experience type, merchandise, thrill and activity type sections repeat
    // this pair.
    this.providesAgeFacetAdapterProvider =
        FacilityDetailModule_ProvidesAgeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideAgeAdapterProvider =
        FacilityDetailModule_ProvideAgeAdapterFactory.create(
            builder.facilityDetailModule, providesAgeFacetAdapterProvider);
    this.providesCuisineFacetAdapterProvider =
        FacilityDetailModule_ProvidesCuisineFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideCuisineAdapterProvider =
        FacilityDetailModule_ProvideCuisineAdapterFactory.create(
            builder.facilityDetailModule, providesCuisineFacetAdapterProvider);
    this.providesEntertainmentFacetAdapterProvider =
        FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideEntertaimentTypeAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory.create(
            builder.facilityDetailModule, providesEntertainmentFacetAdapterProvider);
    this.providesExpTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideExperienceTypeAdapterProvider =
        FacilityDetailModule_ProvideExperienceTypeAdapterFactory.create(
            builder.facilityDetailModule, providesExpTypeFacetAdapterProvider);
    this.providesMerchandiseFacetAdapterProvider =
        FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideMerchandiseAdapterProvider =
        FacilityDetailModule_ProvideMerchandiseAdapterFactory.create(
            builder.facilityDetailModule, providesMerchandiseFacetAdapterProvider);
    this.providesThrillFacetAdapterProvider =
        FacilityDetailModule_ProvidesThrillFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideThrillAdapterProvider =
        FacilityDetailModule_ProvideThrillAdapterFactory.create(
            builder.facilityDetailModule, providesThrillFacetAdapterProvider);
    this.providesactivityTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideActivityTypeAdapterProvider =
        FacilityDetailModule_ProvideActivityTypeAdapterFactory.create(
            builder.facilityDetailModule, providesactivityTypeFacetAdapterProvider);
    // The dining experience section returns a FacilityFacetGroupDelegateAdapter rather than a
    // facet adapter, then passes through the same kind of conversion.
    this.providesDiningExperienceDelegateAdapterProvider =
        FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);
    this.provideDiningExpAdapterProvider =
        FacilityDetailModule_ProvideDiningExpAdapterFactory.create(
            builder.facilityDetailModule, providesDiningExperienceDelegateAdapterProvider);
    this.characterAppearanceDelegateAdapterProvider =
        CharacterAppearanceDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);
    this.provideCharacterAppearanceAdapterProvider =
        FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory.create(
            builder.facilityDetailModule, characterAppearanceDelegateAdapterProvider);
    // The find-on-map provider takes the facility analytics tracker and the bus; it is one of the
    // two inputs of the scoped CTA provider below.
    this.findOnMapProviderImplProvider =
        FindOnMapProviderImpl_Factory.create(facilityUIAnalyticsTrackerProvider, provideBusProvider);
    this.callToBookCTAProviderImplProvider =
        CallToBookCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    // The DLP call-to-book provider wraps the generic CallToBookCTAProviderImpl and also takes the
    // push helper and its own tracker.
    this.dLPCallToBookProviderImplProvider =
        DLPCallToBookProviderImpl_Factory.create(
            providesContextProvider,
            facilityUIAnalyticsTrackerProvider,
            callToBookCTAProviderImplProvider,
            providesPushNotificationsHelperProvider);
    // Scoped CTAProvider from DLPFacilityDetailModule combining find-on-map and DLP call-to-book;
    // each CTA section adapter built shares this provider even though the adapters themselves are
    // unscoped.
    this.providesCTAProvider =
        DoubleCheck.provider(
            DLPFacilityDetailModule_ProvidesCTAProviderFactory.create(
                builder.dLPFacilityDetailModule,
                findOnMapProviderImplProvider,
                dLPCallToBookProviderImplProvider));
    this.facilityCTADelegateAdapterProvider =
        FacilityCTADelegateAdapter_Factory.create(providesCTAProvider);
    this.provideCTAAdapterProvider =
        FacilityDetailModule_ProvideCTAAdapterFactory.create(
            builder.facilityDetailModule, facilityCTADelegateAdapterProvider);
    this.provideDescriptionAdapterProvider =
        FacilityDetailModule_ProvideDescriptionAdapterFactory.create(
            builder.facilityDetailModule, FacilityDescriptionDelegateAdapter_Factory.create());
    this.facilityDiscountsDelegateAdapterProvider =
        FacilityDiscountsDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    this.provideDiscountsAdapterProvider =
        FacilityDetailModule_ProvideDiscountsAdapterFactory.create(
            builder.facilityDetailModule, facilityDiscountsDelegateAdapterProvider);
    this.entertainmentDurationDelegateAdapterProvider =
        EntertainmentDurationDelegateAdapter_Factory.create(
            MembersInjectors.<EntertainmentDurationDelegateAdapter>noOp(), providesContextProvider);
    this.provideEntertaimentDurationAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory.create(
            builder.facilityDetailModule, entertainmentDurationDelegateAdapterProvider);
    this.facilityFacetHeightDelegateAdapterProvider =
        FacilityFacetHeightDelegateAdapter_Factory.create(providesContextProvider);
    this.provideFacetHeightAdapterProvider =
        FacilityDetailModule_ProvideFacetHeightAdapterFactory.create(
            builder.facilityDetailModule, facilityFacetHeightDelegateAdapterProvider);
    this.facilityHowToGetFPDelegateAdapterProvider =
        FacilityHowToGetFPDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    this.provideHowToGetFPAdapterProvider =
        FacilityDetailModule_ProvideHowToGetFPAdapterFactory.create(
            builder.facilityDetailModule, facilityHowToGetFPDelegateAdapterProvider);
    // The fast pass service adapter factory takes no inputs, so this section needs neither Context
    // nor analytics.
    this.provideFastPassServiceAdapterProvider =
        FacilityDetailModule_ProvideFastPassServiceAdapterFactory.create(
            builder.facilityDetailModule,
            FacilityDisneyFastPassServiceDelegateAdapter_Factory.create());
    this.facilityImageDelegateAdapterProvider =
        FacilityImageDelegateAdapter_Factory.create(providesContextProvider, provideFacilityConfigProvider);
    this.provideFacilityImageAdapterProvider =
        FacilityDetailModule_ProvideFacilityImageAdapterFactory.create(
            builder.facilityDetailModule, facilityImageDelegateAdapterProvider);
    this.facilityHeaderDelegateAdapterProvider =
        FacilityHeaderDelegateAdapter_Factory.create(providesContextProvider);
    this.provideFacilityHeaderAdapterProvider =
        FacilityDetailModule_ProvideFacilityHeaderAdapterFactory.create(
            builder.facilityDetailModule, facilityHeaderDelegateAdapterProvider);
    this.eventDatesDelegateAdapterProvider =
        EventDatesDelegateAdapter_Factory.create(
            MembersInjectors.<EventDatesDelegateAdapter>noOp(), providesContextProvider, provideTimeProvider);
    this.provideEventDatesAdapterProvider =
        FacilityDetailModule_ProvideEventDatesAdapterFactory.create(
            builder.facilityDetailModule, eventDatesDelegateAdapterProvider);
    this.facilityShowTimesDelegateAdapterProvider =
        FacilityShowTimesDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);
    this.provideShowTimesAdapterProvider =
        FacilityDetailModule_ProvideShowTimesAdapterFactory.create(
            builder.facilityDetailModule, facilityShowTimesDelegateAdapterProvider);
    this.facilityScheduleDelegateAdapterProvider =
        FacilityScheduleDelegateAdapter_Factory.create(
            MembersInjectors.<FacilityScheduleDelegateAdapter>noOp(),
            providesContextProvider,
            provideTimeProvider);
    this.provideScheduleAdapterProvider =
        FacilityDetailModule_ProvideScheduleAdapterFactory.create(
            builder.facilityDetailModule, facilityScheduleDelegateAdapterProvider);
    // The title adapter is built only from a status rule, so each title adapter carries its own
    // rule over the shared strategy list.
    this.facilityTitleDelegateAdapterProvider =
        FacilityTitleDelegateAdapter_Factory.create(facilityStatusRuleProvider);
    this.provideFacilityTitleAdapterProvider =
        FacilityDetailModule_ProvideFacilityTitleAdapterFactory.create(
            builder.facilityDetailModule, facilityTitleDelegateAdapterProvider);
    this.tourPricesDelegateAdapterProvider =
        TourPricesDelegateAdapter_Factory.create(providesContextProvider);
    this.provideTourPricesAdapterProvider =
        FacilityDetailModule_ProvideTourPricesAdapterFactory.create(
            builder.facilityDetailModule, tourPricesDelegateAdapterProvider);
    this.tourTimesDelegateAdapterProvider =
        TourTimesDelegateAdapter_Factory.create(
            MembersInjectors.<TourTimesDelegateAdapter>noOp(), providesContextProvider, provideTimeProvider);
    this.provideTourTimesAdapterProvider =
        FacilityDetailModule_ProvideTourTimesAdapterFactory.create(
            builder.facilityDetailModule, tourTimesDelegateAdapterProvider);
    // The wait time section has no concrete adapter factory here: the FacilityDetailModule method
    // receives Context, a status rule, Time and FacilityConfig and builds the adapter itself.
    this.provideWaitTimeAndFPAdapterProvider =
        FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory.create(
            builder.facilityDetailModule,
            providesContextProvider,
            facilityStatusRuleProvider,
            provideTimeProvider,
            provideFacilityConfigProvider);
    this.facilityPriceRangeDelegateAdapterProvider =
        FacilityPriceRangeDelegateAdapter_Factory.create(providesContextProvider);
    this.providePriceRangeAdapterProvider =
        FacilityDetailModule_ProvidePriceRangeAdapterFactory.create(
            builder.facilityDetailModule, facilityPriceRangeDelegateAdapterProvider);
    this.diningMealPeriodsDelegateAdapterProvider =
        DiningMealPeriodsDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);
    this.provideMealPeriodsAdapterProvider =
        FacilityDetailModule_ProvideMealPeriodsAdapterFactory.create(
            builder.facilityDetailModule, diningMealPeriodsDelegateAdapterProvider);
    this.diningPlansDelegateAdapterProvider =
        DiningPlansDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    this.provideDiningPlansAdapterProvider =
        FacilityDetailModule_ProvideDiningPlansAdapterFactory.create(
            builder.facilityDetailModule, diningPlansDelegateAdapterProvider);
    // The size passed to builder() is the thirty entries that follow and serves only as a sizing
    // hint. Adding a section means wiring its provider above and adding a put() here; a key
    // missing from this map has no adapter in the resulting map.
    this.mapOfStringAndProviderOfDelegateAdapterProvider =
        MapProviderFactory.<String, DelegateAdapter>builder(30)
            .put("accessibility_section", provideAccessibilityInfoAdapterProvider)
            .put("address_section", provideHotelAddressAdapterProvider)
            .put("age_section", provideAgeAdapterProvider)
            .put("cuisine_section", provideCuisineAdapterProvider)
            .put("entertainment_type_section", provideEntertaimentTypeAdapterProvider)
            .put("experience", provideExperienceTypeAdapterProvider)
            .put("merchandise_section", provideMerchandiseAdapterProvider)
            .put("thrill_section", provideThrillAdapterProvider)
            .put("activity_type_section", provideActivityTypeAdapterProvider)
            .put("dining_exp_section", provideDiningExpAdapterProvider)
            .put("character_appereances_section", provideCharacterAppearanceAdapterProvider)
            .put("cta_section", provideCTAAdapterProvider)
            .put("description_section", provideDescriptionAdapterProvider)
            .put("discounts_section", provideDiscountsAdapterProvider)
            .put("entertainment_duration_section", provideEntertaimentDurationAdapterProvider)
            .put("height_section", provideFacetHeightAdapterProvider)
            .put("how_to_get_fp_section", provideHowToGetFPAdapterProvider)
            .put("disney_fastpass_service_section", provideFastPassServiceAdapterProvider)
            .put("image_section", provideFacilityImageAdapterProvider)
            .put("header_section", provideFacilityHeaderAdapterProvider)
            .put("events_date_section", provideEventDatesAdapterProvider)
            .put("performances_section", provideShowTimesAdapterProvider)
            .put("schedule_section", provideScheduleAdapterProvider)
            .put("title_section", provideFacilityTitleAdapterProvider)
            .put("tour_price_section", provideTourPricesAdapterProvider)
            .put("tour_times_section", provideTourTimesAdapterProvider)
            .put("wait_times_fast_pass_return_times_section", provideWaitTimeAndFPAdapterProvider)
            .put("price_range_section", providePriceRangeAdapterProvider)
            .put("meal_period_section", provideMealPeriodsAdapterProvider)
            .put("dining_plans_section", provideDiningPlansAdapterProvider)
            .build();
    // Wraps the provider map so that consumers receive adapter instances, built by calling each
    // provider on every get().
    this.mapOfStringAndDelegateAdapterProvider =
        MapFactory.create(mapOfStringAndProviderOfDelegateAdapterProvider);
    // Unscoped default details provider built from the scoped facility manager; the attraction
    // config and the scoped FacilityDetailsProvider binding each take it.
    this.defaultFacilityDetailsProvider =
        FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory.create(providesFacilityManagerProvider);
    // The attraction config takes the unscoped default details provider directly, so it receives
    // its own details provider object rather than the scoped one that the other detail configs
    // share.
    this.providesAttractionDetailConfigProvider =
        DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory.create(
            builder.dLPFacilityDetailModule, provideFacilityConfigProvider, defaultFacilityDetailsProvider);
    this.provideAttractionsConfigProvider =
        FacilityDetailModule_ProvideAttractionsConfigFactory.create(
            builder.facilityDetailModule, providesAttractionDetailConfigProvider);
    // Scoped FacilityDetailsProvider wrapping a default provider; the character, dining,
    // entertainment, event, tour, shop, hotel, spa, recreation, guest service and photo pass
    // configs all receive this one instance.
    this.provideFacilityDetailsProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDetailsProviderFactory.create(
                builder.facilityUIModule, defaultFacilityDetailsProvider));
    // Each remaining detail config is unscoped, built with a no-op members injector from the
    // scoped details provider, and then passed through a FacilityDetailModule method that returns
    // it as a DetailScreenConfig.
    this.characterDetailConfigProvider =
        CharacterDetailConfig_Factory.create(
            MembersInjectors.<CharacterDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideCharactersConfigProvider =
        FacilityDetailModule_ProvideCharactersConfigFactory.create(
            builder.facilityDetailModule, characterDetailConfigProvider);
    this.diningDetailConfigProvider =
        DiningDetailConfig_Factory.create(
            MembersInjectors.<DiningDetailConfig>noOp(),
            provideFacilityDetailsProvider,
            provideFacilityConfigProvider);
    this.provideDiningConfigProvider =
        FacilityDetailModule_ProvideDiningConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);
    // Dining and dining event both read diningDetailConfigProvider, which is unscoped, so the two
    // map keys resolve to separate DiningDetailConfig objects passed through two different module
    // methods.
    this.provideDiningEventConfigProvider =
        FacilityDetailModule_ProvideDiningEventConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);
    this.entertainmentDetailConfigProvider =
        EntertainmentDetailConfig_Factory.create(
            MembersInjectors.<EntertainmentDetailConfig>noOp(),
            provideFacilityConfigProvider,
            provideFacilityDetailsProvider);
    this.provideEntertainmentConfigProvider =
        FacilityDetailModule_ProvideEntertainmentConfigFactory.create(
            builder.facilityDetailModule, entertainmentDetailConfigProvider);
    this.eventDetailConfigProvider =
        EventDetailConfig_Factory.create(
            MembersInjectors.<EventDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideEventsConfigProvider =
        FacilityDetailModule_ProvideEventsConfigFactory.create(
            builder.facilityDetailModule, eventDetailConfigProvider);
    this.tourDetailConfigProvider =
        TourDetailConfig_Factory.create(
            MembersInjectors.<TourDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideToursConfigProvider =
        FacilityDetailModule_ProvideToursConfigFactory.create(
            builder.facilityDetailModule, tourDetailConfigProvider);
    this.shopDetailConfigProvider =
        ShopDetailConfig_Factory.create(
            MembersInjectors.<ShopDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideShoppingConfigProvider =
        FacilityDetailModule_ProvideShoppingConfigFactory.create(
            builder.facilityDetailModule, shopDetailConfigProvider);
    this.hotelDetailConfigProvider =
        HotelDetailConfig_Factory.create(
            MembersInjectors.<HotelDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideHotelsConfigProvider =
        FacilityDetailModule_ProvideHotelsConfigFactory.create(
            builder.facilityDetailModule, hotelDetailConfigProvider);
    this.spaDetailConfigProvider =
        SpaDetailConfig_Factory.create(
            MembersInjectors.<SpaDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideSpasConfigProvider =
        FacilityDetailModule_ProvideSpasConfigFactory.create(
            builder.facilityDetailModule, spaDetailConfigProvider);
    this.recreationDetailConfigProvider =
        RecreationDetailConfig_Factory.create(
            MembersInjectors.<RecreationDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideRecreationConfigProvider =
        FacilityDetailModule_ProvideRecreationConfigFactory.create(
            builder.facilityDetailModule, recreationDetailConfigProvider);
    this.guestServiceDetailConfigProvider =
        GuestServiceDetailConfig_Factory.create(
            MembersInjectors.<GuestServiceDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.provideGuestServicesConfigProvider =
        FacilityDetailModule_ProvideGuestServicesConfigFactory.create(
            builder.facilityDetailModule, guestServiceDetailConfigProvider);
    this.photoPassDetailConfigProvider =
        PhotoPassDetailConfig_Factory.create(
            MembersInjectors.<PhotoPassDetailConfig>noOp(), provideFacilityDetailsProvider);
    this.providePhotoPassConfigProvider =
        FacilityDetailModule_ProvidePhotoPassConfigFactory.create(
            builder.facilityDetailModule, photoPassDetailConfigProvider);
    // Restrooms reuse the guest service config provider, again producing a separate object from
    // the guest services entry on each resolution.
    this.provideRestroomsConfigProvider =
        FacilityDetailModule_ProvideRestroomsConfigFactory.create(
            builder.facilityDetailModule, guestServiceDetailConfigProvider);
    // Fourteen keys with fourteen entries; the size is a sizing hint. Each
    // FacilityType.FacilityTypes constant appears once, and a type absent from this map has no
    // detail screen config.
    this.mapOfFacilityTypesAndProviderOfDetailScreenConfigProvider =
        MapProviderFactory.<FacilityType.FacilityTypes, DetailScreenConfig>builder(14)
            .put(FacilityType.FacilityTypes.ATTRACTIONS, provideAttractionsConfigProvider)
            .put(FacilityType.FacilityTypes.CHARACTERS, provideCharactersConfigProvider)
            .put(FacilityType.FacilityTypes.DINING, provideDiningConfigProvider)
            .put(FacilityType.FacilityTypes.DINING_EVENT, provideDiningEventConfigProvider)
            .put(FacilityType.FacilityTypes.ENTERTAINMENT, provideEntertainmentConfigProvider)
            .put(FacilityType.FacilityTypes.EVENTS, provideEventsConfigProvider)
            .put(FacilityType.FacilityTypes.TOURS, provideToursConfigProvider)
            .put(FacilityType.FacilityTypes.SHOPPING, provideShoppingConfigProvider)
            .put(FacilityType.FacilityTypes.HOTELS, provideHotelsConfigProvider)
            .put(FacilityType.FacilityTypes.SPAS, provideSpasConfigProvider)
            .put(FacilityType.FacilityTypes.RECREATION, provideRecreationConfigProvider)
            .put(FacilityType.FacilityTypes.GUEST_SERVICES, provideGuestServicesConfigProvider)
            .put(FacilityType.FacilityTypes.PHOTO_PASS, providePhotoPassConfigProvider)
            .put(FacilityType.FacilityTypes.RESTROOMS, provideRestroomsConfigProvider)
            .build();
    this.mapOfFacilityTypesAndDetailScreenConfigProvider =
        MapFactory.create(mapOfFacilityTypesAndProviderOfDetailScreenConfigProvider);
    // Scoped wrapper over both resolved maps; the wrapper object is built once, and the default
    // finder detail configuration and the FinderDetailFragment injector share it.
    this.facilityDetailScreenConfigsWrapperProvider =
        DoubleCheck.provider(
            FacilityDetailScreenConfigsWrapper_Factory.create(
                mapOfStringAndDelegateAdapterProvider,
                mapOfFacilityTypesAndDetailScreenConfigProvider));
    this.defaultFinderDetailConfigurationProvider =
        DoubleCheck.provider(
            DefaultFinderDetailConfiguration_Factory.create(
                facilityDetailScreenConfigsWrapperProvider));
    // FacilityUIModule exposes the default configuration as the scoped FinderDetailConfiguration,
    // which FinderDetailAdapter injection reads.
    this.providesFinderDetailConfigurationProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvidesFinderDetailConfigurationFactory.create(
                builder.facilityUIModule, defaultFinderDetailConfigurationProvider));
    // Unscoped park hour entries; the park hours manager, list and map fragments and the today
    // adapter each receive a fresh result.
    this.provideParkHourEntriesProvider =
        DLPModule_ProvideParkHourEntriesFactory.create(builder.dLPModule);
    // ParkHoursManagerImpl takes the unscoped facility DAO directly, not the facility repository,
    // along with the schedules repository, Time, hour entries and FacilityConfig.
    this.parkHoursManagerImplProvider =
        ParkHoursManagerImpl_Factory.create(
            providesContextProvider,
            facilityDAOProvider,
            provideSchedulesRepositoryProvider,
            provideTimeProvider,
            provideParkHourEntriesProvider,
            provideFacilityConfigProvider);
    // Scoped ParkHoursManager wrapped with the ProxyFactory; the park hours header adapter and
    // ParkInfoTodayFragment read this one instance.
    this.provideParkHoursManagerProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideParkHoursManagerFactory.create(
                builder.facilityUIModule, provideProxyFactoryProvider, parkHoursManagerImplProvider));
    // The fully qualified type names here and in the fields avoid imports for these two header
    // adapter classes; the header adapter takes analytics, Context, the scoped park hours manager
    // and Time.
    this.parkHoursHeaderDelegateAdapterProvider =
        ParkHoursHeaderDelegateAdapter_Factory.create(
            provideAnalyticsHelperProvider,
            providesContextProvider,
            provideParkHoursManagerProvider,
            provideTimeProvider);
    this.provideParkHoursHeaderDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursHeaderDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursHeaderDelegateAdapterProvider);
    this.parkHoursDelegateAdapterProvider = ParkHoursDelegateAdapter_Factory.create(providesContextProvider);
    this.provideParkHoursDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursDelegateAdapterProvider);
    // Unscoped early admission navigation provider from Context and FacilityConfig; each early
    // admission adapter gets its own.
    this.earlyAdmissionNavigationProvider =
        EarlyAdmissionNavigationProvider_Factory.create(
            providesContextProvider, provideFacilityConfigProvider);
    this.parkHoursEarlyAdmissionDelegateAdapterProvider =
        ParkHoursEarlyAdmissionDelegateAdapter_Factory.create(
            providesContextProvider,
            provideFacilityConfigProvider,
            earlyAdmissionNavigationProvider);
    this.provideEarlyAdmitionDelegateAdapterProvider =
        FacilityUIModule_ProvideEarlyAdmitionDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursEarlyAdmissionDelegateAdapterProvider);
    // Closed and today event adapters take the scoped facility manager and analytics, with a no-op
    // members injector; both are unscoped.
    this.parkHoursClosedDelegateAdapterProvider =
        ParkHoursClosedDelegateAdapter_Factory.create(
            MembersInjectors.<ParkHoursClosedDelegateAdapter>noOp(),
            providesContextProvider,
            providesFacilityManagerProvider,
            provideAnalyticsHelperProvider);
    this.provideParkHoursClosedDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursClosedDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursClosedDelegateAdapterProvider);
    this.parkHoursMessageDelegateAdapterProvider =
        ParkHoursMessageDelegateAdapter_Factory.create(
            MembersInjectors.<ParkHoursMessageDelegateAdapter>noOp(), providesContextProvider);
    this.provideParkHoursMessageDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursMessageDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursMessageDelegateAdapterProvider);
    // One unscoped header-closed adapter provider feeds both the refurbishment and the
    // private-event module methods on the next two statements, so each map resolution builds two
    // separate objects of the same class.
    this.parkHoursHeaderClosedDelegateAdapterProvider =
        ParkHoursHeaderClosedDelegateAdapter_Factory.create(providesContextProvider);
    this.provideParkHoursClosedForRefurbDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursHeaderClosedDelegateAdapterProvider);
    this.provideParkHoursClosedForPrivateEventDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursHeaderClosedDelegateAdapterProvider);
    // The disclaimer adapter provider feeds both the park hours disclaimer and the today
    // disclaimer bindings, each through its own module method.
    this.disclaimerDelegateAdapterProvider =
        DisclaimerDelegateAdapter_Factory.create(providesContextProvider);
    this.provideParkHoursDisclaimerDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory.create(
            builder.facilityUIModule, disclaimerDelegateAdapterProvider);
    // Scoped finder filter configuration with no inputs; FinderFilterFragment injection reads it.
    this.providesFinderFilterConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFinderFilterConfigurationFactory.create(builder.dLPModule));
    this.todayHeaderDelegateAdapterProvider =
        TodayHeaderDelegateAdapter_Factory.create(providesContextProvider);
    this.provideTodayHeaderDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory.create(
            builder.facilityUIModule, todayHeaderDelegateAdapterProvider);
    // The event and refurbishment rows of the today screen share this unscoped adapter provider
    // through two module methods.
    this.todayEventRefurbDelegateAdapterProvider =
        TodayEventRefurbDelegateAdapter_Factory.create(
            MembersInjectors.<TodayEventRefurbDelegateAdapter>noOp(),
            providesContextProvider,
            providesFacilityManagerProvider,
            provideAnalyticsHelperProvider);
    this.provideTodayEventDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayEventDelegateAdapterFactory.create(
            builder.facilityUIModule, todayEventRefurbDelegateAdapterProvider);
    this.provideTodayRefurbishmentDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory.create(
            builder.facilityUIModule, todayEventRefurbDelegateAdapterProvider);
    this.todayMessageDelegateAdapterProvider =
        TodayMessageDelegateAdapter_Factory.create(
            MembersInjectors.<TodayMessageDelegateAdapter>noOp(), providesContextProvider);
    this.provideTodayMessageDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory.create(
            builder.facilityUIModule, todayMessageDelegateAdapterProvider);
    this.provideTodayDisclaimerDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory.create(
            builder.facilityUIModule, disclaimerDelegateAdapterProvider);
    // Blockout chain: an unscoped DAO on the SQLite helper and Time, a scoped repository, an
    // unscoped manager Impl and a scoped, proxied AnnualPassBlockoutManager that
    // BlockoutCalendarFragment injection reads.
    this.blockoutsDAOProvider =
        BlockoutsDAO_Factory.create(provideSqliteOpenHelperProvider, provideTimeProvider);
    this.providesBlockoutsRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesBlockoutsRepositoryFactory.create(builder.dLPModule, blockoutsDAOProvider));
    this.annualPassBlockoutManagerImplProvider =
        AnnualPassBlockoutManagerImpl_Factory.create(
            providesContextProvider, providesBlockoutsRepositoryProvider);
    this.provideAnnualPassBlockoutManagerProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory.create(
                builder.facilityUIModule,
                provideProxyFactoryProvider,
                annualPassBlockoutManagerImplProvider));
    this.provideBlockoutFiltersProvider =
        DLPModule_ProvideBlockoutFiltersFactory.create(builder.dLPModule);
    this.provideCarouselFacilityTypesProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCarouselFacilityTypesFactory.create(builder.dLPModule));
    this.provideABTestingHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideABTestingHelperFactory.create(builder.facilityUIModule));
    // Scoped accessibility manager from Context; only the accessibility tracker in
    // ParkLibComponentImpl reads it.
    this.providesAccessibilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesAccessibilityManagerFactory.create(
                builder.parkLibModule, providesContextProvider));
    // Take-over actions come from ShadowModule, which build() creates with its default constructor
    // when none was set.
    this.providesTakeOverActionsProvider =
        DoubleCheck.provider(ShadowModule_ProvidesTakeOverActionsFactory.create(builder.shadowModule));
    this.providesDatabasesProvider =
        DoubleCheck.provider(DLPModule_ProvidesDatabasesFactory.create(builder.dLPModule));
    this.providesExcludedClassesProvider =
        DoubleCheck.provider(ParkLibModule_ProvidesExcludedClassesFactory.create(builder.parkLibModule));
    // Remote config chain: an environment from Settings, an unscoped API client Impl with the
    // OAuth client, a scoped proxied client, an unscoped manager Impl and a scoped proxied
    // RemoteConfigManager that the lifecycle callbacks receive.
    this.providesVendomaticEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesVendomaticEnvironmentFactory.create(
                builder.dLPModule, provideSettingsProvider));
    this.remoteConfigApiClientImplProvider =
        RemoteConfigApiClientImpl_Factory.create(
            providesVendomaticEnvironmentProvider, oAuthApiClientProvider);
    this.provideRemoteConfigApiClientProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideRemoteConfigApiClientFactory.create(
                builder.parkLibModule,
                provideProxyFactoryProvider,
                remoteConfigApiClientImplProvider));
    this.remoteConfigManagerImplProvider =
        RemoteConfigManagerImpl_Factory.create(provideRemoteConfigApiClientProvider);
    this.provideVendomaticManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideVendomaticManagerFactory.create(
                builder.parkLibModule, provideProxyFactoryProvider, remoteConfigManagerImplProvider));
    // The finder navigation entries use the disclaimer helper and Context with a no-op members
    // injector; DLPModule exposes them as the scoped FinderNavigationEntriesProvider read by the
    // splash screen and finder presenter.
    this.dLPFinderNavigationEntriesProvider =
        DLPFinderNavigationEntriesProvider_Factory.create(
            MembersInjectors.<DLPFinderNavigationEntriesProvider>noOp(),
            providesContextProvider,
            providesInformationRetentionDisclaimerHelperProvider);
    this.providesFinderNavigationEntriesProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFinderNavigationEntriesProviderFactory.create(
                builder.dLPModule, dLPFinderNavigationEntriesProvider));
    this.provideSplashAnimationConfigsProvider =
        DoubleCheck.provider(DLPModule_ProvideSplashAnimationConfigsFactory.create(builder.dLPModule));
    // Both tutorial page lists are unscoped ArrayLists, so each TutorialSecondLevelActivity
    // injection receives newly built lists from the module.
    this.providesInstallTutorialPagesProvider =
        DLPModule_ProvidesInstallTutorialPagesFactory.create(builder.dLPModule);
    this.providesUpgradeTutorialPagesProvider =
        DLPModule_ProvidesUpgradeTutorialPagesFactory.create(builder.dLPModule);
    // Scoped legal navigation from Context and analytics; the about and privacy second-level
    // activities share it.
    this.provideLegalNavigationProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideLegalNavigationFactory.create(
                builder.parkLibModule, providesContextProvider, provideAnalyticsHelperProvider));
    this.provideFinderConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFinderConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    this.provideUpdateTaskProvider =
        DoubleCheck.provider(DLPModule_ProvideUpdateTaskFactory.create(builder.dLPModule));
    // Scoped at this level; the dashboard CTAs, finder analytics, login, about-and-privacy,
    // profile info and spotlight adapters wired below all take this instance. ParkLibComponentImpl
    // declares its own field of the same name.
    this.dashboardLinkCategoryProvider =
        DoubleCheck.provider(
            DashboardLinkCategoryProvider_Factory.create(
                provideAuthenticationManagerProvider, provideAnalyticsHelperProvider));
    // Six dashboard CTAs follow, each scoped and built with a no-op members injector; the today
    // and park hours CTAs take the link category provider, and the buy-tickets and fast-pass CTAs
    // take the push helper.
    this.todayCTAProvider =
        DoubleCheck.provider(
            TodayCTA_Factory.create(
                MembersInjectors.<TodayCTA>noOp(),
                providesContextProvider,
                provideAnalyticsHelperProvider,
                dashboardLinkCategoryProvider));
    this.parkHoursCTAProvider =
        DoubleCheck.provider(
            ParkHoursCTA_Factory.create(
                MembersInjectors.<ParkHoursCTA>noOp(),
                providesContextProvider,
                provideAnalyticsHelperProvider,
                dashboardLinkCategoryProvider));
    this.dLPBuyTicketsCTAProvider =
        DoubleCheck.provider(
            DLPBuyTicketsCTA_Factory.create(
                MembersInjectors.<DLPBuyTicketsCTA>noOp(),
                provideAnalyticsHelperProvider,
                providesPushNotificationsHelperProvider));
    this.callForTicketsCTAProvider =
        DoubleCheck.provider(
            CallForTicketsCTA_Factory.create(
                MembersInjectors.<CallForTicketsCTA>noOp(),
                providesContextProvider,
                provideAnalyticsHelperProvider));
    this.reserveTableCTAProvider =
        DoubleCheck.provider(
            ReserveTableCTA_Factory.create(
                MembersInjectors.<ReserveTableCTA>noOp(), providesContextProvider, provideAnalyticsHelperProvider));
    this.dLPGetFastPassCTAProvider =
        DoubleCheck.provider(
            DLPGetFastPassCTA_Factory.create(
                MembersInjectors.<DLPGetFastPassCTA>noOp(),
                provideAnalyticsHelperProvider,
                providesPushNotificationsHelperProvider));
    // Groups the six scoped CTAs in the order written; the park hours dashboard section is its
    // only reader.
    this.parkHoursCTAProvider2 =
        DoubleCheck.provider(
            ParkHoursCTAProvider_Factory.create(
                todayCTAProvider,
                parkHoursCTAProvider,
                dLPBuyTicketsCTAProvider,
                callForTicketsCTAProvider,
                reserveTableCTAProvider,
                dLPGetFastPassCTAProvider));
    // Dashboard configuration is assembled in three scoped steps: a park hours section from the
    // CTA group, a spotlight section from the dashboard manager and card tracker, and the
    // dashboard config combining both with Context.
    this.providesParkHoursSectionProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesParkHoursSectionFactory.create(
                builder.dashboardConfigurationModule, providesContextProvider, parkHoursCTAProvider2));
    // Unscoped dashboard manager from Context, the type container and an unscoped facility DAO;
    // the proxied scoped binding below is its only reader.
    this.dashboardManagerImplProvider =
        DashboardManagerImpl_Factory.create(
            providesContextProvider, facilityTypeContainerProvider, facilityDAOProvider);
    this.providesDashboardManagerProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesDashboardManagerFactory.create(
                builder.dashboardConfigurationModule,
                provideProxyFactoryProvider,
                dashboardManagerImplProvider));
    this.facilityCardGroupingTrackerProvider =
        DoubleCheck.provider(FacilityCardGroupingTracker_Factory.create());
    this.providesSpotlightSectionProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesSpotlightSectionFactory.create(
                builder.dashboardConfigurationModule,
                providesContextProvider,
                providesDashboardManagerProvider,
                facilityCardGroupingTrackerProvider));
    this.providesDashboardConfigProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesDashboardConfigFactory.create(
                builder.dashboardConfigurationModule,
                providesContextProvider,
                providesParkHoursSectionProvider,
                providesSpotlightSectionProvider));
    // Dashboard section adapters follow the same two-step shape as the detail adapters: an
    // unscoped concrete factory and an unscoped DashboardModule method returning a
    // DelegateAdapter.
    this.titleDelegateAdapterProvider =
        TitleDelegateAdapter_Factory.create(providesContextProvider);
    this.provideTitleSectionAdapterProvider =
        DashboardModule_ProvideTitleSectionAdapterFactory.create(
            builder.dashboardModule, titleDelegateAdapterProvider);
    this.provideCTASectionAdapterProvider =
        DashboardModule_ProvideCTASectionAdapterFactory.create(
            builder.dashboardModule, CTADelegateAdapter_Factory.create());
    this.provideSubtitleAdapterProvider =
        DashboardModule_ProvideSubtitleAdapterFactory.create(
            builder.dashboardModule, SubtitleDelegateAdapter_Factory.create());
    this.aboutAndPrivacyDelegateAdapterProvider =
        AboutAndPrivacyDelegateAdapter_Factory.create(dashboardLinkCategoryProvider);
    this.provideAboutAndPrivacyAdapterProvider =
        DashboardModule_ProvideAboutAndPrivacyAdapterFactory.create(
            builder.dashboardModule, aboutAndPrivacyDelegateAdapterProvider);
    // Scoped navigation entry from ParkLibModule and Context; the profile info adapter receives it
    // with the authentication manager and link categories.
    this.provideProfileInfoNavigationEntryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProfileInfoNavigationEntryFactory.create(
                builder.parkLibModule, providesContextProvider));
    this.profileInfoDelegateAdapterProvider =
        ProfileInfoDelegateAdapter_Factory.create(
            provideAuthenticationManagerProvider,
            provideProfileInfoNavigationEntryProvider,
            dashboardLinkCategoryProvider);
    this.provideProfileInfoAdapterProvider =
        DashboardModule_ProvideProfileInfoAdapterFactory.create(
            builder.dashboardModule, profileInfoDelegateAdapterProvider);
    this.provideLoaderAdapterProvider =
        DashboardModule_ProvideLoaderAdapterFactory.create(
            builder.dashboardModule, LoaderDelegateAdapter_Factory.create());
    this.finderActivityAnalyticsProvider =
        DoubleCheck.provider(
            FinderActivityAnalytics_Factory.create(
                provideAnalyticsHelperProvider, dashboardLinkCategoryProvider));
    // The login adapter takes seven providers, including the profile manager, Vendomatic and this
    // component's scoped FinderActivityAnalytics.
    this.loginDelegateAdapterProvider =
        LoginDelegateAdapter_Factory.create(
            provideAnalyticsHelperProvider,
            providesContextProvider,
            provideProfileManagerProvider,
            vendomaticProvider,
            dashboardLinkCategoryProvider,
            provideAuthenticationManagerProvider,
            finderActivityAnalyticsProvider);
    this.provideLoginAdapterProvider =
        DashboardModule_ProvideLoginAdapterFactory.create(
            builder.dashboardModule, loginDelegateAdapterProvider);
    // The spotlight module method takes Context, an inline card adapter factory and the link
    // category provider instead of a single concrete adapter.
    this.provideSpotlightAdapterProvider =
        DashboardModule_ProvideSpotlightAdapterFactory.create(
            builder.dashboardModule,
            providesContextProvider,
            FacilityCardDelegateAdapter_Factory.create(),
            dashboardLinkCategoryProvider);
    this.provideWelcomeToAdapterProvider =
        DashboardModule_ProvideWelcomeToAdapterFactory.create(
            builder.dashboardModule, WelcomeToDelegateAdapter_Factory.create());
    // The anchor point adapter is the only dashboard adapter whose concrete object is scoped; the
    // module method over it still runs on every get().
    this.anchorPointDelegateAdapterProvider =
        DoubleCheck.provider(AnchorPointDelegateAdapter_Factory.create());
    this.provideAnchorPointDelegateAdapterProvider =
        DashboardModule_ProvideAnchorPointDelegateAdapterFactory.create(
            builder.dashboardModule, anchorPointDelegateAdapterProvider);
    this.refreshDelegateAdapterProvider =
        RefreshDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);
    this.provideRefreshSectionAdapterProvider =
        DashboardModule_ProvideRefreshSectionAdapterFactory.create(
            builder.dashboardModule, refreshDelegateAdapterProvider);
    // Scoped preferences from Context; the unscoped animation rules also take Time and the bus,
    // and DLPModule exposes them as scoped DistinctlyDashboardAnimationRules for the dashboard
    // fragment.
    this.distinctlyPreferencesProvider =
        DoubleCheck.provider(DistinctlyPreferences_Factory.create(providesContextProvider));
    this.defaultDistinctlyDashboardAnimationRulesProvider =
        DefaultDistinctlyDashboardAnimationRules_Factory.create(
            provideTimeProvider, provideBusProvider, distinctlyPreferencesProvider);
    this.provideDistinctlyAnimationRulesProvider =
        DoubleCheck.provider(
            DLPModule_ProvideDistinctlyAnimationRulesFactory.create(
                builder.dLPModule, defaultDistinctlyDashboardAnimationRulesProvider));
    this.provideAboutLegalEntriesProvider =
        DLPModule_ProvideAboutLegalEntriesFactory.create(
            builder.dLPModule, providesContextProvider, providesPushNotificationsHelperProvider);
    this.providePrivacyAndLegalEntriesProvider =
        DLPModule_ProvidePrivacyAndLegalEntriesFactory.create(
            builder.dLPModule, providesContextProvider, providesPushNotificationsHelperProvider);
  }

  // Accessor constructor used by the Builder; delegates to the Builder constructor.
  DaggerDLPComponent(Builder builder, byte marker) {
    this(builder);
  }

  /**
   * Entry point for assembling the graph: set at least ParkLibModule and DLPModule on the returned
   * builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new FacilityUIComponentImpl on every call; its initialize() builds its injectors and
   * two adapter maps again, but the bindings it reads from this component are the shared ones.
   */
  @Override
  public FacilityUIComponent getFacilityUIComponent() {
    return new FacilityUIComponentImpl();
  }

  /**
   * Each call constructs a new ParkLibComponentImpl, and the scoped providers declared inside it,
   * such as the lifecycle callbacks, trackers, reachability helper and finder presenter, are
   * scoped to that instance only; two calls therefore yield two different
   * ParkActivityLifecycleCallbacks objects.
   */
  @Override
  public ParkLibComponent getParkLibComponent() {
    return new ParkLibComponentImpl();
  }

  /**
   * New ProfileComponentImpl per call; its notification preferences analytics manager is scoped
   * per instance, while the profile manager and plugin provider come from this component.
   */
  @Override
  public ProfileComponent getProfileComponent() {
    return new ProfileComponentImpl();
  }

  /**
   * New messaging component per call; both of its injectors read the scoped messaging config owned
   * by this component.
   */
  @Override
  public RefUnifyMessagingComponent getRefUnifyMessagingComponent() {
    return new RefUnifyMessagingComponentImpl();
  }

  /**
   * New CommonsComponentImpl per call; all getters except getSyncAdapter return this component's
   * scoped objects.
   */
  @Override
  public CommonsComponent getCommonsComponent() {
    return new CommonsComponentImpl();
  }

  /**
   * Sets the push helper and RefUnifyMessaging on the application through the injector captured in
   * the constructor.
   */
  @Override
  public void inject(DLPApplication dlpApplication) {
    dLPApplicationMembersInjector.injectMembers(dlpApplication);
  }

  @Override
  public void inject(InformationRetentionDisclaimerPopupActivity activity) {
    informationRetentionDisclaimerPopupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationRetentionDisclaimerFragment fragment) {
    informationRetentionDisclaimerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects module instances; the package-visible constructor taking a byte only delegates to the
   * private no-argument one.
   */
  public static final class Builder {
    Builder(byte unused) {
      this();
    }

    private Builder() {
    }

    /**
     * Module instances collected by the builder. The setters below assign them; build() gives
     * every module that has a no-argument constructor its default instance and refuses a missing
     * DLPModule or ParkLibModule, which need constructor arguments.
     */
    ShadowModule shadowModule;
    FacilityUIModule facilityUIModule;
    FacilityDetailModule facilityDetailModule;
    ParkLibModule parkLibModule;
    CommonsModule commonsModule;

    ProfileUIModule profileUIModule;

    DLPFacilityDetailModule dLPFacilityDetailModule;
    DashboardModule dashboardModule;
    DLPModule dLPModule;
    DashboardConfigurationModule dashboardConfigurationModule;

    /**
     * Defaults are filled and checks made in field order, so when both ParkLibModule and DLPModule
     * are missing the exception names ParkLibModule. Defaults are stored on the builder itself and
     * modules are passed by reference, so a second build() call creates a separate graph whose
     * scoped objects are new but whose module instances are the same objects.
     */
    public DLPComponent build() {
      if (shadowModule == null) {
        this.shadowModule = new ShadowModule();
      }
      if (facilityUIModule == null) {
        this.facilityUIModule = new FacilityUIModule();
      }
      if (facilityDetailModule == null) {
        this.facilityDetailModule = new FacilityDetailModule();
      }
      if (parkLibModule == null) {
        throw new IllegalStateException(ParkLibModule.class.getCanonicalName() + " must be set");
      }
      if (commonsModule == null) {
        this.commonsModule = new CommonsModule();
      }
      if (profileUIModule == null) {
        this.profileUIModule = new ProfileUIModule();
      }
      if (dLPFacilityDetailModule == null) {
        this.dLPFacilityDetailModule = new DLPFacilityDetailModule();
      }
      if (dashboardModule == null) {
        this.dashboardModule = new DashboardModule();
      }
      if (dLPModule == null) {
        throw new IllegalStateException(DLPModule.class.getCanonicalName() + " must be set");
      }
      if (dashboardConfigurationModule == null) {
        this.dashboardConfigurationModule = new DashboardConfigurationModule();
      }
      // The builder is handed to the constructor, which reads the module fields directly while
      // wiring providers.
      return new DaggerDLPComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, so a null module fails at the
     * call site rather than being replaced with a default in build(); every setter returns this
     * builder for chaining.
     */
    public Builder shadowModule(ShadowModule shadowModule) {
      this.shadowModule = Preconditions.checkNotNull(shadowModule);
      return this;
    }

    public Builder facilityUIModule(FacilityUIModule facilityUIModule) {
      this.facilityUIModule = Preconditions.checkNotNull(facilityUIModule);
      return this;
    }

    public Builder facilityDetailModule(FacilityDetailModule facilityDetailModule) {
      this.facilityDetailModule = Preconditions.checkNotNull(facilityDetailModule);
      return this;
    }

    /**
     * ParkLibModule has no default in build(), so this setter must be called before build() or an
     * IllegalStateException follows.
     */
    public Builder parkLibModule(ParkLibModule parkLibModule) {
      this.parkLibModule = Preconditions.checkNotNull(parkLibModule);
      return this;
    }

    public Builder commonsModule(CommonsModule commonsModule) {
      this.commonsModule = Preconditions.checkNotNull(commonsModule);
      return this;
    }

    public Builder profileUIModule(ProfileUIModule profileUIModule) {
      this.profileUIModule = Preconditions.checkNotNull(profileUIModule);
      return this;
    }

    public Builder dLPFacilityDetailModule(DLPFacilityDetailModule dLPFacilityDetailModule) {
      this.dLPFacilityDetailModule = Preconditions.checkNotNull(dLPFacilityDetailModule);
      return this;
    }

    public Builder dashboardModule(DashboardModule dashboardModule) {
      this.dashboardModule = Preconditions.checkNotNull(dashboardModule);
      return this;
    }

    /**
     * Like ParkLibModule, DLPModule has no default in build() and must be set before building.
     */
    public Builder dLPModule(DLPModule dLPModule) {
      this.dLPModule = Preconditions.checkNotNull(dLPModule);
      return this;
    }

    public Builder dashboardConfigurationModule(DashboardConfigurationModule dashboardConfigurationModule) {
      this.dashboardConfigurationModule = Preconditions.checkNotNull(dashboardConfigurationModule);
      return this;
    }
  }

  /**
   * Exposes shared bindings of the enclosing component plus one sync adapter of its own, built in
   * initialize() from the constructor.
   */
  private final class CommonsComponentImpl implements CommonsComponent {
    /**
     * Scoped per CommonsComponentImpl instance; because getCommonsComponent creates a new
     * component on each call, separate component objects hold separate sync adapters.
     */
    private Provider<com.evtetec.wdpro.commons.sync.SyncAdapter> syncAdapterProvider;

    CommonsComponentImpl(byte unused) {
      this();
    }

    private CommonsComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Reads the enclosing component's context and SyncOperationsGroup providers, both assigned
      // before any CommonsComponentImpl can be constructed. The no-op members injector means the
      // adapter receives only its constructor arguments.
      this.syncAdapterProvider =
          DoubleCheck.provider(SyncAdapter_Factory.create(MembersInjectors.<SyncAdapter>noOp(),
              DaggerDLPComponent.this.providesContextProvider, DaggerDLPComponent.this.providesSyncOperationsProvider));
    }

    /**
     * This getter and the others besides getSyncAdapter read outer scoped providers, so every
     * CommonsComponentImpl returns the same objects from them.
     */
    @Override
    public StickyEventBus getStickyEventBus() {
      return DaggerDLPComponent.this.provideStickyBusProvider.get();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
      return DaggerDLPComponent.this.provideAuthenticationManagerProvider.get();
    }

    @Override
    public Navigator.NavigationListener getNavigationListener() {
      return DaggerDLPComponent.this.providesNavigationListenerProvider.get();
    }

    @Override
    public AnalyticsHelper getAnalyticsHelper() {
      return DaggerDLPComponent.this.provideAnalyticsHelperProvider.get();
    }

    @Override
    public CrashHelper getCrashHelper() {
      return DaggerDLPComponent.this.provideCrashHelperProvider.get();
    }

    @Override
    public com.evtetec.wdpro.commons.sync.SyncAdapter getSyncAdapter() {
      return syncAdapterProvider.get();

    }

    @Override
    public ReachabilityMonitor getReachabilityMonitor() {
      return DaggerDLPComponent.this.provideReachabilityMonitorProvider.get();
    }
  }

  /**
   * Both injectors are field initializers reading the outer messaging config provider; they run
   * before the empty constructor body.
   */
  private final class RefUnifyMessagingComponentImpl implements RefUnifyMessagingComponent {
    private MembersInjector<DeepLinkDispatcherActivity> deepLinkDispatcherActivityMembersInjector =
        DeepLinkDispatcherActivity_MembersInjector.create(provideRefUnifyMessagingConfigProvider);
    private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector =
        GcmIntentService_MembersInjector.create(provideRefUnifyMessagingConfigProvider);

    private RefUnifyMessagingComponentImpl() {
    }

    @Override
    public void inject(final DeepLinkDispatcherActivity object) {
      deepLinkDispatcherActivityMembersInjector.injectMembers(object);

    }

    @Override
    public void inject(final GcmIntentService object) {
      gcmIntentServiceMembersInjector.injectMembers(object);
    }
  }

  /**
   * Field initializers here run in textual order when the object is built. A provider may only use
   * providers declared above it, because Java rejects forward references by simple name in
   * instance initializers. Reordering these fields can therefore break compilation.
   *
   * Implements ParkLibComponent with the enclosing component's providers, so both inner
   * implementations draw on the same provider instances.
   */
  private final class ParkLibComponentImpl implements ParkLibComponent {
    /**
     * These four injectors are assigned in the constructor body; the remaining members of this
     * class are set by field initializers.
     */
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
    private MembersInjector<PrivacyAndLegalViewFragment> privacyAndLegalViewFragmentMembersInjector;
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
    private MembersInjector<PackageRemovedReceiver> packageRemovedReceiverMembersInjector;

    // Accessor constructor used by the enclosing component.
    ParkLibComponentImpl(byte unused) {
      this();
    }

    /**
     * Java runs every field initializer of this class, including those written after this
     * constructor, before this body, so all inner providers exist by the time these four injectors
     * are built; these four read only outer providers.
     */
    private ParkLibComponentImpl() {
      this.aboutFragmentMembersInjector = AboutFragment_MembersInjector
          .create(DaggerDLPComponent.this.provideAboutLegalEntriesProvider);
      this.privacyAndLegalViewFragmentMembersInjector = PrivacyAndLegalViewFragment_MembersInjector
          .create(DaggerDLPComponent.this.providePrivacyAndLegalEntriesProvider);
      // The settings fragment injector reads the real AppConfiguration provider, assigned to the
      // outer field after the delegate was wired, along with settings, authentication, the SQLite
      // helper, sync operations and the map configuration.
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
     * Scoped per ParkLibComponentImpl: accessibility tracking from Context, the accessibility
     * manager and analytics. The lifecycle callbacks and getAnalyticsAccessibilityTracker share
     * this one instance within a component object.
     */
    private Provider<AnalyticsAccessibilityTracker> analyticsAccessibilityTrackerProvider =
        DoubleCheck.provider(AnalyticsAccessibilityTracker_Factory.create(
            providesContextProvider, providesAccessibilityManagerProvider, provideAnalyticsHelperProvider));

    /**
     * Scoped per instance, built from Context, bus, reachability and location monitors and
     * analytics; the reachability helper is its only reader.
     */
    private Provider<AnalyticsReachabilityTracker> analyticsReachabilityTrackerProvider =
        DoubleCheck.provider(AnalyticsReachabilityTracker_Factory.create(
            providesContextProvider, provideBusProvider, provideReachabilityMonitorProvider, provideLocationMonitorProvider, provideAnalyticsHelperProvider));

    /**
     * Unscoped take-over manager from the ShadowModule actions and the bus; only the lifecycle
     * callbacks read it, and being scoped they get one manager.
     */
    private Provider<TakeOverManager> takeOverManagerProvider =
        TakeOverManager_Factory.create(providesTakeOverActionsProvider, provideBusProvider);

    /**
     * Scoped per instance, built from the bus, reachability monitor, SSOParksHelper, the
     * reachability tracker above and the excluded classes set; this initializer must follow the
     * tracker's, since Java rejects forward references by simple name here.
     */
    private Provider<ReachabilityHelper> reachabilityHelperProvider = DoubleCheck.provider(ReachabilityHelper_Factory
        .create(provideBusProvider, provideReachabilityMonitorProvider, sSOParksHelperProvider,
            analyticsReachabilityTrackerProvider, providesExcludedClassesProvider));

    /**
     * The lifecycle callbacks take twelve providers, mixing this instance's trackers, take-over
     * manager and reachability helper with outer scoped bindings such as Vendomatic and the remote
     * config manager.
     */
    private Provider<ParkActivityLifecycleCallbacks> parkActivityLifecycleCallbacksProvider =
        DoubleCheck.provider(ParkActivityLifecycleCallbacks_Factory.create(
            provideAnalyticsHelperProvider, provideBusProvider, provideCrashHelperProvider, providesAppConfigurationProvider,
            provideABTestingHelperProvider, analyticsAccessibilityTrackerProvider, takeOverManagerProvider,
            providesDatabasesProvider, reachabilityHelperProvider,
            vendomaticProvider, provideVendomaticManagerProvider, sSOParksHelperProvider));

    /**
     * Returns the callbacks scoped to this component object; a second ParkLibComponentImpl returns
     * a different callbacks object.
     */
    @Override
    public ParkActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
      return this.parkActivityLifecycleCallbacksProvider.get();
    }

    /**
     * Scoped per instance; the splash and finder activity injectors built by this component object
     * share one time tracker.
     */
    private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider =
        DoubleCheck.provider(AnalyticsTimeTracker_Factory.create(provideAnalyticsHelperProvider));

    /**
     * Scoped per instance from Context, Vendomatic, splash animation configs and AppConfiguration;
     * the splash and finder activity injectors share it.
     */
    private Provider<SplashAnimationHelper> splashAnimationHelperProvider =
        DoubleCheck.provider(SplashAnimationHelper_Factory
            .create(providesContextProvider, vendomaticProvider, provideSplashAnimationConfigsProvider, providesAppConfigurationProvider));

    /**
     * Captures the time tracker, location monitor, finder navigation entries, splash helper and
     * Vendomatic; each injection calls get() on these, and all are scoped, so repeated injections
     * reuse the same objects.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector = SplashActivity_MembersInjector.create(
        analyticsTimeTrackerProvider,
        provideLocationMonitorProvider, providesFinderNavigationEntriesProvider,
        splashAnimationHelperProvider, vendomaticProvider);

    @Override
    public void inject(final SplashActivity object) {
      splashActivityMembersInjector.injectMembers(object);
    }

    /**
     * The two tutorial page providers are unscoped, so every TutorialSecondLevelActivity injection
     * receives newly built page lists alongside the shared AppConfiguration.
     */
    private MembersInjector<TutorialSecondLevelActivity> tutorialSecondLevelActivityMembersInjector =
        TutorialSecondLevelActivity_MembersInjector.create(
            providesAppConfigurationProvider,
            providesInstallTutorialPagesProvider,
            providesUpgradeTutorialPagesProvider);

    @Override
    public void inject(final TutorialSecondLevelActivity object) {
      tutorialSecondLevelActivityMembersInjector.injectMembers(object);
    }

    /**
     * The about and privacy activity injectors share the outer scoped legal navigation provider.
     */
    private MembersInjector<AboutActivity> aboutActivityMembersInjector = AboutActivity_MembersInjector.create(
        providesAppConfigurationProvider,
        provideLegalNavigationProvider);

    @Override
    public void inject(final AboutActivity object) {
      aboutActivityMembersInjector.injectMembers(object);
    }

    private MembersInjector<PrivacyAndLegalSecondLevelActivity> privacyAndLegalSecondLevelActivityMembersInjector =
        PrivacyAndLegalSecondLevelActivity_MembersInjector.create(
            provideLegalNavigationProvider);

    @Override
    public void inject(final PrivacyAndLegalSecondLevelActivity object) {
      privacyAndLegalSecondLevelActivityMembersInjector.injectMembers(object);
    }

    /**
     * Injects only the shared scoped AuthenticationManager into the authentication service.
     */
    private MembersInjector<ParkAuthenticationService> parkAuthenticationServiceMembersInjector =
        ParkAuthenticationService_MembersInjector
            .create(provideAuthenticationManagerProvider);

    @Override
    public void inject(final ParkAuthenticationService object) {
      parkAuthenticationServiceMembersInjector.injectMembers(object);
    }

    /**
     * Shadows the outer field of the same name: within this class the simple name refers to this
     * per-instance scoped provider, so the finder analytics, finder activity and dashboard
     * fragment injected here receive a different DashboardLinkCategoryProvider object than the
     * outer login, about-and-privacy, profile info and spotlight adapters, which were built with
     * the outer one.
     */
    private Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider =
        DoubleCheck.provider(DashboardLinkCategoryProvider_Factory
            .create(provideAuthenticationManagerProvider, provideAnalyticsHelperProvider));

    /**
     * Scoped per instance from the messaging config; only FinderActivity injection reads it.
     */
    private Provider<DeepLinkDelegate> deepLinkDelegateProvider =
        DoubleCheck.provider(DeepLinkDelegate_Factory.create(provideRefUnifyMessagingConfigProvider));

    private Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider = DoubleCheck.provider(GooglePlayServicesChecker_Factory.create());

    /**
     * Also shadows an outer field, and is built from this class's link category provider; the
     * outer LoginDelegateAdapter keeps the outer FinderActivityAnalytics.
     */
    private Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider =
        DoubleCheck.provider(FinderActivityAnalytics_Factory.create(provideAnalyticsHelperProvider,
            dashboardLinkCategoryProvider));

    /**
     * Scoped per instance; the presenter takes ten providers including this class's finder
     * analytics and the outer facility manager, properties and carousel list.
     */
    private Provider<FinderActivityPresenter> finderActivityPresenterProvider =
        DoubleCheck.provider(FinderActivityPresenter_Factory.create(providesContextProvider,
            finderActivityAnalyticsProvider, provideCrashHelperProvider, providesFinderNavigationEntriesProvider,
            provideReachabilityMonitorProvider, providesFacilityManagerProvider,
            provideAuthenticationManagerProvider, provideFacilityConfigProvider,
            providesPropertiesProvider, provideCarouselFacilityTypesProvider));

    /**
     * Unscoped, so each FinderActivity injection creates a new wait times task from the facility
     * manager and bus.
     */
    private Provider<WaitTimesUpdateTask> waitTimesUpdateTaskProvider =
        WaitTimesUpdateTask_Factory.create(providesFacilityManagerProvider, provideBusProvider);

    /**
     * FinderActivity injection reads sixteen providers, mixing this component's scoped helpers
     * with outer bindings; the update task and map configuration come from the enclosing
     * component.
     */
    private MembersInjector<FinderActivity> finderActivityMembersInjector = FinderActivity_MembersInjector.create(providesFacilityManagerProvider,
        provideSettingsProvider, providesAppConfigurationProvider, provideFinderConfigurationProvider,
        vendomaticProvider, analyticsTimeTrackerProvider, provideFacilityConfigProvider,
        provideUpdateTaskProvider, providesMapConstantsProvider, dashboardLinkCategoryProvider,
        deepLinkDelegateProvider, googlePlayServicesCheckerProvider, splashAnimationHelperProvider,
        finderActivityAnalyticsProvider, finderActivityPresenterProvider, waitTimesUpdateTaskProvider);

    @Override
    public void inject(final FinderActivity object) {
      finderActivityMembersInjector.injectMembers(object);
    }

    /*
     * DashboardAnonymousFragment members; the map is keyed by dashboard view type.
     */
    private Provider<Map<Integer, Provider<DelegateAdapter>>> namedMapOfIntegerAndProviderOfDelegateAdapterProvider =
        MapProviderFactory.<Integer, DelegateAdapter> builder(11)
            .put(15001, provideTitleSectionAdapterProvider)
            .put(15009, provideCTASectionAdapterProvider)
            .put(15002, provideSubtitleAdapterProvider)
            .put(15010, provideAboutAndPrivacyAdapterProvider)
            .put(15011, provideProfileInfoAdapterProvider)
            .put(15000, provideLoaderAdapterProvider)
            .put(15015, provideLoginAdapterProvider)
            .put(15016, provideSpotlightAdapterProvider)
            .put(15017, provideWelcomeToAdapterProvider)
            .put(15019, provideAnchorPointDelegateAdapterProvider)
            .put(15020, provideRefreshSectionAdapterProvider)
            .build();
    /**
     * MapFactory view over the eleven dashboard adapter providers keyed by integer view type; each
     * get() builds a new Map by calling every provider, and only the anchor point adapter
     * underneath is a scoped object.
     */
    private Provider<Map<Integer, DelegateAdapter>> namedMapOfIntegerAndDelegateAdapterProvider =
        MapFactory.<Integer, DelegateAdapter> create(namedMapOfIntegerAndProviderOfDelegateAdapterProvider);
    /**
     * The raw MembersInjector cast lets the shared no-op injector stand in for DashboardAdapter's
     * type. DashboardAdapter is unscoped, so each fragment injection builds a new adapter holding
     * a newly resolved adapter map.
     */
    private Provider<DashboardAdapter> dashboardAdapterProvider =
        DashboardAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), namedMapOfIntegerAndDelegateAdapterProvider);
    /**
     * The dashboard fragment receives the outer scoped dashboard config, a new dashboard adapter,
     * this class's link category provider, Vendomatic and the animation rules.
     */
    private MembersInjector<DashboardAnonymousFragment> dashboardAnonymousFragmentMembersInjector =
        DashboardAnonymousFragment_MembersInjector
            .create(
                providesDashboardConfigProvider, dashboardAdapterProvider, dashboardLinkCategoryProvider,
                vendomaticProvider, provideDistinctlyAnimationRulesProvider);

    @Override
    public void inject(final DashboardAnonymousFragment object) {
      dashboardAnonymousFragmentMembersInjector.injectMembers(object);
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
     * The outer field holds the real scoped provider at this point, so this returns the same
     * AppConfiguration object that Vendomatic reaches through the delegate.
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
    public final AnalyticsAccessibilityTracker getAnalyticsAccessibilityTracker() {
      return this.analyticsAccessibilityTrackerProvider.get();
    }

    /**
     * Returns the shared scoped ArrayList; see the field comment on
     * provideCarouselFacilityTypesProvider.
     */
    @Override
    public final ArrayList<CarouselFragment.CarouselItem> getCarouselItems() {
      return (ArrayList) DaggerDLPComponent.this.provideCarouselFacilityTypesProvider.get();
    }

    /**
     * Returns the same scoped SyncOperationsGroup that feeds CommonsComponent's sync adapter and
     * the settings fragment.
     */
    @Override
    public final SyncOperationsGroup getSyncOperations() {
      return (SyncOperationsGroup) DaggerDLPComponent.this.providesSyncOperationsProvider.get();
    }
  }

  /**
   * Implements FacilityUIComponent on top of the enclosing component's providers. Only the
   * adapter providers, the two delegate maps and the member injectors are owned here.
   *
   * Non-static inner class exposing facility UI bindings from the outer component.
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
    /**
     * Unscoped, so each ParkHoursFragment injection gets a new ParkHoursAdapter with a newly
     * resolved row adapter map.
     */
    private Provider<ParkHoursAdapter> parkHoursAdapterProvider;
    private MembersInjector<FinderInfoWindowDialogFragment> finderInfoWindowDialogFragmentMembersInjector;
    private MembersInjector<FinderMapFragment> finderMapFragmentMembersInjector;
    private MembersInjector<FinderFilterFragment> finderFilterFragmentMembersInjector;
    private Provider<Map<Integer, Provider<DelegateAdapter>>> namedMapOfIntegerAndProviderOfDelegateAdapterProvider2;
    private Provider<Map<Integer, DelegateAdapter>> namedMapOfIntegerAndDelegateAdapterProvider2;
    private Provider<ParkInfoTodayAdapter> parkInfoTodayAdapterProvider;
    private MembersInjector<ParkInfoTodayFragment> parkInfoTodayFragmentMembersInjector;
    private MembersInjector<BlockoutCalendarFragment> blockoutCalendarFragmentMembersInjector;

    FacilityUIComponentImpl(byte unused) {
      this();
    }

    /**
     * All injectors and the owned providers are built once here, when the component object is
     * created, and reused for every inject call on it.
     */
    private FacilityUIComponentImpl() {
      initialize();
    }

    /**
     * Builds every injector and provider once per instance. The statements must stay in
     * dependency order, since each create() reads the fields named in its arguments at the
     * moment it runs.
     *
     * These injectors capture the outer providers at construction time. The outer fields must
     * be assigned before a FacilityUIComponentImpl is created. They are built once here and
     * reused for every inject call on this instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The detail map fragment receives the scoped facility manager and FacilityConfig.
      this.detailMapFragmentMembersInjector = DetailMapFragment_MembersInjector
          .create(DaggerDLPComponent.this.providesFacilityManagerProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider);

      // SchedulesFilter is unscoped and owned by this component; it must be assigned before the
      // FinderDetailAdapter injector on the next statement captures it.
      this.schedulesFilterProvider = SchedulesFilter_Factory
          .create(DaggerDLPComponent.this.provideTimeProvider);
      // FinderDetailAdapter injection reads eight providers, including the unscoped properties
      // list and schedules filter, so each injected adapter receives newly built values for those
      // two.
      this.finderDetailAdapterMembersInjector = FinderDetailAdapter_MembersInjector
          .create(DaggerDLPComponent.this.providesPropertiesProvider,
              DaggerDLPComponent.this.provideTimeProvider,
              DaggerDLPComponent.this.facilityTypeContainerProvider,
              DaggerDLPComponent.this.providesFacetCategoriesProvider,
              DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
              DaggerDLPComponent.this.providesFinderDetailConfigurationProvider, this.schedulesFilterProvider,
              DaggerDLPComponent.this.facilityStatusRuleProvider);
      // The detail fragment shares the scoped screen configs wrapper with the finder detail
      // configuration.
      this.finderDetailFragmentMembersInjector = FinderDetailFragment_MembersInjector
          .create(DaggerDLPComponent.this.providesFacilityManagerProvider,
              DaggerDLPComponent.this.facilityDetailScreenConfigsWrapperProvider,
              DaggerDLPComponent.this.provideTimeProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider);
      // The shared no-op injector stands in for any type; the adapter receives everything
      // through its factory arguments and gets no member injection after construction.
      this.finderListAdapterProvider = FinderListAdapter_Factory
          .create(MembersInjectors.<FinderListAdapter>noOp(),
              DaggerDLPComponent.this.providesContextProvider,
              DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
              DaggerDLPComponent.this.facilityStatusRuleProvider);
      // Reads this component's FinderListAdapter provider assigned just above; that provider is
      // unscoped, so each FinderListFragment injection gets a new adapter.
      this.finderListFragmentMembersInjector = FinderListFragment_MembersInjector
          .create(this.finderListAdapterProvider, DaggerDLPComponent.this.facilityTypeContainerProvider,
              DaggerDLPComponent.this.provideParkHourEntriesProvider,
              DaggerDLPComponent.this.provideSchedulesRepositoryProvider,
              DaggerDLPComponent.this.providesPropertiesProvider,
              DaggerDLPComponent.this.provideFacilityLocationRuleProvider);
      // Eight park hours row adapters keyed 15501 to 15508 without gaps; the keys 15506 and 15507
      // are fed by the same unscoped header-closed adapter provider through two different module
      // methods.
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
      // Resolves the row adapter map on each get(), building every row adapter anew, since none of
      // the eight providers is scoped.
      this.namedMapOfIntegerAndDelegateAdapterProvider = MapFactory
          .create(this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider);
      // The ParkHoursAdapter factory receives the resolved map provider and FacilityConfig with a
      // no-op members injector.
      this.parkHoursAdapterProvider = ParkHoursAdapter_Factory
          .create(MembersInjectors.<ParkHoursAdapter>noOp(),
              this.namedMapOfIntegerAndDelegateAdapterProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider);
      this.parkHoursFragmentMembersInjector = ParkHoursFragment_MembersInjector
          .create(DaggerDLPComponent.this.provideTimeProvider,
              DaggerDLPComponent.this.providesFacilityManagerProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider, this.parkHoursAdapterProvider);
      // The info window injector reads eight outer providers, from analytics and Time through the
      // finder item sorter and FacilityConfig.
      this.finderInfoWindowDialogFragmentMembersInjector = FinderInfoWindowDialogFragment_MembersInjector
          .create(DaggerDLPComponent.this.provideAnalyticsHelperProvider,
              DaggerDLPComponent.this.provideTimeProvider,
              DaggerDLPComponent.this.providesFacetCategoriesProvider,
              DaggerDLPComponent.this.provideFacilityLocationRuleProvider,
              DaggerDLPComponent.this.facilityStatusRuleProvider,
              DaggerDLPComponent.this.providesPropertiesProvider,
              DaggerDLPComponent.this.provideFinderItemSorterProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider);
      // The map fragment receives the status rule, location rule, facet categories, park hour
      // entries, schedules repository and FacilityConfig.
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
      // Blockout calendar injection reads Time, the scoped proxied blockout manager and the
      // unscoped filter list.
      this.blockoutCalendarFragmentMembersInjector =
          BlockoutCalendarFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider, DaggerDLPComponent.this.provideAnnualPassBlockoutManagerProvider, DaggerDLPComponent.this.provideBlockoutFiltersProvider);

      // Five today-screen row adapters keyed 16001 to 16005; 16002 and 16003 share one concrete
      // adapter provider, and 16005 reuses the disclaimer provider that also backs key 15508 in
      // the park hours map.
      this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider2 = MapProviderFactory.<Integer, DelegateAdapter>builder(5)
          .put(Integer.valueOf(16001), DaggerDLPComponent.this.provideTodayHeaderDelegateAdapterProvider)
          .put(Integer.valueOf(16002), DaggerDLPComponent.this.provideTodayEventDelegateAdapterProvider)
          .put(Integer.valueOf(16003), DaggerDLPComponent.this.provideTodayRefurbishmentDelegateAdapterProvider)
          .put(Integer.valueOf(16004), DaggerDLPComponent.this.provideTodayMessageDelegateAdapterProvider)
          .put(Integer.valueOf(16005), DaggerDLPComponent.this.provideTodayDisclaimerDelegateAdapterProvider)
          .build();
      this.namedMapOfIntegerAndDelegateAdapterProvider2 = MapFactory
          .create(this.namedMapOfIntegerAndProviderOfDelegateAdapterProvider2);
      // The today adapter receives its resolved row map plus Context, FacilityConfig, park hour
      // entries, the schedules repository and Time; it is unscoped, so each fragment injection
      // builds a new one.
      this.parkInfoTodayAdapterProvider = ParkInfoTodayAdapter_Factory
          .create(MembersInjectors.<ParkInfoTodayAdapter>noOp(),
              this.namedMapOfIntegerAndDelegateAdapterProvider2,
              DaggerDLPComponent.this.providesContextProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider,
              DaggerDLPComponent.this.provideParkHourEntriesProvider,
              DaggerDLPComponent.this.provideSchedulesRepositoryProvider,
              DaggerDLPComponent.this.provideTimeProvider);
      // Kept last because it takes parkInfoTodayAdapterProvider, the final value built in
      // initialize().
      this.parkInfoTodayFragmentMembersInjector = ParkInfoTodayFragment_MembersInjector
          .create(DaggerDLPComponent.this.provideTimeProvider,
              DaggerDLPComponent.this.providesFacilityManagerProvider,
              DaggerDLPComponent.this.provideParkHoursManagerProvider,
              DaggerDLPComponent.this.provideFacilityConfigProvider,
              DaggerDLPComponent.this.provideSchedulesRepositoryProvider, this.parkInfoTodayAdapterProvider);
    }

    /**
     * Returns the enclosing component's scoped Time, the same object every DAO and adapter
     * receives.
     */
    @Override
    public Time getTime() {
      return DaggerDLPComponent.this.provideTimeProvider.get();
    }

    /**
     * The underlying binding is unscoped, so each call returns a new map provider with new tile
     * providers.
     */
    @Override
    public BaseMapProvider getDisneyMapProvider() {
      return DaggerDLPComponent.this.providesMapProvider.get();
    }

    @Override
    public MapConfiguration getMapConfiguration() {
      return DaggerDLPComponent.this.providesMapConstantsProvider.get();
    }

    @Override
    public FacilityTypeContainer getFacilityTypeContainer() {
      return DaggerDLPComponent.this.facilityTypeContainerProvider.get();
    }

    @Override
    public FacilityConfig getFacilityConfig() {
      return DaggerDLPComponent.this.provideFacilityConfigProvider.get();
    }

    /**
     * Each inject method applies the injector built in initialize(), setting the fragment's or
     * adapter's fields from the captured providers at the moment of the call.
     */
    @Override
    public void inject(DetailMapFragment arg0) {
      detailMapFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderDetailAdapter arg0) {
      finderDetailAdapterMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderDetailFragment arg0) {
      finderDetailFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderListFragment arg0) {
      finderListFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(ParkHoursFragment arg0) {
      parkHoursFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderInfoWindowDialogFragment arg0) {
      finderInfoWindowDialogFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderMapFragment arg0) {
      finderMapFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(FinderFilterFragment arg0) {
      finderFilterFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(ParkInfoTodayFragment arg0) {
      parkInfoTodayFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(BlockoutCalendarFragment arg0) {
      blockoutCalendarFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Injects profile fragments and exposes the profile manager and plugin provider; all its
   * injectors are built once per component object in initialize().
   */
  private final class ProfileComponentImpl implements ProfileComponent {
    private MembersInjector<ContactEditFragment> contactEditFragmentMembersInjector;
    private MembersInjector<PaymentMethodsInformationFragment> paymentMethodsInformationFragmentMembersInjector;
    private MembersInjector<AddEditPaymentFragment> addEditPaymentFragmentMembersInjector;
    private MembersInjector<IncrementalRegistrationFragment> incrementalRegistrationFragmentMembersInjector;
    private MembersInjector<ProfileViewFragment> profileViewFragmentMembersInjector;
    private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;
    private MembersInjector<PersonalInfoFragment> personalInfoFragmentMembersInjector;
    private MembersInjector<AvatarSelectorFragment> avatarSelectorFragmentMembersInjector;
    private MembersInjector<CommunicationPrefsFragment> communicationPrefsFragmentMembersInjector;
    private MembersInjector<MembershipsAndPassesFragment> membershipsAndPassesFragmentMembersInjector;
    private Provider<NotificationPreferencesAnalyticsManager> notificationPreferencesAnalyticsManagerProvider;
    private Provider<NotificationPreferencesPresenter> notificationPreferencesPresenterProvider;
    private MembersInjector<NotificationPreferencesFragment> notificationPreferencesFragmentMembersInjector;

    ProfileComponentImpl(byte unused) {
      this();
    }

    private ProfileComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The profile fragment injectors read only outer scoped providers and Time, so every
      // ProfileComponentImpl injects the same manager and configuration objects.
      this.contactEditFragmentMembersInjector =
          ContactEditFragment_MembersInjector.create(DaggerDLPComponent.this.providesProfileConfigurationProvider);
      this.paymentMethodsInformationFragmentMembersInjector =
          PaymentMethodsInformationFragment_MembersInjector.create(DaggerDLPComponent.this.providePaymentManagerProvider, DaggerDLPComponent.this.providesProfileConfigurationProvider);
      this.addEditPaymentFragmentMembersInjector =
          AddEditPaymentFragment_MembersInjector.create(DaggerDLPComponent.this.providePaymentManagerProvider, DaggerDLPComponent.this.provideAddressValidationManagerProvider, DaggerDLPComponent.this.provideReachabilityMonitorProvider, DaggerDLPComponent.this.providesProfileConfigurationProvider);
      this.incrementalRegistrationFragmentMembersInjector =
          IncrementalRegistrationFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider, DaggerDLPComponent.this.providesProfileConfigurationProvider);
      this.profileViewFragmentMembersInjector =
          ProfileViewFragment_MembersInjector.create(DaggerDLPComponent.this.providesProfileConfigurationProvider);
      this.registrationFragmentMembersInjector =
          RegistrationFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider);
      this.personalInfoFragmentMembersInjector =
          PersonalInfoFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider);
      this.avatarSelectorFragmentMembersInjector =
          AvatarSelectorFragment_MembersInjector.create(DaggerDLPComponent.this.providesAvatarSorterProvider, DaggerDLPComponent.this.provideReachabilityMonitorProvider);
      this.communicationPrefsFragmentMembersInjector =
          CommunicationPrefsFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider);
      this.membershipsAndPassesFragmentMembersInjector =
          MembershipsAndPassesFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider);
      // Scoped per ProfileComponentImpl; every presenter created by this component object shares
      // one analytics manager.
      this.notificationPreferencesAnalyticsManagerProvider =
          DoubleCheck.provider(NotificationPreferencesAnalyticsManager_Factory.create(DaggerDLPComponent.this.provideAnalyticsHelperProvider));
      // Unscoped presenter built with a no-op members injector from the three scoped notification
      // interactors, the sticky bus and the analytics manager above, so each fragment injection
      // receives a new presenter.
      this.notificationPreferencesPresenterProvider =
          NotificationPreferencesPresenter_Factory.create(MembersInjectors.<NotificationPreferencesPresenter>noOp(), DaggerDLPComponent.this.provideFetchNotificationPreferencesByTagInteractorProvider, DaggerDLPComponent.this.provideEnableSubscriptionListInteractorProvider, DaggerDLPComponent.this.provideDisableSubscriptionListInteractorProvider, DaggerDLPComponent.this.provideStickyBusProvider, notificationPreferencesAnalyticsManagerProvider);
      // Must follow the presenter provider, which it captures; reordering would pass null to the
      // injector.
      this.notificationPreferencesFragmentMembersInjector =
          NotificationPreferencesFragment_MembersInjector.create(notificationPreferencesPresenterProvider);
    }

    @Override
    public void inject(ContactEditFragment arg0) {
      contactEditFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(PaymentMethodsInformationFragment arg0) {
      paymentMethodsInformationFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(AddEditPaymentFragment arg0) {
      addEditPaymentFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(IncrementalRegistrationFragment arg0) {
      incrementalRegistrationFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(ProfileViewFragment arg0) {
      profileViewFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(RegistrationFragment arg0) {
      registrationFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(PersonalInfoFragment arg0) {
      personalInfoFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(AvatarSelectorFragment arg0) {
      avatarSelectorFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(CommunicationPrefsFragment arg0) {
      communicationPrefsFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(MembershipsAndPassesFragment arg0) {
      membershipsAndPassesFragmentMembersInjector.injectMembers(arg0);
    }

    @Override
    public void inject(NotificationPreferencesFragment arg0) {
      notificationPreferencesFragmentMembersInjector.injectMembers(arg0);
    }

    /**
     * Returns the outer scoped, proxied ProfileManager, identical across all profile components.
     */
    @Override
    public ProfileManager getProfileManager() {
      return DaggerDLPComponent.this.provideProfileManagerProvider.get();
    }

    @Override
    public ProfilePluginProvider getProfilePluginProvider() {
      return DaggerDLPComponent.this.provideProfilePluginProvider.get();
    }
  }
}
