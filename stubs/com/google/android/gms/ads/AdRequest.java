// Stand-in for the Google Mobile Ads SDK (not served here): the request an ad is loaded with.
package com.google.android.gms.ads;

/**
 * An ad request; the stand-in's carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
