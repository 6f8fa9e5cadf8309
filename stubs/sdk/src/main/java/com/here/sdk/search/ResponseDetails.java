// Stand-in for the map SDK's ResponseDetails.
package com.here.sdk.search;

public final class ResponseDetails {
}
