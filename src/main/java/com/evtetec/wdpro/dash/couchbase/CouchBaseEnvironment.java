/*
 * Supplies the Sync Gateway URL, credentials and database-name suffix used for replication.
 */
package com.evtetec.wdpro.dash.couchbase;

public interface CouchBaseEnvironment {
  String getSyncGatewayDBSuffix();

  String getSyncGatewayUrl();

  String getSyncGatewayUser();

  String getSyncGatewayPass();
}
