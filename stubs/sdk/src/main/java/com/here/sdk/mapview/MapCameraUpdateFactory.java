// Stand-in for the map SDK's MapCameraUpdateFactory.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.sdk.core.Rectangle2D;

public final class MapCameraUpdateFactory {
    private MapCameraUpdateFactory() {
    }

    public static MapCameraUpdate lookAt(GeoBox box, GeoOrientationUpdate orientation, Rectangle2D viewRectangle) {
        // Uses only the rectangle's size; the SDK also honours its origin.
        return new MapCameraUpdate(c -> c.fit(box, orientation, viewRectangle.size.width, viewRectangle.size.height));
    }

    public static MapCameraUpdate zoomTo(double zoomLevel) {
        return new MapCameraUpdate(c -> c.zoomTo(zoomLevel));
    }
}
