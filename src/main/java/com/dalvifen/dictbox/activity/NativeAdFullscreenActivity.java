package com.dalvifen.dictbox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.j;
import com.dalvifen.dictbox.DictBoxApp;
import com.dalvifen.dictbox.R;

/*
Shows the app's loaded native ad view full screen.
*/
public class NativeAdFullscreenActivity extends Activity {

	ViewGroup rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_ad_fullscreen);
		rootLayout = findViewById(R.id.rootLayout);
        // Taken from the app-wide instance rather than created here; when it is null, the layout
        // is shown with nothing added.
        j nativeAd = DictBoxApp.getInstance().nativeAdView;
		if (nativeAd != null) {
			// A view can only have one parent, so detach it from its previous one first
			if (nativeAd.getParent() != null) {
				((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
			}
			rootLayout.addView(nativeAd);
        }
	}

}
