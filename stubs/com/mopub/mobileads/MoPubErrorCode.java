/*
 * Only NO_FILL here, while MoPub's MoPubErrorCode has many more codes.
 */
package com.mopub.mobileads;

/** Stand-in for the MoPub SDK: the banner error codes the adapters report. */
public enum MoPubErrorCode {
    NO_FILL
}
