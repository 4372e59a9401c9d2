/*
 * Holds shared state: the loaded config, the current play and movie items, a MyFullAd instance and
 * the adLoad flag.
 */
package com.movie.movie2watch.model

import com.movie.movie2watch.MyFullAd

object MyCaching {

    var config : Map<String, Any> = HashMap()
    var playItem: PlayItem? = null
    var curMovieItem: MovieItem? = null
    var fullAd : MyFullAd = MyFullAd()
    var adLoad = false
}
