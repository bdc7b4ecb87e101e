/*
 * Application start-up for the app: on process launch it sets up Firebase, Crashlytics collection,
 * MMKV storage and a per-process WebView data directory, then starts two ad SDKs.
 */
package com.eltevo.instaloader

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App: Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        MMKV.initialize(this)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // Both getProcessName and setDataDirectorySuffix need API 28, so older devices skip the
        // WebView setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // WebView data directories must not be shared between processes
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Each ad SDK starts on its own thread, so onCreate returns without waiting for either
        // one, and the completion callbacks are ignored.
        Thread { MobileAds.initialize(this) {} }.start()

        Thread {
            com.yandex.mobile.ads.common.MobileAds.initialize(this) {

            }
        }.start()
    }
}
