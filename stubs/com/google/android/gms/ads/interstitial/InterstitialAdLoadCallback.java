// Stand-in for the Google Mobile Ads SDK (not served here): the callback of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

/**
 * Told when an interstitial has loaded.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
