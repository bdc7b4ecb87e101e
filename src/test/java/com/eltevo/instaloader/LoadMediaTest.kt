package com.eltevo.instaloader

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.dialogText
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadMediaTest {
    @Test
    fun downloadCardLoadsThePreviewsOfALink() {
        val activity = launch().get()
        find<EditText>(activity, R.id.link_input).setText(AppDriver.POST)
        find<android.view.View>(activity, R.id.download_card).performClick()
        val recycler = find<RecyclerView>(activity, R.id.recycler)
        waitFor { (recycler.adapter?.itemCount ?: 0) == 3 }
        assertTrue(recycler.isShown)
    }

    @Test
    fun unknownLinkShowsInvalidLink() {
        val activity = launch().get()
        find<EditText>(activity, R.id.link_input).setText("https://www.instagram.com/p/nosuch/")
        find<android.view.View>(activity, R.id.download_card).performClick()
        assertTrue(dialogText().contains(activity.getString(R.string.invalid_link)))
    }
}
