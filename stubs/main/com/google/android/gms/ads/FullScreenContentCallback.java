/*
 * Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): only what the app
 * overrides.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
