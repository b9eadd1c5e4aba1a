package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;

/**
 * Fetch list data from the backend (and properties) by tag, updating UI at the end
 */
public interface FetchNotificationPreferencesByTagInteractor {

    /**
     * Failures are reported on the returned event; in that case no result is set.
     */
    @UIEvent
    SubscriptionListsEvent execute(String tag);
}
