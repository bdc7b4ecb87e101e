/*
 * Interface through which a Dagger component injects members into an ImageViewFragment.
 */
package com.eltevo.instaloader.screens.view;

public interface ImageViewFragment_GeneratedInjector {
  void injectImageViewFragment(ImageViewFragment imageViewFragment);
}
