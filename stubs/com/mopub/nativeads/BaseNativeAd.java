package com.mopub.nativeads;

/** Stand-in for the MoPub SDK: the native ad that a custom event hands to MoPub. */
public abstract class BaseNativeAd {
}
