/*
 * Shows the detail screen for the movie held in MyCaching.curMovieItem and turns a result map
 * received in finish into player state, an HTML control panel, a related-movie list and a tag
 * line. onCreate binds the views, hands the movie's request to the inherited waitingRequest and
 * prepares the control WebView before calling testweb. finish stores a PlayItem in MyCaching only
 * when the map has a "file" string, and play checks for that item. play then either shows a ready
 * interstitial, whose adClose callback opens the player, or requests a new ad and opens the player
 * at once.
 */
package com.movie.movie2watch

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.movie.movie2watch.databinding.ActivityDetailBinding
import com.movie.movie2watch.model.MovieItem
import com.movie.movie2watch.model.MyCaching
import com.movie.movie2watch.model.PlayItem
import com.movie.movie2watch.ui.collection.HorItemFragment

class DetailActivity : MyAbstractActivity(), MyFullAdInterface {

    private lateinit var binding: ActivityDetailBinding
    private lateinit var mAdView: AdView
    private lateinit var listView: HorItemFragment
    private lateinit var controlView: WebView
    private lateinit var toolbar: Toolbar
    private lateinit var mTitle: TextView
    private lateinit var playBtn: Button
    private lateinit var tagList: TextView
    private var movieItem: MovieItem? = null

    override var funScriptName: String = "parserDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        toolbar = binding.toolbar
        mTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
        listView = supportFragmentManager.findFragmentById(
            R.id.list_movie
        ) as HorItemFragment
        controlView = findViewById(R.id.control_view)
        tagList = findViewById<TextView>(R.id.label_list)
        playBtn = findViewById(R.id.play_button)
        playBtn.setOnClickListener {
            play()
        }

        webView = findViewById(R.id.info_view)
        // If no movie is cached, movieItem stays null, so waitingRequest and the toolbar title are
        // set to null as well.
        movieItem =
            MyCaching.curMovieItem
        waitingRequest = movieItem?.request
        mTitle.text = movieItem?.name

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // hide the default title; the toolbar has its own title view
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The JavaScript bridge is registered here, before finish loads HTML into controlView, so
        // that page's scripts can reach AndroidInterface.
        setupControlView()
        testweb()

        loadingView = findViewById(R.id.loading_view)

        // Load Ad
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    fun play() {
        var item = MyCaching.playItem
        // A null item or a null file means finish has not yet supplied a "file" string for this
        // movie, so the user sees a dialog instead of the player.
        if (item == null || item.getFile() == null) {
            val builder1 = AlertDialog.Builder(this)
            builder1.setMessage("Movie not avaiable. Please select other movie!!!")
            builder1.setCancelable(true)
            builder1.setPositiveButton(
                "Yes"
            ) { dialog, id -> dialog.cancel() }

            val alert11 = builder1.create()
            alert11.show()
        } else {
            //Show ad
            val fullAd = MyCaching.fullAd
            val mInterstitialAd = fullAd.mInterstitialAd
            // In this branch loadPage is not called here; the player opens only through adClose.
            if (mInterstitialAd != null) {
                fullAd.parent = this
                mInterstitialAd.show(this)
            } else {
                // With no ad loaded, a new one is requested for a later play, and the player opens
                // straight away.
                MyCaching.fullAd.getAd(this)
                loadPage()
            }
        }
    }

    fun loadPage() {
        val intent1: Intent = Intent(
            this,
            VideoPlayerActivity::class.java
        )
        this@DetailActivity.startActivity(intent1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the item is still passed to super and its result is
        // returned.
        if (item.getItemId() == android.R.id.home)
        // app icon in action bar clicked; close this screen
            this@DetailActivity.finish()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("JavascriptInterface")
    fun setupControlView() {
        val webSettings = controlView.settings
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        controlView.clearCache(true)
        webSettings.javaScriptEnabled = true
        controlView.addJavascriptInterface(WebAppInterface(this), "AndroidInterface")
    }


    /**
     * Switching to another movie updates the request and title before processing runs, so
     * processing works on the new item.
     */
    override fun setMovieItem(item: MovieItem) {
        movieItem = item
        waitingRequest = item.request
        mTitle.text = item.name
        processing()
    }

    override fun finish(result: Map<String, Any>) {
        super.finish(result)
        //Set play item
        val file = result.get("file") as? String
        // The previous PlayItem is cleared first, so a result without "file" leaves no stale item
        // from an earlier movie and play shows the dialog.
        MyCaching.playItem = null
        if(file != null) {
            var item = PlayItem()
            item.setFile(file)
            item.setTitle(movieItem?.name)
            MyCaching.playItem = item
        }

        //Set control
        val control = result.get("control") as String?
        controlView.loadData(control!!, "text/html; charset=utf-8", "UTF-8")

        //Set related
        var rel = result.get("rel") as? Map<String, Any?>
        // The three lists are read by the same index, so entry i of titles, images and links
        // together describe one related movie; the loop length comes from titles alone.
        if (rel != null) {
            var titles: List<String> =
                rel.get("title") as List<String>
            var imgs: List<String> =
                rel.get("image") as List<String>
            var links: List<Map<String, Any>> =
                rel.get("link") as List<Map<String, Any>>

            var data: MutableList<MovieItem> = ArrayList()
            for (i in titles.indices) {
                var newi = MovieItem()
                newi.setImage(imgs.get(i))
                newi.setName(titles.get(i))
                newi.setRequest(links.get(i))
                data.add(newi)
            }

            listView.setData(data)
        }

        //Set tag list
        val tl = result.get("taglist") as? String
        // The tag text changes only when the result has a taglist string; otherwise the earlier
        // text stays.
        if (tl != null)
            tagList.text = tl
    }

    override fun adClose() {
        loadPage()
    }

    /**
     * Returns null on every call.
     */
    override fun getData(): Any? {
        return null
    }
}
