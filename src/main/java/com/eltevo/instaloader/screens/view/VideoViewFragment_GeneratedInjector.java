/*
 * Interface through which a Dagger component injects members into a VideoViewFragment.
 */
package com.eltevo.instaloader.screens.view;

public interface VideoViewFragment_GeneratedInjector {
  void injectVideoViewFragment(VideoViewFragment videoViewFragment);
}
