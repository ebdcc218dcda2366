/*
 * Bundles a network, a config and a callback, fixed at construction, so that a show request can
 * run later as a Runnable.
 */
package com.tellalin.AdMob;

import a.a.e.n.StringCallback;

import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.adnetworks.AdFormat;

/**
 * Shows the ad by format: VIDEO goes to the video manager, every other format to the
 * interstitial manager. The network must already be initialised.
 */
public class ShowAdTask implements Runnable {

    public final TellalinIntAdMobNetwork network;
    public final AdConfig config;
    public final StringCallback callback;

    public ShowAdTask(TellalinIntAdMobNetwork tellalinIntAdMobNetwork, AdConfig adConfig, StringCallback callback) {
        this.network = tellalinIntAdMobNetwork;
        this.config = adConfig;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The enum is compared with ==, so a null adFormat does not throw and goes to the
        // interstitial manager.
        if (AdFormat.VIDEO == config.adFormat) {
            // Whichever manager is chosen answers through the same callback it is given here.
            network.adMobVideoAdManager.f(config, callback);
        } else {
            network.adMobInterstitialManager.f(config, callback);
        }
    }
}
