/*
 * Retrofit declarations for creating, changing, enabling and disabling a guest's delivery
 * profiles. Every call sends an etag in the If-Match header, which makes the request conditional
 * under standard HTTP semantics on the guest version the caller last saw. Each method returns a
 * Call that the caller must execute.
 */
package com.evtetec.messaging.mobile.android.lib.webService.profile;

import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Profile End Points
 */

public interface ProfileWebService {

    @POST("guests/{externalId}/profiles")
    Call<Void> addNewProfile(@Path("externalId") String externalId, @Header("If-Match") String etag,
                             @Body DeliveryProfileImpl profile);

    /**
     * The body is a JsonObject of changes rather than a full profile, sent with POST.
     */
    @POST("guests/{externalId}/profiles/{profileId}")
    Call<Void> updateProfile(@Path("externalId") String externalId, @Path("profileId") String profileId,
                             @Header("If-Match") String etag, @Body JsonObject changes);

    @POST("guests/{externalId}/profiles/{profileId}/enable")
    Call<Void> enableProfile(@Path("externalId") String externalId, @Path("profileId") String profileId,
                             @Header("If-Match") String etag);

    /**
     * Unlike the other three calls, this one expects a JSON object in the response body instead of
     * none.
     */
    @POST("guests/{externalId}/profiles/{profileId}/disable")
    Call<JsonObject> disableProfile(@Path("externalId") String externalId, @Path("profileId") String profileId,
                                    @Header("If-Match") String etag);
}
