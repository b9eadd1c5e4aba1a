/*
 * Decides map clustering by zoom level: at or below the configured cluster zoom it uses the parent
 * algorithm's distance-based grouping, and above it every item is shown alone.
 */
package com.evtetec.wdpro.facilityui.maps.pins.google;

import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.StaticCluster;

import java.util.HashSet;
import java.util.Set;

public final class FinderClusterAlgorithm extends NonHierarchicalDistanceBasedAlgorithm<GoogleFinderClusterItem> {

    private MapConfiguration mapConfiguration;

    public FinderClusterAlgorithm(MapConfiguration mapConfiguration) {
        this.mapConfiguration = mapConfiguration;
    }

    @Override
    public Set<? extends Cluster<GoogleFinderClusterItem>> getClusters(double zoom) {
        Set<Cluster<GoogleFinderClusterItem>> results = new HashSet();

        // Example: with a cluster zoom of 15, zoom 15 clusters and zoom 15.5 shows each item
        // separately.
        if (zoom <= mapConfiguration.getClusterZoom()) {
            // clustering
            results = (Set<Cluster<GoogleFinderClusterItem>>) super.getClusters(zoom);
        } else { // NO clustering

            for (GoogleFinderClusterItem fci : getItems()) {
                // Each cluster sits at its single item's own position, so the marker lands exactly
                // on the item.
                StaticCluster<GoogleFinderClusterItem> staticCluster = new StaticCluster<>(fci.getPosition());
                staticCluster.add(fci);
                results.add(staticCluster);
            }
        }
        return results;
    }

}
