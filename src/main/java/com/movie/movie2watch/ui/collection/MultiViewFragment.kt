/*
 * Hosts two child fragments, a movie collection and a tag list, and fills them from the
 * MainActivity's data. onCreateView finds both children in the inflated layout. onStart then reads
 * a Map with "data" and "tag" entries and passes each entry on. setData and setTag let callers
 * replace either list later.
 */
package com.movie.movie2watch.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.movie.movie2watch.MainActivity
import com.movie.movie2watch.R
import com.movie.movie2watch.databinding.FragmentMultiViewBinding
import com.movie.movie2watch.model.MovieItem
import com.movie.movie2watch.model.MyItem

class MultiViewFragment : Fragment() {

    private var _binding: FragmentMultiViewBinding? = null

    private val binding get() = _binding!!

    private var collection: ItemFragment? = null
    private var tagView: TagFragment? = null
    private var movieItems: List<MovieItem>? = null
    private var tagItems: List<MyItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentMultiViewBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The genres child must be a TagFragment or the second cast throws, while a missing
        // collection just leaves the collection field null.
        collection = childFragmentManager.findFragmentById(R.id.collections) as ItemFragment?
        tagView = childFragmentManager.findFragmentById(R.id.genres) as TagFragment

        return root
    }

    override fun onStart() {
        super.onStart()

        val parent: MainActivity = context as MainActivity
        val data = parent.getData()
        if (data is Map<*, *>) {
            // A Map without a "data" list makes this cast fail, while a missing "tag" entry is
            // skipped through the safe cast below.
            movieItems = data["data"] as List<MovieItem>
            collection?.setData(movieItems!!)
            tagItems = data["tag"] as? List<MyItem>
            tagItems?.let {
                tagView?.setData(it)
            }
        }
    }

    fun setData(input: List<MovieItem>) {
        movieItems = input
        collection?.setData(movieItems!!)
    }

    fun setTag(input: List<MyItem>) {
        tagItems = input
        tagView?.setData(tagItems!!)
    }
}
