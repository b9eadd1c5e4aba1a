package com.evtetec.wdpro.commons;

/**
 * An interface to be extended by any environment that wish to be compatible with all the modules that make up the
 * Commons.
 */
public interface CommonsEnvironment {

  /**
   * @return the base url used by all the services for this environment.
   */
  String getServiceBaseUrl();
}
