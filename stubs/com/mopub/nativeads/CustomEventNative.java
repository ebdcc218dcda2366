package com.mopub.nativeads;

import android.content.Context;

import java.util.Map;

/** Stand-in for the MoPub SDK (not served by any registry): the native custom event that MoPub loads. */
public abstract class CustomEventNative {

    public abstract void loadNativeAd(Context context, CustomEventNativeListener customEventNativeListener,
                                      Map<String, Object> localExtras, Map<String, String> serverExtras);

    /** MoPub calls this when it no longer wants the ad; the stand-in has nothing of its own to release. */
    public void onInvalidate() {
    }

    public interface CustomEventNativeListener {
        void onNativeAdLoaded(BaseNativeAd nativeAd);

        void onNativeAdFailed(NativeErrorCode errorCode);
    }
}
