// Stand-in for the map SDK's LongPressListener.
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface LongPressListener {
    void onLongPress(GestureState state, Point2D touchPoint);
}
