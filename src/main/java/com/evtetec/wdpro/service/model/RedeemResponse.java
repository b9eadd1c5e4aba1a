/*
 * Reads the reply of a redeem call, exposing the access token and login value from its nested data
 * object. Either value is null when that object is missing.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private InnerData data;

    public String getAccessToken() {
        return data != null ? data.accessToken : null;
    }

    public String getLoginValue() {
        return data != null ? data.loginValue : null;
    }

    private static class InnerData implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Bound to the JSON key "access_token".
         */
        @SerializedName(value = "access_token")
        private String accessToken;

        private String loginValue;
    }

}
