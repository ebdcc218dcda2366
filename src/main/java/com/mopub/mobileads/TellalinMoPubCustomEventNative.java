/*
 * Loads a Tellalin native ad for MoPub, trying the comma-separated placement names from the
 * "screenName" server extra one after another. loadNativeAd requests the first name, each adFailed
 * moves count to the next name, and only when the last one fails is MoPub told EMPTY_AD_RESPONSE.
 * adReady wraps the ad in a TellalinMoPubVideoNativeAd and stores it in the static adMap, keyed by
 * placement name, but only while that map is empty. Close, invalidation and the static destroyAd
 * all destroy wrappers from that shared map and clear it.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.NativeErrorCode;
import com.tellalin.TellalinAds;
import com.tellalin.sdk.pokktnativead.TellalinNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Native adapter that can walk through screenNames as fallback placements and shares the static
 * TellalinMoPubVideoNativeAd.adMap with all instances.
 */
@Keep
public class TellalinMoPubCustomEventNative extends CustomEventNative implements TellalinAds.NativeAdsDelegate {

    public static final String TAG = "TellalinMoPubWrapperNative";

    public CustomEventNativeListener customEventNativeListener = null;

    /**
     * Fallback order of placements; count is the index of the one currently requested, so the two
     * must stay in step.
     */
    public List<String> screenNames = new ArrayList<String>();
    public boolean isDebug = true;

    public int count = 0;

    public boolean isInvalidated = false;

    @Override
    public void loadNativeAd(final Context context, final CustomEventNativeListener customEventNativeListener,
                                final Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        this.customEventNativeListener = customEventNativeListener;
        String names = serverExtras.get("screenName");
        if (names != null) {
            // Example: "p1,p2" becomes [p1, p2]; the pieces are not trimmed, so "p1, p2" keeps the
            // leading space in the second name.
            screenNames.addAll(Arrays.asList(names.split(",")));
        }
        // This is empty only when the extra is absent, because splitting an empty string still
        // yields one empty name.
        if (screenNames.isEmpty()) {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.EMPTY_AD_RESPONSE);
            return;
        }
        TellalinAds.requestNativeAd(screenNames.get(count), this);
    }

    @Override
    public void adReady(String placementName, TellalinNativeAd tellalinNativeAd) {
        try {
            Hashtable<String, TellalinMoPubVideoNativeAd> adMap = TellalinMoPubVideoNativeAd.adMap;
            Log.d(TAG, "ad loaded check show " + adMap.size());
            // If another ad is already held in the shared map, or this instance was invalidated,
            // the ready ad is dropped and MoPub gets neither a loaded nor a failed callback.
            if (adMap.size() == 0  && !isInvalidated) {
                Log.d(TAG, "ad loaded");
                TellalinMoPubVideoNativeAd tellalinMoPubVideoNativeAd = new TellalinMoPubVideoNativeAd();
                tellalinMoPubVideoNativeAd.setTellalinNativeAd(tellalinNativeAd);
                adMap.put(placementName, tellalinMoPubVideoNativeAd);
                customEventNativeListener.onNativeAdLoaded(tellalinMoPubVideoNativeAd);
            }
        } catch (Throwable e ) {
            // Any throwable while wrapping, storing or reporting the ad is reported to MoPub as an
            // empty response.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.EMPTY_AD_RESPONSE);
        }

    }

    @Override
    public void adFailed(String placementName, String err) {
        Log.d(TAG, err);
        // Example: with three names and count 0, the first failure requests index 1, the second
        // requests index 2, and the third reports failure.
        if ((count + 1) < screenNames.size()) {
            count++;
            TellalinAds.requestNativeAd(screenNames.get(count), this);
        } else {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.EMPTY_AD_RESPONSE);
        }
    }

    @Override
    public void adClosed(String placementName, boolean state) {
        Hashtable<String, TellalinMoPubVideoNativeAd> adMap = TellalinMoPubVideoNativeAd.adMap;
        Log.d(TAG, "ad closed " + adMap.size());
        // The whole shared map is cleared, but only the wrapper for the closing placement is
        // destroyed; entries under other names are dropped without destroy.
        if (adMap.size() > 0) {
            TellalinMoPubVideoNativeAd tellalinMoPubVideoNativeAd = adMap.get(placementName);
            adMap.clear();
            if (tellalinMoPubVideoNativeAd != null) {
                tellalinMoPubVideoNativeAd.destroy();
            }
        }
    }



    @Override
    public void onInvalidate() {
        super.onInvalidate();
        // Set before the cleanup so that a later adReady for this instance neither stores nor
        // reports an ad.
        isInvalidated = true;
        Hashtable<String, TellalinMoPubVideoNativeAd> adMap = TellalinMoPubVideoNativeAd.adMap;
        Log.d(TAG, "destroy " + adMap.size());
        if (adMap.size() > 0) {
            for (TellalinMoPubVideoNativeAd tellalinMoPubVideoNativeAd : adMap.values()) {
                if (tellalinMoPubVideoNativeAd != null) {
                    tellalinMoPubVideoNativeAd.destroy();
                }
            }
            adMap.clear();
        }
    }

    /**
     * Static so that code without an adapter instance can empty the shared map; unlike
     * onInvalidate, it does not set isInvalidated on any instance.
     */
    public static void destroyAd() {
        Hashtable<String, TellalinMoPubVideoNativeAd> adMap = TellalinMoPubVideoNativeAd.adMap;
        Log.d(TAG, "destroy force" + adMap.size());
        if (adMap.size() > 0) {
            for (TellalinMoPubVideoNativeAd tellalinMoPubVideoNativeAd : adMap.values()) {
                if (tellalinMoPubVideoNativeAd != null) {
                    tellalinMoPubVideoNativeAd.destroy();
                }
            }
            adMap.clear();
        }
    }
}
