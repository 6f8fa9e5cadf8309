// Stand-in for the map SDK's MapPolyline.
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolyline;

public final class MapPolyline {
    public static final class SolidRepresentation {
        final MapMeasureDependentRenderSize lineWidth;
        final Color color;
        final LineCap cap;

        public SolidRepresentation(MapMeasureDependentRenderSize lineWidth, Color color, LineCap cap) {
            this.lineWidth = lineWidth;
            this.color = color;
            this.cap = cap;
        }
    }

    final GeoPolyline geometry;
    final double widthInPixels;
    final Color color;

    public MapPolyline(GeoPolyline geometry, SolidRepresentation representation) {
        // The size is taken as pixels whatever its unit, and the cap is dropped.
        this(geometry, representation.lineWidth.size, representation.color);
    }

    public MapPolyline(GeoPolyline geometry, double widthInPixels, Color color) {
        this.geometry = geometry;
        this.widthInPixels = widthInPixels;
        this.color = color;
    }
}
