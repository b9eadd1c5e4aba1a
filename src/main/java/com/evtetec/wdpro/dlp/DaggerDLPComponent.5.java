package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsModule;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.commons.sync.SyncAdapter_Factory;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.dlp.dashboard.DashboardConfigurationModule;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.dashboard.DashboardModule;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager_Factory;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter_Factory;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment_MembersInjector;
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
import com.squareup.otto.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import java.util.List;

import javax.inject.Provider;

/*
 * Dagger-generated wiring that supplies the facility UI, profile and commons components.
 */
public final class DaggerDLPComponent implements DLPComponent {
    /**
     * Outer providers shared by all inner components. Each inner component copies these references
     * in its initialize. A provider reassigned afterwards would not be seen by components already
     * built.
     */
    private Provider<Context> providesContextProvider;
    private Provider<StickyEventBus> provideStickyBusProvider;
    private Provider<CrashHelper> provideCrashHelperProvider;
    private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
    private Provider<Time> provideTimeProvider;
    private Provider<SyncOperationsGroup> providesSyncOperationsProvider;
    private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;
    private Provider<ProfileConfiguration> providesProfileConfigurationProvider;
    private Provider<PaymentManager> providePaymentManagerProvider;
    private Provider<AddressValidationManager> provideAddressValidationManagerProvider;
    private Provider<AvatarSorter> providesAvatarSorterProvider;
    private Provider<FetchNotificationPreferencesByTagInteractor> provideFetchNotificationPreferencesByTagInteractorProvider;
    private Provider<EnableSubscriptionListInteractor> provideEnableSubscriptionListInteractorProvider;
    private Provider<DisableSubscriptionListInteractor> provideDisableSubscriptionListInteractorProvider;
    private Provider<ProfileManager> provideProfileManagerProvider;
    private Provider<ProfilePluginProvider> provideProfilePluginProvider;
    private Provider<MapConfiguration> providesMapConstantsProvider;
    private Provider<FacilityConfig> provideFacilityConfigProvider;
    private Provider<BaseMapProvider> providesMapProvider;
    private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
    private Provider<AnnualPassBlockoutManager> provideAnnualPassBlockoutManagerProvider;
    /**
     * Filters handed to BlockoutCalendarFragment together with the time and annual pass blockout
     * providers.
     */
    private Provider<List<ParkHoursHeader.Filter>> provideBlockoutFiltersProvider;

    public static final class Builder {
        /**
         * The byte argument is ignored. This constructor only gives package-level code a way to
         * reach the private constructor below.
         */
        Builder(byte unused) {
            this();
        }

        private Builder() {
        }

        /**
         * Module instances collected by the builder. Nothing in this class assigns them, so they
         * stay null unless set from elsewhere in the package.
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

    }

    /**
     * Non-static inner class: it can only exist alongside a DaggerDLPComponent and reads that
     * instance's providers. Apart from the SyncAdapter, every getter just delegates to an outer
     * provider.
     */
    private final class CommonsComponentImpl implements CommonsComponent {
        private Provider<com.evtetec.wdpro.commons.sync.SyncAdapter> syncAdapterProvider;

        /**
         * The byte argument is ignored; this just forwards to the private constructor, which runs
         * initialize.
         */
        CommonsComponentImpl(byte unused) {
            this();
        }

        private CommonsComponentImpl() {
            initialize();
        }

        /**
         * The outer context and sync-operations provider fields are read at this point, not when
         * the adapter is first requested. They must already be assigned when this component is
         * constructed.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // One SyncAdapter per CommonsComponentImpl instance: DoubleCheck caches the first
            // instance built from the context and sync-operations providers. noOp means nothing is
            // injected into the SyncAdapter after it is constructed.
            this.syncAdapterProvider =
                    DoubleCheck.provider(SyncAdapter_Factory.create(MembersInjectors.<SyncAdapter>noOp(),
                            DaggerDLPComponent.this.providesContextProvider, DaggerDLPComponent.this.providesSyncOperationsProvider));
        }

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

        /**
         * Unlike the other getters, this reads a provider owned by this component. Repeated calls
         * return the same cached SyncAdapter.
         */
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
     * Non-static inner class exposing facility UI bindings from the outer component. Four fragment
     * injectors are owned here. The other inject methods forward to injectors held by the outer
     * component.
     */
    private final class FacilityUIComponentImpl implements FacilityUIComponent {
        private MembersInjector<DetailMapFragment> detailMapFragmentMembersInjector;
        private MembersInjector<ParkHoursFragment> parkHoursFragmentMembersInjector;
        private MembersInjector<FinderFilterFragment> finderFilterFragmentMembersInjector;
        private MembersInjector<BlockoutCalendarFragment> blockoutCalendarFragmentMembersInjector;

        /**
         * The byte argument is ignored; this just forwards to the private constructor, which runs
         * initialize.
         */
        FacilityUIComponentImpl(byte unused) {
            this();
        }

        private FacilityUIComponentImpl() {
            initialize();
        }

        /**
         * These injectors capture the outer providers at construction time. The outer fields must
         * be assigned before a FacilityUIComponentImpl is created. They are built once here and
         * reused for every inject call on this instance.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.detailMapFragmentMembersInjector =
                    DetailMapFragment_MembersInjector.create(DaggerDLPComponent.this.providesFacilityManagerProvider, DaggerDLPComponent.this.provideFacilityConfigProvider);
            this.parkHoursFragmentMembersInjector =
                    ParkHoursFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider, DaggerDLPComponent.this.providesFacilityManagerProvider, DaggerDLPComponent.this.provideFacilityConfigProvider, DaggerDLPComponent.this.parkHoursAdapterProvider);
            this.finderFilterFragmentMembersInjector =
                    FinderFilterFragment_MembersInjector.create(DaggerDLPComponent.this.providesFacilityManagerProvider, DaggerDLPComponent.this.providesFinderFilterConfigurationProvider);
            this.blockoutCalendarFragmentMembersInjector =
                    BlockoutCalendarFragment_MembersInjector.create(DaggerDLPComponent.this.provideTimeProvider, DaggerDLPComponent.this.provideAnnualPassBlockoutManagerProvider, DaggerDLPComponent.this.provideBlockoutFiltersProvider);
        }

        /**
         * Each getter calls get on the outer provider every time. Whether the same instance comes
         * back depends on how that provider was built.
         */
        @Override
        public Time getTime() {
            return DaggerDLPComponent.this.provideTimeProvider.get();
        }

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

        @Override
        public void inject(DetailMapFragment arg0) {
            detailMapFragmentMembersInjector.injectMembers(arg0);
        }

        /**
         * This injector and the others taken from DaggerDLPComponent.this live on the outer
         * component. They are not rebuilt per FacilityUIComponentImpl.
         */
        @Override
        public void inject(FinderDetailAdapter arg0) {
            DaggerDLPComponent.this.finderDetailAdapterMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(FinderDetailFragment arg0) {
            DaggerDLPComponent.this.finderDetailFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(FinderListFragment arg0) {
            DaggerDLPComponent.this.finderListFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(ParkHoursFragment arg0) {
            parkHoursFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(FinderInfoWindowDialogFragment arg0) {
            DaggerDLPComponent.this.finderInfoWindowDialogFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(FinderMapFragment arg0) {
            DaggerDLPComponent.this.finderMapFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(FinderFilterFragment arg0) {
            finderFilterFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(ParkInfoTodayFragment arg0) {
            DaggerDLPComponent.this.parkInfoTodayFragmentMembersInjector.injectMembers(arg0);
        }

        @Override
        public void inject(BlockoutCalendarFragment arg0) {
            blockoutCalendarFragmentMembersInjector.injectMembers(arg0);
        }
    }

    /**
     * Non-static inner class for the profile screens. All fragment injectors and the
     * notification-preferences providers are owned by this instance. The two getters delegate to
     * outer providers.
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

        /**
         * The byte argument is ignored; this just forwards to the private constructor, which runs
         * initialize.
         */
        ProfileComponentImpl(byte unused) {
            this();
        }

        private ProfileComponentImpl() {
            initialize();
        }

        /**
         * Order matters here. Each factory and injector copies the provider field values it is
         * given when it is created. The analytics provider must be assigned before the presenter
         * factory, and the presenter factory before the fragment injector, or they would capture
         * null.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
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
            // DoubleCheck memoizes the first result, so this ProfileComponentImpl hands out one
            // analytics manager. A second ProfileComponentImpl would build its own DoubleCheck and
            // therefore its own manager.
            this.notificationPreferencesAnalyticsManagerProvider =
                    DoubleCheck.provider(NotificationPreferencesAnalyticsManager_Factory.create(DaggerDLPComponent.this.provideAnalyticsHelperProvider));
            // The presenter provider is not wrapped in DoubleCheck, so each injection of
            // NotificationPreferencesFragment gets a new presenter. Every presenter built by this
            // component shares the one analytics manager from the memoized provider above.
            this.notificationPreferencesPresenterProvider =
                    NotificationPreferencesPresenter_Factory.create(MembersInjectors.<NotificationPreferencesPresenter>noOp(), DaggerDLPComponent.this.provideFetchNotificationPreferencesByTagInteractorProvider, DaggerDLPComponent.this.provideEnableSubscriptionListInteractorProvider, DaggerDLPComponent.this.provideDisableSubscriptionListInteractorProvider, DaggerDLPComponent.this.provideStickyBusProvider, notificationPreferencesAnalyticsManagerProvider);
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
         * Delegates to the outer provider, so both profile getters see the same bindings as the
         * rest of DaggerDLPComponent.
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
