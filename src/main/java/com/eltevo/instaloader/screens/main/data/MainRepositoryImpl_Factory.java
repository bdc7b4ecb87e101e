/*
 * Builds MainRepositoryImpl objects for Dagger from a MainCloudDataSource provider and an Android
 * Context provider. create only stores the providers. get resolves both at call time and passes
 * them to newInstance, which calls the constructor with the data source first and the context
 * second.
 */
package com.eltevo.instaloader.screens.main.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<MainCloudDataSource> mainCloudDataSourceProvider;

  private final Provider<Context> contextProvider;

  public MainRepositoryImpl_Factory(Provider<MainCloudDataSource> mainCloudDataSourceProvider,
      Provider<Context> contextProvider) {
    this.mainCloudDataSourceProvider = mainCloudDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // Both providers are asked for a value each time get runs. Reuse of the data source or context
    // across repositories depends entirely on their bindings.
    return newInstance(mainCloudDataSourceProvider.get(), contextProvider.get());
  }

  public static MainRepositoryImpl_Factory create(
      Provider<MainCloudDataSource> mainCloudDataSourceProvider, Provider<Context> contextProvider) {
    return new MainRepositoryImpl_Factory(mainCloudDataSourceProvider, contextProvider);
  }

  public static MainRepositoryImpl newInstance(MainCloudDataSource mainCloudDataSource,
      Context context) {
    return new MainRepositoryImpl(mainCloudDataSource, context);
  }
}
