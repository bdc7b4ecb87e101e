/*
 * IOException that InternetInterceptor throws when its connection check reports no internet.
 */
package com.eltevo.instaloader.retrofit.exception

import java.io.IOException

class NoInternetException(cause: Throwable) : IOException(cause)
