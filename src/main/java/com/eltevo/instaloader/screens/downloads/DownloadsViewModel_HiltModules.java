/*
 * Registers DownloadsViewModel for Hilt's view-model lookup in two parts that must agree on one
 * key string. BindsModule puts the instance into a map keyed by the fully qualified class name,
 * and KeyModule adds that same name to a key set; editing one string without the other leaves them
 * out of step.
 */
package com.eltevo.instaloader.screens.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadsViewModel_HiltModules {
  private DownloadsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltevo.instaloader.screens.downloads.DownloadsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.eltevo.instaloader.screens.downloads.DownloadsViewModel";
    }
  }
}
