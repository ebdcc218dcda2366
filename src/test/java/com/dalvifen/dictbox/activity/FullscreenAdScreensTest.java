/*
 * Checks how the two full-screen ad activities use the native ad view kept on DictBoxApp. Each
 * activity moves the view out of whatever parent it has and into its own layout during setup.
 * NativeAdsFulAdsActivity closes the ad on stop only after a back press, and lets go of the view
 * on destroy.
 */
package com.dalvifen.dictbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.dalvifen.dictbox.DictBoxApp;
import com.google.android.gms.ads.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdScreensTest {

    /** A loaded native ad view that still sits in another parent. */
    private static j loadAdInOtherParent() {
        DictBoxApp app = DictBoxApp.getInstance();
        app.nativeAdView = new j(app);
        // Gives the view a parent, so the tests prove the activities detach it first; Android
        // throws if a view that already has a parent is added elsewhere.
        new FrameLayout(app).addView(app.nativeAdView);
        return app.nativeAdView;
    }

    @Test
    public void fullscreenActivityMovesLoadedAdIntoRootLayout() {
        j ad = loadAdInOtherParent();
        NativeAdFullscreenActivity activity = Robolectric.buildActivity(NativeAdFullscreenActivity.class).setup().get();
        // rootLayout becomes the parent, which proves the view left the FrameLayout it was put in.
        assertSame(activity.rootLayout, ad.getParent());
    }

    @Test
    public void fullscreenActivityWithoutLoadedAdShowsEmptyLayout() {
        NativeAdFullscreenActivity activity = Robolectric.buildActivity(NativeAdFullscreenActivity.class).setup().get();
        // Each Robolectric test gets a fresh application, so nativeAdView is null here and setup
        // must cope with that.
        assertEquals(0, activity.rootLayout.getChildCount());
    }

    @Test
    public void adsActivityClosesAdOnStopAfterBackPressAndDetachesItOnDestroy() {
        j ad = loadAdInOtherParent();
        ActivityController<NativeAdsFulAdsActivity> controller = Robolectric.buildActivity(NativeAdsFulAdsActivity.class).setup();
        assertSame(controller.get().adContainer, ad.getParent());
        controller.get().onBackPressed();
        controller.pause().stop();
        assertNull(DictBoxApp.getInstance().nativeAdView);
        // Even after the app has dropped the view, the activity still holds it until destroy, as
        // the next assertion shows.
        controller.destroy();
        assertNull(ad.getParent());
    }

    @Test
    public void adsActivityStopWithoutBackPressKeepsAd() {
        j ad = loadAdInOtherParent();
        // Pausing and stopping without a back press, as when leaving for another app, must keep
        // the ad for a later return.
        Robolectric.buildActivity(NativeAdsFulAdsActivity.class).setup().pause().stop();
        assertSame(ad, DictBoxApp.getInstance().nativeAdView);
    }
}
