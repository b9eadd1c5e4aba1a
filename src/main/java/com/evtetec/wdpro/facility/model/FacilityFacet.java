/*
 * Represents one facet of a facility as five strings, created by the nested Builder that Jackson
 * also uses to read JSON. In JSON, the keys group, id, name and subGroup fill category,
 * urlFriendlyId, value and subCategory, and facetId is read from a key with its own name. Two
 * static helpers pick facets out of a list by exact category or by facetId and return a new
 * unmodifiable list.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

@JsonDeserialize(builder = FacilityFacet.Builder.class)
public final class FacilityFacet implements Serializable {

    private static final long serialVersionUID = 4856168281679506123L;

    private final String category;
    private final String facetId;
    private final String urlFriendlyId;
    private final String value;
    private final String subCategory;

    private FacilityFacet(Builder builder) {
        this.category = builder.category;
        this.facetId = builder.facetId;
        this.urlFriendlyId = builder.urlFriendlyId;
        this.value = builder.value;
        this.subCategory = builder.subCategory;
    }

    /**
     * Returns the facets filtered by a certain category.
     */
    public static List<FacilityFacet> filterByCategory(List<FacilityFacet> source, final String category) {

        // Both arguments must be non-null, or checkNotNull throws NullPointerException before any
        // filtering starts.
        Preconditions.checkNotNull(category);
        Preconditions.checkNotNull(source);

        // Collections2.filter gives a live filtered view, and ImmutableList.copyOf takes a
        // snapshot of it, so later changes to source do not alter the result. The predicate drops
        // null facets, which matters because ImmutableList rejects null elements. For example, [A
        // with group x, null, B with group y] filtered by category "x" gives [A].
        return ImmutableList.copyOf(Collections2.filter(source, new Predicate<FacilityFacet>() {
            @Override
            public final boolean apply(FacilityFacet facet) {
                // Exact, case-sensitive match. A facet with a null category never matches, because
                // the category argument is non-null.
                return facet != null && category.equals(facet.getCategory());
            }
        }));
    }

    /**
     * Returns the facets filtered by a certain facet ID.
     */
    public static List<FacilityFacet> filterById(List<FacilityFacet> source, final String facetId) {

        Preconditions.checkNotNull(facetId);
        Preconditions.checkNotNull(source);

        // Filters the same way as filterByCategory, but on facetId. That field is filled from the
        // "facetId" JSON key, not from "id".
        return ImmutableList.copyOf(Collections2.filter(source, new Predicate<FacilityFacet>() {
            @Override
            public final boolean apply(FacilityFacet facet) {
                return facet != null && facetId.equals(facet.getFacetId());
            }
        }));
    }

    /**
     * Returns the category indicating what kind of facet is.
     */
    public final String getCategory() {
        return category;
    }

    /**
     * Returns the unique identifier of this facet.
     */
    public final String getFacetId() {
        return facetId;
    }

    /**
     * Returns the URL friendly ID of this facet.
     */
    public final String getUrlFriendlyId() {
        return urlFriendlyId;
    }

    /**
     * Returns the value of the facet, regardless if it is an ID or not.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Returns an optional sub category for this facet.
     */
    public final String getSubCategory() {
        return subCategory;
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {

        private String category;
        private String facetId;
        private String urlFriendlyId;
        private String value;
        private String subCategory;

        public Builder() {
        }

        /**
         * Builds a new builder based on a copy of the original facility facet.
         */
        public Builder(final FacilityFacet facilityFacet) {
            category = facilityFacet.category;
            facetId = facilityFacet.facetId;
            urlFriendlyId = facilityFacet.urlFriendlyId;
            value = facilityFacet.value;
            subCategory = facilityFacet.subCategory;
        }

        @JsonProperty("group")
        public final Builder category(String category) {
            this.category = category;
            return this;
        }

        public final Builder facetId(String facetId) {
            this.facetId = facetId;
            return this;
        }

        /**
         * The JSON key "id" goes into urlFriendlyId; facetId has no annotation and is bound
         * through its method name.
         */
        @JsonProperty("id")
        public final Builder urlFriendlyId(String urlFriendlyId) {
            this.urlFriendlyId = urlFriendlyId;
            return this;
        }

        @JsonProperty("name")
        public final Builder value(String value) {
            this.value = value;
            return this;
        }

        @JsonProperty("subGroup")
        public final Builder subCategory(String subCategory) {
            this.subCategory = subCategory;
            return this;
        }

        /**
         * No field is required, so all five may be null in the built facet.
         */
        public final FacilityFacet build() {
            return new FacilityFacet(this);
        }

    }

}
