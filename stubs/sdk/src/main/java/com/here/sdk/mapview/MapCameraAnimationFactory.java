// Stand-in for the map SDK's MapCameraAnimationFactory; the bow factor and easing are ignored.
package com.here.sdk.mapview;

import com.here.sdk.animation.Easing;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.time.Duration;

public final class MapCameraAnimationFactory {
    private MapCameraAnimationFactory() {
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, double bowFactor, Duration duration) {
        return fly(target, null, null, duration);
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, MapMeasure zoom, double bowFactor, Duration duration) {
        return fly(target, null, zoom, duration);
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, GeoOrientationUpdate orientation, double bowFactor, Duration duration) {
        return fly(target, orientation, null, duration);
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, GeoOrientationUpdate orientation, MapMeasure zoom, double bowFactor, Duration duration) {
        return fly(target, orientation, zoom, duration);
    }

    public static MapCameraAnimation createAnimation(MapCameraUpdate update, Duration duration, Easing easing) {
        return new MapCameraAnimation(update, duration);
    }

    private static MapCameraAnimation fly(GeoCoordinatesUpdate t, GeoOrientationUpdate o, MapMeasure m, Duration d) {
        GeoCoordinates g = t.latitude == null || t.longitude == null ? null : new GeoCoordinates(t.latitude, t.longitude);
        return new MapCameraAnimation(new MapCameraUpdate(c -> c.set(g, o, m)), d);
    }
}
