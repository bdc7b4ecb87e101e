/*
 * Declares the hook through which Hilt injects a MainFragment.
 */
package com.eltevo.instaloader.screens.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
