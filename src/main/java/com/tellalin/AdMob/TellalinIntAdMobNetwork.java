/*
 * Plugs AdMob into the Tellalin ad-network layer. Under a class-wide lock, initNetwork rejects
 * repeat calls, requires an Activity context and checks that AdMob classes can be loaded. It then
 * stores the context and network info, reads an optional reward amount and creates the video,
 * interstitial and banner managers. Banner loading, caching and showing post their work to that
 * Activity's UI thread and delegate to the managers. Caching and availability checks send VIDEO
 * configs to the video manager and every other format to the interstitial manager.
 */
package com.tellalin.AdMob;

import a.a.e.n.ResultCallback;
import a.a.e.n.StringCallback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import b.a.a.AdMobBannerManager;
import b.a.a.AdMobInterstitialManager;
import b.a.a.AdMobVideoAdManager;
import b.a.e.e.AdNetworkInfo;
import b.a.e.h.AdLoadCallback;
import b.a.e.i.AdLogger;
import b.a.e.m.i.AdResult;
import b.a.e.v.StringUtils;

import com.tellalin.TellalinAds;
import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.adnetworks.AdFormat;
import com.tellalin.sdk.adnetworks.AdNetwork;

/**
 * AdMob adapter for the Tellalin network layer. The three managers exist only after a successful
 * initNetwork; until then only isAdCached catches the resulting errors.
 */
@Keep
public class TellalinIntAdMobNetwork implements AdNetwork {

    public static final String TAG = TellalinIntAdMobNetwork.class.getName();

    /**
     * Key in the network extras map f() whose value is passed as the test device id to all three
     * managers.
     */
    public static final String TEST_DEVICE_ID = "TestDeviceId";

    public AdNetworkInfo adNetworkInfo;

    public Context context = null;
    public AdMobVideoAdManager adMobVideoAdManager;
    public AdMobBannerManager adMobBannerManager;
    public AdMobInterstitialManager adMobInterstitialManager;

    /**
     * Reward amount from the "amount" extra; it stays 0.0 when the extra is missing or cannot be
     * parsed.
     */
    public double amount = 0.0;

    public boolean isInitialized = false;

    @Override
    public void initNetwork(Context context, AdNetworkInfo adNetworkInfo) {
        AdLogger.e(TAG + " Init network called !");
        // The lock is the class object, so init calls on any instance run one at a time, although
        // isInitialized belongs to each instance.
        synchronized (TellalinIntAdMobNetwork.class) {
            if (isInitialized) {
                AdLogger.e(TAG + " Network already initialized !");
                return;
            }
            // An Activity is required because the load, cache and show methods later cast context
            // to Activity to reach runOnUiThread.
            if (!(context instanceof Activity)) {
                AdLogger.e(TAG + " Activity context needed !");
                return;
            }
            if (!sdkEnabled()) {
                AdLogger.e(TAG + " Init Configurations Error !");
                return;
            }
            // The context is kept even if the extras check below fails; in that case the managers
            // stay null and isInitialized stays false.
            this.context = context;
            if (extrasAreValid(adNetworkInfo)) {
                this.adNetworkInfo = adNetworkInfo;

                String testDeviceId = (String) adNetworkInfo.f().get(TEST_DEVICE_ID);
                AdLogger.e(TAG + " init network initialized !");

                // Example: " 2.5 " is trimmed and parsed to 2.5; the value goes through float, so
                // 0.1 is stored as about 0.10000000149. Any parse or cast error is logged and
                // leaves amount unchanged.
                if (adNetworkInfo.f().containsKey("amount")) {
                    try {
                        String amountStr = (String) adNetworkInfo.f().get("amount");
                        if (StringUtils.e(amountStr)) {
                            amount = Float.parseFloat(amountStr.trim());
                        }
                    } catch (Throwable e) {
                        AdLogger.k(TAG + " Could not parse amount", e);
                    }
                }

                adMobVideoAdManager = new AdMobVideoAdManager(adNetworkInfo, testDeviceId);
                adMobInterstitialManager = new AdMobInterstitialManager(adNetworkInfo, testDeviceId);
                adMobBannerManager = new AdMobBannerManager(adNetworkInfo, testDeviceId);
                // Set only after all three managers exist, so isInitialised never reports true
                // with a null manager.
                isInitialized = true;
            } else {
                AdLogger.e(TAG + " Init Configurations Error or SDK Error !");
            }
        }
    }

    private boolean extrasAreValid(AdNetworkInfo adNetworkInfo) {
        return adNetworkInfo != null && adNetworkInfo.f() != null;
    }

    private boolean sdkEnabled() {
        try {
            // A Throwable from any of these lookups means the Google Mobile Ads classes are not on
            // the classpath, so init stops before touching the managers.
            Class.forName("com.google.android.gms.ads.AdRequest");
            Class.forName("com.google.android.gms.ads.AdListener");
            Class.forName("com.google.android.gms.ads.InterstitialAd");
        } catch (Throwable e) {
            AdLogger.j(TAG + " SDK not found");
            return false;
        }
        return true;
    }

    @Override
    public boolean isInitialised() {
        return isInitialized;
    }

    @Override
    public boolean supportsAdConfig(AdConfig adConfig) {
        // Example: a rewarded interstitial gives false, a plain interstitial gives true, and
        // banner or video formats fall through to true.
        if (AdFormat.BRANDING == adConfig.adFormat) {
            return false;
        } else if (AdFormat.INTERSTITIAL == adConfig.adFormat) {
            return !adConfig.isRewarded;
        }
        return true;
    }

    @Override
    public boolean isAdCached(AdConfig adConfig) {
        try {
            // Before init the managers are null, and the resulting exception is caught, so the
            // answer is false rather than a crash.
            return AdFormat.VIDEO == adConfig.adFormat ? adMobVideoAdManager.h(adConfig) : adMobInterstitialManager.m(adConfig);
        } catch (Throwable e) {
            AdLogger.k(TAG + " Failed to find availability", e);
        }
        return false;
    }

    @Override
    public void notifyDataConsentChanged(TellalinAds.ConsentInfo consentInfo) {
    }

    /**
     * Posts a LoadBannerTask to the UI thread; this relies on the Activity context stored by
     * initNetwork.
     */
    @Override
    public void loadBannerAd(AdConfig adConfig, AdLoadCallback adLoadCallback, ResultCallback<AdResult, String> resultCallback) {
        ((Activity) context).runOnUiThread(new LoadBannerTask(this, adConfig, adLoadCallback, resultCallback));
    }

    @Override
    public void cacheAd(final AdConfig adConfig, final ResultCallback<Double, String> callback) {
        // This catch only covers posting the Runnable, such as a null context before init;
        // exceptions thrown later inside run on the UI thread do not reach it.
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same routing as isAdCached: VIDEO goes to the video manager and every other
                    // format to the interstitial manager.
                    if (AdFormat.VIDEO == adConfig.adFormat) {
                        adMobVideoAdManager.g(adConfig, callback, context);
                    } else {
                        adMobInterstitialManager.g(adConfig, callback, context);
                    }
                }
            });

        } catch (Throwable e) {
            callback.b("Failed to cache ad");
        }

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean isTellalinNetwork() {
        return false;
    }

    @Override
    public AdNetworkInfo getAdNetworkInfo() {
        return adNetworkInfo;
    }

    @Override
    public void showAd(AdConfig adConfig, StringCallback<String> callback) {
        ((Activity) context).runOnUiThread(new ShowAdTask(this, adConfig, callback));
    }

    @Override
    public void notifyCachingTimeout(AdConfig adConfig) {
        // Each format tells its own manager about the timeout; formats other than video,
        // interstitial and banner are ignored.
        if (AdFormat.VIDEO == adConfig.adFormat) {
            adMobVideoAdManager.d();
        } else if (AdFormat.INTERSTITIAL == adConfig.adFormat) {
            adMobInterstitialManager.e();
        } else if (AdFormat.BANNER == adConfig.adFormat) {
            adMobBannerManager.d();
        }
    }

    @Override
    public void showAdInContainer(AdConfig adConfig, ResultCallback<AdResult, String> resultCallback) {

    }

    @Override
    public boolean verifyCampaignForAdConfig(AdConfig adConfig, boolean isAdDisplayedInContainer) {
        // Every campaign is accepted, whether or not the ad is shown in a container.
        return true;
    }

    @Override
    public void adClosed(AdConfig adConfig) {
    }

    @Override
    public void destroyBannerAd(AdConfig adConfig) {
        adMobBannerManager.j(adConfig);
    }

    @Override
    public double getAdVC(AdConfig adConfig) {
        // Example: with amount parsed as 5.0, a rewarded config returns 5.0 and a non-rewarded one
        // returns 0.
        if (adConfig.isRewarded) {
            return amount;
        }
        return 0;
    }
}
