/*
 * Base class for Robolectric tests. Before each test it starts a local SiteServer on
 * src/test/site, publishes its address as the site system property and resets the shared MyCaching
 * ad, movie and play item; after each test it closes the server. Helpers start MainActivity and
 * wait through HostLooper for its first list, and return the current tab, its list, the names its
 * adapter holds and the action bar title.
 */
package com.movie.movie2watch

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.movie.movie2watch.host.HostLooper
import com.movie.movie2watch.host.SiteServer
import com.movie.movie2watch.model.MyCaching
import com.movie.movie2watch.ui.collection.MyItemRecyclerViewAdapter
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/** Starts the app as StartApp does, on the test site in src/test/site. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var site: SiteServer

    @Before
    fun startSite() {
        site = SiteServer(Paths.get("src/test/site"))
        System.setProperty("site", site.url())
        // A fresh MyFullAd for each test, so no loaded ad or parent carries over from an earlier
        // test.
        MyCaching.fullAd = MyFullAd()
        MyCaching.playItem = null
        MyCaching.curMovieItem = null
    }

    @After
    fun stopSite() = site.close()

    fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns only after the first tab's adapter holds at least one movie.
        runUntil("the first list") { names(list(activity)).isNotEmpty() }
        return activity
    }

    fun runUntil(what: String, shown: () -> Boolean) = HostLooper.runUntil(what) { shown() }

    /**
     * The nav host's first child fragment is the tab on screen.
     */
    fun tab(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments[0]

    /** The tab's list; in a tab of several parts, the one in R.id.collections. */
    fun list(activity: MainActivity): RecyclerView = tab(activity).requireView().let {
        it.findViewById(R.id.list) ?: it.findViewById(R.id.collections)
    }

    fun names(list: RecyclerView) = (list.adapter as MyItemRecyclerViewAdapter).values.map { it.name }

    fun title(activity: MainActivity) =
        activity.supportActionBar!!.customView.findViewById<TextView>(R.id.toolbar_title).text.toString()
}
