package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: present so that the AdMob adapter finds the SDK by class name. */
public class AdListener {
}
