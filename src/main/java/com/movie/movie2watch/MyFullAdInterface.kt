package com.movie.movie2watch

/**
 * Told by MyFullAd when the interstitial ad it showed is closed.
 */
interface MyFullAdInterface {
    fun adClose()
}
