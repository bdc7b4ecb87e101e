/*
 * Declares the hook through which Hilt injects an InfoDetailFragment.
 */
package com.eltevo.instaloader.screens.info;

public interface InfoDetailFragment_GeneratedInjector {
  void injectInfoDetailFragment(InfoDetailFragment infoDetailFragment);
}
