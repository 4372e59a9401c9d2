/*
 * Pairs an integer index, starting at 0, with an initially empty settings map.
 */
package com.movie.movie2watch.model

class ConfigItem {

    var index = 0
    var configs : Map<String, Any> = HashMap()
}
