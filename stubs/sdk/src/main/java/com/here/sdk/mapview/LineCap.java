// Stand-in for the map SDK's LineCap.
package com.here.sdk.mapview;

public enum LineCap {
    ROUND
}
