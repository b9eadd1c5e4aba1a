/*
 * Maps each profile interface to its implementation class for injection. Every provider method
 * takes the ProxyFactory plus the concrete implementation, which the injector builds. It returns
 * createProxy(impl, false, false), and the two flags are the same for all eleven proxied bindings.
 * The avatar sorter is the one binding returned as the plain DefaultAvatarSorter object. Every
 * method carries @Singleton, so a component using this module keeps one instance per binding
 * rather than one per injection point.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;

import javax.inject.Singleton;

/**
 * Provides the profile bindings: each client, manager and interactor is handed out as the
 * ProxyFactory proxy around its implementation, so callers see only the interface. The
 * ProfileUIModule_*Factory classes carry the same bodies inline.
 */
public final class ProfileUIModule {

    /**
     * The impl argument must itself be obtainable by the injector. Callers asking for
     * UserApiClient get the proxy and never this UserApiClientImpl object.
     */
    @Singleton
    UserApiClient provideUserApiClient(ProxyFactory proxyFactory, UserApiClientImpl userApiClient) {
        return proxyFactory.createProxy(userApiClient, false, false);
    }

    /**
     * Change the two flags here only together with
     * ProfileUIModule_ProvidePaymentApiClientFactory.get(), which makes the same createProxy call.
     */
    @Singleton
    PaymentApiClient providePaymentApiClient(ProxyFactory proxyFactory, PaymentApiClientImpl paymentApiClient) {
        return proxyFactory.createProxy(paymentApiClient, false, false);
    }

    @Singleton
    AddressValidationApiClient provideAddressValidationApiClient(ProxyFactory proxyFactory,
            AddressValidationApiClientImpl addressValidationApiClient) {
        return proxyFactory.createProxy(addressValidationApiClient, false, false);
    }

    @Singleton
    ProfileManager provideProfileManager(ProxyFactory proxyFactory, ProfileManagerImpl profileManager) {
        return proxyFactory.createProxy(profileManager, false, false);
    }

    /**
     * The async-calls binding is separate from ProfileManager, so each gets its own proxy and its
     * own singleton instance.
     */
    @Singleton
    ProfileManagerAsyncApiCalls provideProfileManagerAsyncApiCalls(ProxyFactory proxyFactory,
            ProfileManagerAsyncApiCallsImpl profileManagerAsyncApiCalls) {
        return proxyFactory.createProxy(profileManagerAsyncApiCalls, false, false);
    }

    @Singleton
    PaymentManager providePaymentManager(ProxyFactory proxyFactory, PaymentManagerImpl paymentManager) {
        return proxyFactory.createProxy(paymentManager, false, false);
    }

    @Singleton
    AddressValidationManager provideAddressValidationManager(ProxyFactory proxyFactory,
            AddressValidationManagerImpl addressValidationManager) {
        return proxyFactory.createProxy(addressValidationManager, false, false);
    }

    /**
     * RefUnifyMessaging lives in another package but is bound here, so any component using this
     * module supplies it with the same proxy wrapping.
     */
    @Singleton
    RefUnifyMessaging provideRefUnifyMessaging(ProxyFactory proxyFactory, RefUnifyMessagingImpl refUnifyMessaging) {
        return proxyFactory.createProxy(refUnifyMessaging, false, false);
    }

    /**
     * The three notification interactors follow the same wrapping. Each is a distinct singleton,
     * so enabling and disabling subscription lists go through separate proxies.
     */
    @Singleton
    FetchNotificationPreferencesByTagInteractor provideFetchNotificationPreferencesByTagInteractor(
            ProxyFactory proxyFactory, FetchNotificationPreferencesByTagInteractorImpl interactor) {
        return proxyFactory.createProxy(interactor, false, false);
    }

    @Singleton
    EnableSubscriptionListInteractor provideEnableSubscriptionListInteractor(ProxyFactory proxyFactory,
            EnableSubscriptionListInteractorImpl interactor) {
        return proxyFactory.createProxy(interactor, false, false);
    }

    @Singleton
    DisableSubscriptionListInteractor provideDisableSubscriptionListInteractor(ProxyFactory proxyFactory,
            DisableSubscriptionListInteractorImpl interactor) {
        return proxyFactory.createProxy(interactor, false, false);
    }

    /**
     * No ProxyFactory here: anyone asking for AvatarSorter receives the DefaultAvatarSorter object
     * itself, unlike every other binding in this module.
     */
    @Singleton
    AvatarSorter providesAvatarSorter(DefaultAvatarSorter sorter) {
        return sorter;
    }
}
