/*
 * Builds AdsService objects for Dagger from two dependencies, a Context and a MainRepository.
 * get() pulls one value from each stored provider and forwards both to newInstance, which calls
 * the AdsService constructor. create wraps the providers in a factory.
 */
package com.eltevo.instaloader.services;

import android.content.Context;

import com.eltevo.instaloader.screens.main.data.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsService_Factory implements Factory<AdsService> {
  private final Provider<Context> contextProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public AdsService_Factory(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AdsService get() {
    // Both providers are queried on every get(), Context first and then MainRepository, in the
    // constructor's parameter order.
    return newInstance(contextProvider.get(), mainRepositoryProvider.get());
  }

  public static AdsService_Factory create(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new AdsService_Factory(contextProvider, mainRepositoryProvider);
  }

  public static AdsService newInstance(Context context, MainRepository mainRepository) {
    return new AdsService(context, mainRepository);
  }
}
