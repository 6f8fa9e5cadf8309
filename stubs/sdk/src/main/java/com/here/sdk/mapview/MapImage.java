// Stand-in for the map SDK's MapImage.
package com.here.sdk.mapview;

import android.graphics.Bitmap;

public final class MapImage {
    final Bitmap bitmap;
    final int resourceId;

    MapImage(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
