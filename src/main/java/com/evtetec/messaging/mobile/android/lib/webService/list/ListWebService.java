package com.evtetec.messaging.mobile.android.lib.webService.list;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Get list info End Points
 */

public interface ListWebService {

    /**
     * These paths carry no guest segment, unlike the inbox and profile endpoints.
     */
    @GET("lists")
    Call<BuListPage> getFilteredList();

    @GET("lists/{id}")
    Call<BuList> getListById();

}
