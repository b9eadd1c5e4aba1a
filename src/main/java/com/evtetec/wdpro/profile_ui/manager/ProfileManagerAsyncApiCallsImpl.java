/*
 * Implements the profile manager's asynchronous calls by running each user service request at once
 * on the calling thread and wrapping the outcome in an already-completed Future. Each public
 * method wraps one UserApiClient call in a Callable and hands it to execute. execute turns a
 * returned value into a successful future and a thrown exception into a failed one. Callers
 * therefore meet a failure only when they call get on the returned future.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.google.common.util.concurrent.Futures;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Profile manager async api calls implementation
 */
public final class ProfileManagerAsyncApiCallsImpl implements ProfileManagerAsyncApiCalls {
  final UserApiClient userApiClient;
  final ProfileConfiguration profileConfiguration;
  private final PaymentApiClient paymentApiClient;

  @Inject
  public ProfileManagerAsyncApiCallsImpl(UserApiClient userApiClient, PaymentApiClient paymentApiClient,
                                  ProfileConfiguration profileConfiguration) {
    this.userApiClient = userApiClient;
    this.paymentApiClient = paymentApiClient;
    this.profileConfiguration = profileConfiguration;
  }

  @Override
  public Future<Affiliations> getAffiliations(final String swid, final String site) {
    // The two affiliation calls go through noCache() on the client, while getAllAvatars calls the
    // client without it.
    return execute(new Callable<Affiliations>() {
      @Override
      public Affiliations call() throws Exception {
        return userApiClient.noCache().getAffiliations(swid, site);
      }
    });
  }

  @Override
  public Future<List<ManagedGuestAffiliation>> getManagedGuestsAffiliations(final String swid,
                                                                            final String site) {
    return execute(new Callable<List<ManagedGuestAffiliation>>() {
      @Override
      public List<ManagedGuestAffiliation> call() throws Exception {
        return userApiClient.noCache().getManagedGuestsAffiliations(swid, site);
      }
    });
  }

  @Override
  public Future<List<Avatar>> getAllAvatars() {
    return execute(new Callable<List<Avatar>>() {
      @Override
      public List<Avatar> call() throws Exception {
        // Avatars are requested for the destination held by the injected ProfileConfiguration,
        // which is read each time the call runs.
        return userApiClient.getAllAvatars(profileConfiguration.getDestination());
      }
    });
  }

  /**
   * Runs the callable before returning, so the Future is already done when the caller gets it; any
   * exception from the call is caught and carried inside the failed future instead of being thrown
   * here.
   */
  private static <T> Future<T> execute(Callable<T> call) {
    try {
      return Futures.immediateFuture(call.call());
    } catch (Exception e) {
      return Futures.immediateFailedFuture(e);
    }
  }
}
