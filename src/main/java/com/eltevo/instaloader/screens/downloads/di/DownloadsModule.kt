/*
 * Dagger module that binds the DownloadsRepository interface to DownloadsRepositoryImpl.
 */
package com.eltevo.instaloader.screens.downloads.di

import com.eltevo.instaloader.screens.downloads.data.DownloadsRepository
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DownloadsModule {

    @Binds
    abstract fun bindDownloadsRepository(downloadsRepositoryImpl: DownloadsRepositoryImpl): DownloadsRepository

}
