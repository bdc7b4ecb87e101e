/*
 * Builds MainCloudDataSourceImpl objects for Dagger. create stores a ServerApi provider, and each
 * get draws a ServerApi from it. That ServerApi is passed to newInstance, which calls the
 * single-argument constructor.
 */
package com.eltevo.instaloader.screens.main.data;

import com.eltevo.instaloader.retrofit.api.ServerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCloudDataSourceImpl_Factory implements Factory<MainCloudDataSourceImpl> {
  private final Provider<ServerApi> serverApiProvider;

  public MainCloudDataSourceImpl_Factory(Provider<ServerApi> serverApiProvider) {
    this.serverApiProvider = serverApiProvider;
  }

  @Override
  public MainCloudDataSourceImpl get() {
    // The provider is queried on each call, so any sharing of the ServerApi instance comes from
    // its own binding.
    return newInstance(serverApiProvider.get());
  }

  public static MainCloudDataSourceImpl_Factory create(Provider<ServerApi> serverApiProvider) {
    return new MainCloudDataSourceImpl_Factory(serverApiProvider);
  }

  public static MainCloudDataSourceImpl newInstance(ServerApi serverApi) {
    return new MainCloudDataSourceImpl(serverApi);
  }
}
