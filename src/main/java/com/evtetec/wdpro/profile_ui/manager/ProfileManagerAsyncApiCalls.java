/*
 * Declares three asynchronous fetches, user affiliations, all avatars and managed-guest
 * affiliations, each returning a Future whose value type matches a payload field of
 * ProfileManager.AffiliationsEvent.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;

import java.util.List;
import java.util.concurrent.Future;

public interface ProfileManagerAsyncApiCalls {
    @Async
    Future<Affiliations> getAffiliations(String swid, String siteId);

    @Async
    Future<List<Avatar>> getAllAvatars();

    @Async
    Future<List<ManagedGuestAffiliation>> getManagedGuestsAffiliations(String swid, String siteId);
}
