/*
 * Holds a public, mutable map from names to Database instances, starting empty.
 */
package com.evtetec.wdpro.park.settings;

import com.evtetec.wdpro.dash.couchbase.Database;

import java.util.HashMap;
import java.util.Map;

public final class DBManager {

    public final Map<String, Database> databases = new HashMap<String, Database>();

}
