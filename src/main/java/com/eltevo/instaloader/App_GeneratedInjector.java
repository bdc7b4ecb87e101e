package com.eltevo.instaloader;

/**
 * Generated interface to aid in injecting {@link App}.
 */
public interface App_GeneratedInjector {
  /**
   * Injects the dependencies into {@code app}.
   */
  void injectApp(App app);
}
