/*
 * Interface through which a Dagger component injects members into a SplashFragment.
 */
package com.eltevo.instaloader.screens.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
