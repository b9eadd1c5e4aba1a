/*
 * Guest type that Gson maps from the lowercase JSON values managed and registered, or to UNKNOWN.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

public enum GuestType {
    @SerializedName("managed") MANAGED, @SerializedName("registered") REGISTERED, @SerializedName("") UNKNOWN;
}
