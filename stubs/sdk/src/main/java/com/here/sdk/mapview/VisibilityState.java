// Stand-in for the map SDK's VisibilityState.
package com.here.sdk.mapview;

public enum VisibilityState {
    VISIBLE, HIDDEN
}
