// Stand-in for the map SDK's GeoOrientationUpdate: bearing and tilt in degrees, null keeps the current value.
package com.here.sdk.core;

public final class GeoOrientationUpdate {
    public final Double bearing;
    public final Double tilt;

    public GeoOrientationUpdate(Double bearing, Double tilt) {
        this.bearing = bearing;
        this.tilt = tilt;
    }
}
