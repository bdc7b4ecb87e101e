/*
 * An OkHttp interceptor that asks the injected connection service before forwarding each request,
 * and asks again after any I/O failure, so offline failures surface as NoInternetException.
 */
package com.eltevo.instaloader.retrofit.interceptor

import com.eltevo.instaloader.retrofit.exception.NoInternetException
import com.eltevo.instaloader.retrofit.service.InternetConnectionService
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class InternetInterceptor @Inject constructor(
    private val connectionService: InternetConnectionService
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            // Checked first so that no request goes down the chain while offline.
            if(connectionService.checkInternetConnection()){
                val request = chain.request()
                return chain.proceed(request)
            } else {
                // The RuntimeException only supplies a cause; being an IOException, this is caught
                // below, where the connection is checked again.
                throw NoInternetException(RuntimeException())
            }
        } catch (e: IOException){
            // The second check separates offline failures from other I/O errors, which are
            // rethrown unchanged.
            if(!connectionService.checkInternetConnection())
                throw NoInternetException(e)
            else
            {
                throw e
            }
        }
    }
}
