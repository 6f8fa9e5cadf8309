// Stand-in for the map SDK's MapMeasure.
package com.here.sdk.mapview;

public final class MapMeasure {
    public enum Kind { DISTANCE_IN_METERS, ZOOM_LEVEL }

    public final Kind kind;
    public final double value;

    public MapMeasure(Kind kind, double value) {
        this.kind = kind;
        this.value = value;
    }
}
