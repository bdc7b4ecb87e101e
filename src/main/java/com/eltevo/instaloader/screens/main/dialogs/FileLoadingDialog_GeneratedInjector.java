/*
 * Declares the hook through which Hilt injects a FileLoadingDialog.
 */
package com.eltevo.instaloader.screens.main.dialogs;

public interface FileLoadingDialog_GeneratedInjector {
  void injectFileLoadingDialog(FileLoadingDialog fileLoadingDialog);
}
