/*
 * Tests the rating dialog: when it is offered, what each star count does, how it is drawn, and the
 * view counter in the settings repository. RatingFragment is shown under a tag equal to its class
 * name, and rating looks it up after running pending transactions so shows and dismissals are seen
 * at once. Since the stars and close button are duplicated after the first star, shown finds the
 * visible view with an id and tap clicks it. drawnColours renders the dialog's window into a
 * bitmap so the test can check the colours actually painted.
 */
package com.eltevo.instaloader

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.texts
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.rating.RatingFragment
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /**
     * The tag the fragment is shown under; the tests show it with the same tag so rating finds
     * both kinds of showing.
     */
    private val tag = RatingFragment::class.java.name

    private fun rating(activity: MainActivity): RatingFragment? {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(tag) as RatingFragment?
    }

    /** The shown view with [id]: after the first star the stars and close button are copies. */
    private fun shown(view: View, id: Int): View? = when {
        // isShown also requires every ancestor to be visible, so a copy inside a hidden card is
        // skipped; the search is depth-first and returns the first visible match.
        view.id == id && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * The !! fails the test if no visible view has the id.
     */
    private fun tap(fragment: RatingFragment, id: Int) = shown(fragment.requireView(), id)!!.performClick()

    /** The colour drawn at the centre of each view, the dialog's window drawn as the screen shows it. */
    private fun drawnColours(fragment: RatingFragment, views: List<View>): List<Int> {
        val root = fragment.dialog!!.window!!.decorView
        // The bitmap matches the decor view's size, and window coordinates start at the decor
        // view's top-left, so locations read below index it directly.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return views.map { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // The pixel at each view's centre, e.g. a 40 by 40 view at window position (100, 200)
            // is read at (120, 220).
            bitmap.getPixel(at[0] + view.width / 2, at[1] + view.height / 2)
        }
    }

    @Test
    fun thirdSavedFileOffersRatingOnceAndLowRatingsMailFeedback() {
        val activity = AppDriver.launch().get()
        PostGrid.load(activity)
        // The first two saves do not offer a rating; the third shows the dialog.
        Saved.save(activity, 0)
        Saved.save(activity, 1)
        assertNull(rating(activity))
        Saved.save(activity, 2)
        val fragment = rating(activity)!!
        assertTrue(fragment.dialog!!.isShowing)

        // Four stars open the rate card with the four-star title.
        tap(fragment, R.id.ic_main_star_4)
        val rate = fragment.requireView().findViewById<TextView>(R.id.rate_btn)!!
        assertTrue(shown(fragment.requireView(), R.id.rate_card) != null)
        assertTrue(texts(fragment.requireView()).contains(activity.getString(R.string.rate_4_title)))
        // Five stars turn the button into the store label; two stars turn it back to the plain
        // label with the two-star title.
        tap(fragment, R.id.ic_main_star_5)
        assertEquals(activity.getString(R.string.rate_on_google), rate.text.toString())
        tap(fragment, R.id.ic_main_star_2)
        assertEquals(activity.getString(R.string.rate), rate.text.toString())
        assertTrue(texts(fragment.requireView()).contains(activity.getString(R.string.rate_2_title)))

        // With two stars the button starts a mailto SENDTO feedback mail whose text carries the
        // rating, and then dismisses the dialog.
        rate.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Rating - 2"))
        waitFor { rating(activity) == null }

        // A fourth save does not offer the rating again, so it is offered once.
        Saved.save(activity, 0)
        assertNull(rating(activity))
    }

    @Test
    fun closeDismissesAndFiveStarsOpenTheStorePage() {
        val activity = AppDriver.launch().get()
        // Shown directly by the test, apart from the save counter.
        RatingFragment().show(activity.supportFragmentManager, tag)
        tap(rating(activity)!!, R.id.close_rating_btn)
        waitFor { rating(activity) == null }

        RatingFragment().show(activity.supportFragmentManager, tag)
        val fragment = rating(activity)!!
        tap(fragment, R.id.ic_main_star_5)
        fragment.requireView().findViewById<View>(R.id.rate_btn)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Five stars send the button to the store page for this package through ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        waitFor { rating(activity) == null }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun copiedStarsAndCloseShowOverTheRateCardAndTheMainCardShowsItsAnimations() {
        val activity = AppDriver.launch().get()
        RatingFragment().show(activity.supportFragmentManager, tag)
        val fragment = rating(activity)!!
        val animations = listOf(R.id.waves_view, R.id.three_stars_view, R.id.arrow_view, R.id.impulse_view)
            .map { fragment.requireView().findViewById<LottieAnimationView>(it)!! }
        // Waits until all four Lottie views have loaded their compositions before tapping.
        waitFor { animations.all { it.composition != null } }

        tap(fragment, R.id.ic_main_star_3)
        // One second of looper time lets the star change finish before the pixels are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val view = fragment.requireView()
        val close = shown(view, R.id.close_rating_btn)!!
        // Expected centre colours: the third star in the blue colour, the fourth in the inactive
        // star colour, and the close button in a fixed ARGB value.
        assertEquals(listOf(R.color.blue, R.color.inactive_star_color).map { activity.getColor(it) } + 0xFF5A5A5F.toInt(),
            drawnColours(fragment, listOf(shown(view, R.id.ic_main_star_3)!!, shown(view, R.id.ic_main_star_4)!!, close)))
        (close.parent as View).performClick()
        waitFor { rating(activity) == null }
    }

    @Test
    fun ratingIsOfferedAtTheThirdViewOnly() {
        // Works on the repository alone, over a fresh local data source, without any screen.
        val repository = SettingsRepositoryImpl(SettingsLocalDataSourceImpl(app))
        // Counts one view per step and reads the flag after each: false, false, then true on the
        // third.
        val offered = (1..3).map { repository.addMediaViewCount(); repository.isNeedShowRating }
        assertEquals(listOf(false, false, true), offered)
        // The flag can be set off directly.
        repository.isNeedShowRating = false
        assertFalse(repository.isNeedShowRating)
        // Setting the flag back on does not outlast a fourth view: after addMediaViewCount it
        // reads false, so only the third view offers the rating.
        repository.isNeedShowRating = true
        repository.addMediaViewCount()
        assertFalse(repository.isNeedShowRating)
    }
}
