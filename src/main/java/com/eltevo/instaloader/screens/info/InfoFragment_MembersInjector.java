/*
 * Fills the adsService field of an already constructed InfoFragment. injectMembers fetches one
 * AdsService from the held provider and hands it to the static injectAdsService, which writes the
 * field directly.
 */
package com.eltevo.instaloader.screens.info;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public InfoFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<AdsService> adsServiceProvider) {
    return new InfoFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(InfoFragment instance, AdsService adsService) {
    // This is a plain field write, so adsService must not be private in InfoFragment or this
    // assignment will not compile.
    instance.adsService = adsService;
  }
}
