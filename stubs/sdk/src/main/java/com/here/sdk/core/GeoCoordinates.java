// Stand-in for the map SDK's GeoCoordinates: a latitude/longitude pair equal by value.
package com.here.sdk.core;

import java.util.Objects;

public final class GeoCoordinates {
    public final double latitude;
    public final double longitude;

    public GeoCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoCoordinates)) return false;
        GeoCoordinates g = (GeoCoordinates) o;
        return Double.compare(g.latitude, latitude) == 0 && Double.compare(g.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "GeoCoordinates(" + latitude + ", " + longitude + ")";
    }
}
