/*
 * Interface through which a Dagger component injects members into a SettingsFragment.
 */
package com.eltevo.instaloader.screens.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
