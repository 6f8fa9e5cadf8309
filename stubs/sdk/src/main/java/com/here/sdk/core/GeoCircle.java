// Stand-in for the map SDK's GeoCircle.
package com.here.sdk.core;

public final class GeoCircle {
    public final GeoCoordinates center;
    public final double radiusInMeters;

    public GeoCircle(GeoCoordinates center, double radiusInMeters) {
        this.center = center;
        this.radiusInMeters = radiusInMeters;
    }
}
