/*
 * Builds SettingsLocalDataSourceImpl objects for Dagger. get() reads a Context from the held
 * provider and passes it to newInstance, which calls the constructor. create yields a reusable
 * factory, and newInstance builds a single instance from a Context the caller already has.
 */
package com.eltevo.instaloader.screens.settings.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsLocalDataSourceImpl_Factory implements Factory<SettingsLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SettingsLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsLocalDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new SettingsLocalDataSourceImpl_Factory(contextProvider);
  }

  public static SettingsLocalDataSourceImpl newInstance(Context context) {
    return new SettingsLocalDataSourceImpl(context);
  }
}
