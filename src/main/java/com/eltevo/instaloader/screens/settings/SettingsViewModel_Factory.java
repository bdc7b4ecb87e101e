/*
 * Builds SettingsViewModel for dependency injection by pulling a SettingsRepository from a
 * provider at each request. get() fetches the repository and delegates to newInstance, so every
 * call yields a new ViewModel.
 */
package com.eltevo.instaloader.screens.settings;

import com.eltevo.instaloader.screens.settings.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Asks the provider again on each call, so the repository passed in is whatever that provider
  // returns at that moment.
  @Override
  public SettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  // Static entry point that binds the provider once.
  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider);
  }

  // Direct construction path, usable without a provider.
  public static SettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new SettingsViewModel(settingsRepository);
  }
}
