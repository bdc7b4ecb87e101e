/*
 * Registers SettingsViewModel with Hilt's view-model lookup. BindsModule adds the view model to a
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.eltevo.instaloader.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltevo.instaloader.screens.settings.SettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey on binds exactly, or the key set and the map entry
      // would no longer line up.
      return "com.eltevo.instaloader.screens.settings.SettingsViewModel";
    }
  }
}
