/*
 * Fills the adsService field of an already constructed MainFragment. injectMembers fetches one
 * AdsService from the held provider and hands it to the static injectAdsService, which assigns the
 * field directly.
 */
package com.eltevo.instaloader.screens.main;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public MainFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<AdsService> adsServiceProvider) {
    return new MainFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(MainFragment instance, AdsService adsService) {
    // This is a plain field write, so adsService must not be private in MainFragment or this
    // assignment will not compile.
    instance.adsService = adsService;
  }
}
