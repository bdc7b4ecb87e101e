/*
 * Builds InternetInterceptor instances from an InternetConnectionService obtained through a
 * provider. get() asks the provider and calls the constructor each time, so every call yields a
 * new interceptor; create only wraps a provider, while newInstance takes the service directly for
 * callers that already hold one.
 */
package com.eltevo.instaloader.retrofit.interceptor;

import com.eltevo.instaloader.retrofit.service.InternetConnectionService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternetInterceptor_Factory implements Factory<InternetInterceptor> {
  private final Provider<InternetConnectionService> connectionServiceProvider;

  public InternetInterceptor_Factory(
      Provider<InternetConnectionService> connectionServiceProvider) {
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public InternetInterceptor get() {
    return newInstance(connectionServiceProvider.get());
  }

  public static InternetInterceptor_Factory create(
      Provider<InternetConnectionService> connectionServiceProvider) {
    return new InternetInterceptor_Factory(connectionServiceProvider);
  }

  public static InternetInterceptor newInstance(InternetConnectionService connectionService) {
    return new InternetInterceptor(connectionService);
  }
}
