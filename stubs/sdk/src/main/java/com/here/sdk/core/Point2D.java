// Stand-in for the map SDK's Point2D: a point in view pixels.
package com.here.sdk.core;

public final class Point2D {
    public final double x;
    public final double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point2D(" + x + ", " + y + ")";
    }
}
