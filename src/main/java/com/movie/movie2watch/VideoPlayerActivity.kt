/*
 * Plays the video picked elsewhere. onCreate reads the shared MyCaching.playItem, puts its title
 * in the toolbar and loads its file URL into a WebView with JavaScript turned on. The toolbar's up
 * arrow closes the activity.
 */
package com.movie.movie2watch

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.movie.movie2watch.databinding.ActivityVideoPlayerBinding
import com.movie.movie2watch.model.MyCaching

class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // playItem may be null. The title text is then set to null, and nothing is loaded.
        val item = MyCaching.playItem
        binding.toolbarTitle.text = item?.title
        val ytView: WebView = findViewById(R.id.yt_view)
        ytView.settings.javaScriptEnabled = true
        // Skipped when the item or its file is null, so the WebView stays blank.
        item?.file?.let { ytView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
