/*
 * Stand-in for Google Mobile Ads (not served; an ad service is not rebuilt): the status handed to
 * OnInitializationCompleteListener; the app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
