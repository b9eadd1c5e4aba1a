/*
 * Builds the app's Database wrapper over a Couchbase Lite database and checks its pull replicator.
 * Channel names are derived from the builder's channels, adding language and region only for
 * multi-language ones. The replicator goes from stopped to idle on start and back to stopped on
 * stop, and an expiration marker document is written when it goes idle. A gateway URL that fails
 * to parse yields no replicator.
 */
package com.evtetec.wdpro.dash.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.couchbase.lite.Document;
import com.couchbase.lite.replicator.Replication;

import org.junit.Test;

import java.util.Arrays;

public class DatabaseTest {

    /**
     * A minimal channel with a fixed complete name and multi-language flag;
     * ReplicationFromStartTest uses it as well.
     */
    static CouchBaseChannel channel(final String name, final boolean multiLanguage) {
        return new CouchBaseChannel() {
            @Override
            public String getCompleteName() {
                return name;
            }

            @Override
            public boolean isMultiLanguage() {
                return multiLanguage;
            }
        };
    }

    @Test
    public void pullReplicationStartsOnItsChannelsAndStops() {
        Database.Builder builder = new Database.Builder();
        builder.dbName = "parks";
        // facilities is multi-language, so with language EN and region us its channel becomes
        // facilities.en-US, with the language lowercased and the region uppercased; schedules is
        // not multi-language and keeps its bare name.
        builder.channels = Arrays.asList(channel("facilities", true), channel("schedules", false));
        builder.language = "EN";
        builder.region = "us";
        builder.continuousReplication = true;
        // 86400000 ms is 24 × 60 × 60 × 1000, one day.
        builder.expirationInMillis = 86400000;
        builder.environment = new CouchBaseEnvironment() {
            @Override
            public String getSyncGatewayDBSuffix() {
                return "_dev";
            }

            @Override
            public String getSyncGatewayUrl() {
                return "http://localhost:4984/parks";
            }

            @Override
            public String getSyncGatewayUser() {
                return "user";
            }

            @Override
            public String getSyncGatewayPass() {
                return "pass";
            }
        };
        // The local database is handed to the wrapper directly, so the test can later read the
        // marker document from the same instance.
        com.couchbase.lite.Database local = new com.couchbase.lite.Database("parks");
        Database database = new Database(builder, local);

        Replication replication = database.buildReplicator();
        assertEquals(Arrays.asList("facilities.en-US", "schedules"), replication.getChannels());
        // Building the replicator does not start it.
        assertEquals(Replication.ReplicationStatus.REPLICATION_STOPPED, replication.getStatus());

        replication.start();
        // A start against the local gateway address is expected to reach idle, the state in which
        // the marker is rewritten.
        assertEquals(Replication.ReplicationStatus.REPLICATION_IDLE, replication.getStatus());
        // Going idle rewrites the expiration marker and clears its expiry.
        Document marker = local.getDocument("_doc-expiration");
        assertNotNull(marker.getCurrentRevision());
        assertNull(marker.getExpirationDate());

        replication.stop();
        assertEquals(Replication.ReplicationStatus.REPLICATION_STOPPED, replication.getStatus());
    }

    @Test
    public void malformedGatewayUrlBuildsNoReplicator() {
        Database.Builder builder = new Database.Builder();
        builder.dbName = "parks";
        builder.environment = new CouchBaseEnvironment() {
            @Override
            public String getSyncGatewayDBSuffix() {
                return "";
            }

            @Override
            public String getSyncGatewayUrl() {
                // "not a url" cannot be parsed as a URL, so buildReplicator returns null instead
                // of throwing.
                return "not a url";
            }

            @Override
            public String getSyncGatewayUser() {
                return null;
            }

            @Override
            public String getSyncGatewayPass() {
                return null;
            }
        };
        assertNull(new Database(builder, new com.couchbase.lite.Database("parks")).buildReplicator());
    }
}
