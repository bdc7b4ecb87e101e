/*
 * Builds and hands out one banner view and one interstitial ad. It picks Google Mobile Ads or the
 * Yandex Mobile Ads SDK at runtime from the provider name that MainRepository reports. As a
 * singleton, it keeps the built banner for reuse and holds at most one loaded interstitial in a
 * shared field, which the load callbacks fill and showInterstitialAd empties. Loading finishes
 * asynchronously, so loadInterstitialAd must run and its callback must fire before
 * showInterstitialAd has anything to show.
 */
package com.eltevo.instaloader.services

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.main.data.MainRepository
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.last

@Singleton
class AdsService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mainRepository: MainRepository
) {
    val TAG = "AdsService"
    private var banner: View? = null
    /**
     * Holds either a Google or a Yandex interstitial, hence the type Any. showInterstitialAd tells
     * them apart by type.
     */
    var interstitialAd : Any ? = null
    private var loadedCount = 0
    private val countToLoadInterstitial = 3

    private fun getGoogleBannerAdSize(): AdSize {
        val display = (context.getSystemService(AppCompatActivity.WINDOW_SERVICE) as WindowManager).defaultDisplay

        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Converts pixels to dp by truncation: a 1080 px wide screen at density 2.625 gives 411
        // dp, the width the adaptive banner is sized for.
        val adWidth = (widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    private fun getYandexBannerAdSize() : BannerAdSize {
        val adWidthPx = context.resources.displayMetrics.widthPixels
        // Rounds instead of truncating, so 1080 px at density 2.625 gives 411.43, which becomes
        // 411 dp.
        val adWidthDp = (adWidthPx / context.resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(context, adWidthDp)
    }

    suspend fun getBanner() : View? {
        // A View can have only one parent, so the cached banner is detached from its old container
        // before it is returned. The provider is not queried again.
        if (banner != null) {
            (banner?.parent as? ViewGroup)?.removeView(banner)
            return banner
        }

        // last suspends until the repository's flow completes and uses its final emission.
        val provider = mainRepository.getAdsProvider().last()

        // When the provider lookup fails, the banner stays null, so the next call asks again.
        if (provider is UiState.Error) {
            return null
        }

        if ((provider as UiState.Success<String>).data == "google") {
            val adView = AdView(context)
            adView.setAdSize(getGoogleBannerAdSize())
            adView.adUnitId = "YOUR_GOOGLE_BANNER_AD_UNIT_ID"
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            banner = adView
        } else {
            val adView = BannerAdView(context)
            adView.setAdSize(getYandexBannerAdSize())
            adView.setAdUnitId("YOUR_YANDEX_BANNER_AD_UNIT_ID")
            val adRequest : com.yandex.mobile.ads.common.AdRequest =
                com.yandex.mobile.ads.common.AdRequest.Builder().build()
            // Every listener method is empty, so load failures and clicks are ignored.
            adView.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {}
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
            adView.loadAd(adRequest)
            banner = adView
        }

        return banner
    }

    suspend fun loadInterstitialAd() {
        // A loaded ad that has not been shown blocks new loads, and the counter does not advance
        // while it waits.
        if (interstitialAd != null) {
            return
        }
        // Only every countToLoadInterstitial-th call actually loads an ad
        loadedCount = (loadedCount + 1) % countToLoadInterstitial
        // From a fresh start the counter goes 1, 2, 0, so the first two calls return here and the
        // third goes on to load.
        if (loadedCount != 0) return

        val provider = mainRepository.getAdsProvider().last()

        if (provider is UiState.Error) {
            return
        }

        if ((provider as UiState.Success<String>).data == "google") {
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(context, "YOUR_GOOGLE_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Runs later in a callback, after loadInterstitialAd has returned.
                    interstitialAd = ad
                    Log.i(TAG, "Google interstitial ad loaded")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                }
            })

        } else {
            val interstitialAdLoader = InterstitialAdLoader(context).apply {
                setAdLoadListener(object : InterstitialAdLoadListener {
                    override fun onAdLoaded(ad: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                        Log.d(TAG, "onAdFailedToLoad: ${error.description}")
                    }
                })
            }
            val adRequestConfiguration = AdRequestConfiguration.Builder("YOUR_YANDEX_INTERSTITIAL_AD_UNIT_ID")
                .build()
            interstitialAdLoader.loadAd(adRequestConfiguration)
        }

    }


    fun showInterstitialAd(activity: AppCompatActivity) {
        if (interstitialAd != null) {
            if (interstitialAd is InterstitialAd) {
                (interstitialAd as InterstitialAd).show(activity)
            } else {
                (interstitialAd as com.yandex.mobile.ads.interstitial.InterstitialAd).show(activity)
            }
        }
        // The field is cleared whether or not an ad was shown. Each ad is therefore shown at most
        // once, and later loadInterstitialAd calls count toward a new load.
        interstitialAd = null
    }

}
