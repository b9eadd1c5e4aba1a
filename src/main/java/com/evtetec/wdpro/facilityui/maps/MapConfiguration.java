/*
 * Map settings on top of CommonsMapConfiguration; of these, the shown code reads the panning
 * bounds to limit the camera and the cluster zoom to limit clustering.
 */
package com.evtetec.wdpro.facilityui.maps;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

public interface MapConfiguration extends CommonsMapConfiguration {

    public String getMapUrl();

    public String getTileMapVersion();

    public Float getUserLocationInitialZoom();

    public LatitudeLongitudeBounds getMapPanningBounds();

    public String getMbtilesDb();

    public String getTilesDatabaseCompleteName();

    public float getClusterZoom();
}
