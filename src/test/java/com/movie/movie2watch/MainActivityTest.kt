/*
 * Checks MainActivity's tabs against the test site: the first tab's grid, each tab fetching its
 * page once and keeping it, the genre tags and how a tapped tag reloads its movies, search by POST
 * and an empty query that sends nothing, how finish stores a result for each kind of tab, the tag
 * adapter's first non-empty list, and the downloader turning a request map into a GET or POST and
 * handing the page to the parser WebView. site.requests logs each request as its method and path,
 * plus the content type and body for a POST.
 */
package com.movie.movie2watch

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.movie.movie2watch.model.MovieItem
import com.movie.movie2watch.model.MyCaching
import com.movie.movie2watch.model.MyItem
import com.movie.movie2watch.ui.collection.ItemFragment
import com.movie.movie2watch.ui.collection.MultiViewFragment
import com.movie.movie2watch.ui.collection.MyTagRecyclerViewAdapter
import com.movie.movie2watch.ui.collection.SearchFragment
import com.movie.movie2watch.ui.collection.VerItemFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Base64

class MainActivityTest : AppTest() {

    private fun go(activity: MainActivity, id: Int) {
        // Setting the selected id switches tabs as a tap on the bar would.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    @Test
    fun startShowsTheFirstTabsMoviesInAGrid() {
        val activity = startMain()
        val list = list(activity)
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), names(list))
        assertTrue(list.layoutManager is GridLayoutManager)
        // Row views can be read only after layout.
        runUntil("the rows") { list.childCount == 3 }
        assertEquals("Bravo", list.getChildAt(1).findViewById<TextView>(R.id.name).text)
        // The loading overlay is hidden once the first list arrives.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_view).visibility)
        assertEquals("Movies", title(activity))
        assertEquals(4, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())
        assertNotNull(MyCaching.fullAd.mInterstitialAd)
        // Starting the app fetches only the first tab's page.
        assertEquals(listOf("GET /Movies.html"), site.requests)
    }

    @Test
    fun eachTabFetchesItsListOnceAndKeepsIt() {
        val activity = startMain()
        go(activity, R.id.navigation_dashboard)
        // The series tab uses a vertical list, not a grid.
        runUntil("the series") { tab(activity) is VerItemFragment && names(list(activity)) == listOf("Delta Saga", "Echo Saga") }
        assertEquals("Series", title(activity))
        val layout = list(activity).layoutManager as LinearLayoutManager
        assertTrue(layout !is GridLayoutManager && layout.orientation == RecyclerView.VERTICAL)

        go(activity, R.id.navigation_setting)
        // Returning to the first tab's kind of list shows the same three movies.
        runUntil("the movies again") { tab(activity).javaClass == ItemFragment::class.java && names(list(activity)).size == 3 }
        assertEquals("Movies", title(activity))
        // Movies.html is not fetched a second time, because the tab's list was kept.
        assertEquals(listOf("GET /Movies.html", "GET /Series.html"), site.requests)
    }

    @Test
    fun genresShowTagsAndATappedTagLoadsItsGenre() {
        val activity = startMain()
        go(activity, R.id.navigation_notifications)
        runUntil("the genres") { tab(activity) is MultiViewFragment }
        val children = tab(activity).childFragmentManager
        // The genres tab has two child fragments: the tag list and the movie grid.
        val tags = children.findFragmentById(R.id.genres)!!.requireView() as RecyclerView
        val grid = children.findFragmentById(R.id.collections)!!.requireView() as RecyclerView
        // At first the grid shows the list that came with the tags, Alpha and Charlie.
        runUntil("the tags") { tags.childCount == 2 && names(grid) == listOf("Alpha", "Charlie") }
        assertEquals("Genres", title(activity))
        val purple = ContextCompat.getColor(activity, R.color.purple_700)
        fun tag(i: Int) = tags.getChildAt(i) as TextView
        // The selected tag is bold and purple; the others are italic and black.
        assertEquals(Typeface.BOLD, tag(0).typeface.style)
        assertEquals(purple, tag(0).currentTextColor)
        assertEquals(Typeface.ITALIC, tag(1).typeface.style)
        assertEquals(Color.BLACK, tag(1).currentTextColor)

        tag(1).performClick()
        runUntil("the horror movies") { names(grid) == listOf("Bravo") }
        // A tapped tag's genre is fetched as a page named after the tag.
        assertEquals("GET /Horror.html", site.requests.last())
        assertEquals(Typeface.BOLD, tag(1).typeface.style)
        // The selection moves, so only the tapped tag is bold.
        assertEquals(Typeface.ITALIC, tag(0).typeface.style)

        val loading = activity.findViewById<View>(R.id.loading_view)
        tag(0).performClick()
        // The test site has no Drama.html. The overlay still hides, and the grid keeps the horror
        // list.
        runUntil("the missing genre's answer") { site.requests.last() == "GET /Drama.html" && loading.visibility == View.GONE }
        assertEquals(listOf("Bravo"), names(grid))
    }

    @Test
    fun searchShowsTheSitesMatchesAndAnEmptySubmitFetchesNothing() {
        val activity = startMain()
        go(activity, R.id.navigation_search)
        // The search tab starts with a list of its own, here Charlie.
        runUntil("the search tab") { tab(activity) is SearchFragment && names(list(activity)) == listOf("Charlie") }
        val searchBar = tab(activity).requireView().findViewById<SearchView>(R.id.search_bar)

        // Submitting posts the query form-encoded to /search.
        searchBar.setQuery("RAV", true)
        runUntil("the matches") { names(list(activity)) == listOf("Bravo") }
        assertEquals("POST /search application/x-www-form-urlencoded q=RAV", site.requests.last())
        searchBar.setQuery("Bravo's", true)
        // The apostrophe is percent-encoded in the body, and a query that matches nothing empties
        // the list.
        runUntil("no matches") { site.requests.last().endsWith("q=Bravo%27s") && names(list(activity)).isEmpty() }

        val fetched = site.requests.size
        searchBar.setQuery("", true)
        val end = System.currentTimeMillis() + 300
        // A 300 ms pause gives time for any request to reach the log before the count is compared.
        runUntil("a while") { System.currentTimeMillis() > end }
        assertEquals(fetched, site.requests.size)
    }

    @Test
    fun finishKeepsEachTabKindsResult() {
        // Builds a list result in the shape finish takes: parallel title, images and links lists,
        // plus tag only when tags are given.
        fun result(name: String, tags: List<String>?) = mutableMapOf<String, Any>(
            "title" to listOf(name), "images" to listOf("$name.jpg"), "links" to listOf(mapOf("file" to "$name.html"))
        ).apply { tags?.let { put("tag", it) } }
        val activity = startMain()

        // On the movies tab the tags are ignored and the result replaces the list.
        activity.finish(result("Kilo", listOf("ignored")))
        assertEquals(listOf("Kilo"), names(list(activity)))
        // Each link map becomes the movie's request.
        assertEquals("Kilo.html", ((activity.getData() as List<*>)[0] as MovieItem).request["file"])

        go(activity, R.id.navigation_notifications)
        runUntil("the genres") { tab(activity) is MultiViewFragment && activity.getData() != null }
        // On the genres tab a non-empty tag list replaces the tags, with the first one selected.
        activity.finish(result("Lima", listOf("War", "Western")))
        var kept = activity.getData() as Map<*, *>
        val tags = kept["tag"] as List<*>
        assertEquals(listOf("War", "Western"), tags.map { (it as MyItem).name })
        assertEquals(listOf(true, false), tags.map { (it as MyItem).isSelect })
        // Without tags only the movies change, and the kept tag list is the same object.
        activity.finish(result("Mike", null))
        kept = activity.getData() as Map<*, *>
        assertEquals(listOf("Mike"), (kept["data"] as List<*>).map { (it as MovieItem).name })
        assertEquals(tags, kept["tag"])
        // An empty tag list still shows the new movies.
        activity.finish(result("Oscar", listOf()))
        assertEquals(listOf("Oscar"), names(list(activity)))

        go(activity, R.id.navigation_search)
        runUntil("the search tab") { tab(activity) is SearchFragment && names(list(activity)).isNotEmpty() }
        activity.finish(result("November", null))
        assertEquals(listOf("November"), names(list(activity)))
        // The search tab shows the result but keeps no data, so getData is null.
        assertNull(activity.getData())
    }

    @Test
    fun tagAdapterKeepsItsFirstNonEmptyList() {
        val adapter = MyTagRecyclerViewAdapter {}
        // The empty list is skipped, the two-item list is kept and the later one-item list is
        // ignored, which leaves 2 items.
        adapter.setData(listOf())
        adapter.setData(listOf(MyItem(), MyItem()))
        adapter.setData(listOf(MyItem()))
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun downloaderGetsAndPostsWhatTheRequestSays() {
        val activity = startMain()
        val loading = activity.findViewById<View>(R.id.loading_view)
        // A request that holds only a file is sent as a GET.
        activity.waitingRequest = mapOf("file" to site.url() + "/Series.html")
        activity.processing()
        // The overlay shows while the download runs.
        assertEquals(View.VISIBLE, loading.visibility)
        runUntil("the page") { names(list(activity)) == listOf("Delta Saga", "Echo Saga") }
        assertEquals(View.GONE, loading.visibility)
        // The page reaches the parser page as a javascript: URL that calls parserHtml inside
        // alert, with the Base64 page first and the URL second.
        val call = Regex("javascript:alert\\(parserHtml\\((.*)\\)\\)", RegexOption.DOT_MATCHES_ALL)
            .matchEntire(shadowOf(activity.webView).lastLoadedUrl)!!
        val arguments = JSONArray("[" + call.groupValues[1] + "]")
        // The MIME decoder accepts line breaks inside the Base64 text.
        val page = String(Base64.getMimeDecoder().decode(arguments.getString(0)))
        // The page arrives with its newlines removed, so the file is compared without them.
        assertEquals(java.io.File("src/test/site/Series.html").readText().replace("\n", ""), page)
        assertEquals(site.url() + "/Series.html", arguments.getString(1))

        activity.waitingRequest = mapOf(
            "file" to site.url() + "/search", "type" to "POST",
            "header" to mapOf("Content-Type" to "text/plain"), "post" to "q=echo"
        )
        activity.processing()
        runUntil("the search") { names(list(activity)) == listOf("Echo Saga") }
        assertEquals("GET /Series.html", site.requests[1])
        // The request's own Content-Type header is sent in place of the form type that search
        // uses.
        assertEquals("POST /search text/plain q=echo", site.requests[2])
    }
}
