/*
 * Tests loading a link on the main screen. The UI tests type a link and tap the download card or
 * press Done. They then watch the loading layout, the preview grid or the alert that follows, for
 * a post, a bad link, no internet and empty results. The view model tests build MainViewModel over
 * a repository whose answers can be held back with a CompletableDeferred. They check that an
 * immediate result ends up in mediaList, and that a slow earlier load never overwrites a newer
 * one.
 */
package com.eltevo.instaloader

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.AppDriver.dialogText
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepositoryImpl
import com.eltevo.instaloader.screens.main.MainViewModel
import com.eltevo.instaloader.screens.main.data.MainRepository
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadMediaTest {
    private fun load(activity: MainActivity, link: String) {
        find<EditText>(activity, R.id.link_input).setText(link)
        find<View>(activity, R.id.download_card).performClick()
    }

    /**
     * Dismisses any earlier dialog first, so the text read next belongs to the alert from this
     * load.
     */
    private fun alertAfterLoading(activity: MainActivity, link: String): String {
        ShadowDialog.getLatestDialog()?.dismiss()
        load(activity, link)
        return dialogText()
    }

    @Test
    fun downloadCardShowsLoadingThenTheGridOfPreviews() {
        val activity = launch().get()
        val loading = find<View>(activity, R.id.loading_layout)
        val recycler = find<RecyclerView>(activity, R.id.recycler)
        assertFalse(loading.isShown || recycler.isShown)
        load(activity, AppDriver.POST)
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the main looper one task at a time and stops as soon as loading shows, so the brief
        // loading state is caught before the result replaces it.
        while (!loading.isShown && !looper.isIdle) looper.runOneTask()
        assertTrue(loading.isShown)
        assertFalse(recycler.isShown)
        // The post link yields three items; childCount also checks that all three were laid out.
        waitFor { (recycler.adapter?.itemCount ?: 0) == 3 && recycler.childCount == 3 }
        assertTrue(recycler.isShown)
        assertFalse(loading.isShown)
    }

    @Test
    fun keyboardDoneLoadsTheLink() {
        val activity = launch().get()
        val input = find<EditText>(activity, R.id.link_input)
        input.setText(AppDriver.POST)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val recycler = find<RecyclerView>(activity, R.id.recycler)
        waitFor { (recycler.adapter?.itemCount ?: 0) == 3 }
        assertTrue(recycler.isShown)
    }

    @Test
    fun failuresShowTheirAlert() {
        val activity = launch().get()
        val loading = find<View>(activity, R.id.loading_layout)
        // A post the backend doesn't know ends in the invalid-link alert, and loading is hidden
        // again afterwards.
        assertTrue(alertAfterLoading(activity, "https://www.instagram.com/p/nosuch/")
            .contains(activity.getString(R.string.invalid_link)))
        assertFalse(loading.isShown)
        // Offline, the same valid post link gives the internet alert instead.
        AppDriver.setOnline(false)
        assertTrue(alertAfterLoading(activity, AppDriver.POST).contains(activity.getString(R.string.check_internet)))
        assertFalse(loading.isShown)
    }

    @Test
    fun emptyListsShowNoPostsOrNoStories() {
        val activity = launch().get()
        // The same empty link gives the no-posts message in the default mode and the no-stories
        // message after switching to stories. The grid stays empty in both cases.
        val link = "https://www.instagram.com/p/empty/"
        assertTrue(alertAfterLoading(activity, link).contains(activity.getString(R.string.no_posts_found)))
        find<View>(activity, R.id.stories_btn).performClick()
        val text = alertAfterLoading(activity, link)
        assertTrue(text, text.contains(activity.getString(R.string.no_stories_found)))
        assertEquals(0, find<RecyclerView>(activity, R.id.recycler).adapter!!.itemCount)
    }

    /**
     * Shared expected value; assertSame checks that the model passes on this very object.
     */
    private val result: UiState<List<MediaModel>> = UiState.Success(listOf(MediaModel(MediaType.IMAGE, "i", "d", null)))
    /**
     * Replaced before each round of the race test, so every round starts with a fresh, incomplete
     * deferred.
     */
    private var late = CompletableDeferred<UiState<List<MediaModel>>>()

    /** A view model whose repository answers the link "late" when [late] completes, any other with [result] at once. */
    private fun model(): MainViewModel {
        // late is read when answer() is called, so a later reassignment does not change a flow
        // that already exists.
        fun answer(url: String) = if (url == "late") late.let { flow { emit(it.await()) } } else flowOf(result)
        val repository = object : MainRepository {
            override fun getPhoto(url: String) = answer(url)
            override fun getStories(url: String) = answer(url)
            override fun getReels(url: String) = answer(url)
            override fun getProfile(url: String) = answer(url)
            override fun getAdsProvider(): Flow<UiState<String>> = TODO()
        }
        val local = SettingsLocalDataSourceImpl(AppDriver.app)
        return MainViewModel(repository, DownloadsRepositoryImpl(SettingsRepositoryImpl(local), local, AppDriver.app))
    }

    /**
     * All four loaders, so each test runs the same case for every media kind.
     */
    private fun loads(model: MainViewModel) = listOf(model::loadPhoto, model::loadStories, model::loadReels, model::loadProfile)

    @Test
    fun aResultThatArrivesAtOnceIsNotCoveredByLoading() {
        val model = model()
        for (load in loads(model)) {
            // Once the main looper is idle, the immediate result must be the current value.
            load("x")
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(result, model.mediaList.value)
        }
    }

    @Test
    fun anEarlierLoadThatAnswersLaterDoesNotReplaceTheNewerResult() {
        val model = model()
        val looper = shadowOf(Looper.getMainLooper())
        // Pairs each loader with one from the reversed list: photo/profile, stories/reels,
        // reels/stories, profile/photo. This mixes media kinds between the stale and the newer
        // request.
        for ((first, second) in loads(model).zip(loads(model).reversed())) {
            late = CompletableDeferred()
            // The first load waits on late while the second answers at once. Completing late
            // afterwards with an Error must leave mediaList on the newer result.
            first("late")
            looper.idle()
            second("x")
            looper.idle()
            late.complete(UiState.Error("stale"))
            looper.idle()
            assertSame(result, model.mediaList.value)
        }
    }
}
