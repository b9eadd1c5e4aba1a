/*
 * Read-only app settings; the account type and content authority drive sync requests.
 */
package com.evtetec.wdpro.park;

public interface AppConfiguration {

  String getAccountType();

  String getContentAuthority();

  String getAppDestinationCode();

  String getAppVersionName();

  String getAppSupportEmailAddress();

  String getAppBuildInfo();
}
