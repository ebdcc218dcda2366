/*
 * Unlike this stub's listener, MoPub's CustomEventBannerListener also declares onLeaveApplication.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** Stand-in for the MoPub SDK (not served by any registry): the banner custom event that MoPub loads. */
public abstract class CustomEventBanner {

    public abstract void loadBanner(Context context, CustomEventBannerListener customEventBannerListener,
                                    Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void onInvalidate();

    public interface CustomEventBannerListener {
        void onBannerLoaded(View bannerView);

        void onBannerFailed(MoPubErrorCode errorCode);

        void onBannerClicked();

        void onBannerExpanded();

        void onBannerCollapsed();
    }
}
