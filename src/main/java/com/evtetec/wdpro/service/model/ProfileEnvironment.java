package com.evtetec.wdpro.service.model;

/**
 * Supplies the settings a profile client reads, each as a plain string: base URLs for several
 * services, plus language code, site, region, domain, a client id and environment values.
 */
public interface ProfileEnvironment {
    String getProfileServiceBaseUrl();

    String getApimServiceBaseUrl();

    String getApimExpandServiceUrl();

    String getServiceBaseUrl();

    String getLanguageCode();

    String getSite();

    String getAuthzClientId();

    String getRegion();

    String getDomain();

    String getAssemblyServiceUrl();

    String getHighTrustAssemblyServiceUrl();

    String getOneViewEnv();

    String getGrxUrl();
}
