/*
 * Supplies a SettingsFragment with its AdsService. injectMembers asks the stored Provider for an
 * instance and passes it to the static injectAdsService, which writes the field. The static method
 * can also be called alone when the caller already holds an AdsService.
 */
package com.eltevo.instaloader.screens.settings;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public SettingsFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AdsService> adsServiceProvider) {
    return new SettingsFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is queried on every call rather than cached here.
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(SettingsFragment instance, AdsService adsService) {
    instance.adsService = adsService;
  }
}
