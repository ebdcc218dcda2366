/*
 * Drives the MoPub banner and native adapters with a recording listener and checks which MoPub
 * callbacks follow each Tellalin delegate call. TellalinAds answers at once, so the result of each
 * load is already in events before the test's next line. Native ads are also kept in the static
 * adMap by screen name, so tests fill or inspect that map directly and clear it afterwards.
 */
package com.mopub.mobileads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.NativeErrorCode;
import com.tellalin.sdk.pokktnativead.TellalinNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TellalinMoPubCustomEventsTest {

    /** MoPub's side: records every callback. */
    final List<Object> events = new ArrayList<Object>();

    /**
     * Each callback appends its argument or a label to the outer events list, so one list records
     * the order of callbacks across all adapters.
     */
    class Listener implements CustomEventBanner.CustomEventBannerListener, CustomEventNative.CustomEventNativeListener {
        public void onBannerLoaded(View bannerView) { events.add(bannerView); }
        public void onBannerFailed(MoPubErrorCode errorCode) { events.add(errorCode); }
        public void onBannerClicked() { events.add("clicked"); }
        public void onBannerExpanded() { events.add("expanded"); }
        public void onBannerCollapsed() { events.add("collapsed"); }
        public void onNativeAdLoaded(BaseNativeAd nativeAd) { events.add(nativeAd); }
        public void onNativeAdFailed(NativeErrorCode errorCode) { events.add(errorCode); }
    }

    /**
     * screenName is the server extra that the adapters read, and it may hold several names
     * separated by commas.
     */
    static Map<String, String> screenName(String names) {
        return Map.of("screenName", names);
    }

    TellalinMoPubCustomBanner loadBanner(String names) {
        TellalinMoPubCustomBanner banner = new TellalinMoPubCustomBanner();
        banner.loadBanner(RuntimeEnvironment.getApplication(), new Listener(), null, screenName(names));
        return banner;
    }

    TellalinMoPubCustomEventNative loadNative(Map<String, String> serverExtras) {
        TellalinMoPubCustomEventNative adapter = new TellalinMoPubCustomEventNative();
        adapter.loadNativeAd(RuntimeEnvironment.getApplication(), new Listener(), null, serverExtras);
        return adapter;
    }

    /** The ad, now holding a Tellalin ad that records its destruction. */
    TellalinMoPubVideoNativeAd recording(Object ad, final String name) {
        // The cast throws if the adapter handed MoPub any other BaseNativeAd, so this also checks
        // the type.
        TellalinMoPubVideoNativeAd videoNativeAd = (TellalinMoPubVideoNativeAd) ad;
        // TellalinNativeAd's own destroy is empty, so this subclass is what makes a destruction
        // visible in events.
        videoNativeAd.setTellalinNativeAd(new TellalinNativeAd() {
            @Override
            public void destroy() {
                events.add("destroyed " + name);
            }
        });
        return videoNativeAd;
    }

    @After
    public void clearAdMap() {
        // adMap is static, so without this an ad left from one test could be held back or
        // destroyed in the next.
        TellalinMoPubVideoNativeAd.adMap.clear();
    }

    @Test
    public void bannerLoadsForScreenNameForwardsEventsAndIsDestroyedOnce() {
        TellalinMoPubCustomBanner banner = loadBanner("home");
        View view = banner.tellalinBannerView;
        // Gives the view a parent, so the final assertion shows that onInvalidate takes it off the
        // screen.
        new FrameLayout(view.getContext()).addView(view);
        banner.adClicked("home");
        banner.bannerExpanded("home");
        banner.bannerCollapsed("home");
        // bannerResized reaches MoPub as an expansion, which is the fourth entry after the view.
        banner.bannerResized("home");
        banner.onInvalidate();
        // A second invalidation adds no event and does not fail on the view that was already
        // removed.
        banner.onInvalidate();
        assertEquals(asList(view, "clicked", "expanded", "collapsed", "expanded"), events);
        assertNull(view.getParent());
    }

    @Test
    public void bannerReportsLoadOnceAndEveryFailureAsNoFill() {
        TellalinMoPubCustomBanner banner = loadBanner("home");
        // The load was already reported, so a further success adds nothing, while every failure
        // becomes NO_FILL.
        banner.adDisplayedResult("home", true, null);
        banner.adDisplayedResult("home", false, "gone");
        // A blank name fails in TellalinAds.loadBanner, which gives the second NO_FILL.
        loadBanner("");
        assertEquals(asList(banner.tellalinBannerView, MoPubErrorCode.NO_FILL, MoPubErrorCode.NO_FILL), events);
    }

    @Test
    public void nativeAdLoadsForFirstScreenNameAndClosingDestroysOnlyItsOwn() {
        TellalinMoPubCustomEventNative adapter = loadNative(screenName("home,menu"));
        TellalinMoPubVideoNativeAd home = recording(events.get(0), "home");
        // menu is put in adMap by hand, as if another adapter were showing it.
        TellalinMoPubVideoNativeAd.adMap.put("menu", recording(new TellalinMoPubVideoNativeAd(), "menu"));
        adapter.adClosed("home", true);
        assertEquals(asList(home, "destroyed home"), events);
        // After home is closed, events hold only home's destruction and adMap is empty, menu's
        // entry included.
        assertTrue(TellalinMoPubVideoNativeAd.adMap.isEmpty());
    }

    @Test
    public void nativeFallsBackThroughScreenNamesAndFailsAfterTheLastOrWithNone() {
        // The two empty names fail in turn, then third loads and is registered under its own name.
        loadNative(screenName(",,third"));
        assertTrue(TellalinMoPubVideoNativeAd.adMap.containsKey("third"));
        // Cleared so that the ad kept under third cannot hold back the loads below.
        TellalinMoPubVideoNativeAd.adMap.clear();
        // Every name here is blank, so each one fails and the adapter gives up with a single
        // EMPTY_AD_RESPONSE; the call with no screenName at all does the same.
        loadNative(screenName(" , "));
        loadNative(Map.of());
        assertEquals(asList(events.get(0), NativeErrorCode.EMPTY_AD_RESPONSE, NativeErrorCode.EMPTY_AD_RESPONSE), events);
    }

    @Test
    public void nativeAdHeldBackWhileOneIsShownAndDestroyedOnInvalidateOrDestroyAd() {
        TellalinMoPubCustomEventNative adapter = loadNative(screenName("home"));
        recording(events.get(0), "home");
        // While home is in adMap, this second adapter's load gets no callback at all.
        loadNative(screenName("menu"));
        // Invalidation destroys home, which is events entry 1.
        adapter.onInvalidate();
        // A late adReady on the invalidated adapter adds no event.
        adapter.adReady("menu", new TellalinNativeAd());
        // With home gone, a fresh load for menu goes through and becomes entry 2.
        loadNative(screenName("menu"));
        recording(events.get(2), "menu");
        // destroyAd is static, and here it records only menu's destruction and empties the map.
        TellalinMoPubCustomEventNative.destroyAd();
        assertEquals(asList(events.get(0), "destroyed home", events.get(2), "destroyed menu"), events);
        assertTrue(TellalinMoPubVideoNativeAd.adMap.isEmpty());
    }
}
