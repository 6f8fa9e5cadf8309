// Stand-in for the map SDK's MapImageFactory.
package com.here.sdk.mapview;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class MapImageFactory {
    private MapImageFactory() {
    }

    public static MapImage fromBitmap(Bitmap bitmap) {
        return new MapImage(bitmap, 0);
    }

    public static MapImage fromResource(Resources resources, int resourceId) {
        // The SDK decodes the resource image; this does not.
        return new MapImage(null, resourceId);
    }
}
