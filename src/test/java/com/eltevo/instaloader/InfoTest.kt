/*
 * Walks the Info screen, which must list six items. Each item is scrolled into view and clicked,
 * and must open the detail screen with the shared Information title and that item's description.
 * The back arrow then returns to the list.
 */
package com.eltevo.instaloader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    @Test
    fun eachInfoItemOpensItsDetailAndBackReturns() {
        val activity = launch().get()
        find<View>(activity, R.id.info_btn).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.infoFragment }
        val titles = listOf(R.string.info_title_1, R.string.info_title_2, R.string.info_title_3,
            R.string.info_title_4, R.string.info_title_5, R.string.info_title_6)
        val texts = listOf(R.string.info_desc_1, R.string.info_desc_2, R.string.info_desc_3,
            R.string.info_desc_4, R.string.info_desc_5, R.string.info_desc_6)
        assertEquals(6, find<RecyclerView>(activity, R.id.recycler).adapter!!.itemCount)
        // Titles and texts are matched by index, so the list must follow the order of
        // info_title_1..6 and info_desc_1..6.
        for (i in 0 until 6) {
            // The recycler is looked up anew in each round after returning from the detail screen.
            val recycler = find<RecyclerView>(activity, R.id.recycler)
            // Later items may be off screen; scrolling and waiting for a bound holder makes sure
            // there is a view to click.
            recycler.scrollToPosition(i)
            waitFor { recycler.findViewHolderForAdapterPosition(i) != null }
            val item = recycler.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(activity.getString(titles[i]), item.findViewById<TextView>(R.id.text)!!.text.toString())
            item.performClick()
            waitFor { nav(activity).currentDestination?.id == R.id.infoDetailFragment }
            // The detail title is the same for every item; only the text differs.
            assertEquals(activity.getString(R.string.information), find<TextView>(activity, R.id.title).text.toString())
            assertEquals(activity.getString(texts[i]), find<TextView>(activity, R.id.text).text.toString())
            // The screen's own back arrow, not system back, must return to the list.
            find<View>(activity, R.id.ic_arrow_back).performClick()
            waitFor { nav(activity).currentDestination?.id == R.id.infoFragment }
        }
    }
}
