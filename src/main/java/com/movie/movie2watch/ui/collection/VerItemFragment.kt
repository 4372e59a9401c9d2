/*
 * An ItemFragment whose column count is always fixed at one.
 */
package com.movie.movie2watch.ui.collection

class VerItemFragment : ItemFragment() {

    override var columnCount = 1

}
