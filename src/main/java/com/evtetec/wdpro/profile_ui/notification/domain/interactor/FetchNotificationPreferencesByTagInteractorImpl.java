/*
 * Loads every subscription list tagged with the given tag for the current user and returns them in
 * an event. Any list that arrives without properties is fetched individually. Lists that already
 * carry properties pass through unchanged. The others are replaced by the individually fetched
 * list, but keep the enabled flag from the tag query. An exception at any step discards all lists
 * collected so far, and only the exception is set.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.util.SubscriptionListUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fetch list data from the backend (and properties) by tag, updating UI at the end
 */
public final class FetchNotificationPreferencesByTagInteractorImpl implements FetchNotificationPreferencesByTagInteractor {

	private final RefUnifyMessaging refUnifyMessaging;
	private final AuthenticationManager authenticationManager;

	@Inject
	public FetchNotificationPreferencesByTagInteractorImpl(
			final RefUnifyMessaging refUnifyMessaging,
			final AuthenticationManager authenticationManager) {
		this.refUnifyMessaging = refUnifyMessaging;
		this.authenticationManager = authenticationManager;
	}

	@Override
	public final SubscriptionListsEvent execute(String tag) {
		SubscriptionListsEvent subscriptionEvent = new SubscriptionListsEvent();

		try {
			final Collection<SubscriptionList> lists = refUnifyMessaging
					.fetchAllListDataByTag(authenticationManager.getUserSwid(),
							tag);

			Collection<SubscriptionList> props = new ArrayList<>();
			for (SubscriptionList list : lists) {
				Map<String, String> properties = list.properties;
				// A null map and an empty map both trigger the extra per-list fetch.
				boolean fetchProperties = properties == null || properties.isEmpty();

				if (!fetchProperties) {
					props.add(list);
				} else {
					// This is one extra remote call per list without properties, so three such
					// lists cost three more requests after the tag query.
					SubscriptionList listWithProperties = refUnifyMessaging
							.fetchListData(
									authenticationManager.getUserSwid(),
									list.id);

					SubscriptionList.Builder builder = SubscriptionListUtils.builderFrom(listWithProperties);
					// The enabled flag from the tag query overrides whatever the detail fetch
					// returned.
					builder.enabled = list.enabled;

					props.add(builder.build());
				}
			}

			// Lists are added in the iteration order of the tag result, so the output follows the
			// same order.
			subscriptionEvent.setResult(props);
		} catch (Exception exception) {
			// setResult is never reached on this path, so the event carries the exception and none
			// of the partially built lists.
			subscriptionEvent.setException(exception);
		}

		return subscriptionEvent;

	}
}
