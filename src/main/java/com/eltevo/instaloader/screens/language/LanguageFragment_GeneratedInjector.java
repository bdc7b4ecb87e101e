/*
 * Declares the hook through which Hilt injects a LanguageFragment.
 */
package com.eltevo.instaloader.screens.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
