// Stand-in for the map SDK's DoubleTapListener.
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface DoubleTapListener {
    void onDoubleTap(Point2D origin);
}
