// Stand-in for the map SDK's MapCameraAnimation: the stand-in jumps to the end state at once.
package com.here.sdk.mapview;

import com.here.time.Duration;

public final class MapCameraAnimation {
    final MapCameraUpdate update;
    final Duration duration;

    MapCameraAnimation(MapCameraUpdate update, Duration duration) {
        this.update = update;
        this.duration = duration;
    }
}
