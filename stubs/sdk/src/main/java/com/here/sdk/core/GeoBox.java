// Stand-in for the map SDK's GeoBox: a latitude/longitude rectangle.
package com.here.sdk.core;

import java.util.List;

public final class GeoBox {
    public final GeoCoordinates southWestCorner;
    public final GeoCoordinates northEastCorner;

    public GeoBox(GeoCoordinates southWestCorner, GeoCoordinates northEastCorner) {
        this.southWestCorner = southWestCorner;
        this.northEastCorner = northEastCorner;
    }

    /** Null for an empty list. */
    public static GeoBox containing(List<GeoCoordinates> coordinates) {
        if (coordinates.isEmpty()) return null;
        double s = 90, w = 180, n = -90, e = -180;
        for (GeoCoordinates c : coordinates) {
            s = Math.min(s, c.latitude);
            n = Math.max(n, c.latitude);
            w = Math.min(w, c.longitude);
            e = Math.max(e, c.longitude);
        }
        return new GeoBox(new GeoCoordinates(s, w), new GeoCoordinates(n, e));
    }
}
