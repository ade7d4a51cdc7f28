package photoeditor.jarvis.photoshop.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the next interstitial once the shown one is closed.
 */
final class InterstitialListener extends AdListener {
    private Image_Edit_Screen screen;

    InterstitialListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAdClosed() {
        screen.loadInterstitialAd();
    }
}
