/*
 * Records a marketing subscription as a code with a subscribed flag and an optional status.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant maps to its lowercase JSON string through SerializedName.
     */
    public enum SubscriptionStatus implements Serializable {
        @SerializedName(value="accepted")
        ACCEPTED,
        @SerializedName(value="declined")
        DECLINED,
        @SerializedName(value="pending")
        PENDING
    }

    private String code;

    private boolean subscribed;

    private SubscriptionStatus status;

    /**
     * Leaves status null, so only deserialized instances can carry a status.
     */
    public Subscription(String code, boolean subscribed) {
        this.code = code;
        this.subscribed = subscribed;
    }

    public String getCode() {
        return code;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public SubscriptionStatus getStatus() {
        return status;
    }

}
