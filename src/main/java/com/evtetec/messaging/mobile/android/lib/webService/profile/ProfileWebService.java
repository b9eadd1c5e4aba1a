package com.evtetec.messaging.mobile.android.lib.webService.profile;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Profile End Points
 */

public interface ProfileWebService {

    @POST("guests/{externalId}/profiles")
    Call<Void> addNewProfile();

    @POST("guests/{externalId}/profiles/{profileId}")
    Call<Void> updateProfile();

    @POST("guests/{externalId}/profiles/{profileId}/enable")
    Call<Void> enableProfile();

    /**
     * Only disableProfile parses its response into a Gson JsonObject; the other profile calls
     * discard the body.
     */
    @POST("guests/{externalId}/profiles/{profileId}/disable")
    Call<JsonObject> disableProfile();
}
