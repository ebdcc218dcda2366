/*
 * Runnable that carries a banner load request so TellalinIntAdMobNetwork can post it to the
 * Activity's UI thread.
 */
package com.tellalin.AdMob;

import a.a.e.n.ResultCallback;

import b.a.e.h.AdLoadCallback;

import com.tellalin.sdk.AdConfig;

public class LoadBannerTask implements Runnable {
    public final TellalinIntAdMobNetwork network;
    public final AdConfig config;
    public final AdLoadCallback callback;
    public final ResultCallback resultCallback;

    public LoadBannerTask(TellalinIntAdMobNetwork tellalinIntAdMobNetwork, AdConfig adConfig, AdLoadCallback adLoadCallback, ResultCallback resultCallback) {
        this.network = tellalinIntAdMobNetwork;
        this.config = adConfig;
        this.callback = adLoadCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        // The manager and the context are read when the task runs, not when it is built, so both
        // must already be set by initNetwork.
        network.adMobBannerManager.e(config, callback, resultCallback, network.context);
    }
}
