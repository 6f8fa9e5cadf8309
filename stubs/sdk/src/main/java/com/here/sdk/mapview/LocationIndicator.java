// Stand-in for the map SDK's LocationIndicator: a dot at the last location while enabled on a MapView.
package com.here.sdk.mapview;

import com.here.sdk.core.Location;

public final class LocationIndicator {
    public enum IndicatorStyle { PEDESTRIAN }

    private IndicatorStyle style = IndicatorStyle.PEDESTRIAN;
    private MapView mapView;
    Location location;

    public void setLocationIndicatorStyle(IndicatorStyle style) { this.style = style; }

    public void updateLocation(Location location) {
        this.location = location;
        if (mapView != null) mapView.refresh();
    }

    public void enable(MapView mapView) {
        disable();
        this.mapView = mapView;
        mapView.indicator = this;
        mapView.refresh();
    }

    public void disable() {
        if (mapView == null) return;
        if (mapView.indicator == this) mapView.indicator = null;
        mapView.refresh();
        mapView = null;
    }

    public boolean isActive() { return mapView != null; }
}
