// Stand-in for the map SDK's Place.
package com.here.sdk.search;

import com.here.sdk.core.Address;

public final class Place {
    private final Address address;

    Place(Address address) {
        this.address = address;
    }

    public Address getAddress() { return address; }
}
