// Stand-in for the map SDK's EasingFunction.
package com.here.sdk.animation;

public enum EasingFunction {
    IN_CUBIC
}
