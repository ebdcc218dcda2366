package com.tellalin.sdk;

import com.tellalin.sdk.adnetworks.AdFormat;

/** Stand-in for the Tellalin ad SDK: what is asked of an ad network. */
public class AdConfig {
    public AdFormat adFormat;
    public boolean isRewarded;
}
