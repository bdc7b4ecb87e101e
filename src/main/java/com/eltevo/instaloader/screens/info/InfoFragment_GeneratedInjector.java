/*
 * Declares the hook through which Hilt injects an InfoFragment.
 */
package com.eltevo.instaloader.screens.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
