package com.evtetec.messaging.mobile.android.lib.webService.analytics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AnalyticsWebService {

    @POST("sessions/")
    Call<ResponseBody> createSession();

    @POST("sessions/{sessionId}")
    Call<ResponseBody> updateSession();

}
