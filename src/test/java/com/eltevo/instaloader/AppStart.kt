/*
 * Runs the app once under Robolectric and records every screen it reaches. run() picks the launch
 * intent from the "link" property and launches through AppDriver with the "provider" property. If
 * a link was given, it waits for previews and can then hand one to save(). show() is the single
 * output step: it prints the navigation destination and the visible texts, then writes a PNG of
 * the showing dialog, or of the activity window when there is none.
 */
package com.eltevo.instaloader

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start here (scripts/start.sh): the backend stand-in, then the app as Android starts it,
 * from the manifest's Application and launcher activity. A link in -Dlink is shared into the app
 * (ACTION_SEND text/plain, resolved through the manifest); -Ditem=N then saves preview N. Each screen reached is printed and saved
 * as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun run() {
        // A missing property reads as empty, which selects the plain launcher start.
        val link = System.getProperty("link").orEmpty()
        val intent = if (link.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            val target = app.packageManager.resolveActivity(send, 0)!!.activityInfo
            // Resolves the share intent through the package manager and makes it explicit, so it
            // starts the manifest activity that accepts text/plain.
            send.setClassName(target.packageName, target.name)
        }
        val activity = AppDriver.launch(intent, System.getProperty("provider") ?: "google").get()
        show(activity, "main")
        if (link.isNotEmpty()) {
            val recycler = activity.findViewById<RecyclerView>(R.id.recycler)!!
            // Up to 20 seconds: the run moves on as soon as previews arrive or a dialog shows, for
            // example an error, so a failed lookup does not hang.
            waitFor(20) { recycler.adapter!!.itemCount > 0 || ShadowDialog.getLatestDialog()?.isShowing == true }
            // Waits until every item has a child view, so that later lookups by adapter position
            // find a holder.
            waitFor { recycler.childCount == recycler.adapter!!.itemCount }
            println("previews: ${recycler.adapter!!.itemCount}")
            show(activity, "loaded")
            val item = System.getProperty("item").orEmpty()
            // The item property is only used with a link; a non-numeric value makes toInt() throw.
            if (item.isNotEmpty()) save(activity, recycler, item.toInt())
        }
    }

    /** Taps the download card of preview [position], printing the progress until the file is saved. */
    private fun save(activity: MainActivity, recycler: RecyclerView, position: Int) {
        // The position must already be laid out, or the !! fails.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.download_card)!!.performClick()
        // Remembers the last printed progress, so each distinct non-empty value is printed once
        // while polling.
        var last = ""
        waitFor(30) {
            val progress = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.progress_text)?.text?.toString().orEmpty()
            if (progress != last && progress.isNotEmpty()) println("  progress: $progress").also { last = progress }
            // The wait ends when navigation reaches the file-downloaded dialog, within 30 seconds.
            AppDriver.nav(activity).currentDestination?.id == R.id.fileDownloadedDialog
        }
        show(activity, "saved")
        val folder = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        // Lists every file in the IgSaver folder with its size; listFiles() returning null there
        // makes the !! throw.
        File(folder, "IgSaver").listFiles()!!.forEach { println("saved: ${it.path} (${it.length()} bytes)") }
    }

    private fun show(activity: MainActivity, name: String) {
        // A dialog counts only while it is showing; otherwise the activity window is used.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: activity.window.decorView
        println("== " + activity.resources.getResourceEntryName(AppDriver.nav(activity).currentDestination!!.id) + if (dialog != null) " (dialog)" else "")
        // The activity's texts and the dialog's texts are printed separately, the dialog ones
        // tagged with [dialog].
        AppDriver.texts(activity.window.decorView).forEach { println("  $it") }
        dialog?.let { AppDriver.texts(it.window!!.decorView).forEach { println("  [dialog] $it") } }
        // The bitmap takes the root view's measured size, and createBitmap throws if either size
        // is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // Overwrites any earlier PNG with the same screen name.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
