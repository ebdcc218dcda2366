package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (AdMob, not served by any registry): a loaded native ad's view. */
public class j extends FrameLayout {

    public j(Context context) {
        super(context);
    }
}
