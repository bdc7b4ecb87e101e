/*
 * Declares the hook through which Hilt injects a FileDownloadedDialog.
 */
package com.eltevo.instaloader.screens.main.dialogs;

public interface FileDownloadedDialog_GeneratedInjector {
  void injectFileDownloadedDialog(FileDownloadedDialog fileDownloadedDialog);
}
