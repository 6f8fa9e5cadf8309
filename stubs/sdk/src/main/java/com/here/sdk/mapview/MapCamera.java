// Stand-in for the map SDK's MapCamera: target, zoom and orientation, with a flat linear projection.
package com.here.sdk.mapview;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoOrientationUpdate;
import com.here.sdk.core.Point2D;

public final class MapCamera {
    /** Camera distance in meters at zoom level 0; each level halves it. */
    static final double DISTANCE_AT_ZOOM_0 = 40075016.7;

    public static final class FlyToOptions {
    }

    public static final class State {
        public final GeoCoordinates targetCoordinates;
        public final double zoomLevel;
        public final double distanceToTargetInMeters;
        public final double bearing;
        public final double tilt;

        State(GeoCoordinates targetCoordinates, double zoomLevel, double bearing, double tilt) {
            this.targetCoordinates = targetCoordinates;
            this.zoomLevel = zoomLevel;
            this.distanceToTargetInMeters = DISTANCE_AT_ZOOM_0 / Math.pow(2, zoomLevel);
            this.bearing = bearing;
            this.tilt = tilt;
        }
    }

    private final MapView mapView;
    private GeoCoordinates target = new GeoCoordinates(0, 0);
    private double zoom = 2;
    private double bearing;
    private double tilt;
    private Point2D principalPoint;

    MapCamera(MapView mapView) {
        this.mapView = mapView;
    }

    public State getState() { return new State(target, zoom, bearing, tilt); }

    /** The view point where the target is drawn; the view centre unless set. */
    public Point2D getPrincipalPoint() {
        return principalPoint != null ? principalPoint : new Point2D(width() / 2, height() / 2);
    }

    public void setPrincipalPoint(Point2D principalPoint) {
        this.principalPoint = principalPoint;
        mapView.refresh();
    }

    /** Null until the view has a size. */
    public GeoBox getBoundingBox() {
        if (mapView.getWidth() == 0 || mapView.getHeight() == 0) return null;
        return new GeoBox(toGeo(new Point2D(0, mapView.getHeight())), toGeo(new Point2D(mapView.getWidth(), 0)));
    }

    public void lookAt(GeoCoordinates target) { set(target, null, null); }
    public void lookAt(GeoCoordinates target, MapMeasure zoom) { set(target, null, zoom); }
    public void lookAt(GeoCoordinates target, GeoOrientationUpdate orientation, MapMeasure zoom) { set(target, orientation, zoom); }
    public void lookAt(GeoBox box) { fit(box, null, width(), height()); }
    public void lookAt(GeoBox box, GeoOrientationUpdate orientation) { fit(box, orientation, width(), height()); }
    /**
     * Jumps to the target at once and ignores the options, while the SDK animates the flight over
     * time.
     */
    public void flyTo(GeoCoordinates target, FlyToOptions options) { set(target, null, null); }
    /**
     * The update is applied at once, with no use of its duration, while the SDK plays the
     * animation over that duration.
     */
    public void startAnimation(MapCameraAnimation animation) { animation.update.change.accept(this); }
    public void zoomTo(double zoomLevel) { set(null, null, new MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, zoomLevel)); }
    public void setOrientationAtTarget(GeoOrientationUpdate orientation) { set(null, orientation, null); }

    void set(GeoCoordinates t, GeoOrientationUpdate o, MapMeasure m) {
        if (t != null) target = t;
        if (o != null && o.bearing != null) bearing = o.bearing;
        if (o != null && o.tilt != null) tilt = o.tilt;
        if (m != null) {
            double z = m.kind == MapMeasure.Kind.ZOOM_LEVEL ? m.value : log2(DISTANCE_AT_ZOOM_0 / m.value);
            zoom = Double.isNaN(z) ? zoom : Math.max(0, Math.min(22, z));
        }
        mapView.refresh();
    }

    /** Centres the box and zooms so it fills a w x h pixel area. */
    void fit(GeoBox box, GeoOrientationUpdate o, double w, double h) {
        GeoCoordinates sw = box.southWestCorner, ne = box.northEastCorner;
        double degreesPerPixel = Math.max(Math.max((ne.longitude - sw.longitude) / (w > 0 ? w : width()),
                (ne.latitude - sw.latitude) / (h > 0 ? h : height())), 1e-9);
        set(new GeoCoordinates((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), o,
                new MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, log2(360 / (256 * degreesPerPixel))));
    }

    void pan(double dx, double dy) {
        double s = pixelsPerDegree();
        set(new GeoCoordinates(target.latitude - dy / s, target.longitude + dx / s), null, null);
    }

    Point2D toView(GeoCoordinates g) {
        Point2D p = getPrincipalPoint();
        double s = pixelsPerDegree();
        // Bearing and tilt are stored but play no part in this projection, unlike the SDK, whose
        // view turns and tilts with them.
        return new Point2D(p.x + (g.longitude - target.longitude) * s, p.y - (g.latitude - target.latitude) * s);
    }

    GeoCoordinates toGeo(Point2D v) {
        Point2D p = getPrincipalPoint();
        double s = pixelsPerDegree();
        return new GeoCoordinates(target.latitude - (v.y - p.y) / s, target.longitude + (v.x - p.x) / s);
    }

    static double log2(double v) { return Math.log(v) / Math.log(2); }

    private double pixelsPerDegree() { return 256 * Math.pow(2, zoom) / 360; }

    private double width() { return mapView.getWidth() > 0 ? mapView.getWidth() : 1000; }

    private double height() { return mapView.getHeight() > 0 ? mapView.getHeight() : 1000; }
}
