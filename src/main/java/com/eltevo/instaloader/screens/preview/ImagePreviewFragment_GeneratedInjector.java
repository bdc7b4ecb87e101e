/*
 * Interface through which a Dagger component injects members into an ImagePreviewFragment.
 */
package com.eltevo.instaloader.screens.preview;

public interface ImagePreviewFragment_GeneratedInjector {
  void injectImagePreviewFragment(ImagePreviewFragment imagePreviewFragment);
}
