/*
 * Registers the Application in a static field in onCreate and keeps one native ad view that any
 * screen can reach, which onAdClosed drops.
 */
package com.dalvifen.dictbox;

import android.app.Application;

import com.google.android.gms.ads.j;
import com.dalvifen.dictbox.model.AdHandler;

/*
The app-wide instance: holds the loaded native ad view that the full-screen ad screens show.
*/
public class DictBoxApp extends Application implements AdHandler {

    /**
     * null until onCreate runs, so getInstance gives null if called before the Application is
     * created.
     */
    private static DictBoxApp instance;

    public j nativeAdView;

    public static DictBoxApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onAdClosed() {
        // A closed ad is not shown again.
        nativeAdView = null;
    }
}
