// Stand-in for the map SDK's Rectangle2D: origin is the top-left corner.
package com.here.sdk.core;

public final class Rectangle2D {
    public final Point2D origin;
    public final Size2D size;

    public Rectangle2D(Point2D origin, Size2D size) {
        this.origin = origin;
        this.size = size;
    }
}
