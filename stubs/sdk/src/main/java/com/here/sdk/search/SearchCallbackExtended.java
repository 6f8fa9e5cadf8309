// Stand-in for the map SDK's SearchCallbackExtended.
package com.here.sdk.search;

import java.util.List;

public interface SearchCallbackExtended {
    void onSearchExtendedCompleted(SearchError searchError, List<Place> places, ResponseDetails responseDetails);
}
