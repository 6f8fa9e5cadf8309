// Stand-in for the map SDK's MapMarkerCluster: markers that a pick reports in groups.
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapMarkerCluster {
    public static final class ImageStyle {
        final MapImage image;

        public ImageStyle(MapImage image) {
            this.image = image;
        }
    }

    public static final class CounterStyle {
        public double fontSize;
        public int maxCountNumber;
        public String aboveMaxText;
        public Color textColor;
    }

    /** The cluster's markers that one pick hit. */
    public static final class Group {
        private final List<MapMarker> markers;

        Group(List<MapMarker> markers) {
            this.markers = markers;
        }

        public List<MapMarker> getMarkers() { return markers; }
    }

    final List<MapMarker> markers = new CopyOnWriteArrayList<>();
    final ImageStyle imageStyle;
    final CounterStyle counterStyle;

    public MapMarkerCluster(ImageStyle imageStyle) {
        this(imageStyle, new CounterStyle());
    }

    public MapMarkerCluster(ImageStyle imageStyle, CounterStyle counterStyle) {
        this.imageStyle = imageStyle;
        this.counterStyle = counterStyle;
    }

    public void addMapMarker(MapMarker marker) { markers.add(marker); }
    public void addMapMarkers(List<MapMarker> list) { markers.addAll(list); }
    public void removeAllMapMarkers() { markers.clear(); }
}
