/*
 * Dagger module that binds the two main-screen interfaces to their implementations, so anything
 * injecting them receives the Impl classes.
 */
package com.eltevo.instaloader.screens.main.di

import com.eltevo.instaloader.screens.main.data.MainCloudDataSource
import com.eltevo.instaloader.screens.main.data.MainCloudDataSourceImpl
import com.eltevo.instaloader.screens.main.data.MainRepository
import com.eltevo.instaloader.screens.main.data.MainRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class MainModule {
    @Binds
    abstract fun bindMainCloudDataSource(mainCloudDataSourceImpl: MainCloudDataSourceImpl): MainCloudDataSource
    @Binds
    abstract fun bindMainRepository(mainRepositoryImpl: MainRepositoryImpl): MainRepository
}
