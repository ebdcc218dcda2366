package com.tellalin;

import android.view.ViewGroup;

import b.a.e.v.StringUtils;

import com.tellalin.sdk.banners.TellalinBannerView;
import com.tellalin.sdk.pokktnativead.TellalinNativeAd;

/**
 * Stand-in for the Tellalin ad SDK (not served by any registry): no ad is fetched. It answers its
 * delegate at once: a screen name with text gets an ad, an empty or missing one fails.
 */
public class TellalinAds {

    public interface BannerAdDelegate {
        void adCachingResult(String placementName, boolean isSuccess, double vcAmount, String error);

        void adGratified(String placementName, double vcAmount);

        void adClicked(String placementName);

        void adClosed(String placementName, boolean state);

        void adDisplayedResult(String placementName, boolean isSuccess, String probableReason);

        void bannerExpanded(String placementName);

        void bannerCollapsed(String placementName);

        void bannerResized(String placementName);
    }

    public interface NativeAdsDelegate {
        void adReady(String placementName, TellalinNativeAd tellalinNativeAd);

        void adFailed(String placementName, String err);

        void adClosed(String placementName, boolean state);
    }

    public static class ConsentInfo {
    }

    public static void requestNativeAd(String screenName, NativeAdsDelegate delegate) {
        if (StringUtils.e(screenName)) {
            delegate.adReady(screenName, new TellalinNativeAd());
        } else {
            delegate.adFailed(screenName, "No screen name");
        }
    }

    public static void loadBanner(String screenName, TellalinBannerView bannerView, BannerAdDelegate delegate) {
        boolean isSuccess = StringUtils.e(screenName);
        delegate.adDisplayedResult(screenName, isSuccess, isSuccess ? null : "No screen name");
    }

    /** Takes the banner off the screen. */
    public static void destroyBanner(TellalinBannerView bannerView) {
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
