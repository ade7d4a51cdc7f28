package photoeditor.jarvis.photoshop.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the next interstitial once the shown one is closed.
 */
final class InterstitialAdListener extends AdListener {
    private MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
