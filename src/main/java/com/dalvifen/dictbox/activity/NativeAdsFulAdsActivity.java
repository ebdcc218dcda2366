/*
 * Shows a native ad view held by the app instance full screen, moving it into this screen's root
 * layout on create and detaching it on destroy. The app's ad handler is told the ad closed only
 * when the screen stops after a back press.
 */
package com.dalvifen.dictbox.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvifen.dictbox.DictBoxApp;
import com.dalvifen.dictbox.R;
import com.dalvifen.dictbox.model.AdHandler;

public class NativeAdsFulAdsActivity extends AppCompatActivity {
/**
 * Set by onBackPressed so onStop can tell a back-button exit from the screen merely being hidden,
 * which must not report a close.
 */
boolean backPressed = false;
AdHandler adHandler;
LinearLayout adContainer;
View adView;
@Override
public void onBackPressed() {
    super.onBackPressed();
    this.backPressed = true;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_native_ad_fullscreen);
    adContainer = findViewById(R.id.rootLayout);
    // The app instance also serves as the ad handler.
    adHandler = DictBoxApp.getInstance();
    adView = DictBoxApp.getInstance().nativeAdView;
    if (adView != null) {
        // A view can only have one parent, so detach it from its previous one first
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.addView(adView);
    }
}

@Override
protected void onDestroy() {
    try {
        this.adContainer.removeView(this.adView);
        this.adView = null;
    }catch ( Exception ex){
        // the ad view may already be detached or never created
    }
    super.onDestroy();
}

@Override
protected void onStop() {
    super.onStop();
    if (this.adHandler == null || !this.backPressed) {
        return;
    }
    this.adHandler.onAdClosed();
}



}
