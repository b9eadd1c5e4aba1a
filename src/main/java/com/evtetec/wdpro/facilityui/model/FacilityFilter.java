/*
 * Narrows a sequence of finder items in two stages: first by location, then by selected facets. In
 * the location stage the chosen location IDs are widened with the IDs of resorts the repository
 * reports as sharing a group with them. In the facet stage the groups are combined with AND, and
 * the items inside one group with OR. Instances are made only through Builder, whose collections
 * the filter keeps by reference. Equality and hashing look only at location IDs and selected
 * filters.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.support.filter.BasicFilter;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FacilityFilter extends BasicFilter {
    public final Set<String> locationIds;
    public FacilityType facilityType;
    private final Set<String> locationNames;
    private static final long serialVersionUID = -1;

    /**
     * The location sets are the builder's own set objects, so changing the builder's sets after
     * build() also changes this filter.
     */
    private FacilityFilter (FacilityFilter.Builder builder) {
        super(builder.filters);
        this.locationIds = builder.locations;
        this.locationNames = builder.locationsWithName;
        this.facilityType = builder.facilityType;
    }

    /**
     * A filter with location IDs is never empty, even with no facets selected; locationNames and
     * facilityType play no part here.
     */
    public final boolean isEmpty () {
        return super.isEmpty() && this.locationIds.isEmpty();
    }

    /**
     * Two filters that differ only in facilityType or locationNames are equal, which matches the
     * fields used by hashCode below.
     */
    public final boolean equals (Object object) {
        boolean isEqual = true;
        if (this != object) {
            if (object != null && this.getClass() == object.getClass()) {
                FacilityFilter facilityFilter = (FacilityFilter) object;
                if (!Objects.equal(this.locationIds, facilityFilter.locationIds) || !Objects.equal
                        (this.selectedFilters, facilityFilter.selectedFilters)) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public final int hashCode () {
        return Arrays.hashCode(new Object[]{this.locationIds, this.selectedFilters});
    }

    public final Iterable<FinderItem> filter (Iterable<FinderItem> filteredIterable,
                                              FacilityRepository facilityRepository) {
        // Works on a fresh HashSet so the addAll below never writes the group resorts into this
        // filter's own locationIds.
        final Set hashResult = this.locationIds instanceof Collection ? new HashSet((Collection<String>) this
                .locationIds) : Sets.newHashSet(this.locationIds.iterator());
        // Example: locationIds {A} and the repository returns resorts B and C, so hashResult
        // becomes {A, B, C}.
        List<Facility> resortsWithSameGroup = facilityRepository.findResortsInSameGroup(Lists.newArrayList
                (this.locationIds));
        hashResult.addAll(ImmutableSet.copyOf(FluentIterable.from(resortsWithSameGroup)
                .transform(new Function() {
                    public Object apply (Object object) {
                        return ((Facility) object).getId();
                    }
                })));

        // With no locations and no group resorts, the location stage is skipped and every item
        // goes on to the facet stage; Iterables.filter is lazy, so nothing is tested yet.
        if (!hashResult.isEmpty()) {
            filteredIterable = Iterables.filter(filteredIterable, new Predicate() {
                public boolean apply (Object object) {
                    FinderItem finderItem = (FinderItem) object;
                    // An item is kept if its own ID, or any one of its ancestor theme park, water
                    // park, entertainment venue or resort IDs, is in the set. Ancestor resort area
                    // and land are not checked.
                    return hashResult.contains(finderItem.getAncestorThemeParkId()) || hashResult
                            .contains(finderItem.getAncestorWaterParkId()) || hashResult.contains
                            (finderItem.getAncestorEntertainmentVenueId()) || hashResult.contains(finderItem
                            .getAncestorResortId()) || hashResult.contains(finderItem.getId());
                }
            });
        }

        return filterFacets(filteredIterable);
    }

    private Iterable<FinderItem> filterFacets (Iterable<FinderItem> filteredIterable) {
        // Copying into a list forces the lazy location predicate to run once here; the facet
        // predicates chained below stay lazy and run again on every pass over the result.
        Iterable<FinderItem> iterable = Lists.newArrayList(filteredIterable);
        Iterator<FilterGroup> filterGroupIterator = this.selectedFilters.keySet().iterator();

        while (filterGroupIterator.hasNext()) {
            final FilterGroup group = filterGroupIterator.next();
            // Each group adds one predicate on top of the previous ones, so an item must satisfy
            // every group. Example: Cuisine {italian, thai} and Price {low}; an item with facets
            // italian and low passes, while an item with only thai fails the Price group.
            iterable = Iterables.filter(iterable, new Predicate() {
                public boolean apply (Object object) {
                    FinderItem facilityFinderItem = (FinderItem) object;
                    boolean status = false;
                    Iterator<FilterItem> filterItemIterator = FacilityFilter.this.selectedFilters.get(group)
                            .iterator();

                    // Within a group, the first selected item whose ID equals some facet's
                    // urlFriendlyId sets status and breaks out. When the facets run out, continue
                    // outerLoop tries the next selected item. An item with no facets fails every
                    // group.
                    outerLoop:
                    while (filterItemIterator.hasNext()) {
                        FilterItem filterItem = filterItemIterator.next();
                        Iterator<FacilityFacet> iterator = facilityFinderItem.getFacets().iterator();

                        FacilityFacet facilityFacet;
                        do {
                            if (!iterator.hasNext()) {
                                continue outerLoop;
                            }

                            facilityFacet = iterator.next();
                        } while (!filterItem.getId().equals(facilityFacet.getUrlFriendlyId()));

                        status = true;
                        break;
                    }

                    return status;
                }
            });
        }
        return iterable;
    }

    /**
     * All fields are public and mutable: locations and locationsWithName start as empty sets,
     * filters starts as an empty multimap, and facilityType stays null until it is set. Filters
     * built twice from one builder share the same sets.
     */
    public static final class Builder {
        public Set<String> locations = new HashSet<>();
        public Set<String> locationsWithName = new HashSet<>();
        public Multimap<FilterGroup, FilterItem> filters = ArrayListMultimap.create();
        public FacilityType facilityType;

        public Builder () {
        }

        public final FacilityFilter build () {
            return new FacilityFilter(this);
        }
    }
}
