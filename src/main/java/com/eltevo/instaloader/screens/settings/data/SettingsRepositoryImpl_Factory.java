/*
 * Builds SettingsRepositoryImpl objects for Dagger. get() obtains a SettingsLocalDataSource from
 * the stored provider and passes it to newInstance, which calls the constructor. create returns a
 * factory around a provider, and newInstance serves callers that already hold a data source.
 */
package com.eltevo.instaloader.screens.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  /**
   * Typed to the SettingsLocalDataSource interface, so the repository receives whichever
   * implementation the graph binds to it.
   */
  private final Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

  public SettingsRepositoryImpl_Factory(
      Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider) {
    this.settingsLocalDataSourceProvider = settingsLocalDataSourceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    return newInstance(settingsLocalDataSourceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider) {
    return new SettingsRepositoryImpl_Factory(settingsLocalDataSourceProvider);
  }

  public static SettingsRepositoryImpl newInstance(
      SettingsLocalDataSource settingsLocalDataSource) {
    return new SettingsRepositoryImpl(settingsLocalDataSource);
  }
}
