/*
 * Lists the navigation actions reachable from the downloaded-file dialog. Every method delegates
 * to NavGraphDirections, the graph's global actions. Each one forwards its arguments unchanged and
 * returns a NavDirections object for NavController.navigate.
 */
package com.eltevo.instaloader.screens.main.dialogs

import androidx.navigation.NavDirections
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.model.MediaModel

/**
 * The constructor is private because only the companion's factory methods are meant to be used.
 */
class FileDownloadedDialogDirections private constructor() {
  companion object {
    public fun startMainFragment(): NavDirections = NavGraphDirections.startMainFragment()

    /**
     * URL strings are passed through as they are, with no checks at this point.
     */
    public fun startImagePreviewFragment(imageUrl: String): NavDirections =
        NavGraphDirections.startImagePreviewFragment(imageUrl)

    public fun startVideoPreviewFragment(videoUrl: String): NavDirections =
        NavGraphDirections.startVideoPreviewFragment(videoUrl)

    public fun startSettingsFragment(): NavDirections = NavGraphDirections.startSettingsFragment()

    public fun startFileDownloadedFragment(): NavDirections =
        NavGraphDirections.startFileDownloadedFragment()

    /**
     * MediaModel travels as a navigation argument, so it must be a type the graph can carry, such
     * as Parcelable or Serializable.
     */
    public fun startFileLoadingFragment(mediaFile: MediaModel): NavDirections =
        NavGraphDirections.startFileLoadingFragment(mediaFile)

    public fun startDownloadsFragment(): NavDirections = NavGraphDirections.startDownloadsFragment()

    public fun startImageViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startImageViewFragment(file)

    public fun startVideoViewFragment(file: DownloadsModel): NavDirections =
        NavGraphDirections.startVideoViewFragment(file)

    /**
     * Title and text are forwarded in that order.
     */
    public fun startInfoDetailFragment(title: String, text: String): NavDirections =
        NavGraphDirections.startInfoDetailFragment(title, text)

    public fun startInfoFragment(): NavDirections = NavGraphDirections.startInfoFragment()

    public fun startLanguageFragment(): NavDirections = NavGraphDirections.startLanguageFragment()
  }
}
