package com.tellalin.sdk.adnetworks;

import a.a.e.n.ResultCallback;
import a.a.e.n.StringCallback;

import android.content.Context;

import b.a.e.e.AdNetworkInfo;
import b.a.e.h.AdLoadCallback;
import b.a.e.m.i.AdResult;

import com.tellalin.TellalinAds;
import com.tellalin.sdk.AdConfig;

/** Stand-in for the Tellalin ad SDK: what the SDK, the host, calls on an ad network adapter. */
public interface AdNetwork {
    void initNetwork(Context context, AdNetworkInfo adNetworkInfo);

    boolean isInitialised();

    boolean supportsAdConfig(AdConfig adConfig);

    boolean isAdCached(AdConfig adConfig);

    void notifyDataConsentChanged(TellalinAds.ConsentInfo consentInfo);

    void loadBannerAd(AdConfig adConfig, AdLoadCallback adLoadCallback, ResultCallback<AdResult, String> resultCallback);

    void cacheAd(AdConfig adConfig, ResultCallback<Double, String> callback);

    void onBackPressed();

    boolean isTellalinNetwork();

    AdNetworkInfo getAdNetworkInfo();

    void showAd(AdConfig adConfig, StringCallback<String> callback);

    void notifyCachingTimeout(AdConfig adConfig);

    void showAdInContainer(AdConfig adConfig, ResultCallback<AdResult, String> resultCallback);

    boolean verifyCampaignForAdConfig(AdConfig adConfig, boolean isAdDisplayedInContainer);

    void adClosed(AdConfig adConfig);

    void destroyBannerAd(AdConfig adConfig);

    double getAdVC(AdConfig adConfig);
}
