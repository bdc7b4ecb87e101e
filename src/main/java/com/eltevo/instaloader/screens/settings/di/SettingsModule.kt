/*
 * Dagger module that binds the settings repository and settings local data source interfaces to
 * their concrete implementations, so any injection point asking for one of these interfaces
 * receives the matching Impl class.
 */
package com.eltevo.instaloader.screens.settings.di

import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSource
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepository
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModule {

    @Binds
    abstract fun bindSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl):SettingsRepository

    @Binds
    abstract fun bindSettingsLocalDataSource(settingsLocalDataSourceImpl: SettingsLocalDataSourceImpl): SettingsLocalDataSource
}
