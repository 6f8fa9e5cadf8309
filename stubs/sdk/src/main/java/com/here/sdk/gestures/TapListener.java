// Stand-in for the map SDK's TapListener.
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface TapListener {
    void onTap(Point2D touchPoint);
}
