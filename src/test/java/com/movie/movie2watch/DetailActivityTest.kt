/*
 * Runs DetailActivity and VideoPlayerActivity against the test site. open taps a movie in the
 * first tab, builds DetailActivity from the intent that the tap started and waits until the
 * control WebView has data. The tests cover a tap that goes through a loaded interstitial ad or
 * opens at once, what the detail screen shows, a tapped related movie reloading the screen, both
 * outcomes of the play button, and finish changing only what its result map holds.
 */
package com.movie.movie2watch

import android.widget.Button
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.movie.movie2watch.databinding.ContentDetailBinding
import com.movie.movie2watch.databinding.ContentVideoPlayerBinding
import com.movie.movie2watch.model.MyCaching
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class DetailActivityTest : AppTest() {

    /** Taps the movie at index in the first tab and opens the page that the tap starts. */
    private fun open(index: Int): DetailActivity {
        val main = startMain()
        // getChildAt sees only rows that are laid out, so this waits until the row at index
        // exists.
        runUntil("the rows") { list(main).childCount > index }
        list(main).getChildAt(index).performClick()
        // Robolectric records started activities instead of launching them, so the intent is
        // replayed by hand on the next line.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // lastLoadData stays null until the control HTML from the movie's page reaches the
        // WebView, which marks the end of loading.
        runUntil("the movie's page") { shadowOf(detail.findViewById<WebView>(R.id.control_view)).lastLoadData != null }
        return detail
    }

    /**
     * The related movies sit in the fragment at R.id.list_movie, whose view is itself the
     * RecyclerView.
     */
    private fun row(detail: DetailActivity) =
        detail.supportFragmentManager.findFragmentById(R.id.list_movie)!!.requireView() as RecyclerView

    private fun related(detail: DetailActivity) = names(row(detail))

    private fun title(detail: DetailActivity) = detail.findViewById<TextView>(R.id.toolbar_title).text.toString()

    @Test
    fun aTappedMovieOpensThroughTheLoadedAdElseAtOnce() {
        val main = startMain()
        runUntil("the rows") { list(main).childCount > 1 }
        // An ad must be loaded before the first tap for the ad path to be taken.
        assertNotNull(MyCaching.fullAd.mInterstitialAd)
        list(main).getChildAt(0).performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("Alpha", MyCaching.curMovieItem!!.name)
        // Showing the ad leaves no preloaded ad, yet the detail screen has already been started.
        assertNull(MyCaching.fullAd.mInterstitialAd)

        // With no ad loaded, the second tap opens Bravo at once.
        list(main).getChildAt(1).performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("Bravo", MyCaching.curMovieItem!!.name)
        // Another ad is requested after the first is used, so one loads again.
        runUntil("the next ad") { MyCaching.fullAd.mInterstitialAd != null }
    }

    @Test
    fun detailShowsTheMoviesPageAndUpCloses() {
        val detail = open(0)
        assertEquals("Alpha", title(detail))
        // The control HTML goes into the WebView as data, not as a URL.
        assertEquals("<p>Alpha control</p>", shadowOf(detail.findViewById<WebView>(R.id.control_view)).lastLoadData.data)
        assertEquals(listOf("Bravo", "Charlie"), related(detail))
        val row = row(detail)
        // The related row scrolls sideways.
        assertEquals(LinearLayoutManager.HORIZONTAL, (row.layoutManager as LinearLayoutManager).orientation)
        assertEquals("Drama, Horror", detail.findViewById<TextView>(R.id.label_list).text)
        // Parsing Alpha's page also sets the shared play item, with a file URL on the test site.
        assertEquals(site.url() + "/a.mp4", MyCaching.playItem!!.file)
        // bind throws if any required view of the content layout is missing.
        ContentDetailBinding.bind(detail.findViewById<WebView>(R.id.control_view).parent.parent as android.view.View)

        // Up closes the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aTappedRelatedMovieReloadsTheScreen() {
        val detail = open(0)
        val row = row(detail)
        // Both related rows must be laid out before the second one is tapped.
        runUntil("the related row") { row.childCount == 2 }
        row.getChildAt(1).performClick()
        // The title changes as soon as the row is tapped, before Charlie's page arrives.
        assertEquals("Charlie", title(detail))
        runUntil("Charlie's page") { related(detail) == listOf("Alpha") }
        assertEquals("<p>Charlie control</p>", shadowOf(detail.findViewById<WebView>(R.id.control_view)).lastLoadData.data)
        // Charlie's page is fetched with a GET of its own file.
        assertEquals("GET /c.html", site.requests.last())
        runUntil("Charlie's row") { row.childCount == 1 }
        row.getChildAt(0).performClick()
        // Tapping Alpha in Charlie's related row loads Alpha again in the same activity.
        runUntil("Alpha's page again") { shadowOf(detail.findViewById<WebView>(R.id.control_view)).lastLoadData.data == "<p>Alpha control</p>" }
    }

    @Test
    fun playWithoutAFileSaysSoElseOpensThePlayer() {
        val bravo = open(1)
        bravo.findViewById<Button>(R.id.play_button).performClick()
        // Bravo's page gives no video file, so play shows this alert.
        assertEquals("Movie not avaiable. Please select other movie!!!",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // No player is started without a file.
        assertNull(shadowOf(bravo).nextStartedActivity)

        // A result with a file, fed in directly, sets the play item without another fetch.
        bravo.finish(mapOf("file" to site.url() + "/c.mp4", "control" to ""))
        MyCaching.fullAd.getAd(bravo)
        runUntil("an ad") { MyCaching.fullAd.mInterstitialAd != null }
        bravo.findViewById<Button>(R.id.play_button).performClick()
        val intent = shadowOf(bravo).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // This play went through the loaded ad, which is now cleared.
        assertNull(MyCaching.fullAd.mInterstitialAd)
        bravo.findViewById<Button>(R.id.play_button).performClick()
        // With no ad loaded, the second play opens the player at once.
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(bravo).nextStartedActivity.component!!.className)
        runUntil("the next ad") { MyCaching.fullAd.mInterstitialAd != null }

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The player shows the movie's title, Bravo, even though the file came from c.mp4.
        assertEquals("Bravo", player.findViewById<TextView>(R.id.toolbar_title).text)
        val video = player.findViewById<WebView>(R.id.yt_view)
        // The file URL is loaded with loadUrl, not as data.
        assertEquals(site.url() + "/c.mp4", shadowOf(video).lastLoadedUrl)
        ContentVideoPlayerBinding.bind(video.parent as android.view.View)
        shadowOf(player).clickMenuItem(android.R.id.home)
        assertTrue(player.isFinishing)
    }

    @Test
    fun finishSetsOnlyWhatTheResultHolds() {
        val detail = open(0)
        val tags = detail.findViewById<TextView>(R.id.label_list)
        // A result without a file leaves no play item, while the related row and tags keep what
        // Alpha's page set.
        detail.finish(mapOf("control" to "<b>bare</b>"))
        assertNull(MyCaching.playItem)
        assertEquals(listOf("Bravo", "Charlie"), related(detail))
        assertEquals("Drama, Horror", tags.text)
        assertEquals("<b>bare</b>", shadowOf(detail.findViewById<WebView>(R.id.control_view)).lastLoadData.data)

        detail.finish(mapOf(
            "file" to "v.mp4", "control" to "",
            "rel" to mapOf("title" to listOf("Zulu"), "image" to listOf("z.jpg"), "link" to listOf(mapOf("file" to "z.html"))),
            "taglist" to "War"
        ))
        assertEquals("v.mp4", MyCaching.playItem!!.file)
        // The title comes from the current movie, Alpha, not from the result.
        assertEquals("Alpha", MyCaching.playItem!!.title)
        // The title, image and link lists under rel are read in parallel and become the related
        // row; taglist replaces the tag text.
        assertEquals(listOf("Zulu"), related(detail))
        assertEquals("War", tags.text)
    }
}
