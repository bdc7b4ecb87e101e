// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads.common): not served here. Initialization
// completes at once; requests carry only what the loaders need.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, initializationListener: InitializationListener) =
        initializationListener.onInitializationCompleted()
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String)

interface ImpressionData
