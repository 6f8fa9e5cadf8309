// Stand-in for the map SDK's Size2D.
package com.here.sdk.core;

public final class Size2D {
    public final double width;
    public final double height;

    public Size2D(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
