// Stand-in for Yandex Mobile Ads banners (com.yandex.mobile.ads.banner): not served here. The banner
// is a plain view showing a placeholder label; a load reports loaded to its listener at once.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun stickySize(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class BannerAdView(context: Context) : TextView(context) {
    private var unitId = ""
    private var listener: BannerAdEventListener? = null

    init {
        text = "Yandex ad"
        gravity = Gravity.CENTER
    }

    fun setAdSize(adSize: BannerAdSize) {
        minHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }

    fun setAdUnitId(adUnitId: String) {
        unitId = adUnitId
    }

    fun setBannerAdEventListener(bannerAdEventListener: BannerAdEventListener?) {
        listener = bannerAdEventListener
    }

    /**
     * Only onAdLoaded is ever called here; the SDK also reports failures, impressions, clicks and
     * leaving the app through this listener's other methods.
     */
    fun loadAd(adRequest: AdRequest) {
        Log.i("BannerAdView", "banner loaded: $unitId")
        listener?.onAdLoaded()
    }
}
