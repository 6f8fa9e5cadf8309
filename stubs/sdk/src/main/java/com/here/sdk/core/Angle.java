// Stand-in for the map SDK's Angle.
package com.here.sdk.core;

public final class Angle {
    public final double degrees;

    public Angle(double degrees) {
        this.degrees = degrees;
    }
}
