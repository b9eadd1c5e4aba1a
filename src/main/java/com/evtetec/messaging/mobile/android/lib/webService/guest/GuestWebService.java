/*
 * Declares the guest record and list-membership calls, each addressed by the guest's external id.
 * The read sends the last known ETag in If-None-Match so the server can answer that nothing
 * changed, while writes send it in If-Match so a change applies only when the stored version still
 * matches, as in standard HTTP conditional requests.
 */
package com.evtetec.messaging.mobile.android.lib.webService.guest;

import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GuestWebService {

    @GET("guests/{externalId}")
    Call<GuestImpl> getGuest(@Path("externalId") String externalId, @Header("If-None-Match") String etag);

    @POST("guests")
    Call<Void> createGuest(@Body GuestImpl guest);

    /**
     * Sends only the changed fields as a JSON object, posted to the same path used for reading.
     */
    @POST("guests/{externalId}")
    Call<Void> updateGuest(@Path("externalId") String externalId, @Header("If-Match") String etag,
                           @Body JsonObject changes);

    @DELETE("guests/{externalId}")
    Call<Void> deleteGuest(@Path("externalId") String externalId);

    /**
     * Subscribes by list id, and the fixed query createList=true is sent with every call.
     */
    @PUT("guests/{externalId}/profiles/{profileId}/memberships/{listId}?createList=true")
    Call<Void> subscribeToList(@Path("externalId") String externalId, @Path("profileId") String profileId,
                               @Path("listId") String listId, @Header("If-Match") String etag,
                               @Body Subscription subscription);

    /**
     * Removes a membership by its membership id, not by the list id used when subscribing.
     */
    @DELETE("guests/{externalId}/profiles/{profileId}/memberships/{membershipId}")
    Call<Void> unsubscribeFromList(@Path("externalId") String externalId, @Path("profileId") String profileId,
                                   @Path("membershipId") String membershipId, @Header("If-Match") String etag);

    /**
     * Disable and enable address the membership by list id, unlike unsubscribe, and differ only in
     * their final path segment.
     */
    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/disable")
    Call<Void> disableGuestProfileMembershipList(@Path("externalId") String externalId,
                                                 @Path("profileId") String profileId,
                                                 @Path("listId") String listId, @Header("If-Match") String etag);

    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/enable")
    Call<Void> enableGuestProfileMembershipList(@Path("externalId") String externalId,
                                                @Path("profileId") String profileId,
                                                @Path("listId") String listId, @Header("If-Match") String etag);
}
