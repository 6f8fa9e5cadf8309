// Stand-in for the map SDK's MapScene: the scheme, feature states and map items of one MapView.
package com.here.sdk.mapview;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapScene {
    public interface LoadSceneCallback {
        void onLoadScene(MapError mapError);
    }

    public enum LayerState { VISIBLE, HIDDEN }

    public static final class MapPickFilter {
        public enum ContentType { MAP_ITEMS }

        final List<ContentType> contentTypes;

        public MapPickFilter(List<ContentType> contentTypes) {
            this.contentTypes = contentTypes;
        }
    }

    private final MapView mapView;
    private final Map<String, String> featureStates = new ConcurrentHashMap<>();
    MapScheme scheme;
    final List<MapMarker> markers = new CopyOnWriteArrayList<>();
    final List<MapMarker3D> markers3d = new CopyOnWriteArrayList<>();
    final List<MapPolyline> polylines = new CopyOnWriteArrayList<>();
    final List<MapPolygon> polygons = new CopyOnWriteArrayList<>();
    final List<MapMarkerCluster> clusters = new CopyOnWriteArrayList<>();

    MapScene(MapView mapView) {
        this.mapView = mapView;
    }

    /** Applies the scheme now; the callback runs later on the main looper, with an error only for a null scheme. */
    public void loadScene(MapScheme scheme, LoadSceneCallback callback) {
        this.scheme = scheme;
        mapView.refresh();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onLoadScene(scheme == null ? MapError.NO_SCHEME : null));
        }
    }

    public MapScheme getMapScheme() { return scheme; }

    /** Feature modes and layer states as set by the calls below, by name. */
    public Map<String, String> getFeatureStates() { return Collections.unmodifiableMap(featureStates); }

    /**
     * These calls below only record names and modes in featureStates and leave the drawing
     * unchanged, while the SDK turns the named map features and layers on or off in what it
     * renders.
     */
    public void enableFeatures(Map<String, String> features) { featureStates.putAll(features); }

    public void disableFeatures(List<String> features) {
        for (String f : features) featureStates.remove(f);
    }

    public void setLayerState(String layer, LayerState state) { featureStates.put(layer, state.name()); }

    public void setLayerVisibility(String layer, VisibilityState state) { featureStates.put(layer, state.name()); }

    public void addMapMarker(MapMarker marker) { add(markers, marker); }
    public void removeMapMarker(MapMarker marker) { remove(markers, marker); }

    public void addMapMarkers(List<MapMarker> list) {
        for (MapMarker m : list) add(markers, m);
    }

    public void removeMapMarkers(List<MapMarker> list) {
        for (MapMarker m : list) remove(markers, m);
    }

    public void addMapMarker3d(MapMarker3D marker) { add(markers3d, marker); }
    public void removeMapMarker3d(MapMarker3D marker) { remove(markers3d, marker); }
    public void addMapPolyline(MapPolyline polyline) { add(polylines, polyline); }
    public void removeMapPolyline(MapPolyline polyline) { remove(polylines, polyline); }
    public void addMapPolygon(MapPolygon polygon) { add(polygons, polygon); }
    public void removeMapPolygon(MapPolygon polygon) { remove(polygons, polygon); }
    public void addMapMarkerCluster(MapMarkerCluster cluster) { add(clusters, cluster); }
    public void removeMapMarkerCluster(MapMarkerCluster cluster) { remove(clusters, cluster); }

    public List<MapMarker> getMapMarkers() { return Collections.unmodifiableList(markers); }
    public List<MapMarker3D> getMapMarkers3d() { return Collections.unmodifiableList(markers3d); }
    public List<MapPolyline> getMapPolylines() { return Collections.unmodifiableList(polylines); }
    public List<MapPolygon> getMapPolygons() { return Collections.unmodifiableList(polygons); }
    public List<MapMarkerCluster> getMapMarkerClusters() { return Collections.unmodifiableList(clusters); }

    private <T> void add(List<T> list, T item) {
        if (!list.contains(item)) list.add(item);
        mapView.refresh();
    }

    private <T> void remove(List<T> list, T item) {
        list.remove(item);
        mapView.refresh();
    }
}
