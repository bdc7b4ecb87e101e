/*
 * Builds MainViewModel objects for Dagger from a MainRepository provider and a DownloadsRepository
 * provider. create only stores the providers. get draws one value from each at call time and
 * passes them to newInstance, which calls the constructor with the main repository first and the
 * downloads repository second.
 */
package com.eltevo.instaloader.screens.main;

import com.eltevo.instaloader.screens.downloads.data.DownloadsRepository;
import com.eltevo.instaloader.screens.main.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried on every call. Whether two view models share the same
    // repositories depends on how those providers are scoped, not on this factory.
    return newInstance(mainRepositoryProvider.get(), downloadsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<DownloadsRepository> downloadsRepositoryProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, downloadsRepositoryProvider);
  }

  public static MainViewModel newInstance(MainRepository mainRepository,
      DownloadsRepository downloadsRepository) {
    return new MainViewModel(mainRepository, downloadsRepository);
  }
}
