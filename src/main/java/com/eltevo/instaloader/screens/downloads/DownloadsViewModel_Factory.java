/*
 * Creates DownloadsViewModel by passing it a DownloadsRepository taken from a provider. The
 * repository is fetched when get() runs, not when create is called; each get() returns a new view
 * model, and newInstance skips the provider for callers holding a repository.
 */
package com.eltevo.instaloader.screens.downloads;

import com.eltevo.instaloader.screens.downloads.data.DownloadsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  private final Provider<DownloadsRepository> downloadsRepositoryProvider;

  public DownloadsViewModel_Factory(Provider<DownloadsRepository> downloadsRepositoryProvider) {
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
  }

  @Override
  public DownloadsViewModel get() {
    return newInstance(downloadsRepositoryProvider.get());
  }

  public static DownloadsViewModel_Factory create(
      Provider<DownloadsRepository> downloadsRepositoryProvider) {
    return new DownloadsViewModel_Factory(downloadsRepositoryProvider);
  }

  public static DownloadsViewModel newInstance(DownloadsRepository downloadsRepository) {
    return new DownloadsViewModel(downloadsRepository);
  }
}
