/*
 * Shows tags in a RecyclerView through MyTagRecyclerViewAdapter. The layout is a horizontal row
 * for one column or fewer, and a grid otherwise. A tap sends the tag's name to the host
 * MyAbstractActivity. The tags must be set with setData after the view exists.
 */
package com.movie.movie2watch.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.movie.movie2watch.MyAbstractActivity
import com.movie.movie2watch.databinding.ListTagItemBinding
import com.movie.movie2watch.model.MyItem

/**
 * A fragment representing a list of tags.
 */
class TagFragment : Fragment() {

    /**
     * This is 1 when no arguments are given. When arguments lack the key, getInt returns 0, which
     * also gives the horizontal row.
     */
    protected var columnCount = 1
    private var _binding:ListTagItemBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ListTagItemBinding.inflate(inflater, container, false)
        val view = binding.root
         view.layoutManager = if (columnCount <= 1) {
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            } else {
                GridLayoutManager(view.context, columnCount)
            }
            view.adapter = MyTagRecyclerViewAdapter() { tag ->

               (view.context as? MyAbstractActivity)?.setData(tag.name!!)

            }
        return view
    }

    fun setData(input:List<MyItem>){
        // The root view is expected to be the RecyclerView that holds this adapter. Before
        // onCreateView, view is null and the cast throws.
        val adapter =(this.view as RecyclerView).adapter as MyTagRecyclerViewAdapter
        adapter.setData(input)
    }

    companion object {
        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            TagFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
