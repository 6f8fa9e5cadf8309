// Stand-in for the map SDK's Location.
package com.here.sdk.core;

import java.util.Date;

public final class Location {
    public GeoCoordinates coordinates;
    public Date time;
    public Double bearingInDegrees;

    public Location(GeoCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
