package b.a.a;

import a.a.e.n.ResultCallback;
import a.a.e.n.StringCallback;

import android.content.Context;

import b.a.e.e.AdNetworkInfo;

import com.tellalin.sdk.AdConfig;

/**
 * Stand-in for the Tellalin ad SDK's AdMob video manager (AdMob is not to be had here): no ad is
 * fetched; it remembers the config it cached and shows it once.
 */
public class AdMobVideoAdManager {
    AdConfig cached;

    public AdMobVideoAdManager(AdNetworkInfo adNetworkInfo, String testDeviceId) {
    }

    /** Caches an ad; no reward comes with a stand-in ad. */
    public void g(AdConfig adConfig, ResultCallback<Double, String> callback, Context context) {
        cached = adConfig;
        callback.a(0.0);
    }

    /** Whether an ad is cached for the config. */
    public boolean h(AdConfig adConfig) {
        return cached == adConfig;
    }

    /** Shows the cached ad, answering with its format. */
    public void f(AdConfig adConfig, StringCallback<String> callback) {
        if (cached == null || !h(adConfig)) {
            callback.b("No ad cached");
            return;
        }
        cached = null;
        callback.a(adConfig.adFormat.name());
    }

    /** Caching timed out: drops what was cached. */
    public void d() {
        cached = null;
    }
}
