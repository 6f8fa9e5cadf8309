// Stand-in for the map SDK's GestureState.
package com.here.sdk.gestures;

public enum GestureState {
    BEGIN, UPDATE, END
}
