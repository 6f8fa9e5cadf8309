// Stand-in for the map SDK's SearchEngine: reverse geocoding to the nearest city of a small table.
package com.here.sdk.search;

import android.os.Handler;
import android.os.Looper;
import com.here.sdk.core.Address;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorException;
import java.util.Collections;
import java.util.List;

public final class SearchEngine {
    /** Farthest a city may be from the searched point, in km. */
    static final double MAX_KM = 150;
    /**
     * Reverse geocoding here only picks from this fixed table and ignores the options, while the
     * SDK's engine queries the online search service and applies SearchOptions such as language
     * and result limit.
     */
    static final Object[][] CITIES = {
            {"S\u00e3o Paulo - SP", -23.55, -46.63}, {"Campinas - SP", -22.91, -47.06},
            {"Rio de Janeiro - RJ", -22.91, -43.17}, {"Belo Horizonte - MG", -19.92, -43.94},
            {"Bras\u00edlia - DF", -15.79, -47.88}, {"Goi\u00e2nia - GO", -16.68, -49.25},
            {"Curitiba - PR", -25.43, -49.27}, {"Florian\u00f3polis - SC", -27.59, -48.55},
            {"Porto Alegre - RS", -30.03, -51.23}, {"Campo Grande - MS", -20.47, -54.62},
            {"Cuiab\u00e1 - MT", -15.60, -56.10}, {"Salvador - BA", -12.97, -38.50},
            {"Recife - PE", -8.05, -34.88}, {"Fortaleza - CE", -3.73, -38.52},
            {"Bel\u00e9m - PA", -1.46, -48.49}, {"Manaus - AM", -3.12, -60.02}};

    public SearchEngine() throws InstantiationErrorException {
    }

    /** Answers later on the main looper: the nearest city within MAX_KM, or NO_RESULTS_FOUND. */
    public void search(GeoCoordinates coordinates, SearchOptions options, SearchCallbackExtended callback) {
        String best = null;
        double bestKm = MAX_KM;
        for (Object[] city : CITIES) {
            double km = distanceKm(coordinates, (Double) city[1], (Double) city[2]);
            if (km <= bestKm) {
                bestKm = km;
                best = (String) city[0];
            }
        }
        SearchError error = best == null ? SearchError.NO_RESULTS_FOUND : null;
        List<Place> places = best == null ? null : Collections.singletonList(new Place(new Address(best + ", Brasil")));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSearchExtendedCompleted(error, places, new ResponseDetails()));
    }

    private static double distanceKm(GeoCoordinates a, double latitude, double longitude) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(latitude);
        double cos = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(Math.toRadians(longitude - a.longitude));
        return 6371 * Math.acos(Math.max(-1, Math.min(1, cos)));
    }
}
