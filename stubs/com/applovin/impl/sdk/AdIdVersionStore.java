// Stand-in for AppLovin's store of the advertising-id library version (not served).
package com.applovin.impl.sdk;

public final class AdIdVersionStore {
    public static volatile String version;

    public static void set(String version) {
        AdIdVersionStore.version = version;
    }
}
