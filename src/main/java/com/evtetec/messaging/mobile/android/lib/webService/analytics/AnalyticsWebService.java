/*
 * Declares the two analytics session calls: creating a session with a POST to sessions/ and
 * updating one by POSTing to sessions/{sessionId}, both returning the raw response body.
 */
package com.evtetec.messaging.mobile.android.lib.webService.analytics;

import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.analytics.UpdatedAnalyticsSession;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnalyticsWebService {

    @POST("sessions/")
    Call<ResponseBody> createSession(@Body AnalyticsSession session);

    @POST("sessions/{sessionId}")
    Call<ResponseBody> updateSession(@Path("sessionId") String sessionId, @Body UpdatedAnalyticsSession session);

}
