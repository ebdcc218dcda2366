package b.a.a;

import a.a.e.n.ResultCallback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import b.a.e.e.AdNetworkInfo;
import b.a.e.h.AdLoadCallback;
import b.a.e.m.i.AdResult;

import com.tellalin.sdk.AdConfig;

/** Stand-in for the Tellalin ad SDK's AdMob banner manager: a banner is a plain view. */
public class AdMobBannerManager {
    View banner;

    public AdMobBannerManager(AdNetworkInfo adNetworkInfo, String testDeviceId) {
    }

    /** Loads a banner in the context. */
    public void e(AdConfig adConfig, AdLoadCallback adLoadCallback, ResultCallback<AdResult, String> resultCallback, Context context) {
        banner = new View(context);
        resultCallback.a(new AdResult(banner));
    }

    /** Loading timed out: nothing is pending, as a load answers at once. */
    public void d() {
    }

    /** Destroys the banner: takes it off the screen and forgets it. */
    public void j(AdConfig adConfig) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
