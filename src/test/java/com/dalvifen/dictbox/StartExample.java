/*
 * Runs one Robolectric walkthrough of the app's ad code and prints what happens instead of
 * asserting: first the two full-screen ad activities, then the MoPub banner and native adapters,
 * then the AdMob network adapter through init, cache, show and banner load. A single dynamic proxy
 * serves as every listener and callback, so every answer any adapter gives shows up as a printed
 * line.
 */
package com.dalvifen.dictbox;

import android.app.Activity;
import android.view.ViewGroup;

import a.a.e.n.StringCallback;
import b.a.e.e.AdNetworkInfo;

import com.dalvifen.dictbox.activity.NativeAdFullscreenActivity;
import com.dalvifen.dictbox.activity.NativeAdsFulAdsActivity;
import com.google.android.gms.ads.j;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.TellalinMoPubCustomBanner;
import com.mopub.mobileads.TellalinMoPubCustomEventNative;
import com.mopub.nativeads.CustomEventNative.CustomEventNativeListener;
import com.tellalin.AdMob.TellalinIntAdMobNetwork;
import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.adnetworks.AdFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

/** The start: the hosts' part (Android, MoPub, the Tellalin SDK) and no more, printing each answer. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class StartExample {

    static void print(Object line) {
        System.out.println(line);
    }

    /** MoPub's listeners and the Tellalin SDK's callbacks in one: prints each call */
    final Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CustomEventBannerListener.class, CustomEventNativeListener.class, StringCallback.class},
            (proxy, method, args) -> {
                // StringCallback's a and b carry success and failure, so exactly those names are
                // relabelled; the anchors leave other names such as onBannerClicked untouched.
                print("  -> " + method.getName().replaceAll("^a$", "success").replaceAll("^b$", "failure") + " " + Arrays.toString(args));
                // Every proxied listener method returns void, so null is a valid return for all of
                // them.
                return null;
            });

    @Test
    public void start() {
        // Relies on Robolectric having created DictBoxApp as the application, whose onCreate fills
        // the static instance.
        DictBoxApp app = DictBoxApp.getInstance();
        // The view has to be in place before the activities are built, because they take it during
        // setup.
        app.nativeAdView = new j(app);
        // setup() runs create, start and resume, so rootLayout is already filled when it is read.
        ViewGroup rootLayout = Robolectric.buildActivity(NativeAdFullscreenActivity.class).setup().get().findViewById(R.id.rootLayout);
        print("NativeAdFullscreenActivity rootLayout holds: " + rootLayout.getChildAt(0));
        var adsActivity = Robolectric.buildActivity(NativeAdsFulAdsActivity.class).setup();
        // The ad is closed only when stop follows a back press; FullscreenAdScreensTest shows that
        // a stop alone keeps it.
        adsActivity.get().onBackPressed();
        adsActivity.pause().stop();
        print("NativeAdsFulAdsActivity backed out of and stopped, ad closed: " + (app.nativeAdView == null));

        TellalinMoPubCustomBanner banner = new TellalinMoPubCustomBanner();
        print("MoPub loadBanner, screen 'home'");
        // TellalinAds answers synchronously, so the listener's printed line appears directly under
        // this one.
        banner.loadBanner(app, (CustomEventBannerListener) host, null, Map.of("screenName", "home"));
        TellalinMoPubCustomEventNative nativeAd = new TellalinMoPubCustomEventNative();
        print("MoPub loadNativeAd, screens ' ,home' (the first fails)");
        // As the fallback test shows with ',,third', a blank name fails and the next name, home,
        // is then requested.
        nativeAd.loadNativeAd(app, (CustomEventNativeListener) host, null, Map.of("screenName", " ,home"));
        banner.onInvalidate();
        nativeAd.onInvalidate();
        // Printed to show whether the adapter still holds its view after it has been invalidated.
        print("MoPub onInvalidate, banner view: " + banner.tellalinBannerView);

        // A real Activity is needed, because initNetwork keeps no Application context, as
        // TellalinIntAdMobNetworkTest shows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TellalinIntAdMobNetwork network = new TellalinIntAdMobNetwork();
        // amount "5" becomes the reward, so getAdVC gives 5.0 for the rewarded video below.
        network.initNetwork(activity, new AdNetworkInfo(Map.of(TellalinIntAdMobNetwork.TEST_DEVICE_ID, "test-device", "amount", "5")));
        print("initNetwork: initialised " + network.isInitialised());
        AdConfig adConfig = new AdConfig(); // a rewarded video
        adConfig.adFormat = AdFormat.VIDEO;
        adConfig.isRewarded = true;
        print("cacheAd");
        // AdMobVideoAdManager answers 0.0 at once and matches configs by identity, so the same
        // adConfig object must be passed to isAdCached and showAd.
        network.cacheAd(adConfig, (StringCallback) host);
        print("isAdCached: " + network.isAdCached(adConfig));
        print("showAd");
        // Showing consumes the cached ad, so a second showAd here would fail with "No ad cached".
        network.showAd(adConfig, (StringCallback) host);
        print("getAdVC: " + network.getAdVC(adConfig));
        adConfig.adFormat = AdFormat.BANNER;
        print("loadBannerAd");
        // No AdLoadCallback is given; AdMobBannerManager never calls it and answers with an
        // AdResult that wraps a new view.
        network.loadBannerAd(adConfig, null, (StringCallback) host);
    }
}
