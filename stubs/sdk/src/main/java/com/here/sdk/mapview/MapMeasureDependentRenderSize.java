// Stand-in for the map SDK's MapMeasureDependentRenderSize: one size at every zoom.
package com.here.sdk.mapview;

public final class MapMeasureDependentRenderSize {
    final RenderSize.Unit unit;
    final double size;

    public MapMeasureDependentRenderSize(RenderSize.Unit unit, double size) {
        this.unit = unit;
        this.size = size;
    }
}
