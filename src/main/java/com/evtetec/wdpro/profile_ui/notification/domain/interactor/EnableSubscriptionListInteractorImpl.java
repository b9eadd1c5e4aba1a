/*
 * Asks the messaging service to enable one subscription list for the current user and returns an
 * event holding a list built from the given one, with its enabled flag set to the outcome. On
 * success the built list is enabled. If any exception is thrown, it is marked disabled and the
 * exception is attached too, so the caller always receives a list to show.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.util.SubscriptionListUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import javax.inject.Inject;

/**
 * Enable the subscription list at the backend, updating UI at the end with the new state of the list
 */
public final class EnableSubscriptionListInteractorImpl implements EnableSubscriptionListInteractor {
	private final RefUnifyMessaging refUnifyMessaging;
	private final AuthenticationManager authenticationManager;

	@Inject
	public EnableSubscriptionListInteractorImpl(
			final RefUnifyMessaging refUnifyMessaging,
			final AuthenticationManager authenticationManager) {
		this.refUnifyMessaging = refUnifyMessaging;
		this.authenticationManager = authenticationManager;
	}

    @Override
    public final SubscriptionActionEvent execute(SubscriptionList subscriptionList) {
        SubscriptionActionEvent subscriptionActionEvent = new SubscriptionActionEvent();
        // The builder is created before the remote call so that both branches build from the same
        // starting fields.
        SubscriptionList.Builder builder = SubscriptionListUtils
                .builderFrom(subscriptionList);

        try {
            // The user id is fetched from the authentication manager on each call.
            refUnifyMessaging.enableList(authenticationManager.getUserSwid(), subscriptionList.id);
            builder.enabled = true;

            subscriptionActionEvent.setResult(builder.build());
        } catch (Exception exception) {
            // A failure always reports the list as disabled, even if it arrived marked enabled.
            builder.enabled = false;

            subscriptionActionEvent.setResult(builder.build());
            subscriptionActionEvent.setException(exception);
        }

        return subscriptionActionEvent;
    }

}
