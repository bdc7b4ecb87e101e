/*
 * Supplies InfoViewModel's key string to Dagger by delegating to KeyModule.provide. create returns
 * one shared factory from a holder class, and provide checks that the returned string is not null
 * before handing it on.
 */
package com.eltevo.instaloader.screens.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
