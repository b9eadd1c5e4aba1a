package com.evtetec.wdpro.facility.model;

/**
 * Represents the facility environment (the service URL and site).
 */
public interface FacilityEnvironment {

    /**
     * @return the service base URL.
     */
    String getServiceBaseUrl();

    /**
     * @return the site
     */
    String getSite(); 
    
}
