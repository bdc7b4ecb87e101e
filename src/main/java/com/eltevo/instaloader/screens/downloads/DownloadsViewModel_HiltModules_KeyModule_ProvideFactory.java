/*
 * Exposes KeyModule's view-model key string as a factory. The factory holds no state, so one
 * shared instance lives in a nested holder class, created on the first call to create; get and
 * provide both return the key, rejecting null.
 */
package com.eltevo.instaloader.screens.downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DownloadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
