/*
 * One facet entry, where the JSON key id fills urlFriendlyId while facetId keeps its own name.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.gson.annotations.SerializedName;

public final class FacetDTO {

    public String facetId;
    @SerializedName("id")
    public String urlFriendlyId;
    public String name;
    public String subGroup;
    public String group;

}
