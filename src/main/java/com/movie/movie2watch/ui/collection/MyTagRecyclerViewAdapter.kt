/*
 * Shows MyItem tags as text and styles each one by its isSelect flag: bold purple when selected,
 * italic black otherwise. A tap calls onSelect with the tag. The adapter then records the tapped
 * position and rebinds every row. From that point onBindViewHolder rewrites each item's isSelect,
 * so only the tapped row stays selected.
 */
package com.movie.movie2watch.ui.collection

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.movie.movie2watch.R
import com.movie.movie2watch.databinding.FragmentTagItemBinding
import com.movie.movie2watch.model.MyItem

/**
 * [RecyclerView.Adapter] that displays selectable [MyItem] tags.
 */

class MyTagRecyclerViewAdapter(private val onSelect: (MyItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's own list, not a copy. Because isSelect is changed on these items, the
     * caller's MyItem objects change too.
     */
    private var values: List<MyItem> = listOf()
    /**
     * NO_POSITION means no tap yet; until then rows keep the isSelect flags they came with.
     */
    private var selectedIndex = RecyclerView.NO_POSITION

    inner class TagHolder(binding: FragmentTagItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var textView: TextView = binding.tagView

        /**
         * Both branches set both the typeface and the colour, so a recycled view never keeps the
         * last row's style.
         */
        fun bind(item: MyItem,onSelect: (MyItem) -> Unit, deSelect:(Int)->Unit) {
            textView.text = item.name

            if(item.isSelect){
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple_700))
            }else{
                textView.setTextColor(Color.BLACK)
                textView.setTypeface(null, Typeface.ITALIC)
            }

            itemView.setOnClickListener {
                onSelect(item)
                // onSelect runs first, then the position is stored and the list is redrawn.
                deSelect(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {

        val binding = FragmentTagItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return TagHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]

        if(holder is TagHolder){
            // Example: tapping row 2 sets selectedIndex to 2. On rebind, rows 0, 1 and 3 get
            // isSelect false and row 2 gets true.
            if(selectedIndex!=RecyclerView.NO_POSITION){
                item.isSelect=position==selectedIndex
            }
            holder.bind(item,onSelect){i:Int->
                selectedIndex=i
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = values.size

    fun setData(input:List<MyItem>){
        // Only the first non-empty list is taken, and later calls are ignored. An empty input
        // leaves values empty, so the next call is still accepted.
        if(values.size!=0) return
        values=input
        notifyDataSetChanged()
    }

}
