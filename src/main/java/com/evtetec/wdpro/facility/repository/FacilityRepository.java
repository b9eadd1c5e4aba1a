package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityFacetGroup;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;
import java.util.Map;

/**
 * An interface for repository classes that retrieves the {@link com.evtetec.wdpro.facility.model.Facility}
 * Repository classes to allow for different strategies in data retrieval
 */
public interface FacilityRepository {

	/**
	 * Finds all {@link com.evtetec.wdpro.facility.model.Facility} for a given {@link com.evtetec.wdpro.facility.model.Facility.FacilityDataType}, 
	 * returning them as a list, repository implementation decides if it is performed synchronously or asynchronously
	 */
	public abstract List<Facility> findWithType(Facility.FacilityDataType... type);

    /**
     * Finds all {@link com.evtetec.wdpro.facility.model.Facility} for a given {@link com.evtetec.wdpro.facility.model.Facility.FacilityDataType},
     * plus every (virtual) facility that has a parent entity type equal to given {@link com.evtetec.wdpro.facility.model.Facility.FacilityDataType},
     * returning them as a list, repository implementation decides if it is performed synchronously or asynchronously
     */
    public List<Facility> findWithTypeOrVirtualWithParentType(Facility.FacilityDataType... type);

	/**
	 * Retrieve all the {@link com.evtetec.wdpro.facility.model.Facility} with a list of Id
	 */
	public abstract List<Facility> findWithIdList(List<String> idList);

	/**
	 * Retrieve a {@link com.evtetec.wdpro.facility.model.Facility} with a specific Id
	 * @return a {@link com.evtetec.wdpro.facility.model.Facility} that match, null if not found.
	 */
	public abstract Facility findWithId(String id);

    /**
     * Retrieve address for {@link com.evtetec.wdpro.facility.model.Facility} with given ID
     *
     * @return address instance; null when address is not found.
     */
    public Address findAddressByFacilityId(String facilityId);
	
	/**
	 * Retrieve a list of {@link com.evtetec.wdpro.facility.model.Facility} that are related to a facility with a specific ID
	 * @return a list of related {@link com.evtetec.wdpro.facility.model.Facility}
	 */
	public abstract List<Facility> findRelatedFacilities(String id);
	
	/**
	 * Retrieve the policy data of a facility.
	 * 
	 * @param parkId The facilityId of the park for which policy data is to be retrieved.
	 * @return a list of {@link com.evtetec.wdpro.facility.model.FacilityPolicy} objects
	 */
	public abstract List<FacilityPolicy> findFacilityPoliciesByFacilityId(String parkId);
	
	/**
	 * Retrieve restroom {@link com.evtetec.wdpro.facility.model.Facility} objects
	 * @return a list of {@link com.evtetec.wdpro.facility.model.Facility} objects
	 */
	public abstract List<Facility> findRestrooms();
	
	/**
	 * Retrieve photo pass {@link com.evtetec.wdpro.facility.model.Facility} objects
	 * @return a list of {@link com.evtetec.wdpro.facility.model.Facility} objects
	 */
	public abstract List<Facility> findPhotoPasses();
	
	/**
	 * Return a map of points of interest grouped by guest services
	 * @return a map of pointsOfInterest per facility groups
	 */
	public abstract ArrayListMultimap<String, Facility> findPointsOfInterestGroupedByGuestServices();

    /**
     * Retrieve all possible {@link com.evtetec.wdpro.facility.model.FacilityFacet} from every FacilityFacetGroup
     * @return a multimap of {@link com.evtetec.wdpro.facility.model.FacilityFacet} with groupId as key
     */
    @Deprecated
    public ArrayListMultimap<String, FacilityFacet> findAllFacets();

    /**
	 * Retrieve all possible {@link com.evtetec.wdpro.facility.model.FacilityFacet} from every FacilityFacetGroup
     * for the given facility type.
     *
	 * @param type type of facility
     * @return a map of {@link com.evtetec.wdpro.facility.model.FacilityFacetGroup} with groupId as key
	 */
    public Map<String, FacilityFacetGroup> findAllFacetsPerCategoryByFacilityType(
            Facility.FacilityDataType type);

	/**
	 * Retrieve a map with the amount of related facilities for each given id
	 * @param  idList a list of ids used as key
	 * @return a map with the ids as keys and related count as values 
	 */
	public abstract Map<String, Integer> findRelatedFacilitiesAmount(List<String> idList);

    /**
     * Retrieve a list of dining restaurants and dining events from repository.
     *
     * @return a list of {@link com.evtetec.wdpro.facility.model.Facility} objects
     */
    public abstract List<Facility> findDiningEventsAndDining();

    /**
     * Retrieve list of resorts in the same group related to passed facilityIds.
     *
     * @param facilityIds list of facilityIds
     * @return a list of {@link com.evtetec.wdpro.facility.model.Facility} objects
     */
    public abstract List<Facility> findResortsInSameGroup(List<String> facilityIds);

    /**
     * Retrieve list of all facets for provided facilityId.
     *
     * @param facilityId id of facility for which facets will be retrieved.
     * @return list of facets for given facility.
     */
    List<FacilityFacet> findFacetsByFacilityId(String facilityId);

    /**
     * Retrieve the discounts of the given type for a facility.
     *
     * @param facilityId of the facility for which discount data is to be retrieved.
     * @param discountType type of the discounts.
     * @return a list of {@link FacilityDiscount}.
     */
    List<FacilityDiscount> findFacilityDiscountsByFacilityIdAndType(String facilityId, String discountType);

}
