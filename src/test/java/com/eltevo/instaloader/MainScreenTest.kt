/*
 * Robolectric tests that drive MainActivity through the splash permission flow, the content-type
 * tabs, the link field's paste and clear buttons, shared links and back navigation. The start
 * helper builds the activity from the package's launch intent, so the splash screen and its
 * permission request are seen as on a cold start; the other tests start through AppDriver.launch.
 * The helpers read state from views found by id: opaqueTabs reports which tabs are at full alpha,
 * and screen returns the view of the destination the navigation host currently shows. Navigation
 * and loading happen asynchronously, so steps that follow a click wait through waitFor or idle the
 * main looper by a set time.
 */
package com.eltevo.instaloader

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.dialogText
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.splash.SplashFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The four content-type tab buttons in a fixed order; the alpha assertions build and compare
     * lists in this same order.
     */
    private val tabs = listOf(R.id.post_btn, R.id.stories_btn, R.id.reels_btn, R.id.profile_btn)

    /**
     * setup() runs the activity through create, start and resume with the launcher intent, so
     * whatever the splash destination does on start happens before the test looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    /**
     * Keeps tabs order and matches alpha exactly 1, so a chosen tab appears here and the
     * half-alpha ones do not; a one-element list means exactly one tab is chosen.
     */
    private fun opaqueTabs(activity: MainActivity) = tabs.filter { find<View>(activity, it).alpha == 1f }

    /**
     * Resolves which activity of the installed app takes a text/plain ACTION_SEND, then pins the
     * intent to that component so launch delivers it as a share would; the !! fails the test if no
     * activity declares such a filter.
     */
    private fun share(link: String): Intent {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        val target = app.packageManager.resolveActivity(send, 0)!!.activityInfo
        return send.setClassName(target.packageName, target.name)
    }

    /**
     * Looks inside the nav host's child manager for its primary fragment, the destination on
     * screen, and fails if none is primary or its view is not created.
     */
    private fun screen(activity: MainActivity): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun grantedPermissionsOpenTheMainScreenAfterOneSecond() {
        // The backend and online state are set up before the activity exists, because the flow
        // after the splash runs without further test steps.
        AppDriver.startBackend()
        AppDriver.setOnline(true)
        // Granting every permission the splash asks for lets it skip the request and move on by
        // its timer alone.
        shadowOf(app).grantPermissions(*SplashFragment.PERMISSIONS)
        val activity = start()
        // At 900 ms the splash is still current and at 1100 ms the main screen is, so the splash
        // delay falls between these two times.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertEquals(R.id.splashFragment, nav(activity).currentDestination?.id)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        // No previous entry means the splash was taken off the back stack, so back on the main
        // screen cannot return to it.
        assertNull(nav(activity).previousBackStackEntry)
    }

    @Test
    fun deniedPermissionsShowAnAlertWhoseOkEndsTheTask() {
        // No permissions are granted here, so the splash requests them on start and the shadow
        // records that request.
        val activity = start()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(SplashFragment.PERMISSIONS, request.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(dialogText().contains(activity.getString(R.string.app_needs_permissions)))
        assertFalse(activity.isFinishing)
        // Only the alert's OK finishes the activity; until then it stays open, and the destination
        // remains the splash.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(R.id.splashFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun chosenContentTabIsOpaqueAndTheOthersHalf() {
        val activity = launch().get()
        assertEquals(listOf(R.id.post_btn), opaqueTabs(activity))
        // Walking the tabs from profile back to post means every click moves the chosen state away
        // from the previous choice, not only from the default post tab.
        for (tab in tabs.reversed()) {
            find<View>(activity, tab).performClick()
            // Expected alphas for the clicked tab, e.g. after clicking reels_btn, the third entry,
            // the list is [0.5, 0.5, 1, 0.5].
            assertEquals(tabs.map { if (it == tab) 1f else 0.5f }, tabs.map { find<View>(activity, it).alpha })
        }
    }

    @Test
    fun pasteTakesOnlyPlainTextAndClearEmptiesTheField() {
        val activity = launch().get()
        val input = find<EditText>(activity, R.id.link_input)
        val paste = find<View>(activity, R.id.paste_btn)
        val clear = find<View>(activity, R.id.clear_btn)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // Pair of visibilities in the order paste, clear; an empty field shows paste only.
        fun buttons() = listOf(paste.visibility == View.VISIBLE, clear.visibility == View.VISIBLE)
        assertEquals(listOf(true, false), buttons())
        // An HTML clip carrying the link as its text is still ignored by paste, and the field
        // stays empty.
        clipboard.setPrimaryClip(ClipData.newHtmlText("link", AppDriver.POST, "<a>${AppDriver.POST}</a>"))
        paste.performClick()
        assertEquals("", input.text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("link", AppDriver.POST))
        paste.performClick()
        assertEquals(AppDriver.POST, input.text.toString())
        // A non-empty field swaps the buttons: paste hides and clear shows, and clearing swaps
        // them back.
        assertEquals(listOf(false, true), buttons())
        clear.performClick()
        assertEquals("", input.text.toString())
        assertEquals(listOf(true, false), buttons())
    }

    @Test
    fun sharedLinkPicksItsTypeByFirstMatchOfPostReelStoriesElseProfileAndLoads() {
        // Links holding several markers show the order of the checks: the first link has both reel
        // and p but expects post, the second has stories and reel but expects reels, the third has
        // stories only, and the last has none and falls to profile.
        val cases = mapOf(
            "https://www.instagram.com/reel/x/p/post1" to R.id.post_btn,
            "https://www.instagram.com/stories/x/reel/post1/" to R.id.reels_btn,
            "https://www.instagram.com/stories/x/post1/" to R.id.stories_btn,
            "https://www.instagram.com/post1" to R.id.profile_btn,
        )
        for ((link, tab) in cases) {
            // Each case gets a fresh activity launched with its share intent, so no state carries
            // over between links.
            val activity = launch(share(link)).get()
            assertEquals(link, listOf(tab), opaqueTabs(activity))
            assertEquals(link, find<EditText>(activity, R.id.link_input).text.toString())
            val recycler = find<RecyclerView>(activity, R.id.recycler)
            // A shared link loads without pressing download; the wait ends once the list holds the
            // three items of the post1 grid.
            waitFor { (recycler.adapter?.itemCount ?: 0) == 3 }
            assertTrue(recycler.isShown)
        }
    }

    @Test
    fun backPopsTheStackAndMovesTheTaskToTheBackAtTheStart() {
        val activity = launch().get()
        val nav = nav(activity)
        find<View>(activity, R.id.info_btn).performClick()
        waitFor { nav.currentDestination?.id == R.id.infoFragment }
        // The lookup is limited to the current destination's view, since the main screen also has
        // a view with id recycler.
        val items = screen(activity).findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { items.childCount > 0 }
        items.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()
        waitFor { nav.currentDestination?.id == R.id.infoDetailFragment }
        // The first back pops the detail screen to the info list; the second, on a tab's start
        // screen, moves the task to the back without popping, leaving info current and the
        // activity not finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.infoFragment }
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertEquals(R.id.infoFragment, nav.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }
}
