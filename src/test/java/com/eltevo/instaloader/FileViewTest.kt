/*
 * Covers the viewers opened from Downloads. The image viewer must load a real JPEG into its
 * preview, and the video viewer must point its VideoView at the file's URI. In both viewers, the
 * delete button must remove the file, show a success dialog and leave Downloads empty. Deleting a
 * picked-folder document whose file is already gone must show the provider's failure text and keep
 * the viewer open.
 */
package com.eltevo.instaloader

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.eltevo.instaloader.AppDriver.assertSoon
import com.eltevo.instaloader.AppDriver.dialogText
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.SaveFolder.put
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileViewTest {
    /**
     * Shared ending for both viewers. After the file is gone, the dialog must start with the
     * success title and text joined by a newline, and the Downloads grid must reach zero items.
     */
    private fun deleteAndReturn(activity: MainActivity, file: File) {
        find<View>(activity, R.id.delete_btn).performClick()
        waitFor { !file.exists() }
        val success = activity.getString(R.string.successful) + "\n" + activity.getString(R.string.file_successfully_deleted)
        assertTrue(dialogText().startsWith(success))
        assertSoon(0) { DownloadsScreen.grid(activity).adapter!!.itemCount }
    }

    @Test
    fun imageViewShowsASavedImageAndDeletesIt() {
        // Bytes of a real JPEG from the stub backend's media, so the preview has an image to
        // decode.
        val file = File(SaveFolder.dir, "a.jpg").apply { writeBytes(File("stubs/backend/media/post1/1.jpg").readBytes()) }
        val activity = launch().get()
        DownloadsScreen.tap(activity, DownloadsScreen.open(activity), MediaType.IMAGE, R.id.imageViewFragment)
        waitFor { find<ImageView>(activity, R.id.preview).drawable != null }
        deleteAndReturn(activity, file)
    }

    @Test
    fun videoViewPlaysASavedVideoAndDeletesIt() {
        val file = put("b.mp4")
        val activity = launch().get()
        DownloadsScreen.tap(activity, DownloadsScreen.open(activity), MediaType.VIDEO, R.id.videoViewFragment)
        // Robolectric's shadow records the URI set on the VideoView, and it must equal the saved
        // video's file URI.
        assertEquals(Uri.fromFile(file).toString(), shadowOf(find<VideoView>(activity, R.id.video_view)).videoURIString)
        deleteAndReturn(activity, file)
    }

    @Test
    fun failedDeleteOfAPickedFolderDocumentShowsAnErrorAndStays() {
        PickedFolder.register()
        SettingsLocalDataSourceImpl(AppDriver.app).saveDocumentTreeUri(PickedFolder.tree)
        val file = put("c.jpg", PickedFolder.dir)
        val activity = launch().get()
        DownloadsScreen.tap(activity, DownloadsScreen.open(activity), MediaType.IMAGE, R.id.imageViewFragment)
        // The backing file is removed outside the app, so the provider's delete check fails with
        // "Failed to delete c.jpg".
        file.delete()
        find<View>(activity, R.id.delete_btn).performClick()
        assertTrue(dialogText().startsWith(activity.getString(R.string.failure) + "\nFailed to delete c.jpg"))
        // After the failure the viewer stays the current destination.
        assertEquals(R.id.imageViewFragment, nav(activity).currentDestination?.id)
    }
}
