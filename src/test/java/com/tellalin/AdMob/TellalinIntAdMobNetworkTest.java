/*
 * Exercises the AdMob network adapter against AdMobVideoAdManager, AdMobInterstitialManager and
 * AdMobBannerManager. Initialisation needs an Activity and extras, and the first complete init
 * wins. Format and reward decide whether a config is supported and what reward it pays. Cache,
 * show, timeout and banner calls go to the manager for the config's format. Answers records every
 * callback value, with failures prefixed, so a test compares the whole sequence at once.
 */
package com.tellalin.AdMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import a.a.e.n.StringCallback;

import android.app.Activity;
import android.widget.FrameLayout;

import b.a.e.e.AdNetworkInfo;
import b.a.e.m.i.AdResult;

import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.adnetworks.AdFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class TellalinIntAdMobNetworkTest {

    /** The host's callbacks: records every answer. */
    static class Answers extends ArrayList<Object> implements StringCallback {
        /**
         * a is success and b is failure; the prefix keeps failures apart from results in the one
         * list.
         */
        public void a(Object result) { add(result); }
        public void b(Object error) { add("failed: " + error); }
    }

    final Answers answers = new Answers();
    final TellalinIntAdMobNetwork network = new TellalinIntAdMobNetwork();
    /**
     * The managers match configs by identity, so the tests reuse these two objects rather than
     * building equal ones.
     */
    final AdConfig video = config(AdFormat.VIDEO, true);
    final AdConfig interstitial = config(AdFormat.INTERSTITIAL, false);
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static AdNetworkInfo extras(String amount) {
        // amount is the reward that getAdVC gives for a rewarded video, and TEST_DEVICE_ID is the
        // key the adapter itself defines.
        return new AdNetworkInfo(Map.of(TellalinIntAdMobNetwork.TEST_DEVICE_ID, "device", "amount", amount));
    }

    static AdConfig config(AdFormat adFormat, boolean isRewarded) {
        AdConfig adConfig = new AdConfig();
        adConfig.adFormat = adFormat;
        adConfig.isRewarded = isRewarded;
        return adConfig;
    }

    @Test
    public void initNetworkWithActivityAndExtrasMakesTheManagers() {
        AdNetworkInfo info = extras("2");
        network.initNetwork(activity, info);
        assertTrue(network.isInitialised());
        assertSame(info, network.getAdNetworkInfo());
    }

    @Test
    public void uninitialisedAfterPlainContextOrMissingExtrasCachesNothingRetriesAndIgnoresSecondInit() {
        // An Application context is not kept, so context stays null and the network stays
        // uninitialised.
        network.initNetwork(RuntimeEnvironment.getApplication(), extras("1"));
        assertNull(network.context);
        assertFalse(network.isAdCached(video));
        // Before init, caching fails at once with this message instead of reaching a manager.
        network.cacheAd(video, answers);
        assertEquals(Collections.singletonList("failed: Failed to cache ad"), answers);
        // null extras: the Activity is stored, but the network still does not count as
        // initialised.
        network.initNetwork(activity, new AdNetworkInfo(null));
        assertSame(activity, network.context);
        assertFalse(network.isInitialised());
        network.initNetwork(activity, extras("2"));
        // Ignored because the network is already initialised, so getAdVC keeps amount 2 and gives
        // 2.0 rather than 3.0.
        network.initNetwork(activity, extras("3"));
        assertTrue(network.isInitialised());
        assertEquals(2.0, network.getAdVC(video), 0);
    }

    @Test
    public void supportsAdConfigAndAdVcFollowFormatAndReward() {
        network.initNetwork(activity, extras("0.1"));
        assertFalse(network.supportsAdConfig(config(AdFormat.BRANDING, false)));
        assertTrue(network.supportsAdConfig(interstitial));
        // INTERSTITIAL is supported only without a reward, VIDEO with one, and BRANDING not at
        // all.
        assertFalse(network.supportsAdConfig(config(AdFormat.INTERSTITIAL, true)));
        assertTrue(network.supportsAdConfig(video));
        // amount goes through a float, so "0.1" widens to 0.10000000149011612 as a double.
        assertEquals(0.10000000149011612, network.getAdVC(video), 0);
        assertEquals(0, network.getAdVC(interstitial), 0);
        TellalinIntAdMobNetwork unparsable = new TellalinIntAdMobNetwork();
        // "lots" does not parse, and getAdVC falls back to 0 instead of throwing.
        unparsable.initNetwork(activity, extras("lots"));
        assertEquals(0, unparsable.getAdVC(video), 0);
    }

    @Test
    public void cacheAdIsAdCachedAndTimeoutGoToTheManagerOfTheFormat() {
        network.initNetwork(activity, extras("1"));
        network.cacheAd(video, answers);
        assertTrue(network.isAdCached(video));
        assertFalse(network.isAdCached(interstitial));
        network.cacheAd(interstitial, answers);
        // The timeout reaches only the video manager, so the cached interstitial survives.
        network.notifyCachingTimeout(video);
        assertFalse(network.isAdCached(video));
        assertTrue(network.isAdCached(interstitial));
        assertEquals(Arrays.asList(0.0, 0.0), answers);
    }

    @Test
    public void showAdShowsTheCachedAdThroughTheManagerOfItsFormat() {
        network.initNetwork(activity, extras("1"));
        network.cacheAd(video, answers);
        network.cacheAd(interstitial, answers);
        // Drops the two 0.0 caching answers so that only the show answers are compared.
        answers.clear();
        network.showAd(interstitial, answers);
        network.showAd(video, answers);
        network.showAd(video, answers);
        // Each manager answers with its format name; the second video show finds nothing, because
        // showing consumes the cache.
        assertEquals(Arrays.asList("INTERSTITIAL", "VIDEO", "failed: No ad cached"), answers);
    }

    @Test
    public void loadBannerAdLoadsInTheStoredContextAndDestroyBannerAdRemovesIt() {
        network.initNetwork(activity, extras("1"));
        AdConfig banner = config(AdFormat.BANNER, false);
        network.loadBannerAd(banner, null, answers);
        AdResult result = (AdResult) answers.get(0);
        // The banner is built in the Activity stored by initNetwork, not in the Application.
        assertSame(activity, result.view.getContext());
        new FrameLayout(activity).addView(result.view);
        // Destroying the banner must take its view out of the FrameLayout it was added to.
        network.destroyBannerAd(banner);
        assertNull(result.view.getParent());
    }
}
