/*
 * Shows MovieItem entries in a RecyclerView whose layout depends on columnCount and isHor.
 * onCreate reads the column count from the arguments, and onCreateView inflates the list and
 * installs an adapter with a click handler. onStart then pulls the activity's data and feeds it
 * through setData. A click stores the item in MyCaching.curMovieItem and forwards it to
 * setMovieItem when the host is a MyAbstractActivity.
 */
package com.movie.movie2watch.ui.collection

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.movie.movie2watch.MyAbstractActivity
import com.movie.movie2watch.databinding.FragmentItemListBinding
import com.movie.movie2watch.model.MovieItem
import com.movie.movie2watch.model.MyCaching

open class ItemFragment : Fragment() {

    open var columnCount = 2

    private var _binding: FragmentItemListBinding? = null
    private val binding get() = _binding!!
    open var requestData: Map<String, Any>? = null
    open var isHor = false
    open var datas : List<MovieItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments without this key give 0, which the layout choice treats like one column.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItemListBinding.inflate(inflater, container, false)
        val view = binding.root

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {

                // Two or more columns give a grid. A count of 1 or less gives a linear list,
                // horizontal only when isHor was set before the view was created.
                layoutManager = when {
                    columnCount <= 1 ->
                        if (isHor) { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
                        else { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
                    else -> GridLayoutManager(context, columnCount)
                }

                adapter = MyItemRecyclerViewAdapter(context, columnCount, isHor) {
                    Log.d ("test", "kiki")
                    MyCaching.curMovieItem = it
                    (context as? MyAbstractActivity).run {
                        this?.setMovieItem(it)
                    }
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // The host must be a MyAbstractActivity or this cast throws; data that is not a List, such
        // as a Map, is ignored here.
        val parent : MyAbstractActivity = context as MyAbstractActivity
        parent.getData().let {
            if (it is List<*>) {
                it as List<MovieItem>
                setData(it)
            }
        }
    }

    fun setData (input : List<MovieItem>) {
        datas = input
        // Throws if called before onCreateView or after the view is gone, because the view must be
        // a RecyclerView holding this adapter.
        val view = (this.view as RecyclerView)
        val adapter = view.adapter
        (adapter as MyItemRecyclerViewAdapter).setData(datas!!)
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Stores the count in the arguments so that onCreate restores it.
         */
        @JvmStatic
        fun newInstance(columnCount: Int): ItemFragment {
            return ItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
        }
    }
}
