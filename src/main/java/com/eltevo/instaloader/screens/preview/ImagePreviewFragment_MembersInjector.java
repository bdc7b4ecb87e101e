/*
 * Supplies an ImagePreviewFragment with its AdsService. injectMembers pulls one instance from the
 * held Provider and hands it to the static injectAdsService, which writes the fragment's field
 * directly. create and the constructor both just store the provider for later use.
 */
package com.eltevo.instaloader.screens.preview;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public ImagePreviewFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<ImagePreviewFragment> create(
      Provider<AdsService> adsServiceProvider) {
    return new ImagePreviewFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    // get() is called on every injection, so whether fragments share one AdsService depends on how
    // the provider is scoped.
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(ImagePreviewFragment instance, AdsService adsService) {
    instance.adsService = adsService;
  }
}
