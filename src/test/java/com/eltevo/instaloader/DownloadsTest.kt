/*
 * Drives the Downloads tab of the running app. DownloadsScreen holds the steps the tests share. It
 * opens the tab, waits until the grid has loaded either items or the empty layout, and taps an
 * item of a given media type until navigation reaches that item's viewer. The tests cover the
 * empty state, the listing of saved media written later, opening both viewers, and moving old
 * internal downloads into the save folder at startup.
 */
package com.eltevo.instaloader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.SaveFolder.put
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.downloads.DownloadsFragment
import com.eltevo.instaloader.screens.downloads.adapter.DownloadsAdapter
import com.eltevo.instaloader.screens.main.enums.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

object DownloadsScreen {
    /** Opens the Downloads tab. */
    fun open(activity: MainActivity): RecyclerView {
        find<View>(activity, R.id.downloads_btn).performClick()
        return grid(activity)
    }

    /** Waits for the Downloads screen's list to load; returns its grid. */
    fun grid(activity: MainActivity): RecyclerView {
        // The Downloads fragment is a child of the nav host, and primaryNavigationFragment is the
        // destination currently shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? DownloadsFragment)?.view != null }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)!!
        // Loaded means either items exist or the empty layout is visible, so the same wait serves
        // both an empty and a filled folder.
        waitFor { recycler.adapter!!.itemCount > 0 || view.findViewById<View>(R.id.no_downloads_layout)!!.isShown }
        return recycler
    }

    /** Taps the grid item of [type] and waits for the screen it opens. */
    fun tap(activity: MainActivity, recycler: RecyclerView, type: MediaType, screen: Int) {
        // Assumes an item of that type exists; with none, position is -1 and no view holder can
        // appear. The holder may not be bound yet, which is why the code waits before clicking.
        val position = (recycler.adapter as DownloadsAdapter).currentList.indexOfFirst { it.type == type }
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the item's container view rather than to the item root.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container)!!.performClick()
        waitFor { nav(activity).currentDestination?.id == screen }
    }
}

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    @Test
    fun downloadsShowsSavedImagesAndVideosAndOpensThem() {
        val activity = launch().get()
        // A fresh save folder shows no items and shows the empty layout.
        assertEquals(0, DownloadsScreen.open(activity).adapter!!.itemCount)
        assertTrue(find<View>(activity, R.id.no_downloads_layout).isShown)

        // The files are written while the Main tab is shown, and Downloads is then reopened so
        // that it lists them.
        find<View>(activity, R.id.main_btn).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.mainFragment }
        put("a.jpg"); put("b.mp4"); put("c.txt")
        val recycler = DownloadsScreen.open(activity)
        // c.txt is skipped; the types are sorted so the comparison does not depend on list order.
        assertEquals(listOf(MediaType.IMAGE, MediaType.VIDEO),
            (recycler.adapter as DownloadsAdapter).currentList.map { it.type }.sorted())
        assertFalse(find<View>(activity, R.id.no_downloads_layout).isShown)

        DownloadsScreen.tap(activity, recycler, MediaType.IMAGE, R.id.imageViewFragment)
        // Back returns to Downloads, and grid() waits for it to load again before the video item
        // is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        DownloadsScreen.tap(activity, DownloadsScreen.grid(activity), MediaType.VIDEO, R.id.videoViewFragment)
    }

    @Test
    fun oldInternalDownloadsMoveToTheSaveFolderOnStart() {
        // Old downloads sit under filesDir/downloads; launching the activity alone must move both
        // files into the save folder and remove the old folder.
        val old = File(AppDriver.app.filesDir, "downloads").apply { mkdirs() }
        put("a.jpg", old); put("b.mp4", old)
        launch()
        waitFor { !old.exists() }
        assertTrue(File(SaveFolder.dir, "a.jpg").exists() && File(SaveFolder.dir, "b.mp4").exists())
    }
}
