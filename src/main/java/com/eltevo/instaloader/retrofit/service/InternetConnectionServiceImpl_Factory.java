/*
 * Builds InternetConnectionServiceImpl from an Android Context taken from a provider; each get()
 * constructs a new instance with whatever Context the provider returns at that moment. newInstance
 * does the same with a Context already in hand, and create only stores the provider.
 */
package com.eltevo.instaloader.retrofit.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternetConnectionServiceImpl_Factory implements Factory<InternetConnectionServiceImpl> {
  private final Provider<Context> contextProvider;

  public InternetConnectionServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetConnectionServiceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static InternetConnectionServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new InternetConnectionServiceImpl_Factory(contextProvider);
  }

  public static InternetConnectionServiceImpl newInstance(Context context) {
    return new InternetConnectionServiceImpl(context);
  }
}
