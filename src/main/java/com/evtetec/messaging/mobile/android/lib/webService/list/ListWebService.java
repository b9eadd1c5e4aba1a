/*
 * Retrofit declarations for fetching lists, either a filtered page of lists or a single list by
 * its id.
 */
package com.evtetec.messaging.mobile.android.lib.webService.list;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Get list info End Points
 */

public interface ListWebService {

    @GET("lists")
    Call<BuListPage> getFilteredList(@Query("offset") Integer offset, @Query("limit") Integer limit,
                                     @Query("tag") String tag, @Query("includeBuProps") Boolean includeBuProps);

    @GET("lists/{id}")
    Call<BuList> getListById(@Path("id") String id);

}
