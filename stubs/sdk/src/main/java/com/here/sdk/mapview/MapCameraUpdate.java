// Stand-in for the map SDK's MapCameraUpdate: a change applied to a MapCamera.
package com.here.sdk.mapview;

import java.util.function.Consumer;

public final class MapCameraUpdate {
    final Consumer<MapCamera> change;

    MapCameraUpdate(Consumer<MapCamera> change) {
        this.change = change;
    }
}
