/*
 * Ties a MoPub native ad to the Tellalin ad set on it after construction, so destroying the
 * wrapper destroys that ad. The static map lets any adapter instance find an ad by its name.
 */
package com.mopub.mobileads;

import com.mopub.nativeads.BaseNativeAd;
import com.tellalin.sdk.pokktnativead.TellalinNativeAd;

import java.util.Hashtable;

/**
 * The native ad handed to MoPub: wraps a Tellalin native ad. adMap holds the ads shown, by
 * placement name, for all adapter instances.
 */
public class TellalinMoPubVideoNativeAd extends BaseNativeAd {

    /**
     * Static, so entries outlive the adapter that added them and persist between tests;
     * TellalinMoPubCustomEventsTest clears it after each one.
     */
    public static Hashtable<String, TellalinMoPubVideoNativeAd> adMap = new Hashtable<String, TellalinMoPubVideoNativeAd>();

    private TellalinNativeAd tellalinNativeAd;

    public void setTellalinNativeAd(TellalinNativeAd tellalinNativeAd) {
        this.tellalinNativeAd = tellalinNativeAd;
    }

    /**
     * Does nothing until setTellalinNativeAd has been called.
     */
    public void destroy() {
        if (tellalinNativeAd != null) {
            tellalinNativeAd.destroy();
        }
    }
}
