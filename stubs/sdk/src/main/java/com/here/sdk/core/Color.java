// Stand-in for the map SDK's Color: red, green, blue and alpha as floats from 0 to 1.
package com.here.sdk.core;

public final class Color {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static Color valueOf(float red, float green, float blue, float alpha) {
        return new Color(red, green, blue, alpha);
    }

    public static Color valueOf(int argb) {
        return new Color(((argb >> 16) & 255) / 255f, ((argb >> 8) & 255) / 255f, (argb & 255) / 255f, (argb >>> 24) / 255f);
    }

    /** Android ARGB int, each channel clamped to 0..1 first. */
    public int toArgb() {
        return android.graphics.Color.argb(c(alpha), c(red), c(green), c(blue));
    }

    private static int c(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255);
    }
}
