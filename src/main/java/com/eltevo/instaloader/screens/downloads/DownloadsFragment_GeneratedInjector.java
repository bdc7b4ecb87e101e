/*
 * Declares the entry point that injects dependencies into a DownloadsFragment.
 */
package com.eltevo.instaloader.screens.downloads;

public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}
