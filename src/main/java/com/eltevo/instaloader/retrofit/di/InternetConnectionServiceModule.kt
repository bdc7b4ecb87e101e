/*
 * Dagger module that binds InternetConnectionServiceImpl to InternetConnectionService. Any
 * injection of the interface receives that implementation, which Dagger must itself be able to
 * build.
 */
package com.eltevo.instaloader.retrofit.di

import com.eltevo.instaloader.retrofit.service.InternetConnectionService
import com.eltevo.instaloader.retrofit.service.InternetConnectionServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class InternetConnectionServiceModule {

    @Binds
    abstract fun bindInternetConnectionService(
        internetConnectionServiceImpl: InternetConnectionServiceImpl
    ): InternetConnectionService
}
