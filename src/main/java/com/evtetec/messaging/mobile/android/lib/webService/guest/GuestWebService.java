package com.evtetec.messaging.mobile.android.lib.webService.guest;

import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface GuestWebService {

    @GET("guests/{externalId}")
    Call<GuestImpl> getGuest();

    @POST("guests")
    Call<Void> createGuest();

    @POST("guests/{externalId}")
    Call<Void> updateGuest();

    @DELETE("guests/{externalId}")
    Call<Void> deleteGuest();

    @PUT("guests/{externalId}/profiles/{profileId}/memberships/{listId}?createList=true")
    Call<Void> subscribeToList();

    @DELETE("guests/{externalId}/profiles/{profileId}/memberships/{membershipId}")
    Call<Void> unsubscribeFromList();

    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/disable")
    Call<Void> disableGuestProfileMembershipList();

    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/enable")
    Call<Void> enableGuestProfileMembershipList();
}
