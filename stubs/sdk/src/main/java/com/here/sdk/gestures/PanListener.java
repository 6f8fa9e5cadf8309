// Stand-in for the map SDK's PanListener.
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface PanListener {
    void onPan(GestureState state, Point2D origin, Point2D translation, double velocity);
}
