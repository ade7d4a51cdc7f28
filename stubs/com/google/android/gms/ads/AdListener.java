// Stand-in for the Google Mobile Ads AdListener; never called, since no ad is ever shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
