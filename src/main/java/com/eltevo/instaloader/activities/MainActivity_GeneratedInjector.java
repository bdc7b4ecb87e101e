package com.eltevo.instaloader.activities;

/**
 * Hilt's activity component implements this to inject MainActivity when its context is available.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
