/*
 * Checks ad behaviour in two ways. Whole-app launches confirm which banner appears on each
 * reachable screen for the chosen provider. A unit-level test drives AdsService directly, with a
 * repository whose only controlled output is the ads-provider flow. Banner checks go through
 * AppDriver and use visible texts. Interstitial checks read ads.interstitialAd and the
 * "InterstitialAd" log tag.
 */
package com.eltevo.instaloader

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.texts
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.main.data.MainRepository
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.services.AdsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import com.google.android.gms.ads.interstitial.InterstitialAd as GoogleInterstitial
import com.yandex.mobile.ads.interstitial.InterstitialAd as YandexInterstitial

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Waits first for navigation to reach the destination, then for the ad container's visible
     * texts to be exactly the one label.
     */
    private fun banner(activity: MainActivity, destination: Int, label: String) {
        waitFor { nav(activity).currentDestination?.id == destination }
        val container = PostGrid.current(activity).child<View>(R.id.ad_view_container)
        waitFor { texts(container) == listOf(label) }
    }

    @Test
    fun googleBannerOnMainDownloadsInfoAndSettings() {
        val activity = AppDriver.launch().get()
        banner(activity, R.id.mainFragment, "Google ad")
        // Each button is clicked on the screen that is current at that moment, so the loop walks
        // from main through downloads, info and settings in that order.
        for ((button, destination) in listOf(
            R.id.downloads_btn to R.id.downloadsFragment,
            R.id.info_btn to R.id.infoFragment,
            R.id.settings_btn to R.id.settingsFragment,
        )) {
            PostGrid.current(activity).child<View>(button).performClick()
            banner(activity, destination, "Google ad")
        }
    }

    @Test
    fun otherProvidersGetTheYandexBanner() {
        // Asking for a different provider restarts the backend process before launch.
        val activity = AppDriver.launch(provider = "yandex").get()
        banner(activity, R.id.mainFragment, "Yandex ad")
    }

    @Test
    fun interstitialLoadsOnEveryThirdCallAndShowsOnce() {
        // A var captured by getAdsProvider, so each new flow reflects whatever value the test
        // assigned last.
        var provider: UiState<String> = UiState.Success("google")
        val ads = AdsService(app, object : MainRepository {
            override fun getPhoto(url: String): Flow<UiState<List<MediaModel>>> = TODO()
            override fun getStories(url: String): Flow<UiState<List<MediaModel>>> = TODO()
            override fun getReels(url: String): Flow<UiState<List<MediaModel>>> = TODO()
            override fun getProfile(url: String): Flow<UiState<List<MediaModel>>> = TODO()
            override fun getAdsProvider() = flowOf(provider)
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // The calls are made in runBlocking, so each loadInterstitialAd finishes before the next
        // assertion.
        fun load(times: Int) = runBlocking { repeat(times) { ads.loadInterstitialAd() } }
        // Keeps only the part of each log message after "YOUR_", which names the ad unit that was
        // shown.
        fun shown() = ShadowLog.getLogsForTag("InterstitialAd").map { it.msg.substringAfter("YOUR_") }

        // Calls 1 and 2 load nothing; call 3 loads a Google ad; call 4 keeps that same instance.
        load(2)
        assertNull(ads.interstitialAd)
        load(1)
        val google = ads.interstitialAd
        assertTrue(google is GoogleInterstitial)
        load(1)
        assertSame(google, ads.interstitialAd)
        ads.showInterstitialAd(activity)
        // The second show finds no ad, so the log holds exactly one entry.
        ads.showInterstitialAd(activity)
        assertNull(ads.interstitialAd)
        assertEquals(listOf("GOOGLE_INTERSTITIAL_AD_UNIT_ID"), shown())

        // With the provider in an error state, three more calls still load nothing.
        provider = UiState.Error("down")
        load(3)
        assertNull(ads.interstitialAd)
        provider = UiState.Success("yandex")
        // After switching to Yandex, two calls still give nothing and the next one loads a Yandex
        // ad. Showing it adds a second log entry.
        load(2)
        assertNull(ads.interstitialAd)
        load(1)
        assertTrue(ads.interstitialAd is YandexInterstitial)
        ads.showInterstitialAd(activity)
        assertEquals(listOf("GOOGLE_INTERSTITIAL_AD_UNIT_ID", "YANDEX_INTERSTITIAL_AD_UNIT_ID"), shown())
    }
}
