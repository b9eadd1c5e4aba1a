/*
 * Declares the form-encoded POST to the token endpoint that exchanges a grant type, client id and
 * client secret for a Token parsed from the response.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.model.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthZWebService {

    @FormUrlEncoded
    @POST("token")
    Call<Token> getNewToken(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                            @Field("client_secret") String clientSecret);

}
