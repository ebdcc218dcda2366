package com.tellalin.sdk.pokktnativead;

/** Stand-in for the Tellalin ad SDK: a loaded native ad; it holds nothing to release. */
public class TellalinNativeAd {

    public void destroy() {
    }
}
