/*
 * A search screen with a search bar above a child ItemFragment found by R.id.collections. A
 * submitted query goes to the host activity through setSearchText. The result list comes back
 * either through setData or, in onStart, from MainActivity.getData(). In onStart the data is
 * expected as a Map whose "data" entry is the list. Both routes store the list and pass it to the
 * child fragment.
 */
package com.movie.movie2watch.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.movie.movie2watch.MainActivity
import com.movie.movie2watch.MyAbstractActivity
import com.movie.movie2watch.R
import com.movie.movie2watch.model.MovieItem

class SearchFragment : Fragment() {

    private var _binding: com.movie.movie2watch.databinding.SearchViewBinding? = null
    private var collection: ItemFragment? = null
    private var searchView: SearchView? = null
    private var movieItems: List<MovieItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Valid only between onCreateView and the end of the view's life. At other times the !!
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            com.movie.movie2watch.databinding.SearchViewBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // This is null if no ItemFragment is attached under that id. The calls below then do
        // nothing.
        collection =
            childFragmentManager.findFragmentById(R.id.collections) as ItemFragment?
        searchView = binding.searchBar
        // Gets the AppCompat SearchView's inner text field through its library id, so the typed
        // text can be recoloured.
        val searchEditText = searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.purple_700))
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled. Clearing focus stops the bar from
            // holding the cursor after a search.
            override fun onQueryTextSubmit(query: String): Boolean {
                setText(query)
                searchView?.clearFocus()
                return true
            }

            // Typing alone starts no search. Only a submit does.
            override fun onQueryTextChange(newText: String): Boolean {
              return true
            }
        })
        searchView?.isFocusable = true
        // Opens the bar already expanded and focused, instead of as an icon.
        searchView?.isIconified=false
        searchView?.requestFocusFromTouch()
        return root
    }

    fun setText(name:String){
        (this.view?.context as? MyAbstractActivity)?.setSearchText(name)
    }

    override fun onStart() {
        super.onStart()
        // This cast requires the host activity to be MainActivity. Any other host throws
        // ClassCastException.
        val data = (context as MainActivity).getData()

        if (data is Map<*,*>) {
            // as? checks only that the value is a List, not the type of its elements.
            movieItems = data["data"] as? List<MovieItem>
            if(movieItems!=null){
                collection?.setData(movieItems!!)
            }
        }
    }

    fun setData(input:List<MovieItem>){
        movieItems=input
        collection?.setData(input)
    }
}
