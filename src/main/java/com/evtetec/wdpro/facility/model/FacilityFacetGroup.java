/*
 * Groups facet entries under a category and a legend, built once through the nested builder and
 * then only read through getters. The constructor copies each builder field by reference, so the
 * group holds the very list object given to facetList, and the getter hands out that same list.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents the facets of a facility.
 *
 */
public class FacilityFacetGroup implements Serializable {

   private static final long serialVersionUID = 1L;

   private String facetCategory;

   private String legend;

   /**
    * The empty list set here is replaced in the constructor by the builder's list, which is null
    * when facetList was never called.
    */
   private List<FacilityFacet> facetList = new ArrayList<FacilityFacet>();

   public String getLegend() {
      return legend;
   }

   public String getFacetCategory() {
      return facetCategory;
   }

   public List<FacilityFacet> getFacetList() {
      return facetList;
   }

   private FacilityFacetGroup(Builder builder) {
      facetCategory = builder.facetCategory;
      legend = builder.legend;
      facetList = builder.facetList;
   }

   public static final class Builder {
      private String facetCategory;
      private String legend;
      private List<FacilityFacet> facetList;

      public final Builder facetCategory(String facetCategory) {
         this.facetCategory = facetCategory;
         return this;
      }

      public final Builder legend(String legend) {
         this.legend = legend;
         return this;
      }

      public final Builder facetList(List<FacilityFacet> facetList) {
         this.facetList = facetList;
         return this;
      }

      public final FacilityFacetGroup build() {
         return new FacilityFacetGroup(this);
      }
   }
}
