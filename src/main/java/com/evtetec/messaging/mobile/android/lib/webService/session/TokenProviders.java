/*
 * Lazily builds one token provider and caches it in a static field, wiring its dependencies
 * through the shared BeansContainer bean map. On the first call it registers an
 * AuthZWebServiceFactory, created from the container's settings provider, and a CurrentTokenHolder
 * if either is missing. It then registers an AuthZTokenProvider built from those two beans. Later
 * calls return the cached field without consulting the container again.
 */
package com.evtetec.messaging.mobile.android.lib.webService.session;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.webService.TokenProvider;
import com.evtetec.messaging.mobile.android.lib.webService.authz.AuthZTokenProvider;
import com.evtetec.messaging.mobile.android.lib.webService.authz.AuthZWebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.authz.CurrentTokenHolder;

/**
 * Convenience class to hold onto some relevant objects related to the authz service.
 */
public class TokenProviders {

    private static TokenProvider tokenProvider;

    public static TokenProvider getTokenProvider() {

        if (tokenProvider == null) {

            BeansContainer ioc = BeansContainer.getInstance();

            // A provider already registered in the container is reused as is, and nothing new is
            // constructed.
            if (!ioc.beans.containsKey(AuthZTokenProvider.class)) {

                // An existing factory or token holder is kept, so every bean that looks them up
                // shares the same instances.
                if (!ioc.beans.containsKey(AuthZWebServiceFactory.class)) {
                    ioc.beans.put(AuthZWebServiceFactory.class,
                                  new AuthZWebServiceFactory(ioc.getSettingsProvider()));
                }

                AuthZWebServiceFactory authzWebServiceFactory = (AuthZWebServiceFactory) ioc.beans
                        .get(AuthZWebServiceFactory.class);

                if (!ioc.beans.containsKey(CurrentTokenHolder.class)) {
                    ioc.beans.put(CurrentTokenHolder.class, new CurrentTokenHolder());
                }

                ioc.beans.put(AuthZTokenProvider.class, new AuthZTokenProvider(
                        authzWebServiceFactory,
                        (CurrentTokenHolder) ioc.beans.get(CurrentTokenHolder.class)));
            }

            // The cached reference is never refreshed, so replacing the container bean later does
            // not affect what this method returns.
            tokenProvider = (AuthZTokenProvider) ioc.beans.get(AuthZTokenProvider.class);
        }

        return tokenProvider;
    }

    /**
     * An unchecked exception with a fixed message, which getTokenProvider itself never throws.
     */
    public static class NoTokenProviderException extends RuntimeException {

        public NoTokenProviderException() {
            super(
                    "No token provider has been set yet!" + " "
                            + "Call TokenProviders" +
                            ".registerNewTokenProvider() before" + " " + "invoking service calls");
        }
    }
}
