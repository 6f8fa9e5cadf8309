// Stand-in for the map SDK's GeoPolygon: a circle becomes 36 vertices.
package com.here.sdk.core;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolygon {
    public final List<GeoCoordinates> vertices = new ArrayList<>();

    public GeoPolygon(GeoCircle circle) {
        double lat = circle.radiusInMeters / 111320.0;
        double lon = lat / Math.max(0.01, Math.cos(Math.toRadians(circle.center.latitude)));
        for (int i = 0; i < 36; i++) {
            double a = Math.toRadians(i * 10);
            vertices.add(new GeoCoordinates(circle.center.latitude + lat * Math.sin(a), circle.center.longitude + lon * Math.cos(a)));
        }
    }
}
