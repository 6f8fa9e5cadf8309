// Stand-in for the map SDK's MapMarker3D (a flat image with a scale).
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

public final class MapMarker3D {
    private final GeoCoordinates coordinates;
    final MapImage image;
    final double scale;
    final RenderSize.Unit unit;

    public MapMarker3D(GeoCoordinates coordinates, MapImage image, double scale, RenderSize.Unit unit) {
        this.coordinates = coordinates;
        this.image = image;
        this.scale = scale;
        this.unit = unit;
    }

    public GeoCoordinates getCoordinates() { return coordinates; }
}
