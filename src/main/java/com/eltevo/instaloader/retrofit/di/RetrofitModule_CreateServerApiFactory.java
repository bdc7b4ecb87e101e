/*
 * Supplies ServerApi by fetching an OkHttpClient from its provider and handing it to
 * RetrofitModule's createServerApi; each get() call repeats both steps. With the client factory
 * this forms the chain interceptor, then client, then API.
 */
package com.eltevo.instaloader.retrofit.di;

import com.eltevo.instaloader.retrofit.api.ServerApi;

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
public final class RetrofitModule_CreateServerApiFactory implements Factory<ServerApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_CreateServerApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ServerApi get() {
    return createServerApi(okHttpClientProvider.get());
  }

  public static RetrofitModule_CreateServerApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_CreateServerApiFactory(okHttpClientProvider);
  }

  public static ServerApi createServerApi(OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException here instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.createServerApi(okHttpClient));
  }
}
