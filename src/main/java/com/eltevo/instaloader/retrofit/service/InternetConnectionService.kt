/*
 * Reports whether an internet connection is available; InternetInterceptor calls it before each
 * request and after I/O failures.
 */
package com.eltevo.instaloader.retrofit.service

interface InternetConnectionService {
    fun checkInternetConnection(): Boolean
}
