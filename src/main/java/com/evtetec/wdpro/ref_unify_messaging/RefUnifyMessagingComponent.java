/*
 * Singleton-scoped Dagger component whose inject methods fill the fields of the GCM intent service
 * and the deep-link dispatcher activity.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;

import javax.inject.Singleton;

@Singleton
public interface RefUnifyMessagingComponent {

	void inject(GcmIntentService gcmIntentService);

	void inject(DeepLinkDispatcherActivity deepLinkDispatcherActivity);
}
