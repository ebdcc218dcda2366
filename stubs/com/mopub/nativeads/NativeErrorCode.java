/*
 * Only EMPTY_AD_RESPONSE here, while MoPub's NativeErrorCode has many more codes.
 */
package com.mopub.nativeads;

/** Stand-in for the MoPub SDK: the native error codes the adapters report. */
public enum NativeErrorCode {
    EMPTY_AD_RESPONSE
}
