// Stand-in for the map SDK's MapMarker: mutable, with identity equals/hashCode.
package com.here.sdk.mapview;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;
import com.here.time.Duration;

public final class MapMarker {
    private GeoCoordinates coordinates;
    private MapImage image;
    private Anchor2D anchor = new Anchor2D(0.5, 0.5);
    private double opacity = 1;
    private Duration fadeDuration;
    private Metadata metadata;
    private boolean overlapAllowed = true;
    private int drawOrder;

    public MapMarker(GeoCoordinates coordinates, MapImage image) {
        this.coordinates = coordinates;
        this.image = image;
    }

    public MapMarker(GeoCoordinates coordinates, MapImage image, Anchor2D anchor) {
        this(coordinates, image);
        this.anchor = anchor;
    }

    public GeoCoordinates getCoordinates() { return coordinates; }
    public void setCoordinates(GeoCoordinates coordinates) { this.coordinates = coordinates; }
    public MapImage getImage() { return image; }
    public void setImage(MapImage image) { this.image = image; }
    public Anchor2D getAnchor() { return anchor; }
    public void setAnchor(Anchor2D anchor) { this.anchor = anchor; }
    public double getOpacity() { return opacity; }
    public void setOpacity(double opacity) { this.opacity = opacity; }
    public Duration getFadeDuration() { return fadeDuration; }
    public void setFadeDuration(Duration fadeDuration) { this.fadeDuration = fadeDuration; }
    public Metadata getMetadata() { return metadata; }
    public void setMetadata(Metadata metadata) { this.metadata = metadata; }
    public boolean isOverlapAllowed() { return overlapAllowed; }
    public void setOverlapAllowed(boolean overlapAllowed) { this.overlapAllowed = overlapAllowed; }
    public int getDrawOrder() { return drawOrder; }
    public void setDrawOrder(int drawOrder) { this.drawOrder = drawOrder; }
}
