// Stand-in for the map SDK's GestureType.
package com.here.sdk.gestures;

public enum GestureType {
    PINCH_ROTATE, DOUBLE_TAP, PAN, TWO_FINGER_PAN, TWO_FINGER_TAP
}
