// Stand-in for the map SDK's MapError.
package com.here.sdk.mapview;

public enum MapError {
    NO_SCHEME
}
