/*
 * Interface through which a Dagger component injects members into a VideoPreviewFragment.
 */
package com.eltevo.instaloader.screens.preview;

public interface VideoPreviewFragment_GeneratedInjector {
  void injectVideoPreviewFragment(VideoPreviewFragment videoPreviewFragment);
}
