package com.movie.movie2watch

import android.webkit.JavascriptInterface
import com.movie.movie2watch.control.ConvertJson2Xml

/**
 * What the parser page calls as AndroidInterface. Each call brings one JSON object, which is
 * handed to the activity as a map on its UI thread.
 */
class WebAppInterface(private val activity: MyAbstractActivity) {

    /** The next download: {"file": url, "type"?: "POST", "header"?: {..}, "post"?: body}. */
    @JavascriptInterface
    fun setRequest(json: String) {
        val request = ConvertJson2Xml().convert2Map(json)
        activity.runOnUiThread {
            activity.waitingRequest = request
            activity.processing()
        }
    }

    /** The parsed page, a list or a movie's detail. */
    @JavascriptInterface
    fun finish(json: String) {
        val result = ConvertJson2Xml().convert2Map(json)
        activity.runOnUiThread {
            activity.finish(result)
        }
    }
}
