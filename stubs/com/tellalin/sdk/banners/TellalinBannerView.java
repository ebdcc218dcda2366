package com.tellalin.sdk.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Tellalin ad SDK: the view a banner is shown in. */
public class TellalinBannerView extends FrameLayout {

    public TellalinBannerView(Context context) {
        super(context);
    }
}
