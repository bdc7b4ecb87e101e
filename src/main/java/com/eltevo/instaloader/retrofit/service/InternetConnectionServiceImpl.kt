/*
 * Reports whether the active network advertises internet capability, using the application context
 * supplied by Hilt.
 */
package com.eltevo.instaloader.retrofit.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InternetConnectionServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : InternetConnectionService {

    override fun checkInternetConnection(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network gives null capabilities and so false; the capability is advertised,
        // not validated, so true does not prove the internet is reachable.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
