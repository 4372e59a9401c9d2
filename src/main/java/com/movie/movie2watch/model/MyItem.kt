/*
 * A named entry that can carry a request map and starts unselected.
 */
package com.movie.movie2watch.model

class MyItem {
    var name: String? = null
    var isSelect = false
    var request: Map<String, Any>? = null
}
