// Stand-in for the map SDK's Address.
package com.here.sdk.core;

public final class Address {
    private final String addressText;

    public Address(String addressText) {
        this.addressText = addressText;
    }

    public String getAddressText() {
        return addressText;
    }
}
