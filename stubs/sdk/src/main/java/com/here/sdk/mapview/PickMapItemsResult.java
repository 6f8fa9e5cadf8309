// Stand-in for the map SDK's PickMapItemsResult: the added markers a pick hit, topmost first.
package com.here.sdk.mapview;

import java.util.List;

public final class PickMapItemsResult {
    private final List<MapMarker> markers;
    private final List<MapMarkerCluster.Group> clusteredMarkers;

    PickMapItemsResult(List<MapMarker> markers, List<MapMarkerCluster.Group> clusteredMarkers) {
        this.markers = markers;
        this.clusteredMarkers = clusteredMarkers;
    }

    public List<MapMarker> getMarkers() { return markers; }
    public List<MapMarkerCluster.Group> getClusteredMarkers() { return clusteredMarkers; }
}
