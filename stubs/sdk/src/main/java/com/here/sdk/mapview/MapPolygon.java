// Stand-in for the map SDK's MapPolygon.
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolygon;

public final class MapPolygon {
    final GeoPolygon geometry;
    final Color color;

    public MapPolygon(GeoPolygon geometry, Color color) {
        this.geometry = geometry;
        this.color = color;
    }
}
