// Stand-in for the map SDK's GeoCoordinatesUpdate: a camera target where null keeps the current one.
package com.here.sdk.core;

public final class GeoCoordinatesUpdate {
    public final Double latitude;
    public final Double longitude;

    public GeoCoordinatesUpdate(GeoCoordinates coordinates) {
        this(coordinates.latitude, coordinates.longitude);
    }

    public GeoCoordinatesUpdate(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
