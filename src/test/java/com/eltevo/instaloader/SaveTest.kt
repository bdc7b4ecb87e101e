/*
 * Tests saving media to the download folder, both through the screens and by calling
 * DownloadsRepositoryImpl directly. Saved holds the helpers the save and rating tests share:
 * folder locates the Downloads subfolder files land in, sha256 gives the hex digest file names are
 * built from, served reads the bytes the test backend serves for post1, and save drives one save
 * from the grid up to the confirmation dialog's OK. The UI test checks the loading dialog's final
 * state, the saved bytes and the view counter; the repository tests collect the flow of UiState
 * values from saveMediaFile to check progress, one file per URL, an existing file being kept, and
 * errors.
 */
package com.eltevo.instaloader

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepositoryImpl
import com.eltevo.instaloader.screens.main.dialogs.FileLoadingDialog
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.screens.rating.RatingFragment
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

object Saved {
    /**
     * A getter, so the path is taken from Environment on each use.
     */
    val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IgSaver")

    /**
     * Each digest byte becomes two lowercase hex digits, e.g. 0x0a gives "0a", so a 32-byte digest
     * gives a 64-character name.
     */
    fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The path is relative to the working directory the tests run in.
     */
    fun served(name: String) = File("stubs/backend/media/post1/$name").readBytes()

    /** Saves the grid item at [position] through its download card, up to the "file saved" dialog's OK. */
    fun save(activity: MainActivity, position: Int): View {
        // The loading dialog can finish before the click returns: its view is caught as it is made.
        var loading: View? = null
        // Catching the view when it is created keeps it reachable after the dialog has already
        // closed.
        val caught = object : FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is FileLoadingDialog) loading = v
            }
        }
        // The manager that holds the grid's fragment is where the loading dialog is added; false
        // registers for its direct fragments only.
        val fragments = PostGrid.current(activity).parentFragmentManager
        fragments.registerFragmentLifecycleCallbacks(caught, false)
        PostGrid.click(activity, position, R.id.download_card)
        // The save ends on the file-downloaded dialog; its OK returns to the main screen before
        // the callbacks are removed, so later saves do not keep them.
        waitFor { nav(activity).currentDestination?.id == R.id.fileDownloadedDialog }
        PostGrid.current(activity).child<View>(R.id.ok_btn).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.mainFragment }
        fragments.unregisterFragmentLifecycleCallbacks(caught)
        // Fails the test if the loading dialog never made its view.
        return loading!!
    }
}

@RunWith(RobolectricTestRunner::class)
class SaveTest {
    @Test
    fun downloadCardSavesTheFileUnderTheHashOfItsUrl() {
        val activity = AppDriver.launch().get()
        PostGrid.load(activity)
        val loading = Saved.save(activity, 0)
        // The loading dialog's final state is 100 percent and determinate.
        assertEquals("100%", loading.findViewById<TextView>(R.id.progress_text)!!.text.toString())
        val indicator = loading.findViewById<CircularProgressIndicator>(R.id.indicator)!!
        assertEquals(100, indicator.progress)
        assertFalse(indicator.isIndeterminate)
        // The saved file's name is the hash of the full media URL plus the file's extension.
        val file = File(Saved.folder, Saved.sha256(PostGrid.MEDIA + "1.jpg") + ".jpg")
        assertArrayEquals(Saved.served("1.jpg"), file.readBytes())
        // One save counts as one media view and, below three, offers no rating.
        assertEquals(1, SettingsLocalDataSourceImpl(app).getMediaViewCount())
        assertNull(activity.supportFragmentManager.findFragmentByTag(RatingFragment::class.java.name))
    }

    @Test
    fun saveReportsProgressAndKeepsOneFilePerUrl() {
        // The backend is started here because no activity launch does it.
        AppDriver.startBackend()
        val local = SettingsLocalDataSourceImpl(app)
        val repository = DownloadsRepositoryImpl(SettingsRepositoryImpl(local), local, app)
        val url = PostGrid.MEDIA + "3.mp4"
        val video = MediaModel(MediaType.VIDEO, PostGrid.MEDIA + "3.jpg", url, url)
        // Every emission must be a Success carrying an Int percent; the cast fails the test on any
        // other state.
        val progress = runBlocking { repository.saveMediaFile(video).toList() }.map { (it as UiState.Success).data }
        // More than one value, each larger than the one before, with 100 last.
        assertTrue("$progress", progress.size > 1 && progress.zipWithNext().all { (a, b) -> a < b })
        assertEquals(100, progress.last())
        val name = Saved.sha256(url)
        assertArrayEquals(Saved.served("3.mp4"), File(Saved.folder, "$name.mp4").readBytes())

        // Saving the same video again leaves the folder with only its one file.
        runBlocking { repository.saveMediaFile(video).toList() }
        assertEquals(listOf("$name.mp4"), Saved.folder.list()!!.toList())

        // The URL is missing from the backend, as the failure test shows; a file named by its bare
        // hash, with no extension, is enough for the flow to emit only Success(100) without
        // downloading, and the folder then holds the video plus that file.
        val image = MediaModel(MediaType.IMAGE, "x", "https://backend.example/media/none.jpg", null)
        File(Saved.folder, Saved.sha256(image.downloadUrl)).writeText("kept")
        val existing = runBlocking { repository.saveMediaFile(image).toList() }
        assertEquals(listOf<UiState<Int>>(UiState.Success(100)), existing)
        assertEquals(2, Saved.folder.list()!!.size)
    }

    @Test
    fun aFailedDownloadReportsItsErrorAndLeavesNoFile() {
        AppDriver.startBackend()
        val local = SettingsLocalDataSourceImpl(app)
        val missing = MediaModel(MediaType.IMAGE, "x", "https://backend.example/media/none.jpg", null)
        // A fresh run with no prior files: the missing media gives exactly one Error state.
        val states = runBlocking { DownloadsRepositoryImpl(SettingsRepositoryImpl(local), local, app).saveMediaFile(missing).toList() }
        assertTrue("$states", states.single() is UiState.Error)
        // After the failure no file is left in the folder, partial or whole.
        assertEquals(emptyList<String>(), Saved.folder.list()!!.toList())
    }
}
