/*
 * Registers InfoViewModel with Hilt in two parts. BindsModule binds the view model into a map
 * keyed by its fully qualified class name. KeyModule adds that same name to a key set.
 */
package com.eltevo.instaloader.screens.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltevo.instaloader.screens.info.InfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, or the key set and the view model
      // map disagree for this class.
      return "com.eltevo.instaloader.screens.info.InfoViewModel";
    }
  }
}
