// Stand-in for the map SDK's RenderSize.
package com.here.sdk.mapview;

public final class RenderSize {
    public enum Unit { PIXELS }
}
