/*
 * Names a replication channel and says whether it needs a language-region suffix.
 */
package com.evtetec.wdpro.dash.couchbase;

public interface CouchBaseChannel {
  String getCompleteName();

  boolean isMultiLanguage();
}
