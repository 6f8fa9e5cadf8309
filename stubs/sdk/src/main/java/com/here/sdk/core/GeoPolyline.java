// Stand-in for the map SDK's GeoPolyline: needs two vertices or more.
package com.here.sdk.core;

import com.here.sdk.core.errors.InstantiationErrorException;
import java.util.ArrayList;
import java.util.List;

public final class GeoPolyline {
    public final List<GeoCoordinates> vertices;

    public GeoPolyline(List<GeoCoordinates> vertices) throws InstantiationErrorException {
        if (vertices.size() < 2) throw new InstantiationErrorException("a polyline needs at least 2 vertices");
        this.vertices = new ArrayList<>(vertices);
    }
}
