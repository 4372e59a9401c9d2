package com.movie.movie2watch;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one preloaded interstitial ad. When the shown ad is dismissed it is dropped and the
 * parent is told, so that it can open the page the ad stood in front of.
 */
public class MyFullAd {
    // Google's published test unit for interstitial ads
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public InterstitialAd mInterstitialAd;
    private MyFullAdInterface parent;

    public void getAd(Context context) {
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        if (parent != null) {
                            parent.adClose();
                        }
                    }
                });
            }
        });
    }

    public MyFullAdInterface getParent() {
        return parent;
    }

    public void setParent(MyFullAdInterface parent) {
        this.parent = parent;
    }
}
