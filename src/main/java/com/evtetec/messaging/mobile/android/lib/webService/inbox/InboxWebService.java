/*
 * Retrofit declarations for a guest's inbox, covering the summary, paged message listing,
 * single-message detail, read and unread marking, and deletion. Every path is scoped by the
 * guest's external id and an inbox id, both filled in from @Path arguments. Each method only
 * builds a Call, and no request goes out until the caller executes or enqueues it.
 */
package com.evtetec.messaging.mobile.android.lib.webService.inbox;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Inbox End Points
 */

public interface InboxWebService {

    @GET("guests/{externalId}/inboxes/{inboxId}/")
    Call<InboxSummary> getInboxSummary(@Path("externalId") String externalId, @Path("inboxId") String inboxId);

    /**
     * Paging uses offset and limit as query parameters, so offset 20 with limit 10 appends
     * ?offset=20&limit=10. Because both are primitive ints they are always sent, even as 0.
     */
    @GET("guests/{externalId}/inboxes/{inboxId}/messages/")
    Call<InboxPage> getInboxList(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
                                 @Query("offset") int offset, @Query("limit") int limit);

    @GET("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}")
    Call<InboxMessage> getItemDetail(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
                                     @Path("messageId") String messageId);

    /**
     * Read and unread are separate POST endpoints rather than one toggle, and they declare
     * different response body types.
     */
    @POST("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}/read")
    Call<String> markAsRead(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
                            @Path("messageId") String messageId);

    @POST("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}/unread")
    Call<Void> markAsUnread(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
                            @Path("messageId") String messageId);

    /**
     * This shares the detail endpoint's path, and only the DELETE verb distinguishes it from
     * getItemDetail.
     */
    @DELETE("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}")
    Call<Object> deleteMessage(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
                               @Path("messageId") String messageId);

}
