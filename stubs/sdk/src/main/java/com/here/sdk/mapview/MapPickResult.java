// Stand-in for the map SDK's pick result of MapView.pick.
package com.here.sdk.mapview;

public final class MapPickResult {
    private final PickMapItemsResult mapItems;

    MapPickResult(PickMapItemsResult mapItems) {
        this.mapItems = mapItems;
    }

    public PickMapItemsResult getMapItems() { return mapItems; }
}
