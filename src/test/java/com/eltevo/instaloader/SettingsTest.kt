/*
 * Tests the settings screen: its version text, the links that open outside activities, the share
 * chooser, picking a document tree as save folder, and the language and disclaimer screens; a
 * separate test maps saved tree URIs to the path shown. Started intents are taken from the
 * activity shadow one at a time with nextStartedActivity, in the order the clicks fired them.
 */
package com.eltevo.instaloader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The current text of the TextView with that id, read from the whole activity.
     */
    private fun text(activity: MainActivity, id: Int) = find<TextView>(activity, id).text.toString()

    /**
     * Clicks the view and waits until the nav controller reaches the given destination.
     */
    private fun open(activity: MainActivity, id: Int, destination: Int) {
        find<View>(activity, id).performClick()
        waitFor { nav(activity).currentDestination?.id == destination }
    }

    @Test
    fun settingsLinksShareFolderLanguageAndDisclaimer() {
        val activity = launch().get()
        open(activity, R.id.settings_btn, R.id.settingsFragment)
        assertEquals("Version 1.0.9", text(activity, R.id.version_text))

        val shadow = shadowOf(activity)
        for ((id, url) in listOf(R.id.privacy_policy_text to "https://appsite.example/privacy-policy",
                R.id.terms_of_use_text to "https://appsite.example/terms-and-conditions")) {
            find<View>(activity, id).performClick()
            // Takes the oldest started intent not yet read, so each click is checked against its
            // own intent.
            val browser = shadow.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(Uri.parse(url), browser.data)
        }

        find<View>(activity, R.id.share_layout).performClick()
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT))

        find<View>(activity, R.id.save_path_layout).performClick()
        // The folder picker is started for a result, so the test answers it itself with a tree
        // URI.
        val picker = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload%2FSaved")
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The shown path comes from the tree URI: the primary volume with Download/Saved becomes
        // the emulated storage path, and the URI is stored as given.
        waitFor { text(activity, R.id.save_path_text) == "/storage/emulated/0/Download/Saved" }
        assertEquals(tree, SettingsLocalDataSourceImpl(app).getDocumentTreeUri())

        open(activity, R.id.language_layout, R.id.languageFragment)
        // Back from the language screen returns to settings.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav(activity).currentDestination?.id == R.id.settingsFragment }

        // The disclaimer opens the info detail screen, filled with the disclaimer title and text.
        open(activity, R.id.denial_of_responsibility_layout, R.id.infoDetailFragment)
        assertEquals(activity.getString(R.string.denial_of_responsibility), text(activity, R.id.title))
        assertEquals(activity.getString(R.string.denial_of_responsibility_desc), text(activity, R.id.text))
    }

    @Test
    fun documentTreePathMapping() {
        val local = SettingsLocalDataSourceImpl(app)
        val repository = SettingsRepositoryImpl(local)
        // With no tree saved, the path is the default directory, which ends in Download/IgSaver.
        assertEquals(local.getDefaultDirectory().path, repository.getDocumentTreePath())
        assertTrue(repository.getDocumentTreePath().endsWith("/Download/IgSaver"))
        val base = "content://com.android.externalstorage.documents/tree/"
        // The part after tree/ is decoded and split at the colon: the primary volume maps to
        // /storage/emulated/0, another volume id becomes a top-level folder, e.g.
        // ABCD-1234:Pictures gives /ABCD-1234/Pictures, and a tree with no colon gives /tree/ plus
        // its name.
        for ((tree, path) in listOf(
            "primary%3ADownload%2FA%2FB" to "/storage/emulated/0/Download/A/B",
            "primary%3A" to "/storage/emulated/0",
            "ABCD-1234%3APictures" to "/ABCD-1234/Pictures",
            "ABCD-1234%3A" to "/ABCD-1234",
            "nocolon" to "/tree/nocolon",
        )) {
            repository.saveDocumentTreeUri(Uri.parse(base + tree))
            // The tree string is the assertion message, so a failure names its case.
            assertEquals(tree, path, repository.getDocumentTreePath())
        }
    }
}
