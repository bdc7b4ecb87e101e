/*
 * Tests opening media previews from the post1 grid. PostGrid gathers steps shared with the save
 * and rating tests: load types the post link and presses the download card, click waits for an
 * item to be bound and clicks one of its views, and current returns the fragment the tests treat
 * as on top of the nav host. The image test checks the URL passed in the preview's arguments and
 * the Glide request set on its view; the video test checks the WebView's URL and that an
 * interstitial ad is loaded and shown on the third visit only.
 */
package com.eltevo.instaloader

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.preview.ImagePreviewFragment
import com.eltevo.instaloader.screens.preview.VideoPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The post1 grid: 1.jpg, 2.png, 3.mp4. */
object PostGrid {
    /**
     * Base URL of the grid's media; the tests append the file names 1.jpg and 3.mp4 to it.
     */
    const val MEDIA = "https://backend.example/media/post1/"

    fun load(activity: MainActivity) {
        find<EditText>(activity, R.id.link_input).setText(AppDriver.POST)
        find<View>(activity, R.id.download_card).performClick()
    }

    /** Clicks the view [id] of the grid's item at [position] once it is laid out. */
    fun click(activity: MainActivity, position: Int, id: Int) {
        val recycler = find<RecyclerView>(activity, R.id.recycler)
        // The recycler returns no holder for a position until that item is bound and laid out, so
        // the click waits for it.
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Runs pending transactions first, so a navigation just triggered is already in the list;
        // the last fragment in the child manager is returned.
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.last()
    }
}

/**
 * Finds a view in the fragment's own view; the !! fails the test if the id is absent.
 */
fun <T : View> Fragment.child(id: Int): T = requireView().findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    @Test
    fun imageItemOpensItsPreviewAndBackReturns() {
        val activity = AppDriver.launch().get()
        PostGrid.load(activity)
        PostGrid.click(activity, 0, R.id.preview)
        waitFor { nav(activity).currentDestination?.id == R.id.imagePreviewFragment }
        val fragment = PostGrid.current(activity) as ImagePreviewFragment
        // Position 0 is 1.jpg, and the preview receives its full URL under the imageUrl argument.
        assertEquals(PostGrid.MEDIA + "1.jpg", fragment.requireArguments().getString("imageUrl"))
        val request = fragment.child<View>(R.id.preview)
            .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue("$request", "$request".contains(PostGrid.MEDIA + "1.jpg"))
        fragment.child<View>(R.id.ic_arrow_back).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun videoItemPlaysInAWebViewAndEveryThirdBackShowsAnInterstitial() {
        val activity = AppDriver.launch().get()
        PostGrid.load(activity)
        // Three visits to the video; the ad counter is read on each, so its state builds up across
        // the loop.
        for (visit in 1..3) {
            PostGrid.click(activity, 2, R.id.preview)
            waitFor { nav(activity).currentDestination?.id == R.id.videoPreviewFragment }
            val fragment = PostGrid.current(activity) as VideoPreviewFragment
            val webView = fragment.child<WebView>(R.id.web_view)
            assertEquals(PostGrid.MEDIA + "3.mp4", shadowOf(webView).lastLoadedUrl)
            val ads = fragment.adsService
            // No interstitial exists on the first two visits; on the third it loads
            // asynchronously, hence the wait.
            if (visit < 3) assertNull(ads.interstitialAd) else waitFor { ads.interstitialAd != null }
            fragment.child<View>(R.id.ic_arrow_back).performClick()
            waitFor { nav(activity).currentDestination?.id == R.id.mainFragment }
            // After back, the ad is gone on every visit, including the third where it was shown.
            assertNull(ads.interstitialAd)
        }
        val shown = ShadowLog.getLogsForTag("InterstitialAd").map { it.msg }
        // Across the three visits the interstitial log tag holds exactly one shown entry, for the
        // ad unit id it was built with.
        assertEquals(listOf("shown: YOUR_GOOGLE_INTERSTITIAL_AD_UNIT_ID"), shown)
    }
}
