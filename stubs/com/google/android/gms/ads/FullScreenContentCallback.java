// Stand-in for the Google Mobile Ads SDK (not served here): the callback of a full-screen ad.
package com.google.android.gms.ads;

/**
 * Told what happens to a full-screen ad once it is shown; each method does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
