// Stand-in for the map SDK's Metadata: the app only copies it between markers.
package com.here.sdk.core;

public final class Metadata {
}
