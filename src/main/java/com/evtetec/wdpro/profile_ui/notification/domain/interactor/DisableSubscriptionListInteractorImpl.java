/*
 * Asks the messaging service to disable one subscription list for the current user and returns an
 * event holding a list built from the given one. Its enabled flag reflects the outcome. On success
 * the built list is disabled. If any exception is thrown, the list is marked enabled and the
 * exception is attached as well, so the event always carries a result.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.util.SubscriptionListUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import javax.inject.Inject;

/**
 * Disable the subscription list at the backend, updating UI at the end with the new state of the list
 */
public final class DisableSubscriptionListInteractorImpl implements DisableSubscriptionListInteractor {

	private final RefUnifyMessaging refUnifyMessaging;
	private final AuthenticationManager authenticationManager;

	@Inject
	public DisableSubscriptionListInteractorImpl(
			final RefUnifyMessaging refUnifyMessaging,
			final AuthenticationManager authenticationManager) {
		this.refUnifyMessaging = refUnifyMessaging;
		this.authenticationManager = authenticationManager;
	}

	@Override
	public final SubscriptionActionEvent execute(SubscriptionList subscriptionList) {
		SubscriptionActionEvent subscriptionActionEvent = new SubscriptionActionEvent();
		// The builder is made before the remote call so that both the success and failure branches
		// can build from the same starting fields.
		SubscriptionList.Builder builder = SubscriptionListUtils
				.builderFrom(subscriptionList);

		try {
			// The user id is read from the authentication manager on every call, not cached.
			refUnifyMessaging.disableList(authenticationManager.getUserSwid(),
					subscriptionList.id);
			builder.enabled = false;

			subscriptionActionEvent.setResult(builder.build());
		} catch (Exception exception) {
			// On failure the list is reported as enabled whatever its incoming enabled value was.
			builder.enabled = true;

			subscriptionActionEvent.setResult(builder.build());
			subscriptionActionEvent.setException(exception);
		}

		return subscriptionActionEvent;

	}
}
