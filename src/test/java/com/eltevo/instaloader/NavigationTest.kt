/*
 * Checks the bottom navigation bar, where each of four tabs pairs a button, its icon view, its
 * active and inactive drawables and the destination it opens. assertShown checks the current
 * destination and then every tab's icon resource and button alpha, so each click is verified
 * against all four tabs at once. The clicks go through every other tab and end on the first,
 * checking that no switch leaves a back stack entry.
 */
package com.eltevo.instaloader

import android.view.View
import android.widget.ImageView
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Holds resource ids only: two view ids, two drawable ids and the destination id.
     */
    private class Tab(val button: Int, val icon: Int, val active: Int, val inactive: Int, val screen: Int)

    private val tabs = listOf(
        Tab(R.id.main_btn, R.id.ic_main, R.drawable.ic_main_active, R.drawable.ic_main_inactive, R.id.mainFragment),
        Tab(R.id.downloads_btn, R.id.ic_downloads, R.drawable.ic_downloads_active, R.drawable.ic_downloads_inactive, R.id.downloadsFragment),
        Tab(R.id.info_btn, R.id.ic_info, R.drawable.ic_info_active, R.drawable.ic_info_inactive, R.id.infoFragment),
        Tab(R.id.settings_btn, R.id.ic_settings, R.drawable.ic_settings_active, R.drawable.ic_settings_inactive, R.id.settingsFragment),
    )

    private fun assertShown(activity: MainActivity, current: Tab) {
        assertEquals(current.screen, nav(activity).currentDestination?.id)
        for (tab in tabs) {
            // Robolectric's drawable shadow gives the resource id the drawable was created from,
            // which is compared with the tab's active or inactive drawable.
            val icon = shadowOf(find<ImageView>(activity, tab.icon).drawable).createdFromResId
            assertEquals(if (tab === current) tab.active else tab.inactive, icon)
            assertEquals(if (tab === current) 1f else 0.5f, find<View>(activity, tab.button).alpha)
        }
    }

    @Test
    fun bottomNavigationOpensEachTabWithItsIconActive() {
        val activity = launch().get()
        assertShown(activity, tabs[0])
        // Visits downloads, info and settings, then main again, so the return to the first tab is
        // checked too.
        for (tab in tabs.drop(1) + tabs[0]) {
            find<View>(activity, tab.button).performClick()
            waitFor { nav(activity).currentDestination?.id == tab.screen }
            assertShown(activity, tab)
            // A null previous entry after every switch means tab clicks replace the destination
            // rather than stack on it.
            assertEquals(null, nav(activity).previousBackStackEntry)
        }
    }
}
