// Stand-in for the Google Mobile Ads SDK (not served here): the error an ad that fails to show reports.
package com.google.android.gms.ads;

/**
 * Why an ad failed; the stand-in's blank ad never fails, so nothing creates one here.
 */
public class AdError {
}
