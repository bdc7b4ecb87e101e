/*
 * Fills a DownloadsFragment's adsService field after the fragment exists, rather than through a
 * constructor. injectMembers takes a value from the provider on every call and delegates to
 * injectAdsService.
 */
package com.eltevo.instaloader.screens.downloads;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public DownloadsFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<DownloadsFragment> create(Provider<AdsService> adsServiceProvider) {
    return new DownloadsFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(DownloadsFragment instance, AdsService adsService) {
    // Plain field assignment, so adsService must stay visible to this package, and each call
    // overwrites any earlier value.
    instance.adsService = adsService;
  }
}
