/*
 * Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): only what the app
 * calls.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
