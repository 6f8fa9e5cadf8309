// Stand-in for the map SDK's MapScheme.
package com.here.sdk.mapview;

public enum MapScheme {
    NORMAL_DAY, HYBRID_DAY
}
