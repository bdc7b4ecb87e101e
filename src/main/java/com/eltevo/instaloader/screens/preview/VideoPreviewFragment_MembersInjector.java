/*
 * Supplies a VideoPreviewFragment with its AdsService. injectMembers takes one instance from the
 * stored Provider and passes it to the static injectAdsService, which assigns the fragment's
 * field.
 */
package com.eltevo.instaloader.screens.preview;

import com.eltevo.instaloader.services.AdsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<AdsService> adsServiceProvider;

  public VideoPreviewFragment_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<VideoPreviewFragment> create(
      Provider<AdsService> adsServiceProvider) {
    return new VideoPreviewFragment_MembersInjector(adsServiceProvider);
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(VideoPreviewFragment instance, AdsService adsService) {
    // The field is assigned directly, so adsService in VideoPreviewFragment must stay non-private
    // for this class in the same package to reach it.
    instance.adsService = adsService;
  }
}
