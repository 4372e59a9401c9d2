/*
 * Shows a list of MovieItem rows, each with a poster loaded from the item's image and its name.
 * The holder class depends only on the constructor's noCol and isHor. setData replaces the list
 * and redraws every row. Tapping a row passes its item to onSelect. onBindViewHolder finds the
 * holder's class and calls that holder's bind.
 */
package com.movie.movie2watch.ui.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.movie.movie2watch.databinding.FragmentItemBinding
import com.movie.movie2watch.databinding.FragmentItemHorBinding
import com.movie.movie2watch.databinding.FragmentItemVerBinding
import com.movie.movie2watch.model.MovieItem

/**
 * [RecyclerView.Adapter] that displays [MovieItem]s as a grid, a horizontal row or a vertical list.
 */

class MyItemRecyclerViewAdapter(private val context:Context, private val noCol:Int, private val isHor:Boolean, private val onSelect:(MovieItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setData empties it and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    var values:ArrayList<MovieItem> = ArrayList()

    /**
     * Holder for the grid item. Its view ids are name and poster.
     */
    inner class MovieHolder(binding: FragmentItemBinding): RecyclerView.ViewHolder(binding.root){
       val nameView: TextView = binding.name
       val poster:SimpleDraweeView = binding.poster

        // A new click listener is set on each bind. A recycled holder therefore reports the item
        // it shows now, not the item it showed before.
        fun bind(item: MovieItem,onSelect: (MovieItem) -> Unit) {
            poster.setImageURI(item.image)
            nameView.text=item.name
            itemView.setOnClickListener {
                onSelect(item)
            }
        }
    }

    /**
     * Holder for the horizontal row item. Its layout uses the ids horName and horPoster, not name
     * and poster.
     */
    inner class MovieHorHolder(binding: FragmentItemHorBinding): RecyclerView.ViewHolder(binding.root){
        val nameView: TextView = binding.horName
        val poster:SimpleDraweeView = binding.horPoster

        fun bind(item: MovieItem,onSelect: (MovieItem) -> Unit) {
            poster.setImageURI(item.image)
            nameView.text=item.name
            itemView.setOnClickListener {
                onSelect(item)
            }
        }
    }

    /**
     * Holder for the vertical row item. Its code matches MovieHolder, but it uses a different
     * layout.
     */
    inner class MovieVerHolder(binding: FragmentItemVerBinding): RecyclerView.ViewHolder(binding.root){
        val nameView: TextView = binding.name
        val poster:SimpleDraweeView = binding.poster

        fun bind(item: MovieItem,onSelect: (MovieItem) -> Unit) {
            poster.setImageURI(item.image)
            nameView.text=item.name
            itemView.setOnClickListener {
                onSelect(item)
            }
        }
    }

    /**
     * viewType is ignored; noCol and isHor alone pick the layout, so every row of one adapter uses
     * one holder class. A noCol of 1 or less gives a horizontal or vertical row item, as the
     * fragments' layout managers do; a larger one gives the grid item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Examples: noCol 0 or 1 with isHor true gives MovieHorHolder, and with isHor false gives
        // MovieVerHolder. noCol 3 skips this branch and gives MovieHolder.
        if(noCol<=1){
            if(isHor){
                val binding = FragmentItemHorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MovieHorHolder(binding)
            }
            val binding = FragmentItemVerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MovieVerHolder(binding)
        }

        val binding = FragmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        // onCreateViewHolder creates only these three holder classes, so one of these branches
        // always matches.
        if(holder is MovieHolder){
            holder.bind(item,onSelect)
        }else if(holder is MovieHorHolder){
            holder.bind(item,onSelect)
        }else if (holder is MovieVerHolder){
            holder.bind(item,onSelect)
        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item changes are computed.
     */
    fun setData(input:List<MovieItem>){
        values.clear()
        values.addAll(input)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = values.size

}
