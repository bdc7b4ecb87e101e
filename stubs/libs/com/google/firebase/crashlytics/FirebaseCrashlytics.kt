// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): not served here; recorded
// exceptions are written to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        Log.i("FirebaseCrashlytics", "collection enabled: $enabled")
    }

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "recordException", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
