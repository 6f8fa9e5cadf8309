// Stand-in for the map SDK's SearchOptions.
package com.here.sdk.search;

public final class SearchOptions {
}
