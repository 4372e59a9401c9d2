/*
 * Runs a bottom-navigation screen with four top-level destinations, a banner ad and a WebView that
 * the base class uses for parsing. When a destination is shown and nothing is cached under its
 * label, the listener sends that label to the base class's startProcessing. The parsed result
 * comes back through finish as parallel lists. finish turns them into MovieItems, hands them to
 * the visible fragment and caches them in curData under the destination label, and getData reads
 * that cache. Choosing a movie shows a preloaded interstitial if one is ready, and the detail page
 * opens either after the ad closes or at once.
 */
package com.movie.movie2watch

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.movie.movie2watch.databinding.ActivityMainBinding
import com.movie.movie2watch.model.MovieItem
import com.movie.movie2watch.model.MyCaching
import com.movie.movie2watch.model.MyItem
import com.movie.movie2watch.ui.collection.ItemFragment
import com.movie.movie2watch.ui.collection.MultiViewFragment
import com.movie.movie2watch.ui.collection.SearchFragment

class MainActivity : MyAbstractActivity(),MyFullAdInterface {


    private lateinit var binding: ActivityMainBinding
    private var navController: NavController? = null
    private var mtitle: TextView? = null
    private lateinit var mAdView : AdView
    /**
     * Cache keyed by destination label. Under ItemFragment it holds a MovieItem list, under
     * MultiViewFragment a map with "data" and optional "tag", and search results are never stored.
     */
    private lateinit var curData: MutableMap<String, Any?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The completion callback runs asynchronously and only sets a flag in MyCaching.
        MobileAds.initialize(this) {
            MyCaching.adLoad = true
        }
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Must exist before onResume registers the listener, because the listener reads it.
        curData= mutableMapOf()

        val navView: BottomNavigationView = binding.navView

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.title_view)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mtitle = supportActionBar?.customView?.findViewById<TextView>(R.id.toolbar_title)
        navController = findNavController(R.id.nav_host_fragment_activity_main)
        // These four ids count as top-level, so the action bar shows no up arrow on them. The
        // fallback returns false when an up navigation goes unhandled.
        val appBarConfiguration = AppBarConfiguration
            .Builder(
                setOf(
                    R.id.navigation_setting,
                    R.id.navigation_dashboard,
                    R.id.navigation_notifications,
                    R.id.navigation_search
                )
            )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()

        setupActionBarWithNavController(navController!!, appBarConfiguration)
        navView.setupWithNavController(navController!!)
        // These base-class lateinit fields must be set before testweb, startProcessing or finish
        // touch them.
        webView = binding.webView
        loadingView = findViewById(R.id.loading_view)
        // Preloads an interstitial so that setMovieItem can show it without waiting.
        MyCaching.fullAd.getAd(this)
        this.testweb()
    }

    /**
     * Returns null when there is no controller or nothing is cached for the current label.
     */
    override fun getData():Any?{
        navController?.let{
            return curData[it.currentDestination?.label as String]
        }
        return null
    }

    /**
     * The number of titles sets the loop count, so images and links need at least as many entries.
     * For example, three titles give three MovieItems that take images[0..2] and links[0..2].
     */
    override fun finish(input: Map<String, Any>) {
        super.finish(input)
        val title = input.get("title") as List<String>
        val images = input.get("images") as List<String>
        val links = input.get("links") as List<Any>
        val tag = input.get("tag") as? List<String>
        val data = mutableListOf<MovieItem>()
        for (i in title.indices) {
            val item = MovieItem()
            item.image = images[i]
            item.request = links[i] as Map<String, Any>
            item.name = title[i]
            data.add(item)
        }
        var myitem = mutableListOf<MyItem>()
        // Tags are optional, and the first one starts selected: ["A","B"] gives A selected and B
        // not.
        if (tag!=null){
            var bfirst = true
            for (i in tag){
                var item = MyItem()
                item.name = i
                if (bfirst){
                    item.isSelect = true
                    bfirst = false
                }

                myitem.add(item)
            }

        }

        var curDestination:String =navController?.currentDestination?.label as String
        // The nav host's first child fragment is taken to be the destination on screen.
        var curFrag: Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)?.childFragmentManager?.fragments?.get(0)
        when(curFrag){
            is ItemFragment -> {
                curFrag.setData(data)
                curData[curDestination] = data
            }
            is MultiViewFragment ->{
                curFrag.setData(data)
                // If this result has no tags, the tag list cached earlier is carried over, so
                // reloading data keeps the tag bar. New tags replace it.
                var tdata = mutableMapOf<String,Any>("data" to data)
                (curData[curDestination] as? Map<String,Any>)?.let{it1->
                    (it1.get("tag") as? List<Any>)?.let {
                        tdata.put("tag" , it)
                    }
                }
                tag?.let {
                    curFrag.setTag(myitem)
                    myitem.firstOrNull()?.isSelect = true
                    tdata["tag"] = myitem
                }
                curData[curDestination] = tdata

            }
            is SearchFragment ->{
                // Nothing is cached here, so each visit to the search destination makes the
                // listener request it again.
                curFrag.setData(data)
            }

        }

    }

    override fun setMovieItem(item:MovieItem) {
        MyCaching.curMovieItem = item

        // With an ad ready, setParent lets the ad side call back into this activity, and adClose
        // then opens the page. Without one, a new ad is requested for next time and the page opens
        // at once.
        var minterAd = MyCaching.fullAd.mInterstitialAd
        //检查是否已经得到广告，如果已经预载得到，则显示
        if (minterAd != null) {
            //这里需要在全屏广告显示完之后
            MyCaching.fullAd.setParent(this)
            minterAd.show(this)
        } else {
            //如果没有得到广告，直接显示跳转页面
            MyCaching.fullAd.getAd(this)
            this.loadPage()
        }
    }

    override fun setSearchText(searchText: String) {
        // The "search" name plus the text is what the page-side script receives through
        // startProcessing.
        startingData = mapOf(
            "name" to "search",
            "text" to searchText
        )
        super.startProcessing()
    }

    override fun adClose() {
        // Second half of setMovieItem's ad path: the detail page opens after the interstitial
        // instead of right away.
        this.loadPage()
    }
    fun loadPage() {
        val intent = Intent(this, DetailActivity::class.java)
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, before fragments draw images.
        Fresco.initialize(this)
        // Adding the listener calls it right away for the current destination, so the first resume
        // loads the start page. Removing it in onPause stops reloads while the screen is hidden.
        navController?.addOnDestinationChangedListener(listener)
    }

    override fun onPause() {
        navController?.removeOnDestinationChangedListener(listener)
        super.onPause()
    }

    /**
     * Sets the custom title to the destination label and requests data only when curData has no
     * entry for that label.
     */
    private val listener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            var curNavigation = curData[destination.label as String]

            // 在这里处理导航栏的点击事件
            // destination 参数包含了导航栏点击后的目标页面信息
            val label = destination.label as String
            mtitle?.setText(label)
            if (curNavigation == null) {
                startingData = mapOf(
                    "name" to label
                )
                super.startProcessing()
            }
        }

}
