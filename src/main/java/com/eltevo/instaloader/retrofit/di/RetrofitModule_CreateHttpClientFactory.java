/*
 * Supplies an OkHttpClient by asking a provider for an InternetInterceptor and passing it to
 * RetrofitModule's createHttpClient. get() repeats both steps on each call, and the static
 * createHttpClient serves callers that already hold an interceptor.
 */
package com.eltevo.instaloader.retrofit.di;

import com.eltevo.instaloader.retrofit.interceptor.InternetInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitModule_CreateHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<InternetInterceptor> internetInterceptorProvider;

  public RetrofitModule_CreateHttpClientFactory(
      Provider<InternetInterceptor> internetInterceptorProvider) {
    this.internetInterceptorProvider = internetInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return createHttpClient(internetInterceptorProvider.get());
  }

  public static RetrofitModule_CreateHttpClientFactory create(
      Provider<InternetInterceptor> internetInterceptorProvider) {
    return new RetrofitModule_CreateHttpClientFactory(internetInterceptorProvider);
  }

  public static OkHttpClient createHttpClient(InternetInterceptor internetInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.createHttpClient(internetInterceptor));
  }
}
