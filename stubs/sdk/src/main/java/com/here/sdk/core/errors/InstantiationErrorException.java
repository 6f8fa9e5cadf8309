// Stand-in for the map SDK's InstantiationErrorException.
package com.here.sdk.core.errors;

public class InstantiationErrorException extends Exception {
    public InstantiationErrorException(String message) {
        super(message);
    }
}
