/*
 * Builds DownloadsRepositoryImpl objects for Dagger from three providers: a SettingsRepository, a
 * SettingsLocalDataSource and an Android Context. create only stores the providers and resolves
 * nothing. get pulls one value from each provider and passes them to newInstance. newInstance
 * calls the constructor with the arguments in that fixed order.
 */
package com.eltevo.instaloader.screens.downloads.data;

import android.content.Context;

import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSource;
import com.eltevo.instaloader.screens.settings.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsRepositoryImpl_Factory implements Factory<DownloadsRepositoryImpl> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

  private final Provider<Context> contextProvider;

  public DownloadsRepositoryImpl_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsLocalDataSourceProvider = settingsLocalDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadsRepositoryImpl get() {
    // Queries all three providers on every call, in the order the constructor expects them. Any
    // sharing or caching of the repository's dependencies therefore comes from how those providers
    // are bound, not from this factory.
    return newInstance(settingsRepositoryProvider.get(), settingsLocalDataSourceProvider.get(), contextProvider.get());
  }

  public static DownloadsRepositoryImpl_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider,
      Provider<Context> contextProvider) {
    return new DownloadsRepositoryImpl_Factory(settingsRepositoryProvider, settingsLocalDataSourceProvider, contextProvider);
  }

  public static DownloadsRepositoryImpl newInstance(SettingsRepository settingsRepository,
      SettingsLocalDataSource settingsLocalDataSource, Context context) {
    return new DownloadsRepositoryImpl(settingsRepository, settingsLocalDataSource, context);
  }
}
