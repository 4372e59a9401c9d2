package com.movie.movie2watch

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Starts the activity's work once the parser page has loaded.
 */
class MyWebViewClient(private val activity: MyAbstractActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.isOk = true
        activity.startProcessing()
    }
}
