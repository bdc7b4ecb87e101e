// Stand-in for Google Mobile Ads (com.google.android.gms.ads): not served here. Initialization
// completes at once; the banner is a plain view showing a placeholder label.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete()
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

data class LoadAdError(val code: Int, val message: String)

class AdView(context: Context) : TextView(context) {
    var adUnitId = ""

    init {
        text = "Google ad"
        gravity = Gravity.CENTER
    }

    fun setAdSize(adSize: AdSize) {
        minHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }

    /**
     * Only logs; the library's loadAd fetches an ad over the network and reports success or
     * failure to the view's AdListener.
     */
    fun loadAd(adRequest: AdRequest) {
        Log.i("AdView", "banner loaded: $adUnitId")
    }
}
