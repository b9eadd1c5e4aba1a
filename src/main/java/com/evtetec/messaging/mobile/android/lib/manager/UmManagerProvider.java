/*
 * Lazily builds each manager once and caches it in the shared BeansContainer map, keyed by the
 * manager interface's class. Each getter checks the map, builds any missing dependencies and
 * stores them under their own class keys, then stores the manager and returns it by casting what
 * the map holds. Intermediate objects such as ListService, InboxService, BuListsOnSwitch and
 * DefaultProfileSelector are cached too, so an instance already placed in the container is reused
 * instead of rebuilt. Later calls skip construction entirely and all callers receive the same
 * instance.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListsOnSwitch;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;
import com.evtetec.messaging.mobile.android.lib.service.GuestSessionService;
import com.evtetec.messaging.mobile.android.lib.service.InboxService;
import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.DefaultProfileSelector;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

/**
 * Provides the library {@link com.evtetec.messaging.mobile.android.lib.manager} classes.
 */
public class UmManagerProvider {

    /**
     * Provides {@link UmGuestManager}.
     */
    public static UmGuestManager getUmGuestManager() {
        final BeansContainer beans = BeansContainer.getInstance();
        // Construction happens only when the key is absent; otherwise the cached instance is
        // returned unchanged.
        if (!beans.beans.containsKey(UmGuestManager.class)) {
            final TaskPreExecutor taskPreExecutor = beans.getTaskPreExecutor();
            final GuestService guestService = beans.getGuestService();
            final GuestSessionService sessionService = beans.getSessionService();
            // The profile selector is created lazily and shared through the container
            if (!beans.beans.containsKey(DefaultProfileSelector.class)) {
                // A selector already stored in the container is reused, so the guest manager gets
                // the shared instance rather than a fresh one.
                beans.beans.put(DefaultProfileSelector.class, new DefaultProfileSelector(beans.getSettingsProvider()));
            }
            beans.beans.put(UmGuestManager.class, new GuestManager(taskPreExecutor,
                            guestService,
                            sessionService,
                            (DefaultProfileSelector) beans.beans.get(DefaultProfileSelector.class)));
        }
        // The cast relies on the map holding a UmGuestManager under this key; any other object
        // stored there would fail here with a ClassCastException.
        return (UmGuestManager) beans.beans.get(UmGuestManager.class);
    }

    /**
     * Provides {@link UmListManager}.
     */
    public static UmListManager getUmListManager() {
        final BeansContainer beans = BeansContainer.getInstance();
        if (!beans.beans.containsKey(UmListManager.class)) {
            final TaskPreExecutor taskPreExecutor = beans.getTaskPreExecutor();
            // ListService is cached under its own key, so if it already exists the web service
            // factory and session holder are not fetched again.
            if (!beans.beans.containsKey(ListService.class)) {
                final WebServiceFactory webServiceFactory = beans.getWebServiceFactory();
                final SessionHolder sessionHolder = beans.getSessionHolder();
                // BuListsOnSwitch is created only if absent, so any ListService built here shares
                // the one stored instance.
                if (!beans.beans.containsKey(BuListsOnSwitch.class)) {
                    beans.beans.put(BuListsOnSwitch.class, new BuListsOnSwitch());
                }
                final BuListsOnSwitch buListsOnSwitch = (BuListsOnSwitch) beans.beans.get(BuListsOnSwitch.class);
                beans.beans.put(ListService.class, new ListService(webServiceFactory, sessionHolder, buListsOnSwitch,
                        beans.getSettingsProvider()));
            }
            // The ListService is read back from the map, so whichever instance was stored, whether
            // new or already present, is the one wired in.
            beans.beans.put(UmListManager.class, new ListManager(taskPreExecutor,
                    (ListService) beans.beans.get(ListService.class)));
        }
        return (UmListManager) beans.beans.get(UmListManager.class);
    }

    /**
     * Provides {@link UmAnalyticsManager}.
     */
    public static UmAnalyticsManager getUmAnalyticsManager() {
        final BeansContainer beans = BeansContainer.getInstance();
        if (!beans.beans.containsKey(UmAnalyticsManager.class)) {
            // The analytics manager has no cached intermediate service; it takes the executor and
            // analytics service straight from the container getters.
            beans.beans.put(UmAnalyticsManager.class, new AnalyticsManager(beans.getTaskPreExecutor(), beans.getAnalyticsService()));
        }
        return (UmAnalyticsManager) beans.beans.get(UmAnalyticsManager.class);
    }

    /**
     * Provides {@link UmInboxManager}.
     */
    public static UmInboxManager getUmInboxManager() {
        final BeansContainer beans = BeansContainer.getInstance();
        if (!beans.beans.containsKey(UmInboxManager.class)) {
            final TaskPreExecutor taskPreExecutor = beans.getTaskPreExecutor();
            // InboxService follows the same pattern, being built only once and reused by later
            // inbox manager construction.
            if (!beans.beans.containsKey(InboxService.class)) {
                beans.beans.put(InboxService.class, new InboxService(beans.getWebServiceFactory(),
                        beans.getSessionHolder(), beans.getSettingsProvider()));
            }
            beans.beans.put(UmInboxManager.class, new InboxManager(taskPreExecutor,
                    (InboxService) beans.beans.get(InboxService.class)));
        }
        return (UmInboxManager) beans.beans.get(UmInboxManager.class);
    }
}
