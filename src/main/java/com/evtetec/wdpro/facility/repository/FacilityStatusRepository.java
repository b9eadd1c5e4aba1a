package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;

import java.io.IOException;

/**
 * An interface for repository classes responsible for handling wait time info.
 * @see FacilityRepository
 * @see com.evtetec.wdpro.facility.model.WaitTimeInfo
 *
 */
public interface FacilityStatusRepository {

	/**
	 * Retrieve all wait times information for a destination.
	 * @param parkId the destination ID
	 * @return a {@link Result} wrapping the {@link WaitTimeInfo}
	 */
	@Cacheable
	Result<WaitTimeInfo> retrieveWaitTimesForDestination(String parkId) throws IOException;


}
