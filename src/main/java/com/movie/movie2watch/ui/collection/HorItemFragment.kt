/*
 * An ItemFragment shown as one row that scrolls sideways.
 */
package com.movie.movie2watch.ui.collection

class HorItemFragment : ItemFragment() {

    /**
     * One horizontal row.
     */
    override var columnCount = 1
    override var isHor = true

}
