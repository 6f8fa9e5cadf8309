// Stand-in for the map SDK's Easing.
package com.here.sdk.animation;

public final class Easing {
    public final EasingFunction function;

    public Easing(EasingFunction function) {
        this.function = function;
    }
}
