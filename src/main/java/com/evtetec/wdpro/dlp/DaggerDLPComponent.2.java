package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper_Factory;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper_Factory;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper_Factory;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideReachabilityMonitorFactory;
import com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener_Factory;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor_Factory;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper_Factory;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity_MembersInjector;
import com.evtetec.wdpro.dlp.cta.DLPCallToBookProviderImpl_Factory;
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
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder_Factory;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl_Factory;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl_Factory;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl_Factory;
import com.evtetec.wdpro.facility.dao.BlockoutsDAO_Factory;
import com.evtetec.wdpro.facility.dao.CharacterDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO_Factory;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO_Factory;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO_Factory;
import com.evtetec.wdpro.facility.dao.ProductDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleDAO_Factory;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO_Factory;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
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
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursClosedDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursDelegateAdapter_Factory;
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
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker_Factory;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DiningFacetStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule_Factory;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.CharacterAppearanceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningMealPeriodsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningPlansDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.EntertainmentDurationDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EntertainmentDurationDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.EventDatesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EventDatesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityAccessibilityInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityCTADelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDescriptionDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDiscountsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDisneyFastPassServiceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetHeightDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHeaderDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHowToGetFPDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityImageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityPriceRangeDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityScheduleDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityScheduleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityShowTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityTitleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.HotelAddressDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.TourPricesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultFinderDetailConfiguration_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EntertainmentDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EntertainmentDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig_Factory;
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
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.maps.provider.google.GoogleMapProvider_Factory;
import com.evtetec.wdpro.facilityui.maps.tiles.google.GoogleMapTileProvider_Factory;
import com.evtetec.wdpro.facilityui.maps.tiles.google.MapBoxOfflineTileProvider_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper_Factory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.parkhours.EarlyAdmissionNavigationProvider_Factory;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper_Factory;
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
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AboutAndPrivacyDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AnchorPointDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.CTADelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.FacilityCardDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoaderDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.RefreshDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.SubtitleDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.TitleDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.WelcomeToDelegateAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker_Factory;
import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA;
import com.evtetec.wdpro.park.dashboard.ctas.ParkHoursCTA_Factory;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA;
import com.evtetec.wdpro.park.dashboard.ctas.TodayCTA_Factory;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManagerImpl_Factory;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider_Factory;
import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules_Factory;
import com.evtetec.wdpro.park.distinctly.DistinctlyPreferences_Factory;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler_Factory;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager_Factory;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl_Factory;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.sync.Vendomatic_Factory;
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
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl_Factory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl_Factory;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl_Factory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener_Factory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks_Factory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager_Factory;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager_Factory;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider_Factory;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl_Factory;
import com.evtetec.wdpro.service.business.UserApiClientImpl_Factory;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl_Factory;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Object graph for the app. Every field is a Provider, not an instance, and nothing is built until
 * get() is called on a provider. A provider wrapped in DoubleCheck.provider creates its object
 * once, on first get(), and hands that same object to every later caller. A provider that is not
 * wrapped builds a new object on every get(): a module factory re-runs its module method, and a
 * constructor factory calls the constructor again.
 */
public final class DaggerDLPComponent implements DLPComponent {
  /**
   * Some fields are declared elsewhere in the class. All of them are assigned once, in the
   * constructor, and none is reassigned after it returns.
   */
  private Provider<Context> providesContextProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;
  private Provider<LocationMonitor.LocationMonitorListener> provideLocationMonitorListenerProvider;
  private Provider<LocationServicesMonitor> locationServicesMonitorProvider;
  private Provider<LocationMonitor> provideLocationMonitorProvider;
  private Provider<MarketsHelper> providesPushNotificationsHelperProvider;
  private Provider<StickyEventBus> provideStickyBusProvider;
  private Provider<InvocationCache> provideInvocationCacheProvider;
  private Provider<InvocationCallableFactory> provideInvocationCallableFactoryProvider;
  private Provider<ProxyFactory> provideProxyFactoryProvider;
  private Provider<RefUnifyMessagingConfig> provideRefUnifyMessagingConfigProvider;
  private Provider<AnalyticsEnvironment> provideAnalyticsEnvironmentProvider;
  private Provider<DisneyLocale> providesLocaleProvider;
  private Provider<Settings> provideSettingsProvider;
  private Provider<CrashHelper> provideCrashHelperToWrapProvider;
  private Provider<FlaggableCrashHelper> flaggableCrashHelperProvider;
  private Provider<CrashHelper> provideCrashHelperProvider;
  private Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperToWrapProvider;
  private Provider<FlaggableAnalyticsHelper> flaggableAnalyticsHelperProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
  private Provider<NotificationFactory> notificationFactoryProvider;
  private Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider;
  private Provider<ConfigurationManager> configurationManagerProvider;
  private Provider<GuestManager> guestManagerProvider;
  private Provider<NotificationClickListener> notificationClickListenerProvider;
  private Provider<RefUnifyMessagingImpl> refUnifyMessagingImplProvider;
  private Provider<RefUnifyMessaging> provideRefUnifyMessagingProvider;
  private MembersInjector<DLPApplication> dLPApplicationMembersInjector;
  private Provider<InformationRetentionDisclaimerHelper> providesInformationRetentionDisclaimerHelperProvider;
  private MembersInjector<InformationRetentionDisclaimerPopupActivity> informationRetentionDisclaimerPopupActivityMembersInjector;
  private MembersInjector<InformationRetentionDisclaimerFragment> informationRetentionDisclaimerFragmentMembersInjector;
  private Provider<AuthConfig> provideAuthenticationConfigProvider;
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  private Provider<Vendomatic> vendomaticProvider;
  private Provider<DLPConfig> dLPConfigProvider;
  private Provider<AuthenticatorHandler> authenticatorHandlerProvider;
  private Provider<AuthenticatorListener> provideAuthenticatorHandlerProvider;
  private Provider<AuthenticationAnalyticsHelper> authenticationAnalyticsHelperProvider;
  private Provider<DisneyAccountManager> disneyAccountManagerProvider;
  private Provider<AuthEnvironment> provideAuthenticationEnvironmentProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpClientAdapter> okHttpClientAdapterProvider;
  private Provider<HttpClientAdapter> providesClientAdapterProvider;
  private Provider<HttpApiClient.InterceptorFactory> provideInterceptorsProvider;
  private Provider<Decoder> provideDecoderProvider;
  private Provider<HttpApiClient> httpApiClientProvider;
  private Provider<AuthenticationApiClient> authenticationApiClientProvider;
  private Provider<ProfileEnvironment> provideProfileEnvironmentProvider;
  private Provider<UserMinimumProfileProvider> userMinimumProfileProvider;
  private Provider<ParkAuthenticationManager> parkAuthenticationManagerProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
  private Provider<OAuthApiClient> oAuthApiClientProvider;
  private Provider<DisneySqliteOpenHelper> provideSqliteOpenHelperProvider;
  private Provider<DisneyAndroidSqliteOpenHelper> disneyAndroidSqliteOpenHelperProvider;
  private Provider<DisneySqliteOpenHelperWrapper> provideSqliteOpenHelperWrapperProvider;
  private Provider<ReportWriter> provideSyncReportWriterProvider;
  private Provider<FacilityServicesConfiguration> providesFacilityServicesConfigurationProvider;
  private Provider<FacilityUpdateDAO> facilityUpdateDAOProvider;
  private Provider<Time> provideTimeProvider;

  /**
   * Statement order here is a rule, not style. Each factory keeps the Provider reference it is
   * handed when it is created. A field that is read before it is assigned passes null, and that
   * only fails later, at get() time, far from the cause. When adding or moving a binding, assign
   * every provider it depends on above it.
   */
  private DaggerDLPComponent(Builder builder) {
    // This check only runs when assertions are enabled. Without them, a null builder fails one
    // line later with a NullPointerException on builder.dLPModule.
    assert builder != null;
    // Unscoped: each get() calls the module's context method again. Almost every binding below
    // depends on this provider.
    this.providesContextProvider = DLPModule_ProvidesContextFactory.create(builder.dLPModule);
    // One Bus for the whole component. The location listener, the sticky bus, the reachability
    // monitor, find-on-map and the distinctly animation rules all share this same instance.
    this.provideBusProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideBusFactory.create(builder.commonsModule));
    // The listener, the listener binding built from it and the services monitor are all scoped.
    // The location monitor below therefore wraps exactly one LocationServicesMonitor.
    this.locationMonitorEventListenerProvider =
        DoubleCheck.provider(
            LocationMonitorEventListener_Factory.create(provideBusProvider));
    this.provideLocationMonitorListenerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideLocationMonitorListenerFactory.create(
                builder.parkLibModule, locationMonitorEventListenerProvider));
    this.locationServicesMonitorProvider =
        DoubleCheck.provider(
            LocationServicesMonitor_Factory.create(
                providesContextProvider, provideLocationMonitorListenerProvider));
    // Shared location monitor. The push-notifications helper, the profile manager and the facility
    // UI analytics tracker all receive this one instance.
    this.provideLocationMonitorProvider =
        DoubleCheck.provider(
            DLPModule_ProvideLocationMonitorFactory.create(
                builder.dLPModule, locationServicesMonitorProvider));
    // The field name does not match the type: this binding yields a MarketsHelper, built from the
    // context and the shared location monitor. The application injector, the call-to-book
    // provider, two dashboard CTAs and the legal entry bindings all depend on it.
    this.providesPushNotificationsHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesPushNotificationsHelperFactory.create(
                builder.dLPModule, providesContextProvider, provideLocationMonitorProvider));
    // The sticky bus is built on top of the shared Bus, so provideBusProvider must be assigned
    // before this line.
    this.provideStickyBusProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideStickyBusFactory.create(
                builder.commonsModule, provideBusProvider));
    // Single invocation cache. It is shared between the callable factory below and
    // ProfileManagerImpl.
    this.provideInvocationCacheProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCacheFactory.create(builder.parkLibModule));
    // The callable factory needs both the sticky bus and the cache, so both have to exist above
    // this point.
    this.provideInvocationCallableFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInvocationCallableFactoryFactory.create(
                builder.parkLibModule,
                provideStickyBusProvider,
                provideInvocationCacheProvider));
    // A single proxy factory is passed to every module method below that receives
    // provideProxyFactoryProvider. Those methods combine it with an implementation provider to
    // produce the binding that consumers actually get.
    this.provideProxyFactoryProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProxyFactoryFactory.create(
                builder.parkLibModule, provideInvocationCallableFactoryProvider));
    this.provideRefUnifyMessagingConfigProvider =
        DoubleCheck.provider(
            DLPModule_ProvideRefUnifyMessagingConfigFactory.create(builder.dLPModule));
    this.provideAnalyticsEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAnalyticsEnvironmentFactory.create(builder.dLPModule));
    // The locale is scoped and is read by the settings, the HTTP interceptors, the SQLite helper
    // and several API clients. Every one of them sees the same DisneyLocale instance.
    this.providesLocaleProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesLocaleFactory.create(builder.parkLibModule, providesContextProvider));
    // The settings depend on the locale, and the authentication, OkHttp, profile, facility,
    // commons and vendomatic environments are all derived from these settings. All of them must
    // come after this line.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            DLPModule_ProvideSettingsFactory.create(
                builder.dLPModule, providesContextProvider, providesLocaleProvider));
    // Crash reporting is built in three layers: the module's helper to wrap, then
    // FlaggableCrashHelper around it, then the module's exposed CrashHelper. Consumers always take
    // provideCrashHelperProvider, the outermost layer, never the inner ones.
    this.provideCrashHelperToWrapProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCrashHelperToWrapFactory.create(
                builder.dLPModule, providesContextProvider, provideSettingsProvider));
    // This takes the context plus the inner helper. Both layers are scoped, so exactly one wrapper
    // exists.
    this.flaggableCrashHelperProvider =
        DoubleCheck.provider(
            FlaggableCrashHelper_Factory.create(
                providesContextProvider, provideCrashHelperToWrapProvider));
    // This is the binding the rest of the graph uses for crash reporting.
    this.provideCrashHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCrashHelperFactory.create(builder.dLPModule, flaggableCrashHelperProvider));
    // Adobe analytics takes the outer crash helper, so the whole crash chain above must be
    // assigned first.
    this.adobeAnalyticsHelperProvider =
        DoubleCheck.provider(
            AdobeAnalyticsHelper_Factory.create(
                provideAnalyticsEnvironmentProvider, provideCrashHelperProvider));
    // Analytics repeats the crash pattern: helper to wrap, then FlaggableAnalyticsHelper, then the
    // exposed AnalyticsHelper. Consumers use provideAnalyticsHelperProvider.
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
    // Unscoped, and a no-op members injector means the created object gets no field or method
    // injection beyond its constructor arguments. The configuration manager that takes this
    // provider is scoped, so in practice one factory is built through it.
    this.notificationFactoryProvider =
        NotificationFactory_Factory.create(
            MembersInjectors.<NotificationFactory>noOp(),
            provideRefUnifyMessagingConfigProvider,
            provideAnalyticsHelperProvider);
    // Unscoped. The scoped ConfigurationManager below is the only consumer here, so one instance
    // is created through it.
    this.refMessagingLifecycleCallbacksProvider =
        RefMessagingLifecycleCallbacks_Factory.create(provideAnalyticsHelperProvider);
    // The manager takes providers, not instances, for the notification factory and the lifecycle
    // callbacks. Its own scope decides how many times they get built.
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
    // The implementation and all four of its dependencies are scoped, so exactly one messaging
    // implementation exists.
    this.refUnifyMessagingImplProvider =
        DoubleCheck.provider(
            RefUnifyMessagingImpl_Factory.create(
                providesContextProvider,
                configurationManagerProvider,
                guestManagerProvider,
                notificationClickListenerProvider));
    // This is the messaging binding consumers receive. The module builds it from the proxy factory
    // and the implementation provider. The application injector, the three notification
    // interactors and ProfileManagerImpl all take this provider, not
    // refUnifyMessagingImplProvider.
    this.provideRefUnifyMessagingProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvideRefUnifyMessagingFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, refUnifyMessagingImplProvider));
    // On injection, the application gets the MarketsHelper and the exposed RefUnifyMessaging.
    this.dLPApplicationMembersInjector =
        DLPApplication_MembersInjector.create(
            providesPushNotificationsHelperProvider, provideRefUnifyMessagingProvider);
    // Scoped, so the popup activity, the disclaimer fragment and the finder navigation entries all
    // share one InformationRetentionDisclaimerHelper.
    this.providesInformationRetentionDisclaimerHelperProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesInformationRetentionDisclaimerHelperFactory.create(
                builder.dLPModule,
                providesContextProvider,
                provideAnalyticsHelperProvider,
                provideCrashHelperProvider));
    // Each activity injected through this receives the same scoped helper instance.
    this.informationRetentionDisclaimerPopupActivityMembersInjector =
        InformationRetentionDisclaimerPopupActivity_MembersInjector.create(
            providesInformationRetentionDisclaimerHelperProvider);
    this.informationRetentionDisclaimerFragmentMembersInjector =
        InformationRetentionDisclaimerFragment_MembersInjector.create(
            providesInformationRetentionDisclaimerHelperProvider);
    // The authentication config is built once and shared by the account manager, the
    // authentication API client and the OAuth client.
    this.provideAuthenticationConfigProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAuthenticationConfigFactory.create(builder.dLPModule));
    // The app configuration and Vendomatic depend on each other, so a delegate stands in until the real provider exists.
    this.providesAppConfigurationProvider = new DelegateFactory<AppConfiguration>();
    // Vendomatic is handed the delegate, not the final provider. Calling get() on
    // vendomaticProvider before the delegate is set at the end of this block fails, because the
    // delegate has nothing to forward to yet.
    this.vendomaticProvider =
        DoubleCheck.provider(
            Vendomatic_Factory.create(providesContextProvider, this.providesAppConfigurationProvider));
    // The DLP config reads through Vendomatic. The app configuration, the facility services
    // config, the profile config, both map-constant bindings, the facility config and the finder
    // configuration are all derived from this one scoped instance.
    this.dLPConfigProvider =
        DoubleCheck.provider(
            DLPConfig_Factory.create(vendomaticProvider, providesContextProvider));
    // Keep a typed handle on the placeholder before the field is overwritten on the next
    // statement. Without this handle, the delegate could no longer be wired.
    DelegateFactory<AppConfiguration> providesAppConfigurationProvider =
        (DelegateFactory<AppConfiguration>) this.providesAppConfigurationProvider;
    // From here on the field holds the real scoped provider. Vendomatic still holds the
    // placeholder, which is why the placeholder must be pointed at this provider below.
    this.providesAppConfigurationProvider =
        DoubleCheck.provider(DLPModule_ProvidesAppConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    Provider<AppConfiguration> providesAppConfigurationProvider1 = this.providesAppConfigurationProvider;
    // A missing real provider is rejected before wiring, so the delegate never forwards to null.
    if (providesAppConfigurationProvider1 == null) {
      throw new IllegalArgumentException();
    }
    // A DelegateFactory may be wired only once. A second assignment to the same placeholder is
    // refused instead of silently replacing the first.
    if (providesAppConfigurationProvider.delegate != null) {
      throw new IllegalStateException();
    }
    // After this line, Vendomatic's view of AppConfiguration and every direct reader of the field
    // resolve to the same scoped instance.
    providesAppConfigurationProvider.delegate = providesAppConfigurationProvider1;
    // Unscoped. The field now holds the real scoped provider, not the placeholder, so the handler
    // reads the app configuration directly. Each get() builds a new AuthenticatorHandler.
    this.authenticatorHandlerProvider =
        AuthenticatorHandler_Factory.create(
            provideStickyBusProvider, this.providesAppConfigurationProvider);
    // The scoped listener binding is built from the unscoped handler provider. The account manager
    // receives this shared instance.
    this.provideAuthenticatorHandlerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideAuthenticatorHandlerFactory.create(
                builder.parkLibModule, authenticatorHandlerProvider));
    this.authenticationAnalyticsHelperProvider =
        AuthenticationAnalyticsHelper_Factory.create(provideCrashHelperProvider);
    // Unscoped, but only the ParkAuthenticationManager below consumes it, and that result is
    // scoped through provideAuthenticationManagerProvider. In practice a single account manager is
    // built through that path.
    this.disneyAccountManagerProvider =
        DisneyAccountManager_Factory.create(
            providesContextProvider,
            provideAuthenticationConfigProvider,
            provideAuthenticatorHandlerProvider,
            authenticationAnalyticsHelperProvider);
    this.provideAuthenticationEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideAuthenticationEnvironmentFactory.create(
                builder.dLPModule, provideSettingsProvider));
    // One OkHttpClient, configured from the settings. The adapter below is unscoped, but the
    // scoped client-adapter binding means a single adapter wraps this client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            DLPModule_ProvideOkHttpClientFactory.create(builder.dLPModule, provideSettingsProvider));
    // No-op members injector: only the constructor argument is supplied.
    this.okHttpClientAdapterProvider =
        OkHttpClientAdapter_Factory.create(
            MembersInjectors.<OkHttpClientAdapter>noOp(), provideOkHttpClientProvider);
    this.providesClientAdapterProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesClientAdapterFactory.create(
                builder.parkLibModule, okHttpClientAdapterProvider));
    // The interceptors depend on both the settings and the locale. They are scoped, so every
    // HttpApiClient shares the same interceptor factory.
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideInterceptorsFactory.create(
                builder.parkLibModule, provideSettingsProvider, providesLocaleProvider));
    this.provideDecoderProvider =
        DoubleCheck.provider(ParkLibModule_ProvideDecoderFactory.create(builder.parkLibModule));
    // Unscoped. Each consumer that takes httpApiClientProvider builds its own HttpApiClient, but
    // all of them share the scoped adapter, interceptors and decoder.
    this.httpApiClientProvider =
        HttpApiClient_Factory.create(
            providesClientAdapterProvider, provideInterceptorsProvider, provideDecoderProvider);
    // Unscoped. This is built from a fresh HttpApiClient each time, with the shared auth
    // environment and config.
    this.authenticationApiClientProvider =
        AuthenticationApiClient_Factory.create(
            httpApiClientProvider,
            provideAuthenticationEnvironmentProvider,
            provideAuthenticationConfigProvider);
    // The profile environment is derived from the settings. The minimum-profile provider, the
    // user, payment and address-validation clients, and the profile manager all share it.
    this.provideProfileEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideProfileEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    this.userMinimumProfileProvider =
        UserMinimumProfileProvider_Factory.create(
            httpApiClientProvider, provideProfileEnvironmentProvider);
    // A no-op members injector plus seven constructor providers. This takes the unscoped
    // authenticatorHandlerProvider, so each manager built here receives its own handler, separate
    // from the scoped one the account manager holds.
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
    // The module exposes the park manager as AuthenticationManager, and the scope makes it one
    // instance. Every component that needs authentication takes this provider, not
    // parkAuthenticationManagerProvider.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideAuthenticationManagerFactory.create(
                builder.parkLibModule, parkAuthenticationManagerProvider));
    // The navigation listener needs the exposed authentication manager, so that manager has to be
    // assigned first.
    this.providesNavigationListenerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesNavigationListenerFactory.create(
                builder.parkLibModule,
                providesContextProvider,
                provideAuthenticationManagerProvider));
    // Unscoped. Every API client below that takes oAuthApiClientProvider gets its own
    // OAuthApiClient, but they share the scoped authentication manager and config.
    this.oAuthApiClientProvider =
        OAuthApiClient_Factory.create(
            provideAuthenticationManagerProvider,
            httpApiClientProvider,
            provideAuthenticationConfigProvider);
    // One open helper, built from the context and the locale. The read DAOs (facility, schedule,
    // character, meal period, product, location, blockouts) use it directly.
    this.provideSqliteOpenHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideSqliteOpenHelperFactory.create(
                builder.facilityUIModule, providesContextProvider, providesLocaleProvider));
    // Unscoped, but it is only consumed by the scoped wrapper below. The update DAOs therefore
    // reach the same underlying helper as the read DAOs.
    this.disneyAndroidSqliteOpenHelperProvider =
        DisneyAndroidSqliteOpenHelper_Factory.create(provideSqliteOpenHelperProvider);
    // The update DAOs (facility, schedule, meal period) go through this wrapper rather than the
    // open helper itself.
    this.provideSqliteOpenHelperWrapperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory.create(
                builder.facilityUIModule, disneyAndroidSqliteOpenHelperProvider));
    // One report writer, shared by the facility update DAO and the delta decoder.
    this.provideSyncReportWriterProvider =
        DoubleCheck.provider(
            DLPModule_ProvideSyncReportWriterFactory.create(builder.dLPModule, providesContextProvider));
    // Unscoped: each get() re-runs the module method against the scoped DLP config.
    this.providesFacilityServicesConfigurationProvider =
        DLPModule_ProvidesFacilityServicesConfigurationFactory.create(
            builder.dLPModule, dLPConfigProvider);
    // Unscoped. The delta decoder and the delta API client each build their own update DAO over
    // the shared wrapper, report writer and crash helper.
    this.facilityUpdateDAOProvider =
        FacilityUpdateDAO_Factory.create(
            provideSqliteOpenHelperWrapperProvider,
            provideSyncReportWriterProvider,
            provideCrashHelperProvider,
            providesFacilityServicesConfigurationProvider);
    // The decoder takes a provider for the update DAO, so it can obtain its own instance.
    this.facilityDeltaDecoderProvider =
        FacilityDeltaDecoder_Factory.create(
            facilityUpdateDAOProvider, provideSyncReportWriterProvider, provideCrashHelperProvider);
    // The facility environment is derived from the settings. The delta, schedule, status, search,
    // menu and schedules clients all share this one instance.
    this.provideFacilityEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFacilityEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    this.facilityDeltaApiClientImplProvider =
        FacilityDeltaApiClientImpl_Factory.create(
            oAuthApiClientProvider,
            facilityUpdateDAOProvider,
            facilityDeltaDecoderProvider,
            provideFacilityEnvironmentProvider,
            providesLocaleProvider);
    // One Time instance for the whole graph. The DAOs, the strategies, the adapters and the
    // managers all read the clock through it.
    this.provideTimeProvider =
        DoubleCheck.provider(DLPModule_ProvideTimeFactory.create(builder.dLPModule));
    this.scheduleUpdateDAOProvider =
        ScheduleUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider);
    // Meal period updates need the clock as well as the wrapper; schedule updates only need the
    // wrapper.
    this.mealPeriodUpdateDAOProvider =
        MealPeriodUpdateDAO_Factory.create(provideSqliteOpenHelperWrapperProvider, provideTimeProvider);
    // The parser handler combines both update DAOs with the shared clock. The module binding below
    // exposes it without adding a scope.
    this.scheduleParserHandlerImplProvider =
        ScheduleParserHandlerImpl_Factory.create(
            scheduleUpdateDAOProvider, mealPeriodUpdateDAOProvider, provideTimeProvider);
    this.provideScheduleParserHandlerProvider =
        FacilityUIModule_ProvideScheduleParserHandlerFactory.create(
            builder.facilityUIModule, scheduleParserHandlerImplProvider);
    // The stream client pulls together the OAuth client, the parser handler, the facility
    // environment, the clock and the locale. The scoped binding below makes one instance.
    this.scheduleApiStreamClientImplProvider =
        ScheduleApiStreamClientImpl_Factory.create(
            oAuthApiClientProvider,
            provideScheduleParserHandlerProvider,
            provideFacilityEnvironmentProvider,
            provideTimeProvider,
            providesLocaleProvider);
    this.provideScheduleApiClientProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideScheduleApiClientFactory.create(
                builder.facilityUIModule,
                provideProxyFactoryProvider,
                scheduleApiStreamClientImplProvider));
    // No-op members injector. This is built from the delta client, the clock, the scoped schedule
    // client and the context, then scoped through providesSyncOperationsProvider.
    this.syncOperationsProvider =
        SyncOperations_Factory.create(
            MembersInjectors.<SyncOperations>noOp(),
            facilityDeltaApiClientImplProvider,
            provideTimeProvider,
            provideScheduleApiClientProvider,
            providesContextProvider);
    this.providesSyncOperationsProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesSyncOperationsFactory.create(builder.dLPModule, syncOperationsProvider));
    // The commons environment is derived from the settings, and the reachability monitor and the
    // bulk HTTP adapter both read it.
    this.provideCommonsEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCommonsEnvironmentFactory.create(builder.dLPModule, provideSettingsProvider));
    // One reachability monitor on the shared Bus. SSOParksHelper and the MapBox offline tile
    // provider receive it.
    this.provideReachabilityMonitorProvider =
        DoubleCheck.provider(
            CommonsModule_ProvideReachabilityMonitorFactory.create(
                builder.commonsModule,
                providesContextProvider,
                provideBusProvider,
                provideCommonsEnvironmentProvider));
    this.providesProfileConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesProfileConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    // The user client takes both the OAuth client and a plain HTTP client, each built fresh for
    // it.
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
    // The payment client depends on the exposed user client binding, not on
    // userApiClientImplProvider. The user client chain must therefore be complete first.
    this.paymentApiClientImplProvider =
        PaymentApiClientImpl_Factory.create(
            oAuthApiClientProvider, provideUserApiClientProvider, provideProfileEnvironmentProvider);
    this.providePaymentApiClientProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidePaymentApiClientFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, paymentApiClientImplProvider));
    this.paymentManagerImplProvider =
        PaymentManagerImpl_Factory.create(providePaymentApiClientProvider);
    this.providePaymentManagerProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidePaymentManagerFactory.create(
                builder.profileUIModule, provideProxyFactoryProvider, paymentManagerImplProvider));
    // The bulk adapter is built from an OAuth client, an HTTP client and the commons environment.
    // Address validation is its only consumer here.
    this.provideBulkHttpClientAdapterProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideBulkHttpClientAdapterFactory.create(
                builder.parkLibModule,
                oAuthApiClientProvider,
                httpApiClientProvider,
                provideCommonsEnvironmentProvider));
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
    // The default sorter has no dependencies, so its factory is created inline.
    this.providesAvatarSorterProvider =
        DoubleCheck.provider(
            ProfileUIModule_ProvidesAvatarSorterFactory.create(
                builder.profileUIModule, DefaultAvatarSorter_Factory.create()));
    // The fetch, enable and disable interactors all take the same two providers: the exposed
    // messaging binding and the exposed authentication manager.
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
    // The async calls use the exposed user and payment clients and the scoped profile
    // configuration.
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
    // This is a separate binding from providesMapConstantsProvider below. Each is scoped on its
    // own, so the two keep separate instances. ProfileManagerImpl takes this one; the map
    // providers take the other.
    this.provideMapConstantsProvider =
        DoubleCheck.provider(DLPModule_ProvideMapConstantsFactory.create(builder.dLPModule, dLPConfigProvider));
    // SSOParksHelper is scoped, with no members injection. It depends on the exposed
    // authentication manager and the reachability monitor.
    this.sSOParksHelperProvider =
        DoubleCheck.provider(
            SSOParksHelper_Factory.create(
                MembersInjectors.<SSOParksHelper>noOp(),
                provideAuthenticationManagerProvider,
                provideReachabilityMonitorProvider));
    this.provideSSOHelperProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideSSOHelperFactory.create(builder.parkLibModule, sSOParksHelperProvider));
    // Twelve dependencies, almost all of them scoped or exposed bindings. The exceptions are the
    // cache, the location monitor and the clock, which are passed as they are, and they are scoped
    // too. Each of them must be assigned above this line.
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
    this.provideProfilePluginProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideProfilePluginProviderFactory.create(builder.parkLibModule));
    // This binding feeds the tile providers and the Google map provider.
    this.providesMapConstantsProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesMapConstantsFactory.create(builder.dLPModule, dLPConfigProvider));
    // Unscoped. Each Google tile provider built gets its own offline tile provider.
    this.mapBoxOfflineTileProvider =
        MapBoxOfflineTileProvider_Factory.create(
            providesContextProvider, providesMapConstantsProvider, provideReachabilityMonitorProvider);
    // The Google tile provider takes the offline provider as a Provider, so it can obtain a fresh
    // offline instance on each get().
    this.googleMapTileProvider =
        GoogleMapTileProvider_Factory.create(providesMapConstantsProvider, mapBoxOfflineTileProvider);
    // The facet categories are scoped and shared by the dining facet strategy and
    // FacilityUIManagerImpl.
    this.providesFacetCategoriesProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFacetCategoriesFactory.create(builder.dLPModule, providesContextProvider));
    // Unscoped. Every strategy that takes it (operating, closed, times guide, default) builds its
    // own dining facet strategy over the shared categories.
    this.diningFacetStrategyProvider =
        DiningFacetStrategy_Factory.create(providesFacetCategoriesProvider);
    // One facility config derived from the DLP config. The operating strategy, the UI manager, the
    // image, wait-time and early-admission adapters, the park hours manager and the attraction
    // config all share it.
    this.provideFacilityConfigProvider =
        DoubleCheck.provider(DLPModule_ProvideFacilityConfigFactory.create(builder.dLPModule, dLPConfigProvider));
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
    // The nine strategy providers are unscoped. Because this binding is scoped, each strategy is
    // built once, when the collection is first requested.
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
    // Unscoped. The Google map provider, the title adapter and the wait-time adapter each build
    // their own rule, but every rule shares the one scoped strategy collection.
    this.facilityStatusRuleProvider =
        FacilityStatusRule_Factory.create(provideStrategiesForStatusProvider);
    this.googleMapProvider =
        GoogleMapProvider_Factory.create(
            providesMapConstantsProvider,
            googleMapTileProvider,
            facilityStatusRuleProvider,
            provideAnalyticsHelperProvider,
            provideCrashHelperProvider,
            providesContextProvider);
    // Unscoped: each get() asks the module for a map provider again, and each one is built from a
    // new GoogleMapProvider.
    this.providesMapProvider =
        DLPModule_ProvidesMapProviderFactory.create(builder.dLPModule, googleMapProvider);
    // Unscoped. The facility repository binding and the park hours and dashboard managers each get
    // their own DAO over the shared open helper.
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
    // The status repository implementation is exposed through the module together with the proxy
    // factory, like the other API clients.
    this.facilityStatusRepositoryImplProvider =
        FacilityStatusRepositoryImpl_Factory.create(
            oAuthApiClientProvider, provideFacilityEnvironmentProvider, providesLocaleProvider);
    this.provideFacilityStatusRepositoryProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFacilityStatusRepositoryFactory.create(
                builder.dLPModule,
                provideProxyFactoryProvider,
                facilityStatusRepositoryImplProvider));
    // Facility search needs the scoped facility repository, so that repository must exist first.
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
    // Unscoped: the module method runs on every get(). The UI manager and the facility location
    // rule both read it.
    this.providesPropertiesProvider =
        DLPModule_ProvidesPropertiesFactory.create(builder.dLPModule);
    this.provideAllFacilityTypesProvider =
        DoubleCheck.provider(DLPModule_ProvideAllFacilityTypesFactory.create(builder.dLPModule));
    // One container built over the scoped list of all facility types. The UI manager and the
    // dashboard manager share it.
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
    // Eighteen dependencies. Product and facility location are passed as unscoped DAOs, so this
    // manager builds its own instances of them. The scoped binding at the next statement limits it
    // to a single manager.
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
    // This exposed facility manager is what the details provider and the park hours and today
    // adapters use, not facilityUIManagerImpl directly.
    this.providesFacilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesFacilityManagerFactory.create(
                builder.parkLibModule, provideProxyFactoryProvider, facilityUIManagerImplProvider));
    this.provideFacilityLocationRuleProvider =
        DoubleCheck.provider(
            FacilityDetailModule_ProvideFacilityLocationRuleFactory.create(
                builder.facilityDetailModule, providesPropertiesProvider));
    // Unscoped. Each adapter or CTA provider that takes it builds its own analytics tracker over
    // the shared analytics helper and location monitor.
    this.facilityUIAnalyticsTrackerProvider =
        FacilityUIAnalyticsTracker_Factory.create(
            provideAnalyticsHelperProvider, provideLocationMonitorProvider);
    this.facilityAccessibilityInfoDelegateAdapterProvider =
        FacilityAccessibilityInfoDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    this.provideAccessibilityInfoAdapterProvider =
        FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory.create(
            builder.facilityDetailModule, facilityAccessibilityInfoDelegateAdapterProvider);
    this.provideHotelAddressAdapterProvider =
        FacilityDetailModule_ProvideHotelAddressAdapterFactory.create(
            builder.facilityDetailModule, HotelAddressDelegateAdapter_Factory.create());
    // Each facet section from here to the dining experience section is built in two steps: a
    // context-based facet adapter provider, then the section adapter provider that consumes it.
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
    // Find-on-map posts through the shared Bus and tracks through its own analytics tracker.
    this.findOnMapProviderImplProvider =
        FindOnMapProviderImpl_Factory.create(facilityUIAnalyticsTrackerProvider, provideBusProvider);
    this.callToBookCTAProviderImplProvider =
        CallToBookCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);
    // The DLP call-to-book provider is given the generic call-to-book provider, plus the
    // MarketsHelper.
    this.dLPCallToBookProviderImplProvider =
        DLPCallToBookProviderImpl_Factory.create(
            providesContextProvider,
            facilityUIAnalyticsTrackerProvider,
            callToBookCTAProviderImplProvider,
            providesPushNotificationsHelperProvider);
    // Scoped, so every CTA delegate adapter built from here shares one CTA provider that combines
    // find-on-map and DLP call-to-book.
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
    // No-op members injector; the context is the only input.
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
    // The fast pass service adapter has no dependencies, so its factory is created inline.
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
    // This module method takes four providers directly instead of a prebuilt delegate adapter.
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
    // The expected size 30 matches the 30 puts below. These string keys are the section names that
    // detail configurations resolve to adapters, so a lookup must use a key exactly as written
    // here, including its spelling.
    this.mapOfStringAndProviderOfDelegateAdapterProvider =
        MapProviderFactory.builder(30)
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
    // This turns the map of providers into a provider of a map. Each get() calls every provider
    // once, and since none of the 30 is scoped, every get() creates 30 new adapters. The scoped
    // configs wrapper below makes that happen only once.
    this.mapOfStringAndDelegateAdapterProvider =
        MapFactory.create(mapOfStringAndProviderOfDelegateAdapterProvider);
    // Unscoped. The attraction config receives it directly; the other detail configs go through
    // the scoped provideFacilityDetailsProvider instead.
    this.defaultFacilityDetailsProvider =
        FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory.create(providesFacilityManagerProvider);
    // The attraction config comes from the DLP detail module and is then passed on through the
    // shared detail module.
    this.providesAttractionDetailConfigProvider =
        DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory.create(
            builder.dLPFacilityDetailModule, provideFacilityConfigProvider, defaultFacilityDetailsProvider);
    this.provideAttractionsConfigProvider =
        FacilityDetailModule_ProvideAttractionsConfigFactory.create(
            builder.facilityDetailModule, providesAttractionDetailConfigProvider);
    this.provideFacilityDetailsProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDetailsProviderFactory.create(
                builder.facilityUIModule, defaultFacilityDetailsProvider));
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
    // Dining and dining event both resolve through diningDetailConfigProvider. It is unscoped, so
    // the two map entries yield separate instances.
    this.provideDiningConfigProvider =
        FacilityDetailModule_ProvideDiningConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);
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
    // Restrooms reuse the guest service config provider, so RESTROOMS and GUEST_SERVICES get
    // separate objects of the same config type.
    this.provideRestroomsConfigProvider =
        FacilityDetailModule_ProvideRestroomsConfigFactory.create(
            builder.facilityDetailModule, guestServiceDetailConfigProvider);
    // The expected size 14 matches the 14 facility types put below. A type that is not listed here
    // has no detail screen config in the map.
    this.mapOfFacilityTypesAndProviderOfDetailScreenConfigProvider =
        MapProviderFactory.builder(14)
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
    // Like the adapter map, every get() builds all 14 configs. The scoped wrapper below means this
    // runs once per component.
    this.mapOfFacilityTypesAndDetailScreenConfigProvider =
        MapFactory.create(mapOfFacilityTypesAndProviderOfDetailScreenConfigProvider);
    // Scoped, so the adapter map and the config map are each materialised once, on the first get()
    // of this wrapper.
    this.facilityDetailScreenConfigsWrapperProvider =
        DoubleCheck.provider(
            FacilityDetailScreenConfigsWrapper_Factory.create(
                mapOfStringAndDelegateAdapterProvider,
                mapOfFacilityTypesAndDetailScreenConfigProvider));
    this.defaultFinderDetailConfigurationProvider =
        DoubleCheck.provider(
            DefaultFinderDetailConfiguration_Factory.create(
                facilityDetailScreenConfigsWrapperProvider));
    this.providesFinderDetailConfigurationProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvidesFinderDetailConfigurationFactory.create(
                builder.facilityUIModule, defaultFinderDetailConfigurationProvider));
    // Unscoped: the module method runs again each time the park hours manager is built.
    this.provideParkHourEntriesProvider =
        DLPModule_ProvideParkHourEntriesFactory.create(builder.dLPModule);
    // The park hours manager reads facilities through the raw DAO provider, not the scoped
    // facility repository, and schedules through the scoped schedules repository.
    this.parkHoursManagerImplProvider =
        ParkHoursManagerImpl_Factory.create(
            providesContextProvider,
            facilityDAOProvider,
            provideSchedulesRepositoryProvider,
            provideTimeProvider,
            provideParkHourEntriesProvider,
            provideFacilityConfigProvider);
    this.provideParkHoursManagerProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideParkHoursManagerFactory.create(
                builder.facilityUIModule, provideProxyFactoryProvider, parkHoursManagerImplProvider));
    // The header adapter takes the exposed park hours manager, so that binding has to be assigned
    // first.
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
    this.parkHoursHeaderClosedDelegateAdapterProvider =
        ParkHoursHeaderClosedDelegateAdapter_Factory.create(providesContextProvider);
    // Closed-for-refurbishment and closed-for-private-event share one adapter provider. It is
    // unscoped, so each binding produces its own instance.
    this.provideParkHoursClosedForRefurbDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursHeaderClosedDelegateAdapterProvider);
    this.provideParkHoursClosedForPrivateEventDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory.create(
            builder.facilityUIModule, parkHoursHeaderClosedDelegateAdapterProvider);
    this.disclaimerDelegateAdapterProvider =
        DisclaimerDelegateAdapter_Factory.create(providesContextProvider);
    this.provideParkHoursDisclaimerDelegateAdapterProvider =
        FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory.create(
            builder.facilityUIModule, disclaimerDelegateAdapterProvider);
    this.providesFinderFilterConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesFinderFilterConfigurationFactory.create(builder.dLPModule));
    this.todayHeaderDelegateAdapterProvider =
        TodayHeaderDelegateAdapter_Factory.create(providesContextProvider);
    this.provideTodayHeaderDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory.create(
            builder.facilityUIModule, todayHeaderDelegateAdapterProvider);
    this.todayEventRefurbDelegateAdapterProvider =
        TodayEventRefurbDelegateAdapter_Factory.create(
            MembersInjectors.<TodayEventRefurbDelegateAdapter>noOp(),
            providesContextProvider,
            providesFacilityManagerProvider,
            provideAnalyticsHelperProvider);
    // Today's event and refurbishment bindings share one unscoped provider, built with a no-op
    // members injector.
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
    // The today disclaimer reuses the park hours disclaimer provider, so both bindings create
    // DisclaimerDelegateAdapter instances.
    this.provideTodayDisclaimerDelegateAdapterProvider =
        FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory.create(
            builder.facilityUIModule, disclaimerDelegateAdapterProvider);
    // Blockouts read the shared open helper and the clock. The scoped repository below wraps this
    // unscoped DAO.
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
    // Unscoped: each get() re-runs the module method.
    this.provideBlockoutFiltersProvider =
        DLPModule_ProvideBlockoutFiltersFactory.create(builder.dLPModule);
    this.provideCarouselFacilityTypesProvider =
        DoubleCheck.provider(
            DLPModule_ProvideCarouselFacilityTypesFactory.create(builder.dLPModule));
    this.provideABTestingHelperProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideABTestingHelperFactory.create(builder.facilityUIModule));
    this.providesAccessibilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesAccessibilityManagerFactory.create(
                builder.parkLibModule, providesContextProvider));
    // This binding comes from the shadow module.
    this.providesTakeOverActionsProvider =
        DoubleCheck.provider(ShadowModule_ProvidesTakeOverActionsFactory.create(builder.shadowModule));
    this.providesDatabasesProvider =
        DoubleCheck.provider(DLPModule_ProvidesDatabasesFactory.create(builder.dLPModule));
    this.providesExcludedClassesProvider =
        DoubleCheck.provider(ParkLibModule_ProvidesExcludedClassesFactory.create(builder.parkLibModule));
    this.providesVendomaticEnvironmentProvider =
        DoubleCheck.provider(
            DLPModule_ProvidesVendomaticEnvironmentFactory.create(
                builder.dLPModule, provideSettingsProvider));
    // Remote config uses its own vendomatic environment, derived from the settings, plus a fresh
    // OAuth client.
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
    // No-op members injector. The entries share the scoped disclaimer helper with the popup
    // activity and the fragment.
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
    // Both tutorial page bindings are unscoped, so each get() asks the module for a new page list.
    this.providesInstallTutorialPagesProvider =
        DLPModule_ProvidesInstallTutorialPagesFactory.create(builder.dLPModule);
    this.providesUpgradeTutorialPagesProvider =
        DLPModule_ProvidesUpgradeTutorialPagesFactory.create(builder.dLPModule);
    this.provideLegalNavigationProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvideLegalNavigationFactory.create(
                builder.parkLibModule, providesContextProvider, provideAnalyticsHelperProvider));
    this.provideFinderConfigurationProvider =
        DoubleCheck.provider(
            DLPModule_ProvideFinderConfigurationFactory.create(builder.dLPModule, dLPConfigProvider));
    this.provideUpdateTaskProvider =
        DoubleCheck.provider(DLPModule_ProvideUpdateTaskFactory.create(builder.dLPModule));
    // One link category provider, shared by the today and park hours CTAs, the about, profile and
    // login adapters, and the finder analytics.
    this.dashboardLinkCategoryProvider =
        DoubleCheck.provider(
            DashboardLinkCategoryProvider_Factory.create(
                provideAuthenticationManagerProvider, provideAnalyticsHelperProvider));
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
    // This is distinct from parkHoursCTAProvider above: it takes that CTA together with the other
    // five. All six inputs are scoped, so this provider holds one instance of each.
    this.parkHoursCTAProvider2 =
        DoubleCheck.provider(
            ParkHoursCTAProvider_Factory.create(
                todayCTAProvider,
                parkHoursCTAProvider,
                dLPBuyTicketsCTAProvider,
                callForTicketsCTAProvider,
                reserveTableCTAProvider,
                dLPGetFastPassCTAProvider));
    // The section is built from the context and the combined CTA provider, not from the individual
    // CTAs.
    this.providesParkHoursSectionProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesParkHoursSectionFactory.create(
                builder.dashboardConfigurationModule, providesContextProvider, parkHoursCTAProvider2));
    // The dashboard manager reads facilities through the unscoped DAO and types through the scoped
    // container.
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
    // The dashboard config depends on both scoped sections, so it holds one park hours section and
    // one spotlight section.
    this.providesDashboardConfigProvider =
        DoubleCheck.provider(
            DashboardConfigurationModule_ProvidesDashboardConfigFactory.create(
                builder.dashboardConfigurationModule,
                providesContextProvider,
                providesParkHoursSectionProvider,
                providesSpotlightSectionProvider));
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
    // The login adapter receives Vendomatic. Vendomatic reaches AppConfiguration through the
    // delegate wired above, so this line must stay below that block.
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
    // The facility card adapter factory has no dependencies and is created inline, alongside the
    // shared link category provider.
    this.provideSpotlightAdapterProvider =
        DashboardModule_ProvideSpotlightAdapterFactory.create(
            builder.dashboardModule,
            providesContextProvider,
            FacilityCardDelegateAdapter_Factory.create(),
            dashboardLinkCategoryProvider);
    this.provideWelcomeToAdapterProvider =
        DashboardModule_ProvideWelcomeToAdapterFactory.create(
            builder.dashboardModule, WelcomeToDelegateAdapter_Factory.create());
    // Unlike the other dashboard adapters, the anchor point adapter is scoped, so every section
    // binding that uses it shares one instance.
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
    this.distinctlyPreferencesProvider =
        DoubleCheck.provider(DistinctlyPreferences_Factory.create(providesContextProvider));
    // Unscoped, but it is consumed only through the scoped animation rules binding. The rules
    // therefore share the clock, the Bus and one DistinctlyPreferences instance.
    this.defaultDistinctlyDashboardAnimationRulesProvider =
        DefaultDistinctlyDashboardAnimationRules_Factory.create(
            provideTimeProvider, provideBusProvider, distinctlyPreferencesProvider);
    this.provideDistinctlyAnimationRulesProvider =
        DoubleCheck.provider(
            DLPModule_ProvideDistinctlyAnimationRulesFactory.create(
                builder.dLPModule, defaultDistinctlyDashboardAnimationRulesProvider));
    // The about legal entries and the privacy legal entries are both unscoped, and both take the
    // context and the MarketsHelper.
    this.provideAboutLegalEntriesProvider =
        DLPModule_ProvideAboutLegalEntriesFactory.create(
            builder.dLPModule, providesContextProvider, providesPushNotificationsHelperProvider);
    this.providePrivacyAndLegalEntriesProvider =
        DLPModule_ProvidePrivacyAndLegalEntriesFactory.create(
            builder.dLPModule, providesContextProvider, providesPushNotificationsHelperProvider);
  }
}
