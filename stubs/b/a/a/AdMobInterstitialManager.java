package b.a.a;

import b.a.e.e.AdNetworkInfo;

/** Stand-in for the Tellalin ad SDK's AdMob interstitial manager: works as the video one. */
public class AdMobInterstitialManager extends AdMobVideoAdManager {

    public AdMobInterstitialManager(AdNetworkInfo adNetworkInfo, String testDeviceId) {
        super(adNetworkInfo, testDeviceId);
    }

    public boolean m(com.tellalin.sdk.AdConfig adConfig) {
        return h(adConfig);
    }

    public void e() {
        d();
    }
}
