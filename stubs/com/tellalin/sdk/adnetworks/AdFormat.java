package com.tellalin.sdk.adnetworks;

/** Stand-in for the Tellalin ad SDK. */
public enum AdFormat {
    VIDEO, INTERSTITIAL, BANNER, BRANDING
}
