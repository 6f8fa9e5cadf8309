// Stand-in for the map SDK's SearchError.
package com.here.sdk.search;

public enum SearchError {
    NO_RESULTS_FOUND
}
