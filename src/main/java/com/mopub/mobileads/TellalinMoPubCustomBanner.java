/*
 * Adapts a Tellalin banner to MoPub's custom banner contract. loadBanner stores the listener,
 * creates a TellalinBannerView and asks TellalinAds to fill it, passing this object as the
 * delegate. The delegate methods below then translate Tellalin events into listener calls: display
 * results become loaded or failed, clicks become clicks, and expand, collapse and resize become
 * expanded or collapsed. onInvalidate releases the view through TellalinAds.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.tellalin.TellalinAds;
import com.tellalin.sdk.banners.TellalinBannerView;

import java.util.Map;

/**
 * Keep annotation aside, this adapter forwards Tellalin banner delegate callbacks to
 * customEventBannerListener, which must be set before any callback arrives.
 */
@Keep
public class TellalinMoPubCustomBanner  extends CustomEventBanner implements TellalinAds.BannerAdDelegate {
    public final String TAG = "TellalinMoPubWrapperBanner";

    public boolean isDebug = true;
    /**
     * Set once the first successful display result has been reported, so MoPub sees onBannerLoaded
     * at most once per adapter instance.
     */
    public boolean callbackSent = false;

    public CustomEventBannerListener customEventBannerListener;
    public TellalinBannerView tellalinBannerView;

    @Override
    public void loadBanner(Context context, CustomEventBannerListener customEventBannerListener,
                              Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.customEventBannerListener = customEventBannerListener;
        tellalinBannerView = new TellalinBannerView(context);
        // The placement name comes from the server extra "screenName"; results come back
        // asynchronously through the delegate methods of this object.
        TellalinAds.loadBanner(serverExtras.get("screenName"), tellalinBannerView, this);
    }


    @Override
    public void onInvalidate() {
        if(isDebug) {
            Log.i(TAG, " Destroy banner ad");
        }
        if (tellalinBannerView != null) {
            TellalinAds.destroyBanner(tellalinBannerView);
            // Clearing the reference makes a repeated onInvalidate skip the destroy call instead
            // of destroying the same view again.
            tellalinBannerView = null;
        }
    }

    /**
     * Caching results, gratification and close events have no banner counterpart here and are
     * deliberately not forwarded to MoPub.
     */
    @Override
    public void adCachingResult(String placementName, boolean isSuccess, double vcAmount, String error) {


    }

    @Override
    public void adGratified(String placementName, double vcAmount) {

    }

    @Override
    public void adClicked(String placementName) {
        if(isDebug) {
            Log.i(TAG, "bannerClicked " + placementName);
        }
        customEventBannerListener.onBannerClicked();
    }

    @Override
    public void adClosed(String placementName, boolean state) {

    }

    @Override
    public void adDisplayedResult(String placementName, boolean isSuccess, String probableReason) {
        if(isDebug) {
            Log.i(TAG, (isSuccess ? "bannerLoaded " : "bannerLoadFailed " + probableReason));
        }
        if(isSuccess) {
            // Later successful display results for the same banner are only logged, so a refresh
            // or redisplay does not report a second load.
            if (!callbackSent) {
                customEventBannerListener.onBannerLoaded(tellalinBannerView);
                callbackSent = true;
            }

        } else {
            // Every failed display is reported as NO_FILL, whatever probableReason says, and
            // unlike success it is not limited to one report.
            customEventBannerListener.onBannerFailed(MoPubErrorCode.NO_FILL);
        }

    }

    @Override
    public void bannerExpanded(String placementName) {
        if (isDebug){
            Log.i(TAG, "bannerExpanded ");
        }
        customEventBannerListener.onBannerExpanded();

    }

    @Override
    public void bannerCollapsed(String placementName) {
        if (isDebug){
            Log.i(TAG, "bannerCollapsed ");
        }
        customEventBannerListener.onBannerCollapsed();
    }

    @Override
    public void bannerResized(String placementName) {
        if (isDebug){
            Log.i(TAG, "bannerResized ");
        }
        // A resize is reported to MoPub as an expansion, so listeners cannot tell it apart from
        // bannerExpanded.
        customEventBannerListener.onBannerExpanded();

    }
}
